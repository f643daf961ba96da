package com.sollador.origoNative;

import static org.junit.Assert.fail;

import com.sollador.origoGenerated.cointoss;

import javax.microedition.lcdui.Image;

import org.microemu.app.Headless;

/**
 * Test helper: runs the real MIDlet in MicroEmulator's headless host, once per
 * JVM, and drives it as a user would, through MainView.
 */
class Host {

	/**
	 * Any awaited condition fails the test after 30 seconds.
	 */
	static final int WAIT_MILLIS = 30000;

	interface Condition {
		boolean holds() throws Throwable;
	}

	static MainView view;

	/** Starts OrigoMIDlet on a screen of the given size and waits for cointoss. */
	static MainView start(int width, int height) throws Throwable {
		Headless.main(new String[] { "--usesystemclassloader", "--resizableDevice", "" + width, "" + height,
				"com.sollador.origoNative.OrigoMIDlet" });
		waitFor("the app to start", new Condition() {
			public boolean holds() {
				return MainView.getGlobalInstance() != null && MainView.getGlobalInstance().app != null;
			}
		});
		view = MainView.getGlobalInstance();
		return view;
	}

	static OrigoString s(String text) {
		return new OrigoString(text);
	}

	static cointoss app() {
		return (cointoss) view.app;
	}

	/** Polls the condition, holding MainView's lock so that no event runs meanwhile. */
	static void waitFor(String what, Condition condition) throws Throwable {
		long end = System.currentTimeMillis() + WAIT_MILLIS;
		while (System.currentTimeMillis() < end) {
			// Before start has set view there is no MainView to lock, so Host.class stands in.
			Object lock = view == null ? Host.class : (Object) view;
			synchronized (lock) {
				if (condition.holds()) {
					return;
				}
			}
			// Sleeping outside the lock lets events run between polls.
			Thread.sleep(5);
		}
		fail("timed out waiting for " + what);
	}

	static void tap(int x, int y) {
		// Press and release under one lock, so no event runs between them.
		synchronized (view) {
			view.pointerPressed(x, y);
			view.pointerReleased(x, y);
		}
	}

	/** Paints the screen into an offscreen image and returns its pixels, row by row. */
	static int[] screen() {
		// Paints into an offscreen image of the view's size, so the pixels come straight from
		// paint rather than the emulator's display.
		Image img = Image.createImage(view.getWidth(), view.getHeight());
		view.paint(img.getGraphics());
		int[] pixels = new int[img.getWidth() * img.getHeight()];
		img.getRGB(pixels, 0, img.getWidth(), 0, 0, img.getWidth(), img.getHeight());
		return pixels;
	}

	static int pixel(int[] screen, int x, int y) {
		// Row-major index, e.g. (120, 285) on a 240-wide screen is 285 * 240 + 120 = 68520; the
		// mask drops alpha.
		return screen[y * view.getWidth() + x] & 0xffffff;
	}

	/** True if the colours differ by at most a few levels in each channel (JPEG). */
	static boolean near(int rgb, int expected) {
		// Shifts 0, 8 and 16 compare blue, green and red; alpha is never compared.
		for (int shift = 0; shift < 24; shift += 8) {
			if (java.lang.Math.abs((rgb >> shift & 0xff) - (expected >> shift & 0xff)) > 6) {
				return false;
			}
		}
		return true;
	}
}
