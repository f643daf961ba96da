package com.sollador.origoNative;

import com.sollador.origoGenerated.Application;
import com.sollador.origoGenerated.Global;
import com.sollador.origoGenerated.SystemTimerListener;

import java.util.Vector;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;

public class MainView extends Canvas
{
	
	private boolean inPaint = false;
	private OrigoMIDlet midlet; 
	
	// Timer handling.
	private TimerHandler timerHandler = null;
	// list used in run method only, stored here to allow reuse.
	private Vector timersSheduledOnThisRun = new Vector(5);
	// data about active timers
	private Vector activeTimers = new Vector(5);
	
	// we translate keycodes to an internal keycode representation
	private DefaultKeyCodeTranslator keyCodeTranslator = new DefaultKeyCodeTranslator();
	
	//entry point for Origo
	public Application app = null;
	private static MainView iGlobalInstance=null;
	public static final int TURNED_ORIENTATION = 270;
	
	//Recompute in sizeChanged...
	public static int width;
	public static int height;
	
	public static MainView getGlobalInstance(){
		return iGlobalInstance;
	}
	
	//Runs MainView.construct via callSerially, after the constructor and other things are set
	//up correctly
	class Starter implements Runnable 
	{
		public MainView canvas = null;
		public String script = null;
		public Starter(MainView aCanvas,OrigoMIDlet aMidlet){
			canvas=aCanvas;
			// callSerially queues the run on the display event thread, so construct runs only
			// after the current caller, such as start, has returned.
			Display.getDisplay(aMidlet).callSerially(this);
			Log.print("Started called");
		}
		public void run(){
			Log.print("started constructing");
			canvas.construct();
		}
	}
	
	public MainView(OrigoMIDlet aMidlet){
		try {
			// The store is created if absent; it is only opened to log the free space, and any
			// failure is printed and ignored.
			RecordStore recordStore=RecordStore.openRecordStore("data",true);
			int sizeAvailable=recordStore.getSizeAvailable();
			recordStore.closeRecordStore();
			Log.print("rs-size:"+sizeAvailable);
		} catch (Throwable e) { 
			e.printStackTrace();
		}
		midlet=aMidlet;
		iGlobalInstance=this;
		timerHandler = new TimerHandler();
		setFullScreenMode(true);
	}
	public OrigoMIDlet getMidlet(){
		return midlet;
	}
	/**
	 * Shows the given displayable, or this canvas in full screen mode if it is null.
	 * 
	 * @param aDisplayable
	 */
	public synchronized void setCurrent(Displayable aDisplayable){
		if(aDisplayable != null){
			Display.getDisplay(midlet).setCurrent(aDisplayable);
		} else {
			Display.getDisplay(midlet).setCurrent(this);
			// Full screen mode is applied again every time this canvas is brought back.
			setFullScreenMode(true);
		}
	}
	
	public synchronized void start(){
		new Starter(this,midlet);
	}
	
	public synchronized void construct(){
		//width and height are set here, before the Origo app is started

		if(app==null){
			width = getWidth();
			height = getHeight();
			sizeChanged(width,height);
			Display.getDisplay(midlet).setCurrent(this);
			try{
				Global.main(new String[]{});
			} catch (OutOfMemoryError e) {
				handleException(e);
	    	} catch (Throwable e) {
	    		e.printStackTrace();
	    		handleException(e);
	    	}
	    	
			repaint();
		} else {
			System.out.println("Error: Trying to construct twice!");
		}
		
	}
	
	/**
	 * Sends the background event to the app.
	 */
	protected void hideNotify() {
		super.hideNotify();
		try{
			app.backgroundevent();
		} catch (OutOfMemoryError e) {
			handleException(e);
    	} catch (Throwable e) {
    		handleException(e);
    	}
	}

	/**
	 * Sends the foreground event to the app.
	 */
	protected void showNotify() {
		super.showNotify();
		try{
			app.foregroundevent();
    	} catch (OutOfMemoryError e) {
    		handleException(e);
    	} catch (Throwable e) {
    		handleException(e);
    	}
	}

	/**
	 * Cleanup for application. This includes the timers.
	 */
	public synchronized void cleanup()
	{
		// Timers are stopped before app is cleared; with app null, key events are dropped and
		// paint draws nothing.
		removeAllTimers();
		if(app!=null){
		}
		app = null;
		
	}
	
	protected synchronized void paint(Graphics aGraphics){

		// The inPaint flag stops a nested paint on the same thread from drawing again while
		// app.drawto is still running; finally clears it even if drawing fails.
		if(app!=null && inPaint==false){
			inPaint=true;
			try{
				if(OrigoScreen.turned()){
					app.drawto(new RotatedOrigoScreenCanvas(aGraphics));
				} else {				
					app.drawto(new OrigoScreenCanvas(aGraphics));
				}
			} catch (OutOfMemoryError e) {
				handleException(e);
	    	} catch (Throwable e) {
	    		handleException(e);
	    	} finally {
				inPaint=false;
			}
		}
		return;
	}
	
	/**
	 * Called when a key is pressed. Distributes the event.
	 * 
	 * @param aKeyCode the raw key code
	 */
	protected synchronized void keyPressed(int aKeyCode)
	{
	    key(aKeyCode, true);
	}
	
	/**
	 * Called when a key is released. Distributes the event.
	 * 
	 * @param aKeyCode the raw key code
	 */
	protected synchronized void keyReleased(int aKeyCode)
	{
	    key(aKeyCode, false);
	}
	
	/**
	 * Sends translated keycode to the app.
	 * 
	 * @param aKeyCode
	 * @param aPressed
	 */
	private synchronized void key(int aKeyCode, boolean aPressed)
	{
		if(app == null){
			return;
		}
		KeyEvent event = keyCodeTranslator.translateKeycode(aKeyCode);
		try {
			if (aPressed) {
				app.keypressed(event);
			} else {
				app.keyreleased(event);
			}
		} catch (OutOfMemoryError e) {
			handleException(e);
    	} catch (Throwable e) {
    		handleException(e);
    	}
	}
	
	/**
	 * Finds all the timers to be run right now, sends events and reschedules them.
	 */
	synchronized void runTimers()
	{
		// Get current time
		long currentTime = System.currentTimeMillis();
		
		// Assemble list
		for (int i = 0; i < activeTimers.size(); i++) {
			TimerData td = (TimerData)activeTimers.elementAt(i);
			if (td.shouldActivate(currentTime)) {
				timersSheduledOnThisRun.addElement(td);
			}
		}		    
		// Schedule them
		while (timersSheduledOnThisRun.size() > 0) {
			// Due timers are collected first and then taken one at a time, so a listener may add
			// or remove timers while this loop runs. removeTimer also deletes from this list, so a
			// timer removed by an earlier callback is not fired in the same run.
			TimerData t = (TimerData)timersSheduledOnThisRun.elementAt(0);
			timersSheduledOnThisRun.removeElementAt(0);
			// Advanced before the callback so that checkTimers, and any addTimer made by the
			// listener, sees the next activation time and not the one being handled.
			t.advanceBeyond(currentTime);
			try{
				t.listenerPointer.systemtimerevent();
				// Re-arms the handler after every callback, because the listener may have changed
				// the set of timers.
				checkTimers();
			} catch (OutOfMemoryError e) {
				handleException(e);
	    	} catch (Throwable e) {
	    		handleException(e);
			}
		}
	}
	
	/**
	 * Removes timer from active timers.
	 * @param timerData
	 */
    
	public final synchronized SystemTimerListener removeTimer(TimerData timerData)
	{
		int refNumber  = 	timerData.id;
		SystemTimerListener removedTimer = null;
		
		// Timer ids are expected to be unique, so at most one entry matches.
		for (int i = 0; i < timersSheduledOnThisRun.size(); i++) {
			TimerData td = (TimerData)timersSheduledOnThisRun.elementAt(i);
			//assumes that there is only one reference
			if (td.id == refNumber) {
				timersSheduledOnThisRun.removeElementAt(i);
			}
		}		
		for (int i = 0; i < activeTimers.size(); i++) {
			TimerData td2 = (TimerData)activeTimers.elementAt(i);
			if (td2.id == refNumber) {
				removedTimer = td2.listenerPointer;
				activeTimers.removeElementAt(i);
				break;
			}
		}
		
		checkTimers();
		return removedTimer;
	}

	/**
	 * Adds timer to the active timers.
	 * @param aTimer
	 */
	public final synchronized void addTimer(TimerData aTimer)
	{
		// Removing first means that adding a timer whose id is already active replaces it instead
		// of keeping two entries.
		removeTimer(aTimer);
		activeTimers.addElement(aTimer);
		checkTimers();
	}
	
	/**
	 * Removes all active timers.
	 */
	synchronized void removeAllTimers()
	{
		timerHandler.cancel();
		activeTimers.removeAllElements();
	}
	
	/**
	 * Shall be called each time the timers change. If all pending timers have been removed, the
	 * timerhandler is canceled, if not, the timerhandler is armed with the next pending timer
	 */
	private synchronized void checkTimers()
	{
		if(activeTimers.size() == 0){
			timerHandler.cancel();
			return;
		}
		long nEarliest = ((TimerData)activeTimers.elementAt(0)).activationTime;
		for (int i = 0; i < activeTimers.size(); i++) {
			TimerData td = (TimerData)activeTimers.elementAt(i);
			if (td.activationTime < nEarliest) {
				nEarliest = td.activationTime;
			}
		}
		// Cancelled before re-arming so that only one pending call, the earliest activation time,
		// is ever armed.
		timerHandler.cancel();
		timerHandler.callAt(nEarliest);
	}
	
	/**
	 * Called when the pointer is pressed. Distributes the event.
	 * 
	 * @param aX
	 * @param aY
	 */
	protected synchronized void pointerPressed(int aX,int aY)
	{
		try{
			app.pointerevent(0, getReverseOrientedX(aX,aY), getReverseOrientedY(aX,aY),0);
		} catch (Throwable t){handleException(t);}
	}
	protected synchronized void pointerDragged(int aX,int aY)
	{
		try{
			app.pointerevent(6, getReverseOrientedX(aX,aY), getReverseOrientedY(aX,aY),0);
		} catch (Throwable t){handleException(t);}
	}
	protected synchronized void pointerReleased(int aX,int aY)
	{
		try{
			app.pointerevent(1, getReverseOrientedX(aX,aY), getReverseOrientedY(aX,aY),0);
		} catch (Throwable t){handleException(t);}
			
	}
	public static final int getOrientedX(Point aPoint)
	{
		if(OrigoScreen.turned()==false){
			return aPoint.x;
		} else {
			// When turned, the axes swap: with width 240, the point (10,20) maps to (240-20-1, 10)
			// = (219, 10).
			return width-aPoint.y-1;
		}
	}

	public static final int getOrientedY(Point aPoint)
{
	if(OrigoScreen.turned()==false){
		return aPoint.y;
	} else {
		return aPoint.x;
	}
}

	public static final int getOrientedX(int aX,int aY)
	{
		if(OrigoScreen.turned()==false){
			return aX;
		} else {
			return width-aY-1;
		}
	}

	public static final int getOrientedY(int aX,int aY)
{
	if(OrigoScreen.turned()==false){
		return aY;
	} else {
		return aX;
	}
}
	public static final int getReverseOrientedX(int /*oriented*/ aX,int /*oriented*/ aY)
	{
		if(OrigoScreen.turned()==false){
			return aX;
		} else {
			return aY;
		}
	}

	public static final int getReverseOrientedY(int /*oriented*/ aX,int /*oriented*/ aY)
{
	if(OrigoScreen.turned()==false){
		return aY;
	} else {
		// Inverse of getOrientedX/Y: with width 240, the oriented point (219,10) maps back to (10,
		// 240-219-1) = (10, 20).
		return -aX+width-1;
	}
}


	/**
	 * Writes exceptions as a stacktrace.
	 * @param aThrown
	 */
	void handleException(Throwable aThrown)
	{
		aThrown.printStackTrace();
	}
    
	public void writeToLog(String s){
    	System.out.println(s);
    	System.out.flush();
    }
	public void writeToLog(OrigoString s){
    	System.out.println(s.toString());
    	System.out.flush();
    }
    
	protected synchronized void sizeChanged(int aW,int aH) {
		width=aW;
		height=aH;
		Orientation newO=Orientation.LANDSCAPE;
		// A square screen counts as portrait.
		if(aW<=aH){
			newO=Orientation.PORTRAIT;
		}
		try{
			OrigoScreen.notifyOrientationListeners(newO);
		} catch (Throwable t){
			//failures of the orientation listeners are ignored
		}
	}
	public static void exit() {
		// Requires a MainView to have been constructed, since the global instance is otherwise
		// null.
		MIDlet mmidlet = getGlobalInstance().getMidlet();
		mmidlet.notifyDestroyed();
	}

	public static boolean browserOpenUri(OrigoString aString) {
		try {
			MIDlet mmidlet=getGlobalInstance().getMidlet();
			mmidlet.platformRequest(aString.toString());
			return true;
		} catch (ConnectionNotFoundException e) {
			return false;
		}
	}

}
