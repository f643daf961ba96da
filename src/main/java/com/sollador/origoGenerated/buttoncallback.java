/*
 * Callback contract receiving the number of the button that was clicked.
 */
package com.sollador.origoGenerated;

public interface buttoncallback
{
    public void buttonpress(int number) throws Throwable;
};
