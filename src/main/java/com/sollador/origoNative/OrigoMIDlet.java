package com.sollador.origoNative;

import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

/**
 * The MIDlet that starts the program: it creates the MainView and starts it.
 */
public class OrigoMIDlet extends MIDlet  {
    private MainView canvas = null;

    public void exitProgram() {
        canvas.cleanup();
	canvas = null;
        // Notifies the application manager that the MIDlet is being destroyed.
        notifyDestroyed();
    }


    protected void startApp() throws javax.microedition.midlet.MIDletStateChangeException {
        if (canvas == null) {
        	canvas = new MainView(this);
            canvas.start();
        }
        
    }


    protected void pauseApp() {
    }

    public void destroyApp(boolean param)
        throws
            MIDletStateChangeException {
        try {
            System.out.println("Destroy app");
            System.out.flush();
        } catch (Exception e) {
        }
    }
}
