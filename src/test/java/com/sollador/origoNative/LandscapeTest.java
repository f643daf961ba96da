package com.sollador.origoNative;

import static com.sollador.origoNative.Host.*;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** On a landscape screen the portrait app is drawn turned a quarter, and taps are turned back. */
public class LandscapeTest {

	@Test
	public void turnedDrawingAndTurnedTapOnTheInfoButton() throws Throwable {
		// A 400x240 screen for the app's 240x400 portrait layout.
		start(400, 240);
		waitFor("the coin to rest", () -> app().tick == -1);
		int[] s = screen();
		// the coin's middle (120, 285) and the i button (25, 25) of the portrait layout, turned
		assertTrue(near(pixel(s, 114, 120), AppJobsTest.HEADS));
		assertTrue(near(pixel(s, 375, 25), AppJobsTest.ICON_I));
		// A tap at the turned button must reach the info button.
		tap(375, 25);
		assertTrue(app().showinfo);
		assertTrue(near(pixel(screen(), 200, 120), AppJobsTest.ABOUT));
	}
}
