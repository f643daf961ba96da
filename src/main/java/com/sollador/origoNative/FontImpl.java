/*
 * Contract for the bitmap and system fonts that Font delegates to. The Range overloads may throw
 * index exceptions, which Font converts into invalidRangeException.
 */
package com.sollador.origoNative;

import com.nokia.mid.ui.DirectGraphics;

import javax.microedition.lcdui.Graphics;

interface FontImpl {

    int height();

    int ascent();

    int getWidth(OrigoString text);
    int getWidth(OrigoString text, Range range);

    int getCharCount(OrigoString text, int width);
    int getCharCount(OrigoString text, Range range, int width);

    public void drawText(Graphics g, OrigoString text, int start, int size, int x, int y, int color);

    public void drawTextRotated(DirectGraphics dg, Graphics g, OrigoString text, int start, int size, int x, int y,  int color);
}
