/*
 * Checks runtime pieces that need MicroEmulator's headless host: timers, bitmaps and their pixels,
 * drawing upright and turned a quarter, fonts, orientation listeners and buttons. The app starts
 * once for the class at 240x400. Tests that switch the view to 400x240 put back 240x400 in a
 * finally block, so later tests and the running app see portrait again. The helpers read single
 * pixels back as 24-bit RGB, from an OrigoBitmap or from a MIDP Image.
 */
package com.sollador.origoNative;

import static com.sollador.origoNative.Host.*;
import static org.junit.Assert.*;

import com.sollador.origoGenerated.OrigoArrayByte;
import com.sollador.origoGenerated.ScreenOrientationListener;
import com.sollador.origoGenerated.Timer;
import com.sollador.origoGenerated.TimerListener;
import com.sollador.origoGenerated.buttoncontainer;
import com.sollador.origoGenerated.iOException;
import com.sollador.origoGenerated.invalidArgumentException;
import com.sollador.origoGenerated.invalidRangeException;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Vector;

import javax.imageio.ImageIO;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

/** The runtime's rules that need the screen, the timers or MIDP's images: in the headless host. */
public class RuntimeOnHostTest {

	static final int WHITE = 0xffffff, BLACK = 0, RED = 0xff0000;

	@BeforeClass
	public static void startApp() throws Throwable {
		start(240, 400);
	}

	static TimerListener counter(final int[] events, final int i) {
		return new TimerListener() {
			public void timerevent(Timer sender) {
				events[i]++;
			}
		};
	}

	static int rgb(OrigoBitmap b, int x, int y) throws Throwable {
		return b.getPixel(new Point(x, y)).getRGB();
	}

	static int rgb(Image img, int x, int y) {
		int[] pixel = new int[1];
		img.getRGB(pixel, 0, 1, x, y, 1, 1);
		return pixel[0] & 0xffffff;
	}

	/**
	 * Counts the pixels in the box whose blue byte is below 0x80. On a fresh white image, only
	 * pixels where black text was drawn count.
	 */
	static int darkPixels(Image img, int x, int y, int width, int height) {
		int dark = 0;
		for (int i = x; i < x + width; i++) {
			for (int j = y; j < y + height; j++) {
				dark += (rgb(img, i, j) & 0xff) < 0x80 ? 1 : 0;
			}
		}
		return dark;
	}

	@Test
	public void timersRecurringOneShotStopAndChangeOfDelay() throws Throwable {
		final int[] events = new int[4];
		Timer recurring = new Timer(counter(events, 0), 30, true, true);
		Timer oneShot = new Timer(counter(events, 1), 30, false, true);
		// Because slow is created with an hour's delay, it can reach three events within the wait
		// only if setdelay(30) takes effect on a timer that is already running.
		Timer slow = new Timer(counter(events, 2), 3600000, true, true);
		slow.setdelay(30);
		waitFor("the timers to run", () -> events[0] >= 3 && events[2] >= 3);
		assertEquals(1, events[1]);
		assertFalse(oneShot.isactive());
		recurring.stop();
		slow.stop();
		// The probe's three events give any stopped timer time to fire, and recurring's count must
		// not move meanwhile.
		int stoppedAt = events[0];
		Timer probe = new Timer(counter(events, 3), 30, true, true);
		waitFor("another timer to run on", () -> events[3] >= 3);
		probe.stop();
		assertEquals(stoppedAt, events[0]);
	}

	@Test
	public void bitmapsFromResourcesBytesAndPartsWithTheirErrors() throws Throwable {
		final OrigoBitmap icon = new OrigoBitmap(Resources.path(s("240/icon-i.png")));
		assertEquals(32, icon.getWidth());
		assertEquals(0x3060c0, rgb(icon, 5, 5));
		assertThrows(iOException.class, () -> new OrigoBitmap(Resources.path(s("240/none.png"))));

		final byte[] png = Files.readAllBytes(Paths.get("src/main/resources/data/240/icon-x.png"));
		assertEquals(32, new OrigoBitmap(new OrigoArrayByte(png)).getHeight());
		assertThrows(invalidArgumentException.class, () -> new OrigoBitmap(new OrigoArrayByte()));
		// Three bytes come before the PNG, so the range from 3 with the PNG's length picks it
		// exactly. A range starting at 4 reaches one byte past the end, and a size of 0 holds no
		// image.
		final OrigoArrayByte padded = OrigoArrayByte.concat(new OrigoArrayByte(new byte[] { 1, 2, 3 }), new OrigoArrayByte(png));
		assertEquals(0xc03030, rgb(new OrigoBitmap(padded, Range.RangeFirstSize(3, png.length)), 0, 0));
		assertThrows(invalidRangeException.class, () -> new OrigoBitmap(padded, Range.RangeFirstSize(4, png.length)));
		assertThrows(invalidArgumentException.class, () -> new OrigoBitmap(padded, Range.RangeFirstSize(3, 0)));

		// The 24x16 part at (8, 16) ends exactly on the 32x32 icon's edges (8 + 24 = 32, 16 + 16 =
		// 32). The failing rectangles overrun by one (9 + 24, 17 + 16) or start at -1.
		OrigoBitmap part = new OrigoBitmap(icon, new Rectangle(8, 16, 24, 16));
		assertEquals(24, part.getWidth());
		assertEquals(16, part.getHeight());
		assertThrows(invalidArgumentException.class, () -> new OrigoBitmap(icon, new Rectangle(9, 0, 24, 8)));
		assertThrows(invalidArgumentException.class, () -> new OrigoBitmap(icon, new Rectangle(0, 17, 8, 16)));
		assertThrows(invalidArgumentException.class, () -> new OrigoBitmap(icon, new Rectangle(-1, 0, 8, 8)));
	}

	@Test
	public void bitmapPixelsAndScaling() throws Throwable {
		final OrigoBitmap b = new OrigoBitmap(new Size(2, 1), Color.Black());
		b.setPixel(new Point(1, 0), Color.White());
		assertEquals(WHITE, rgb(b, 1, 0));
		assertThrows(invalidArgumentException.class, () -> b.getPixel(new Point(2, 0)));
		assertThrows(invalidArgumentException.class, () -> b.setPixel(new Point(0, -1), Color.White()));

		// drawn on, a pixel set, then drawn on again: both drawings stay
		OrigoBitmap drawn = new OrigoBitmap(new Size(3, 1), Color.Black());
		drawn.drawRectangle(new Rectangle(0, 0, 1, 1), Color.Red());
		drawn.setPixel(new Point(1, 0), Color.White());
		drawn.drawRectangle(new Rectangle(2, 0, 1, 1), Color.Red());
		assertEquals(RED, rgb(drawn, 0, 0));
		assertEquals(WHITE, rgb(drawn, 1, 0));
		assertEquals(RED, rgb(drawn, 2, 0));

		// Nearest-neighbour scaling of the 2x1 copy to 4x2 gives each source pixel two columns:
		// columns 0 and 1 are black, 2 and 3 white.
		OrigoBitmap nearest = new OrigoBitmap(b);
		nearest.scaleNearestNeighbor(new Size(4, 2));
		assertEquals(4, nearest.getWidth());
		assertEquals(2, nearest.getHeight());
		assertEquals(BLACK, rgb(nearest, 1, 1));
		assertEquals(WHITE, rgb(nearest, 2, 1));
		// drawn translucent through its alpha data, scaled larger, and drawn so again
		OrigoBitmap canvas = new OrigoBitmap(new Size(8, 4), Color.White());
		canvas.drawBitmap(nearest, new Point(0, 0), 127);
		nearest.scaleNearestNeighbor(new Size(8, 4));
		canvas.drawBitmap(nearest, new Point(0, 0), 127);

		// Bilinear scaling of the black and white pair must blend them at (2, 1), so its blue byte
		// lies strictly between the two ends.
		b.scaleBiLinear(new Size(4, 2));
		int between = rgb(b, 2, 1) & 0xff;
		assertTrue("bilinear blends: " + between, between > 0x40 && between < 0xc0);
		b.scaleBiLinear(new Size(0, 3));
		assertEquals(0, b.getWidth());
		assertEquals(0, b.getHeight());
	}

	@Test
	public void canvasesDrawUprightAndTurned() throws Throwable {
		OrigoBitmap b = new OrigoBitmap(new Size(20, 20), Color.White());
		// The rectangle at (2, 3) of size 4x5 covers x 2 to 5 and y 3 to 7. So (5, 7) is its last
		// red pixel, and (6, 7) keeps the blue from clear.
		b.clear(Color.Blue());
		b.drawRectangle(new Rectangle(2, 3, 4, 5), Color.Red());
		b.drawLine(new Point(0, 19), new Point(19, 19), Color.Green());
		assertEquals(RED, rgb(b, 5, 7));
		assertEquals(0x0000ff, rgb(b, 6, 7));
		assertEquals(0x00ff00, rgb(b, 10, 19));

		// a 4x2 bitmap with one white corner, drawn turned a quarter clockwise
		OrigoBitmap corner = new OrigoBitmap(new Size(4, 2), Color.Black());
		corner.setPixel(new Point(0, 0), Color.White());
		Image screen = Image.createImage(400, 240);
		RotatedOrigoScreenCanvas turned = new RotatedOrigoScreenCanvas(screen.getGraphics());
		view.sizeChanged(400, 240); // a landscape screen: the portrait app draws turned
		try {
			turned.drawBitmap(corner, new Point(0, 0), 255);
			turned.drawBitmap(corner, new Point(0, 100), 127);
			turned.drawRectangle(new Rectangle(10, 20, 30, 40), Color.Red());
		} finally {
			view.sizeChanged(240, 400);
		}
		// the white corner lands top right: opaque through drawImage, translucent through drawPixels
		int[] right = { 399, 298 };
		for (int i = 0; i < 2; i++) {
			assertEquals(WHITE, rgb(screen, right[i], 0));
			assertEquals(BLACK, rgb(screen, right[i] - 1, 0));
			assertEquals(BLACK, rgb(screen, right[i], 3));
		}
		// Turned, the rectangle's portrait x of 10 to 39 becomes landscape rows 10 to 39 near the
		// right edge, where (360, 25) lies. (25, 40) would be inside the rectangle had it been
		// drawn unturned, so it must stay white.
		assertEquals(RED, rgb(screen, 360, 25));
		assertEquals(WHITE, rgb(screen, 25, 40));
	}

	@Test
	public void bitmapFontAndSystemFont() throws Throwable {
		// a bitmap font of ' ' (2 wide), '!' (3) and '"' (4): column 0 marks the ascent (4) and
		// the height (5); the row below the glyphs marks where each glyph ends
		BufferedImage image = new BufferedImage(11, 6, BufferedImage.TYPE_INT_ARGB);
		// Glyph pixels fill x 3 to 9 in rows 0 to 4, and markers sit in column 0 and in row 5 at x
		// 3, 6 and 10. Every other pixel is black.
		for (int x = 0; x < 11; x++) {
			for (int y = 0; y < 6; y++) {
				boolean marker = x == 0 ? y != 4 : y == 5 && (x == 3 || x == 6 || x == 10);
				boolean glyph = y < 5 && x >= 3 && x < 10;
				image.setRGB(x, y, marker || glyph ? 0xffff0000 : 0xff000000);
			}
		}
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(image, "png", png);
		Font font = new Font(new OrigoArrayByte(png.toByteArray()));
		assertEquals(5, font.height());
		assertEquals(4, font.ascent());
		// The widths add up: 2 + 3 + 4 = 9. A character the font lacks measures 0, and only two of
		// the 3-wide '!' fit in 7 pixels.
		assertEquals(9, font.getWidth(s(" !\"")));
		assertEquals(0, font.getWidth(s("A")));
		assertEquals(2, font.getCharCount(s("!!!"), 7));
		OrigoBitmap b = new OrigoBitmap(new Size(20, 10), Color.White());
		// With the top left at (1, 1), the two 3-wide glyphs cover x 1 to 6 and y 1 to 5, in blue
		// instead of the image's red. The pixels to the right of (6, 5) and below it stay white.
		b.drawString(s("!!"), new Point(1, 1), Color.Blue(), font);
		assertEquals(0x0000ff, rgb(b, 6, 5));
		assertEquals(WHITE, rgb(b, 7, 5));
		assertEquals(WHITE, rgb(b, 6, 6));

		Font system = new Font();
		int w = system.getWidth(s("WWW")), h = system.height();
		assertTrue(w > 0 && h > 0);
		// The range picks the last two of the four Ws. Both fit in the width of three Ws, and one
		// fits in a third of it.
		assertEquals(2, system.getCharCount(s("WWWW"), Range.RangeFirstSize(2, 2), w));
		assertEquals(1, system.getCharCount(s("WWWW"), Range.RangeFirstSize(2, 2), w / 3));
		Image upright = Image.createImage(240, 400);
		new OrigoScreenCanvas(upright.getGraphics()).drawString(s("WWW"), new Point(0, 0), Color.Black(), system);
		assertTrue(darkPixels(upright, 0, 0, w, h) > 0);
		Image screen = Image.createImage(400, 240);
		view.sizeChanged(400, 240);
		try {
			new RotatedOrigoScreenCanvas(screen.getGraphics()).drawString(s("WWW"), new Point(0, 0), Color.Black(), system);
		} finally {
			view.sizeChanged(240, 400);
		}
		// Turned, the text should fill a strip h wide and w tall against the right edge, while the
		// top-left box where upright text goes stays blank.
		assertTrue(darkPixels(screen, 399 - h, 0, h, w) > 0);
		assertEquals(0, darkPixels(screen, 0, 0, w, h));
	}

	@Test
	public void orientationListenersToldOfSizeChangesUnlessForced() throws Throwable {
		final Vector told = new Vector();
		ScreenOrientationListener listener = o -> told.addElement(o);
		OrigoScreen.addScreenOrientationListener(listener);
		OrigoScreen.orientationForced = false; // cointoss forces portrait: let it go for this test
		try {
			// Going to landscape and back reports LANDSCAPE, then PORTRAIT. Once setOrientation
			// fixes portrait, the later size changes, including the one in finally, reach no
			// listener, and turned() becomes true instead.
			view.sizeChanged(400, 240);
			view.sizeChanged(240, 400);
			OrigoScreen.setOrientation(Orientation.PORTRAIT);
			view.sizeChanged(400, 240);
			assertTrue(OrigoScreen.turned());
		} finally {
			view.sizeChanged(240, 400);
			OrigoScreen.removeScreenOrientationListener(listener);
		}
		assertEquals("[LANDSCAPE, PORTRAIT]", told.toString());
		assertEquals(Orientation.PORTRAIT, OrigoScreen.orientation());
	}

	@Test
	public void buttonsCallBackTheirNumberOnPressAndReleaseInside() throws Throwable {
		final Vector pressed = new Vector();
		buttoncontainer buttons = new buttoncontainer(number -> pressed.addElement(new Integer(number)));
		OrigoBitmap image = new OrigoBitmap(new Size(20, 20), Color.Red());
		// Button 0 sits at (10, 10) with its 20x20 image and no click offset. Button 1 at (100,
		// 10) has a 10x10 click offset, and (96, 6) falls within it.
		buttons.addbuttontooffset(image, image, new Point(10, 10), new Size(0, 0));
		buttons.addbuttontooffset(image, image, new Point(100, 10), new Size(10, 10));
		Point[][] clicks = {
			{ new Point(30, 30), new Point(30, 30) }, // button 0, at its edge
			{ new Point(15, 15), new Point(31, 31) }, // released outside
			{ new Point(96, 6), new Point(96, 6) }, // button 1, in its click offset
			{ new Point(15, 15), new Point(105, 15) }, // pressed on 0, released on 1
		};
		// A click counts only if it is pressed and released on the same enabled button. (30, 30)
		// counts because 10 + 20 = 30 is the edge. A release outside or on another button drops
		// the click, and disabling button 1 silences the last press.
		for (int i = 0; i < clicks.length; i++) {
			buttons.pointerpressedat(clicks[i][0]);
			buttons.pointerreleasedat(clicks[i][1]);
		}
		buttons.disable(1);
		buttons.pointerpressedat(new Point(105, 15));
		buttons.pointerreleasedat(new Point(105, 15));
		assertEquals("[0, 1]", pressed.toString());
	}
}
