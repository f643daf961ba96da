/*
 * Runtime exception for arithmetic failures; each constructor writes membermessage last,
 * overriding the "RuntimeException." default that the parent constructor set.
 */
package com.sollador.origoGenerated;

import com.sollador.origoNative.OrigoString;

public class mathException extends runtimeException {

    public mathException() throws Throwable {
        super();
        init_mathException();
        membermessage = new OrigoString("MathException.");
    }

    public mathException(OrigoString message) throws Throwable {
        super();
        init_mathException();
        membermessage = message;
    }

    public void init_mathException() throws Throwable {
    }
}
