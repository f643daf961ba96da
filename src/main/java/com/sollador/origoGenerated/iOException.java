/*
 * Input/output failure type; both constructors call the no-argument super chain, so the
 * "Exception:" prefix is not applied and membermessage ends up as exactly the default or the given
 * text.
 */
package com.sollador.origoGenerated;

import com.sollador.origoNative.OrigoString;

public class iOException extends exception {

    public iOException() throws Throwable {
        super();
        init_iOException();
        membermessage = new OrigoString("IOException");
    }

    public iOException(OrigoString message) throws Throwable {
        super();
        init_iOException();
        membermessage = message;
    }

    public void init_iOException() throws Throwable {
    }
}
