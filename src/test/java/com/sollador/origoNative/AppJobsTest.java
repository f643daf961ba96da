/*
 * Drives the coin-toss app on a 240x400 portrait screen through MainView's pointer, key and
 * visibility calls, and checks its fields and painted pixels. The host starts once for the class.
 * Before each test it waits until tick is -1 and the about box is shut, so every test begins with
 * the coin at rest. Checks that read a value, act and then read again hold the view's lock
 * throughout, as waitFor and tap do.
 */
package com.sollador.origoNative;

import static com.sollador.origoNative.Host.*;
import static org.junit.Assert.*;

import com.sollador.origoGenerated.Timer;
import com.sollador.origoGenerated.TimerListener;

import javax.microedition.lcdui.Canvas;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** The app's jobs on a 240x400 portrait screen, driven through MainView. */
public class AppJobsTest {

	static final int BACKGROUND = 0x205030, ABOUT = 0xE0E0E0, ICON_I = 0x3060C0, ICON_X = 0xC03030;
	static final int HEADS = 0xF0C000, TAILS = 0xA0A0A0;

	@BeforeClass
	public static void startApp() throws Throwable {
		start(240, 400);
	}

	@Before
	public void waitForRest() throws Throwable {
		waitFor("the coin to rest", () -> app().tick == -1 && !app().showinfo);
	}

	@Test
	public void startShowsBackgroundButtonsAndCoinAtRest() throws Throwable {
		int[] s = screen();
		assertTrue(near(pixel(s, 120, 150), BACKGROUND));
		assertTrue(near(pixel(s, 20, 20), ICON_I));
		assertTrue(near(pixel(s, 210, 20), ICON_X));
		int coin = app().rounds % 2 == 0 ? HEADS : TAILS;
		assertTrue(near(pixel(s, 120, 285), coin));
		// the coin's reflection below it and its shadow beside it
		assertFalse(near(pixel(s, 120, 350), BACKGROUND));
		assertFalse(near(pixel(s, 60, 280), BACKGROUND));
	}

	@Test
	public void tapTossesAndTheCoinRestsHeadsAfterEvenRoundsTailsAfterOdd() throws Throwable {
		boolean[] seen = new boolean[2];
		// Tosses at most 30 times, stopping once one toss with an even and one with an odd number
		// of rounds have both come to rest.
		for (int toss = 0; toss < 30 && !(seen[0] && seen[1]); toss++) {
			tap(120, 200);
			int rounds = app().rounds;
			assertTrue("rounds " + rounds, rounds == 5 || rounds == 6);
			waitFor("the coin to fly", () -> app().tick > 2);
			// Holding the lock across the second tap keeps the toss from moving on between the two
			// reads of tick, so equal values mean the tap started nothing.
			synchronized (view) {
				assertTrue(app().movement > 0);
				int tick = app().tick;
				tap(120, 200);
				assertEquals("a tap during a toss starts nothing new", tick, app().tick);
				assertEquals(rounds, app().rounds);
			}
			waitFor("the coin to rest", () -> app().tick == -1);
			assertTrue(near(pixel(screen(), 120, 285), rounds % 2 == 0 ? HEADS : TAILS));
			seen[rounds % 2] = true;
		}
		assertTrue(seen[0] && seen[1]);
	}

	@Test
	public void infoButtonShowsAboutBoxAndTheNextTapClosesItTossingNothing() throws Throwable {
		tap(20, 20);
		assertTrue(app().showinfo);
		assertTrue(near(pixel(screen(), 120, 200), ABOUT));
		// This tap lands where a toss would start, but with the box open it only closes the box,
		// so tick stays -1.
		tap(120, 200);
		assertFalse(app().showinfo);
		assertEquals(-1, app().tick);
		assertTrue(near(pixel(screen(), 120, 200), BACKGROUND));
	}

	@Test
	public void keyDuringTossMovesItOnByOneFrame() throws Throwable {
		synchronized (view) {
			view.keyPressed(Canvas.KEY_NUM5);
			assertEquals("a key at rest changes nothing", -1, app().tick);
		}
		tap(120, 200);
		waitFor("the coin to fly", () -> app().tick > 0);
		synchronized (view) {
			int tick = app().tick;
			view.keyPressed(Canvas.KEY_NUM5);
			assertEquals(tick + 1, app().tick);
		}
	}

	@Test
	public void hiddenStopsTheAnimationTimerAndShownRunsItOn() throws Throwable {
		tap(120, 200);
		waitFor("the coin to fly", () -> app().tick > 0);
		final int tick;
		synchronized (view) {
			// A probe timer that gets five 30 ms events while tick stays put shows that other
			// timers still run and only the app's toss is held.
			view.hideNotify();
			tick = app().tick;
		}
		final int[] probeEvents = new int[1];
		Timer probe = new Timer(new TimerListener() {
			public void timerevent(Timer sender) {
				probeEvents[0]++;
			}
		}, 30, true, true);
		waitFor("other timers to run on", () -> probeEvents[0] >= 5);
		probe.stop();
		assertEquals(tick, app().tick);
		view.showNotify();
		waitFor("the toss to go on", () -> app().tick > tick);
	}
}
