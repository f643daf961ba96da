package com.sollador.origoNative;

import com.sollador.origoGenerated.ScreenOrientationListener;

import java.util.Enumeration;
import java.util.Hashtable;

public class OrigoScreen {

    static boolean orientationForced = false;
    static Orientation forcedOrientation = null;
    static Orientation currentOrientation = null;

    private static Hashtable listeners = new Hashtable();
    /**
     * The Hashtable serves as a set of listeners. It rejects null values, so a placeholder is
     * stored.
     */
    private static Integer dummy = new Integer(42);

    /**
     * Only a forced orientation that differs from the device's counts as turned. Width, height and
     * repaint areas then swap axes.
     */
    static boolean turned() {
		return orientationForced ? (forcedOrientation != currentOrientation) : false;
    }

	/**
	 * Requests a repaint of the whole screen.
	 * This isn't synchronized with the actual update on the display.
	 */
	public static void repaint() {
		MainView.getGlobalInstance().repaint();
	}

	/**
	 * Forces the given orientation. Orientation listeners are no longer
	 * notified once an orientation is forced.
	 * @param so The orientation to force.
	 */
	public static void setOrientation(Orientation so) {
		orientationForced = true;
		forcedOrientation = so;
	}

	/**
	 * Get the current orientation.
	 */
	public static Orientation orientation() {
		return orientationForced ? forcedOrientation : currentOrientation;
	}

	/**
	 * Keep the backlight on.
	 * @param lightOn
	 * @todo This method is not yet implemented. 
	 */
	public static void keepBacklightOn(boolean lightOn) {
	}

	/**
	 * Requests that a rectangular area of the screen be repainted.
	 * @param rect The Rectangular area to be repainted.
	 */
	public static void repaint(final Rectangle rect) {
		if (!turned()) {
			MainView.getGlobalInstance().repaint(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
		} else {
			// On a turned screen the rectangle's width and height swap, and its x moves back by
			// its height.
			MainView.getGlobalInstance().repaint(MainView.getOrientedX(rect.getPosition()) - rect.getHeight(), MainView.getOrientedY(rect.getPosition()), rect.getHeight(), rect.getWidth());
		}
	}

	/**
	 * Adds a listener to the orientation event.
	 * @param listener A ScreenOrientationListener for your program to listen to.
	 */
	public static void addScreenOrientationListener(final ScreenOrientationListener listener) {
		// Adding the same listener twice keeps one entry, so one remove drops it.
		listeners.put(listener, dummy);
	}

	/**
	 * Removes a listener for orientation events.
	 * @param listener A ScreenOrientationListener that was already added.
	 */
	public static void removeScreenOrientationListener(
		final ScreenOrientationListener listener) {
		listeners.remove(listener);
	}

	/**
	 * @return The width of the window in pixels.
	 */
	public static int width() {
		return ((turned()) ? (MainView.getGlobalInstance().getHeight())
					  : (MainView.getGlobalInstance().getWidth()));
	}

	/**
	 * @return The height of the window in pixels.
	 */
	public static int height() {
		return ((turned()) ? (MainView.getGlobalInstance().getWidth())
							  : (MainView.getGlobalInstance().getHeight()));
	}

	
	public static void notifyOrientationListeners(Orientation turned) throws Throwable {
		currentOrientation = turned;
		  Orientation orientation = orientation();
		
		  if (orientationForced) {
			/* The current orientation is still recorded above, so that
			 * turned() stays correct while an orientation is forced.
			 */
			  return;
		  }
		
		  // Hashtable keys come in no fixed order. An exception from one listener stops the rest
		  // from being notified.
		  Enumeration e = listeners.keys();
		
		  while (e.hasMoreElements()) {
			ScreenOrientationListener listener = (ScreenOrientationListener) e.nextElement();
			listener.screenorientationchanged(orientation);
		  }
  	}
}
