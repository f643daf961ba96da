/*
 * Describes one timer registered with the global MainView: its listener, period, and next
 * activation time in milliseconds. Starting, rescheduling and changing the delay compute
 * activationTime from the current clock and add the timer to the view. The view can use
 * shouldActivate and advanceBeyond to fire the timer and move it to its next period.
 */
package com.sollador.origoNative;

import com.sollador.origoGenerated.SystemTimerListener;

public class TimerData {
	public SystemTimerListener listenerPointer =null;
	public long delay;
	public long activationTime;
	public int id;
	
	/**
	 * Shared across all instances; the first id handed out is 11.
	 */
	static int idCounter = 10;
	
	public TimerData() {
		id = ++idCounter;
	}
			

	public void start(SystemTimerListener listener, int timeInMillis) {
		delay = timeInMillis;
		listenerPointer = listener;
		activationTime = System.currentTimeMillis() + delay;
		MainView.getGlobalInstance().addTimer(this);
	}
	public void reSchedule(){
		activationTime = System.currentTimeMillis() + delay;
		MainView.getGlobalInstance().addTimer(this);
	}
	public void stop() {
		MainView.getGlobalInstance().removeTimer(this);
	}
	
	public void setDelay(int timeInMillis){
		MainView.getGlobalInstance().removeTimer(this);
		delay = timeInMillis;
		activationTime = System.currentTimeMillis() + delay;
		// Re-added only if start has supplied a listener before.
		if (listenerPointer!=null)
			MainView.getGlobalInstance().addTimer(this);
	}
	public boolean shouldActivate(long act){
		if (act>=activationTime)
			return true;
		return false;
	}

	public void advanceBeyond(long currentTime) {
		if (delay!=0){
			long difference = currentTime-activationTime;
			// With delay 100, activation 1000, and time 1250: two periods give 1200, still not
			// past 1250, so 1300. If the time is not past activation, one delay is added; with a
			// zero delay, activation becomes the current time.
			if(difference>0 ) 
			{
				long periodsGone = difference/delay;
				activationTime+=periodsGone*delay;
				if (activationTime<=currentTime)//if not beyond the current time, set it to one more
					activationTime+=delay;
			}
			else
				activationTime += delay;
		}
		else activationTime = currentTime;
	}
}
