/*
 * Schedules a single wake-up for MainView's timers. A java.util.Timer task fires on its own thread
 * and queues timerActivatedRunnable via callSerially, so runTimers always executes on the UI event
 * thread.
 */
package com.sollador.origoNative;

import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Display;

public class TimerHandler { 
    private Timer timer = new Timer();
    private MainView canvas = null;
    private TimerTask task = null;
    /**
     * Checked on the UI thread, so a callback already queued by callSerially does nothing after
     * cancel.
     */
    private boolean cancelled = false;

    static class Task extends TimerTask {
	private final TimerHandler handler;
	public Task(TimerHandler h) {
	    handler = h;
	}

	public void run() {
		Display.getDisplay(handler.canvas.getMidlet()).callSerially(handler.timerActivatedRunnable); 
	}
    }    
    public void cancel() {
	cancelled = true;
	if (task != null) {
	    task.cancel();
	    task = null;
	}
    }
    private Runnable timerActivatedRunnable = new Runnable() {
	public void run() {
	    timerActivated();
	}
    };
    public TimerHandler() {
		Log.print("TimerHanlder started");
	canvas = MainView.getGlobalInstance();
    }
    public void timerActivated() {
	if (cancelled)
	    return;
	// Cleared before runTimers, which may call callAt to schedule the next wake-up.
	task = null;
	if (canvas==null)
		Log.print("canvasnull");
	canvas.runTimers();
    }
     
    void callAt(long activationTime) {
		cancelled = false;
		long timeDiff = activationTime - System.currentTimeMillis();
		
	    // A due or past time skips the Timer and is queued to the UI thread directly.
	    if (timeDiff <= 0) {	    		
	    	Display.getDisplay(canvas.getMidlet()).callSerially(timerActivatedRunnable);
	    } 
	
		else {

	    task = new Task(this);
	    timer.schedule(task, timeDiff);
	}
    }
}
