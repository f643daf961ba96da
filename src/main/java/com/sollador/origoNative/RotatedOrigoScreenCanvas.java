/*
 * Draws shapes, bitmaps and text onto a MIDP Graphics for a display turned by 270 degrees. Every
 * point goes through MainView.getOrientedX and getOrientedY, and widths and heights are swapped
 * before filling. The shape calls set the ARGB colour on the Nokia DirectGraphics, then draw
 * through the Graphics; both objects come from the shared GrContainer.
 */
package com.sollador.origoNative;

import com.nokia.mid.ui.DirectGraphics;
import com.nokia.mid.ui.DirectUtils;
import com.sollador.origoGenerated.invalidArgumentException;

import javax.microedition.lcdui.Graphics;

public class RotatedOrigoScreenCanvas implements OrigoCanvas{
	protected class GrContainer {
		Graphics g = null;
		DirectGraphics dr = null;			
	}
	GrContainer grCont = new GrContainer();

	protected final GrContainer getGr() {
		return grCont;
	}
	/**
	 * Leaves both Graphics fields null, so they must be set through getGr() before any draw call.
	 */
	protected RotatedOrigoScreenCanvas(){		
	}
	public RotatedOrigoScreenCanvas(Graphics g){
		grCont.g = g;
		grCont.dr= DirectUtils.getDirectGraphics(grCont.g);
	}

	public void clear(Color color) {
		GrContainer gr = getGr();
		gr.dr.setARGBColor(color.getARGB());
		// Screen height is passed as the fill width and screen width as the fill height, matching
		// the turn.
		gr.g.fillRect(0, 0, OrigoScreen.height(), OrigoScreen.width());
	}
	
	public void drawLine(Point start, Point end, Color color) {
		GrContainer gr = getGr();
		gr.dr.setARGBColor(color.getARGB());
		gr.g.drawLine(MainView.getOrientedX(start),MainView.getOrientedY(start), MainView.getOrientedX(end),MainView.getOrientedY(end));
	}
	public void drawRectangle(Rectangle rectangle, Color color) {
		GrContainer gr = getGr();
		gr.dr.setARGBColor(color.getARGB());
		// The rectangle is pulled left by its height and drawn height by width: a 10-wide, 4-high
		// rectangle at oriented x 100 fills (96, y, 4, 10).
		gr.g.fillRect(MainView.getOrientedX(rectangle.getPosition())-rectangle.getHeight(),MainView.getOrientedY(rectangle.getPosition()), rectangle.getHeight(), rectangle.getWidth());
	}
	public void drawBitmap(OrigoBitmap bitmap, Point position, int alpha) {
		GrContainer gr = getGr();
		if(alpha==255) {
			gr.g.setColor(0x0fffffff);
			
			// unDumpImageData runs before bitmap.img is read; the image is then drawn turned 270
			// degrees, anchored top-right.
			bitmap.unDumpImageData();
			gr.dr.drawImage(bitmap.img, MainView.getOrientedX(position), MainView.getOrientedY(position), Graphics.TOP|Graphics.RIGHT,270);
			
		}
		else {
			// Any other alpha draws the ARGB array from getAlphaData, shifted left by the bitmap
			// height, with rows the bitmap width long.
			int[] raw = bitmap.getAlphaData(alpha);
			gr.dr.drawPixels(raw, true , 0, bitmap.getWidth(), MainView.getOrientedX(position) - bitmap.getHeight(), MainView.getOrientedY(position), bitmap.getWidth(), bitmap.getHeight(),270,DirectGraphics.TYPE_INT_8888_ARGB);
		}
	}
	public void drawBitmap(OrigoBitmap bitmap, Point position, double angle, double scaleX, double scaleY, int alpha) {
	}
	public void drawString(OrigoString text, Point position, Color color, Font font) {
		font.drawTextRotated(getGr().dr, getGr().g, text, 0, text.size(), MainView.getOrientedX(position), MainView.getOrientedY(position), color.getARGB());
	}
	public void drawString(OrigoString text, Range range, Point position, Color color, Font font) {
		font.drawTextRotated(getGr().dr, getGr().g, text, range.first, range.size, MainView.getOrientedX(position), MainView.getOrientedY(position), color.argb);
	}
	/**
	 * Throws for negative x or y, x checked first, and returns true when either is zero: (0,5)
	 * gives true, (3,5) false, (-1,5) throws.
	 */
	public final boolean checkPositiveSize(int x, int y) throws java.lang.Throwable, invalidArgumentException{
		if (x <0)
			throw new invalidArgumentException(new OrigoString("x:"+x+" not >=0"));
		if (y <0)
			throw new invalidArgumentException(new OrigoString("y:"+y+" not >=0"));
		if (x==0 || y==0)
			return true;
		return false;
	}

	public final boolean checkPositiveSize(Size size) throws java.lang.Throwable, invalidArgumentException{
		if (size.getWidth() <0)
			throw new invalidArgumentException(new OrigoString("x:"+size.getWidth()+" not >=0"));
		if (size.getHeight() <0)
			throw new invalidArgumentException(new OrigoString("y:"+size.getHeight()+" not >=0"));
		if (size.getHeight()==0 || size.getWidth()==0)
			return true;
		return false;
	}
}
