/*
 * Runtime exception for indexes outside a range, with constructors that build a message from the
 * offending index and, optionally, its bounds; as in its siblings, membermessage is assigned after
 * the super chain so this class's text wins.
 */
package com.sollador.origoGenerated;

import com.sollador.origoNative.OrigoString;

public class indexOutOfBoundsException extends runtimeException {

    public indexOutOfBoundsException() throws Throwable {
        super();
        init_indexOutOfBoundsException();
        membermessage = new OrigoString("IndexOutOfBoundsException.");
    }

    public indexOutOfBoundsException(OrigoString message) throws Throwable {
        super();
        init_indexOutOfBoundsException();
        membermessage = message;
    }

    public indexOutOfBoundsException(int index) throws Throwable {
        super();
        init_indexOutOfBoundsException();
        // For example, index 7 gives "IndexOutOfBoundsException: 7 out of range."
        membermessage = OrigoString.concat(OrigoString.concat(new OrigoString("IndexOutOfBoundsException: "), new OrigoString(Integer.toString(index))), new OrigoString(" out of range."));
    }

    public indexOutOfBoundsException(int index, int lowerBound, int upperBound) throws Throwable {
        super();
        init_indexOutOfBoundsException();
        // Bounds print as a half-open interval: index 5, lowerBound 0, upperBound 3 gives
        // "IndexOutOfBoundsException: 5 not in [0,3)". The text is built from the arguments alone,
        // without comparing them.
        membermessage = OrigoString.concat(OrigoString.concat(OrigoString.concat(OrigoString.concat(OrigoString.concat(OrigoString.concat(new OrigoString("IndexOutOfBoundsException: "), new OrigoString(Integer.toString(index))), new OrigoString(" not in [")), new OrigoString(Integer.toString(lowerBound))), new OrigoString(",")), new OrigoString(Integer.toString(upperBound))), new OrigoString(")"));
    }

    public void init_indexOutOfBoundsException() throws Throwable {
    }
}
