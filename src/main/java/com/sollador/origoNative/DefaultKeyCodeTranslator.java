/*
 * Maps a raw device scan code to a KeyEvent. A fixed switch picks the key value, and the original
 * scan code is then stored on the event so callers can still read it.
 */
package com.sollador.origoNative;

public class DefaultKeyCodeTranslator implements KeyCodeTranslator
{

    public KeyEvent translateKeycode(int scanCode)
    {
        // Any code not listed in the switch falls through with key 0, so callers always get an
        // event and never null.
        KeyEvent key = new KeyEvent(0);
        switch(scanCode)
        {
            // negative codes are device-specific keys (soft keys, arrows, select)
            case -10:   key = new KeyEvent(196); break;
            case -7:    key = new KeyEvent(165); break;
            case -6:    key = new KeyEvent(164); break;
            case -5:    key = new KeyEvent(167); break;
            case -4:    key = new KeyEvent(15); break;
            case -3:    key = new KeyEvent(14); break;
            case -2:    key = new KeyEvent(17); break;
            case -1:    key = new KeyEvent(16); break;
            // Codes 35 and 42 produce the same key values as -7 and -6, so either input of each
            // pair yields an identical key.
            case 35:    key = new KeyEvent(165); break;
            case 42:    key = new KeyEvent(164); break;
            // Codes 48 to 57 pass through unchanged as their own key values.
            case 48:    key = new KeyEvent(48) ; break;
            case 49:    key = new KeyEvent(49) ; break;
            case 50:    key = new KeyEvent(50) ; break;
            case 51:    key = new KeyEvent(51) ; break;
            case 52:    key = new KeyEvent(52) ; break;
            case 53:    key = new KeyEvent(53) ; break;
            case 54:    key = new KeyEvent(54) ; break;
            case 55:    key = new KeyEvent(55) ; break;
            case 56:    key = new KeyEvent(56) ; break;
            case 57:    key = new KeyEvent(57) ; break;
        }
        key.scanCode = scanCode;
        return key;
    }

}
