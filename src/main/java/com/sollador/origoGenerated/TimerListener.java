/*
 * Callback contract invoked with the firing Timer as its sender.
 */
package com.sollador.origoGenerated;

public interface TimerListener
{
    public void timerevent(Timer Sender) throws Throwable;
};
