/*
 * Runtime exception for null references within this hierarchy rather than Java's own
 * NullPointerException; it stores either a fixed default or the caller's message verbatim.
 */
package com.sollador.origoGenerated;

import com.sollador.origoNative.OrigoString;

public class nullPointerException extends runtimeException {

    public nullPointerException() throws Throwable {
        super();
        init_nullPointerException();
        membermessage = new OrigoString("NullPointerException.");
    }

    public nullPointerException(OrigoString message) throws Throwable {
        super();
        init_nullPointerException();
        membermessage = message;
    }

    public void init_nullPointerException() throws Throwable {
    }
}
