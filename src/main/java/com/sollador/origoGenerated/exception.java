/*
 * Exception branch under throwable; each constructor lets the base constructor set its defaults,
 * then replaces membermessage with this level's text.
 */
package com.sollador.origoGenerated;

import com.sollador.origoNative.OrigoString;

public class exception extends throwable {

    public exception() throws Throwable {
        super();
        init_exception();
        membermessage = new OrigoString("Exception.");
    }

    public exception(OrigoString message) throws Throwable {
        super();
        init_exception();
        // The prefix has no trailing space, so "bad" becomes "Exception:bad".
        membermessage = OrigoString.concat(new OrigoString("Exception:"), message);
    }

    public void init_exception() throws Throwable {
    }
}
