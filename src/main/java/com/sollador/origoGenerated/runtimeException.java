/*
 * Base of the index, argument, range, math and null-pointer exceptions, sitting beside exception
 * under throwable; its constructors override the "Throwable" default with their own text.
 */
package com.sollador.origoGenerated;

import com.sollador.origoNative.OrigoString;

public class runtimeException extends throwable {

    public runtimeException() throws Throwable {
        super();
        init_runtimeException();
        membermessage = new OrigoString("RuntimeException.");
    }

    public runtimeException(OrigoString message) throws Throwable {
        super();
        init_runtimeException();
        // No space follows the colon, so "bad" becomes "RuntimeException:bad".
        membermessage = OrigoString.concat(new OrigoString("RuntimeException:"), message);
    }

    public void init_runtimeException() throws Throwable {
    }
}
