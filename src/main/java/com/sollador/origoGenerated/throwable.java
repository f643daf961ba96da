/*
 * Root of the hierarchy, extending Java's Throwable so instances can be thrown and caught while
 * carrying their own message and stack-trace strings. Each constructor calls init_throwable to
 * reset both fields and then sets membermessage; subclass constructors run afterwards and
 * overwrite membermessage again.
 */
package com.sollador.origoGenerated;

import com.sollador.origoNative.OrigoString;

public class throwable extends Throwable {

    /**
     * Kept apart from Java's own message, which the no-argument super() leaves null.
     */
    public OrigoString membermessage;
    public OrigoString stacktrace;

    public OrigoString message() throws Throwable {
        return membermessage;
    }

    public OrigoString getstacktrace() throws Throwable {

        return stacktrace;
    }

    public void init_throwable() throws Throwable {

        membermessage = new OrigoString("");
        stacktrace = new OrigoString();
    }

    public throwable() throws Throwable {
        super();
        init_throwable();
        membermessage = new OrigoString("Throwable");
    }

    public throwable(OrigoString message) throws Throwable {
        super();
        init_throwable();
        membermessage = message;
    }
}
