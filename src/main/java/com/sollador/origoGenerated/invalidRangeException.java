/*
 * Runtime exception for invalid ranges; both constructors call the no-argument super chain and
 * then assign membermessage, so message() returns the default or the caller's text unchanged.
 */
package com.sollador.origoGenerated;

import com.sollador.origoNative.OrigoString;

public class invalidRangeException extends runtimeException {

    public invalidRangeException() throws Throwable {
        super();
        init_invalidRangeException();
        membermessage = new OrigoString("InvalidArgumentException.");
    }

    public invalidRangeException(OrigoString message) throws Throwable {
        super();
        init_invalidRangeException();
        membermessage = message;
    }

    public void init_invalidRangeException() throws Throwable {
    }
}
