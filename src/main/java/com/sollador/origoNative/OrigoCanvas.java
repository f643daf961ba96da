package com.sollador.origoNative;

/**
 * An OrigoCanvas represents a 2D-oriented draw-accessible canvas. It
 * defines how those sorts of canvases behave, and how to access them.
 * It is implemented by OrigoScreenCanvas, which OrigoBitmap extends.
 */
public interface OrigoCanvas {


    /**
     * Draws a bitmap to the canvas. The bitmap will be translated to the point
     * given.
     * 
     * @param bitmap
     *            The bitmap to draw.
     * @param point
     *            The offset to draw it at.
     * @param translucent
     *            Translucency of bitmap from 0(invisible) to 255(opaque).
     */
    public void drawBitmap(OrigoBitmap bitmap, Point point, int translucent);

    /**
     * Draws a bitmap to the canvas. The bitmap will be translated to the point
     * given, and rotated and scaled.
     * 
     * @param bitmap
     *            The bitmap to draw.
     * @param point
     *            The offset to draw it at.
     * 
     * @param rot
     *            Rotation of bitmap expressed in radians.
     * @param scaleX
     *            Horizontal scale of bitmap. 1.0 is 100% of bitmap width.
     * @param scaleY
     *            Vertical scale of bitmap. 1.0 is 100% of bitmap height.
     *            
     * @param translucent
     *            Translucency of bitmap from 0(invisible) to 255(opaque).
     */
    public void drawBitmap(OrigoBitmap bitmap, Point point, double rot,
            double scaleX, double scaleY,
                    int translucent);

    /**
     * Clears the canvas by filling it with the given color.
     */
    public void clear(Color color); 

    /**
     * Draws a string to the canvas.
     * 
     * @param text
     *            The text to print.
     * @param point
     *            Where to start the string.
     * @param color
     *            The color to draw the string with.
     * @param font
     *            The resource/font to use.
     */
    public void drawString(OrigoString text, Point point, Color color,
            Font font);

    /**
     * Draws a part of a string to the canvas.
     * 
     * @param text
     *            The text to print.
     * @param range
     *            The part of the string to print.
     * @param point
     *            Where to start the string.
     * @param color
     *            The color to draw the string with.
     * @param font
     *            The resource/font to use.
     */
    public void drawString(OrigoString text, Range range, Point point,
            Color color, Font font);

    /**
     * Draw a line.
     * 
     * @param start
     *            Start coordinate of line.
     * @param end
     *            End coordinate of line.
     * @param color
     *            Color
     */
    public void drawLine(final Point start, final Point end,
            final Color color);

    /**
     * Draw a filled rectangle.
     * 
     * @param r
     *            Rectangle to draw.
     * @param color
     *            Color
     */
    public void drawRectangle(final Rectangle r, final Color color);

}
