/*
 * Writes text to standard output, one line per call, converting an OrigoString with toString.
 */
package com.sollador.origoNative;

public class Log
{
    public final static void print(OrigoString text)
    {
        System.out.println(text.toString());
    }
    public final static void print(String text)
    {
        System.out.println(text);
    }
}
