/*
 * Stand-in for the Nokia UI API (com.nokia.mid.ui), which no registry serves:
 * only the members that CoinToss calls, drawn through MIDP's Graphics.
 */
package com.nokia.mid.ui;

import javax.microedition.lcdui.Image;

public interface DirectGraphics {

	/** Pixels as ints, 8 bits each of alpha, red, green and blue. */
	int TYPE_INT_8888_ARGB = 8888;

	/** Sets the colour that the Graphics draws with. */
	void setARGBColor(int argb);

	/**
	 * Draws an image; manipulation 0 draws it as is, 270 turns it a quarter
	 * clockwise (270 degrees counter-clockwise).
	 */
	void drawImage(Image img, int x, int y, int anchor, int manipulation);

	/** Draws ARGB pixels with their top left at x, y, turned as drawImage does. */
	void drawPixels(int[] pixels, boolean transparency, int offset, int scanlength,
			int x, int y, int width, int height, int manipulation, int format);

	/** Reads back the pixels drawn on the mutable image that the Graphics draws on. */
	void getPixels(int[] pixels, int offset, int scanlength, int x, int y,
			int width, int height, int format);
}
