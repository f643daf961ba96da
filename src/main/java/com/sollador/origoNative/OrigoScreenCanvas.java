package com.sollador.origoNative;

import com.nokia.mid.ui.DirectGraphics;
import com.nokia.mid.ui.DirectUtils;
import com.sollador.origoGenerated.invalidArgumentException;

import javax.microedition.lcdui.Graphics;

/**
 * A canvas that draws through a Graphics object and its Nokia
 * DirectGraphics counterpart, which is used to set ARGB colors.
 * OrigoBitmap extends it to draw on its image.
 */
public class OrigoScreenCanvas implements OrigoCanvas {

    protected class GrContainer {
	    Graphics g = null;
    	DirectGraphics dr = null;

        GrContainer() {
        }
    }

    GrContainer grCont = new GrContainer();

    /**
     * Returns the graphics container to draw with.
     * 
     * @return Graphics container of {this}.
     */
    protected GrContainer getGr(){
        return grCont;
    }

    /**
     * Constructor for subclasses that set up their own graphics.
     */
    protected OrigoScreenCanvas() {
    }

    /**
     * Creates a canvas that draws on the given graphics.
     * 
     * @param g
     * Graphics object to draw on.
     */
    public OrigoScreenCanvas(Graphics g) {
        grCont.g = g;
        grCont.dr = DirectUtils.getDirectGraphics(grCont.g);
    }

 
    /**
     * Clear the whole screen area with the given color.
     */
    public void clear(Color color) {
        GrContainer gr = getGr();
        gr.dr.setARGBColor(color.getARGB());
        gr.g.fillRect(0, 0, OrigoScreen.width(), OrigoScreen.height());
    }

    public void drawBitmap(OrigoBitmap bitmap, Point point, int translucent) {
        GrContainer gr = getGr();
        if (translucent == 255) {
            gr.g.setColor(0x0fffffff);
            bitmap.unDumpImageData();
            gr.g.drawImage(bitmap.img, point.x, point.y, Graphics.LEFT |Graphics.TOP);
        } else {
            int[] data = bitmap.getAlphaData(translucent);
            gr.g.drawRGB(data, 0, bitmap.getWidth(), point.x, point.y, bitmap.getWidth(),
                    bitmap.getHeight(), true);
        }
    }

    public void drawBitmap(OrigoBitmap bitmap, Point point, double rot, double scaleX,
            double scaleY, int translucent) {
    }

    public void drawString(OrigoString text, Point point, Color color, Font font) {

        GrContainer gr = getGr();
        font.drawText(gr.g, text, 0, text.size(), point.x, point.y, color.getARGB());
    }

    public void drawString(OrigoString text, Range range,
            Point point, Color color, Font font) {

        GrContainer gr = getGr();
        font.drawText(gr.g, text, range.first, range.size, point.x, point.y, color.getARGB());
    }


    /**
     * Draws a line, with the color set through direct graphics.
     * 
     * @param start
     * @param end
     * @param color
     */
    public void drawLine(Point start, Point end, Color color) {

        GrContainer gr = getGr();
        gr.dr.setARGBColor(color.getARGB());
        gr.g.drawLine(start.x, start.y, end.x, end.y);
    }

    /**
     * Draws a filled rectangle, with the color set through direct graphics.
     * 
     * @param r
     * @param color
     */
    public void drawRectangle(Rectangle r, Color color) {

        GrContainer gr = getGr();
        gr.dr.setARGBColor(color.getARGB());
        gr.g.fillRect(r.getPosition().x, r.getPosition().y, r.getWidth(), r
                .getHeight());
    }

    /**
     * Support method to check if w and h is valid.
     * @return True if width or height is zero.
	 * @throws invalidArgumentException If either is negative.  
     */
    public final  boolean checkPositiveSize(final int x, final int y)
            throws Throwable, invalidArgumentException {
        if (x < 0) {
            throw new invalidArgumentException(new OrigoString("x:" + x
                    + " not >=0"));

        } else if (y < 0) {
            throw new invalidArgumentException(new OrigoString("y:" + y
                    + " not >=0"));

        }
        return x == 0 || y == 0;
    }

    /**
     * Support method to check if w and h is valid.
     * @return True if width or height is zero.
	 * @throws invalidArgumentException If either is negative.  
     */
    public final boolean checkPositiveSize(final Size s)
            throws Throwable, invalidArgumentException {
        if (s.getWidth() < 0) {
            throw new invalidArgumentException(new OrigoString("x:" + s.getWidth()
                    + " not >=0"));

        } else if (s.getHeight() < 0) {
            throw new invalidArgumentException(new OrigoString("y:" + s.getHeight()
                    + " not >=0"));

        }
        return s.getHeight() == 0 || s.getWidth() == 0;
    }
}
