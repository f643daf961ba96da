/*
 * Static double rounding helpers: floor delegates to Math, round floors x+0.5, so -2.5 gives -2.0,
 * and ceil builds on int truncation.
 */
package com.sollador.origoGenerated;

public class StaticConverter
{
    public static double floor(double up) throws Throwable
    {
        return Math.floor(up);
    }
    public static double round(double up) throws Throwable
    {
        return Math.floor(up+0.5d);
    }
    public static double ceil(double up) throws Throwable
    {
        if ((int)up < up)
            return (int)up + 1.0d;
        return (int)up;
    }
    public void init_StaticConverter() throws Throwable
    {

    }

    public StaticConverter() throws Throwable
    {
        init_StaticConverter();
    }
};
