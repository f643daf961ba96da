/*
 * Loads a font sheet image and draws text with it, one glyph at a time. Each constructor decodes
 * an image, and load turns it into one ARGB pixel buffer that holds only alpha, taken from the red
 * channel. It then reads the ascent and height from marker pixels in column 0 and cuts the sheet
 * into glyph rectangles. Widths, fitting counts and drawing all map each character to a glyph by
 * its code minus FIRST_CHAR. Before drawing, the glyph colour is written into every pixel of that
 * buffer, which all draw calls share.
 */
package com.sollador.origoNative;

import com.nokia.mid.ui.DirectGraphics;
import com.sollador.origoGenerated.OrigoArrayByte;

import java.io.InputStream;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

class BitmapFontImpl implements FontImpl {

    /**
     * RGB currently written into every fontRGB pixel. It starts at 0 to match the colour bits that
     * initializeAlphaChannel clears, so setColor(0) needs no rewrite.
     */
    private int fontColor = 0;
    /**
     * Whole sheet, row-major with stride scanlineLength; alpha comes from the source red channel.
     */
    private int fontRGB[];
    private int fontAscent;
    private int fontHeight;
    /**
     * One CharData per glyph in sheet order; element n draws character code FIRST_CHAR + n.
     */
    private Vector characterData = new Vector();
    private static final char FIRST_CHAR = 32;
    private int scanlineLength;

    /**
     * Top-left pixel of a glyph in the sheet and its advance width.
     */
    private class CharData
    {
        int x;
        int y;
        int width;

        private CharData(int x, int y, int width)
        {
            this.x = x;
            this.y = y;
            this.width = width;
        }
    }

    /**
     * y is the offset of a row's start in fontRGB (row times width), not a row number; returns the
     * first x at or after start whose pixel is nonzero, or -1.
     */
    private int findNext(int start, int width, int y)
    {
        for (int x = start ; x < width ; x++)
        {
            if (fontRGB[y + x] != 0)
                return x;
        }
        return -1;
    }

    private void initializeAlphaChannel()
    {
        // Shifting left by 8 moves the red byte into the alpha byte and the mask drops the rest,
        // e.g. 0xFFC08040 becomes 0xC0000000.
        for (int i = 0 ; i < fontRGB.length ; i++)
            fontRGB[i] = (fontRGB[i] << 8) & 0xff000000;
    }

    private void load(Image image)
    {
        fontRGB = new int[image.getWidth() * image.getHeight()];
        image.getRGB(fontRGB, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
        scanlineLength = image.getWidth();
        initializeAlphaChannel();

        // Column 0 holds the metrics: the run of opaque rows from the top gives the ascent. The
        // clear rows after it end at the row index that becomes fontHeight, which is also the
        // separator row under the first band. Both loops stop at the last row.
        int i = 0;
        int width = image.getWidth();
        while ((i < image.getHeight() - 1) && (fontRGB[width * i] != 0))
        {
            i++;
        }
        fontAscent = i;
        while ((i < image.getHeight() - 1) && (fontRGB[width * i] == 0))
        {
            i++;
        }
        fontHeight = i;
        readFontDataFromTwoDimensionalFont(image);
    }

    private void readFontDataFromTwoDimensionalFont(Image image)
    {
        // Start at 1 because column 0 of the first band carries the metric marker.
        int x2 = 1;
        int y = 0;
        int i = 0;
        int width = image.getWidth();
        int y2 = y + fontHeight * width;

        i = findNext(x2 + 1, width, y2);
        // Bands are fontHeight rows of glyphs plus one separator row at y2. Each nonzero separator
        // pixel ends the glyph starting at x2, e.g. markers at 7 and 12 with x2 = 1 give widths 6
        // and 5.
        while (i >= 0 || y2 < fontRGB.length)
        {
            if (i < 0)
            {
                // Later bands have no metric marker, so glyphs start at column 0.
                x2 = 0;
                y += fontHeight + 1;
                y2 += (fontHeight + 1) * width;
                // Past the last band i stays -1, which ends the loop.
                if (y2 < fontRGB.length)
                    i = findNext(x2 + 1, width, y2);
            }
            else
            {
                characterData.addElement(new CharData(x2, y, i - x2));
                x2 = i;

                i = findNext(x2 + 1, width, y2);
            }

        }

    }

    private void setColor(int color)
    {
        // The alpha byte of the argument is dropped; each pixel keeps its glyph alpha.
        color = color & 0xffffff;
        if (color != fontColor)
        {
            fontColor = color;
            for (int i = 0 ; i < fontRGB.length ; i++)
            {
                fontRGB[i] &= 0xff000000;
                fontRGB[i] |= color;
            }
        }
    }

    BitmapFontImpl(InputStream in) throws Throwable
    {
        Image image = Image.createImage(in);
        load(image);
    }

    BitmapFontImpl(OrigoArrayByte data) throws Throwable
    {
        byte[] dataArray = data.toArray();
        Image image = Image.createImage(dataArray, 0, dataArray.length);
        load(image);
    }

    BitmapFontImpl(Path path) throws Throwable
    {
        // The stream is closed in finally, even when decoding fails; the InputStream constructor
        // leaves closing to its caller.
        InputStream in = path.getFileSystem().openInputStream(path.getFilePath());
        if (in == null)
        {
            throw new Exception("Could not load font: " + path.toString());
        }
        Image image;
        try
        {
            image =  Image.createImage(in);
        }
        finally
        {
            in.close();
        }

        load(image);
    }

    public int height()
    {
        return fontHeight;
    }

    public int ascent()
    {
        return fontAscent;
    }

    public int getWidth(OrigoString text)
    {
        return getWidth(text, Range.RangeFirstSize(0,text.size()));
    }

    /**
     * Characters without a glyph add no width.
     */
    public int getWidth(OrigoString text, Range range)
    {
        int totalWidth = 0;
        int charIndex = 0;
        int start = range.getFirst();
        int last = start + range.getSize();
        for (int i = start ; i < last ; i++)
        {
            charIndex = text.get(i);
            if (charIndex >= FIRST_CHAR && charIndex - FIRST_CHAR < characterData.size())
            {
                totalWidth += ((CharData)characterData.elementAt(charIndex - FIRST_CHAR)).width;
            }
        }
        return totalWidth;
    }

    public int getCharCount(OrigoString text, int width)
    {
        return getCharCount(text, Range.RangeFirstSize(0,text.size()), width);
    }

    /**
     * Counts leading characters while the running width stays at most width. For example, widths
     * 3, 4, 5 with width 7 give totals 3 and 7, then 12 breaks, so 2. Characters without a glyph
     * are counted but add no width.
     */
    public int getCharCount(OrigoString text, Range range, int width)
    {
        int totalWidth = 0;
        int charIndex = 0;
        int charCount = 0;
        int start = range.getFirst();
        int last = start + range.getSize();
        for (int i = start ; i < last ; i++)
        {
            charIndex = text.get(i);
            if (charIndex >= FIRST_CHAR && charIndex - FIRST_CHAR < characterData.size())
            {
                totalWidth += ((CharData)characterData.elementAt(charIndex - FIRST_CHAR)).width;
            }
            if (totalWidth > width)
                break;
            else
                charCount++;
        }
        return charCount;
    }

    public void drawText(Graphics g, OrigoString text, int start, int size, int x, int y, int color)
    {
        // Recolours the shared buffer first; characters without a glyph are skipped without moving
        // x.
        setColor(color);
        for (int i = start ; i < start + size ; i++)
        {
            int charIndex = text.get(i);
            if (charIndex >= FIRST_CHAR && (charIndex - FIRST_CHAR) < characterData.size())
            {
                CharData cd = (CharData) characterData.elementAt(charIndex - FIRST_CHAR);
                // Offset of the glyph's top-left pixel; with the sheet stride, drawRGB cuts out
                // just this glyph and blends by alpha.
                int pos = cd.x + (cd.y * scanlineLength);
                g.drawRGB(fontRGB, pos, scanlineLength, x, y, cd.width, fontHeight, true);
                x += cd.width;
            }
        }

    }

    public void drawTextRotated(DirectGraphics dg, Graphics g, OrigoString text, int start, int size, int x, int y,  int color)
    {
        setColor(color);
        for (int i = start ; i < start + size ; i++)
        {
            int charIndex = text.get(i);
            if (charIndex >= FIRST_CHAR && (charIndex - FIRST_CHAR) < characterData.size())
            {
                CharData cd = (CharData) characterData.elementAt(charIndex - FIRST_CHAR);
                int pos = cd.x + (cd.y * scanlineLength);
                // Turned by 270, a glyph is fontHeight wide, so it is placed fontHeight left of x,
                // and glyphs advance down along y by their width.
                dg.drawPixels(fontRGB, true, pos, scanlineLength, x- fontHeight, y, cd.width, fontHeight, 270, DirectGraphics.TYPE_INT_8888_ARGB);
                y += cd.width;
            }
        }

    }
}
