/*
 * Wraps a TimerData handle to deliver delayed events, one-shot or repeating, to a TimerListener.
 * The constructor checks its arguments, and start registers this object with the handle as its
 * SystemTimerListener. When the handle fires, it calls systemtimerevent, which forwards the event
 * to the listener. The istarted flag records whether the handle is running. start and stop keep
 * that flag in step, and setdelay uses it to decide whether the handle must learn the new delay.
 */
package com.sollador.origoGenerated;

import com.sollador.origoNative.OrigoString;
import com.sollador.origoNative.TimerData;

public class Timer implements SystemTimerListener
{
    public TimerListener ilistener;
    public int idelay;
    public TimerData itimerhandle;
    public boolean istarted;
    public boolean irecurring;
    public Timer(TimerListener i_listener,int i_delay, boolean recurring, boolean startNow) throws Throwable
    {
        // Sets default values and creates the handle before the checks, so a rejected argument
        // throws before the listener is stored; the recurring default is then replaced by the
        // argument.
        init_Timer();
        if (i_listener == null)
            throw new nullPointerException(new OrigoString("Timer: listener is null"));
        if (i_delay < 0)
            throw new invalidArgumentException(new OrigoString("Timer: delay is negative"));
        ilistener = i_listener;
        idelay = i_delay;
        irecurring = recurring;
        if (startNow)
            start();
    }
    public void start() throws Throwable
    {
        // Stopping first turns start into a restart when the timer is already running, rather than
        // arming the handle a second time.
        stop();
        itimerhandle.start(this, idelay);
        istarted = true;
    }
    public void stop() throws Throwable
    {
        if (istarted)
        {
            itimerhandle.stop();
            istarted = false;
        }
    }
    public void setdelay(int i_delay) throws Throwable
    {
        if (i_delay < 0)
            throw new invalidArgumentException(new OrigoString("Timer: delay is negative"));
        idelay = i_delay;
        // An idle timer only stores the value, which the next start passes to the handle.
        if (isactive())
            itimerhandle.setDelay(i_delay);
    }
    public int delay() throws Throwable
    {
        return idelay;
    }
    public boolean isrecurring() throws Throwable
    {
        return irecurring;
    }
    public void setrecurring(boolean recurring) throws Throwable
    {
        irecurring = recurring;
    }
    public boolean isactive() throws Throwable
    {
        return istarted;
    }
    public void systemtimerevent() throws Throwable
    {
        // A one-shot timer is stopped before the listener runs, so the listener can call start to
        // arm it again.
        if (!irecurring)
            stop();
        ilistener.timerevent(this);
    }
    public void init_Timer() throws Throwable
    {
        ilistener = null;
        idelay = 0;
        itimerhandle = new TimerData();
        istarted = false;
        irecurring = true;
    }

};
