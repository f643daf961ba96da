/*
 * Font picks its implementation at construction: a Path or a byte array loads a bitmap font, and
 * the no-argument form uses the system font. Every query and draw call is forwarded to that
 * implementation, and the Range overloads turn index-out-of-bounds failures into
 * invalidRangeException.
 */
package com.sollador.origoNative;

import com.nokia.mid.ui.DirectGraphics;
import com.sollador.origoGenerated.OrigoArrayByte;
import com.sollador.origoGenerated.invalidRangeException;

import javax.microedition.lcdui.Graphics;

public class Font
{
    /**
     * Assigned by each constructor; all methods delegate to it.
     */
    FontImpl impl;

    public Font(Path path) throws Throwable
    {
        impl = new BitmapFontImpl(path);
    }

    public Font(OrigoArrayByte data) throws Throwable
    {
        impl = new BitmapFontImpl(data);
    }

    public Font()
    {
        impl = new SystemFontImpl();
    }

    public int height()
    {
        return impl.height();
    }

    public int ascent()
    {
        return impl.ascent();
    }

    public int getWidth(OrigoString text)
    {
        return impl.getWidth(text);
    }

    public int getWidth(OrigoString text, Range range) throws invalidRangeException, Throwable
    {
        // String and array index errors raised while measuring a slice are both reported as
        // invalidRangeException, so callers handle only one type.
        try
        {
            return impl.getWidth(text, range);
        }
        catch (StringIndexOutOfBoundsException e)
        {
            throw new invalidRangeException();
        }
        catch(ArrayIndexOutOfBoundsException d)
        {
            throw new invalidRangeException();
        }
    }

    /**
     * Forwards the text and width to the implementation to count characters. Unlike the Range
     * overload, index errors here are not converted.
     */
    public int getCharCount(OrigoString text, int width)
    {
        return impl.getCharCount(text, width);
    }

    public int getCharCount(OrigoString text, Range range, int width) throws invalidRangeException, Throwable
    {
        try
        {
            return impl.getCharCount(text, range, width);
        }
        catch (StringIndexOutOfBoundsException e)
        {
            throw new invalidRangeException();
        }
        catch(ArrayIndexOutOfBoundsException d)
        {
            throw new invalidRangeException();
        }
    }

    /**
     * Package-private draw call; start and size select the slice of text drawn at x, y in the
     * given color.
     */
    void drawText(Graphics g, OrigoString text, int start, int size, int x, int y, int color)
    {
        impl.drawText(g, text, start, size, x, y, color);
    }

    void drawTextRotated(DirectGraphics dg, Graphics g, OrigoString text, int start, int size, int x, int y,  int color)
    {
        impl.drawTextRotated(dg,g,text,start,size,x,y,color);
    }
}
