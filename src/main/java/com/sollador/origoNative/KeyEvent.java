/*
 * Key event carrying a key value, the native scan code and a modifiers value; shifted is the only
 * modifier flag defined.
 */
package com.sollador.origoNative;

/**
 * Keyevent we send to call backs
 *
 */
public class KeyEvent
{
    public int key=0;
    public int scanCode=0;
    public int modifiers=0;
    //Modifiers
    public static int shifted=1;

    public KeyEvent()
    {
    }

    public KeyEvent(int key)
    {
        this.key =key;
    }

    public KeyEvent(int key, int scanCode, int modifiers)
    {
        this.key =key;
        this.scanCode =scanCode;
        this.modifiers =modifiers;
    }

    public int getKey()
    {
        return key;
    }

    public int getModifiers()
    {
        return modifiers;
    }

    public int getNativeScancode()
    {
        return scanCode;
    }

    public OrigoString getText()
    {
        // The key is cast to a single char. When modifiers is zero, toLowerCase is called on the
        // string before it is returned.
        OrigoString temp = new OrigoString(new StringBuffer(10).append((char)key).toString());
        if (modifiers==0)
            temp.toLowerCase();
        return temp;
    }

}
