/*
 * Converts a native key code into a KeyEvent for callbacks.
 */
package com.sollador.origoNative;

interface KeyCodeTranslator
{
    KeyEvent translateKeycode(int code);
}
