package com.sollador.origoGenerated;

public class StaticConverter
{
    public static double floor(double up) throws Throwable
    {
        return ((int)up);
    }
    public static double round(double up) throws Throwable
    {
        return ((int)(up+0.5d));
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
