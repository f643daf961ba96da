/*
 * Implements FontImpl with the device default font, measuring string widths, fitting characters
 * into a pixel width, and drawing text in an ARGB colour. Rotated drawing renders the text
 * off-screen, turns its brightness into alpha for the requested colour, and blits it rotated 90
 * degrees.
 */
package com.sollador.origoNative;

import com.nokia.mid.ui.DirectGraphics;
import com.nokia.mid.ui.DirectUtils;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

class SystemFontImpl implements FontImpl {

	private javax.microedition.lcdui.Font systemFont;
	
	public SystemFontImpl() {
		systemFont = javax.microedition.lcdui.Font.getDefaultFont();
	}

	public int height() {
		return systemFont.getHeight();
	}

	public int ascent() {
		return systemFont.getBaselinePosition();
	}

	public int getWidth(OrigoString str) {
		return systemFont.stringWidth(str.toString());
	}
	public int getWidth(OrigoString str, Range range) {
		return systemFont.substringWidth(str.toString(), range.getFirst(),range.getSize());
	}

 
	public int getCharCount(OrigoString str, int width) {
		return getCharCount(str, Range.RangeFirstSize(0, str.size()), width);
	}

	public int getCharCount(OrigoString str, Range range, int width) {

		int first = range.getFirst();
		int last = range.getLast();

		String unicode = str.toString();
		// Widens the substring one character at a time and returns the count before the first one
		// that overflows; for example, with cumulative widths 5, 11, 18 and width 12, it returns
		// 2.
		for (int i = first; i <= last; i++)
			if (systemFont.substringWidth(unicode, first, i + 1 - first) > width)
				return (i - first);

		// The whole range fits, so its full length is returned; an empty range gives 0.
		return (last + 1 - first);
	}

	public void drawText(Graphics gr, OrigoString str, int first, int size, int x, int y, int argb) {
		// Set through DirectGraphics so the alpha byte of argb is honoured.
		DirectUtils.getDirectGraphics(gr).setARGBColor(argb);
		gr.drawSubstring(str.toString(), first, size, x, y, Graphics.TOP | Graphics.LEFT);
	}
	
	public void drawTextRotated(DirectGraphics dr, Graphics g, OrigoString str, int first, int size, int x, int y, int argb){
		// The off-screen image is sized for the whole string, even when only a substring is drawn.
		int w = getWidth(str) ;
		int h = height();
		
		
		Graphics offscreen = Image.createImage(w,h).getGraphics();
		DirectGraphics offdr = DirectUtils.getDirectGraphics(offscreen);
		
		// White text on black makes each pixel's blue channel a coverage value from 0 to 255.
		offscreen.setColor(0x000000);
		offscreen.fillRect(0 ,0, w, h);
		offscreen.setColor(0xffffff);
		offscreen.drawSubstring(str.toString(), first, size, 0, 0, Graphics.TOP | Graphics.LEFT);
		
		int[] rawARGB = new int[w*h];
		offdr.getPixels(rawARGB, 0, w, 0, 0, w, h, DirectGraphics.TYPE_INT_8888_ARGB);
		// Use the rendered brightness as alpha for the requested colour
		for(int i = 0 ; i < rawARGB.length ; i++){
			// A fully lit pixel with blue 0xFF becomes opaque in the requested colour; a black
			// pixel becomes fully transparent.
			rawARGB[i]=((rawARGB[i]&0x0000ff)<<24) | (argb & 0x00ffffff);
		}
		Image img = Image.createRGBImage(rawARGB, w, h, true);
		// With RIGHT|TOP anchoring, the rotated image's top-right corner lands at (x, y).
		g.drawRegion(img, 0,0, img.getWidth(),img.getHeight(), Sprite.TRANS_ROT90, x,y , Graphics.RIGHT | Graphics.TOP);
	}
}
