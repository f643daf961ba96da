/*
 * Exception type for malformed data; each constructor runs the whole parent chain first and then
 * overwrites membermessage, so the text set here is what message() returns.
 */
package com.sollador.origoGenerated;

import com.sollador.origoNative.OrigoString;

public class dataFormatException extends exception {

    public dataFormatException() throws Throwable {
        super();
        init_dataFormatException();
        membermessage = new OrigoString("DataFormatException");
    }

    public dataFormatException(OrigoString message) throws Throwable {
        super();
        init_dataFormatException();
        membermessage = message;
    }

    public void init_dataFormatException() throws Throwable {
    }
}
