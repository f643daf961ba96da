/*
 * Starts the MIDlet on a 240x400 screen, taps the exit button at (210, 20), and waits until
 * MicroEmulator no longer reports that MIDlet as current.
 */
package com.sollador.origoNative;

import static com.sollador.origoNative.Host.*;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class ExitTest {

	@Test
	public void exitButtonEndsTheMidlet() throws Throwable {
		start(240, 400);
		final OrigoMIDlet midlet = view.getMidlet();
		assertSame(midlet, MIDletBridge.getCurrentMIDlet());
		tap(210, 20);
		waitFor("the MIDlet to end", () -> MIDletBridge.getCurrentMIDlet() != midlet);
	}
}
