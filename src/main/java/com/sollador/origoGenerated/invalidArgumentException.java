/*
 * Runtime exception for bad arguments; construction runs the throwable and runtimeException
 * defaults first, then sets membermessage, so the "RuntimeException:" prefix from the parent's
 * message constructor is not used here.
 */
package com.sollador.origoGenerated;

import com.sollador.origoNative.OrigoString;

public class invalidArgumentException extends runtimeException {

    public invalidArgumentException() throws Throwable {
        super();
        init_invalidArgumentException();
        membermessage = new OrigoString("InvalidArgumentException.");
    }

    public invalidArgumentException(OrigoString message) throws Throwable {
        super();
        init_invalidArgumentException();
        membermessage = message;
    }

    public void init_invalidArgumentException() throws Throwable {
    }
}
