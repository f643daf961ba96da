/*
 * Callback contract called with no arguments each time a system timer fires.
 */
package com.sollador.origoGenerated;

public interface SystemTimerListener
{
    public void systemtimerevent() throws Throwable;
};
