/*
 * Keeps a set of bitmap buttons and turns pointer events into button clicks. Each button is one
 * entry across six parallel lists, and addbuttontooffset appends to all six together.
 * pointerpressedat marks a button as pressed when the pointer lands in its enlarged hit area.
 * pointerreleasedat reports the button's number to the callback if the same button is still under
 * the pointer, then clears and repaints every enabled button. drawto paints each enabled button
 * with its pressed or normal bitmap, so it shows the state left by the two pointer methods.
 */
package com.sollador.origoGenerated;

import com.sollador.origoNative.OrigoBitmap;
import com.sollador.origoNative.OrigoCanvas;
import com.sollador.origoNative.OrigoScreen;
import com.sollador.origoNative.Point;
import com.sollador.origoNative.Rectangle;
import com.sollador.origoNative.Size;

public class buttoncontainer
{
    public OrigoArrayBoolean buttonstatus;
    public OrigoArrayOrigoBitmap button;
    public OrigoArrayOrigoBitmap buttonpressed;
    public OrigoArrayPoint buttonposition;
    public OrigoArrayBoolean buttonenabled;
    /**
     * Extra width and height added to a bitmap's size for hit testing, split evenly between the
     * two sides.
     */
    public OrigoArraySize clickoffset;
    public buttoncallback callback;
    public buttoncontainer(buttoncallback callback) throws Throwable
    {
        init_buttoncontainer();
        this.callback = callback;
    }
    public void addbuttontooffset(OrigoBitmap i_button, OrigoBitmap i_buttonpressed, Point pos, Size offset) throws Throwable
    {
        // New buttons start released and enabled, and a button's number is its position in
        // insertion order, which is the value passed to buttonpress.
        clickoffset.add(offset);
        buttonstatus.add(false);
        button.add(i_button);
        buttonpressed.add(i_buttonpressed);
        buttonposition.add(pos);
        buttonenabled.add(true);
    }
    public boolean contains(Rectangle rect, Point point) throws Throwable
    {
        // Edges count as inside, so a point exactly on rect.right() or rect.bottom() is a hit.
        if (point.getX() >= rect.getX() && point.getY() >= rect.getY() && point.getX() <= rect.right() && point.getY() <= rect.bottom())
                return true;
        else
                return false;
    }
    public void pointerpressedat(Point point) throws Throwable
    {
        // The loop count comes from buttonposition, which relies on every list having the same
        // length.
        for(int i = 0; i < buttonposition.arrayLength; i++)
        {
            if (buttonenabled.internalArray[buttonenabled.index(i)])
            {
                // The hit area is the position minus half the offset, with a size of bitmap plus
                // offset. Example: a button at (10,20) with a 40x30 bitmap and an 8x6 offset gives
                // origin (6,17) and size 48x36, which reaches 4 pixels past each side and 3 pixels
                // past the top and bottom.
                if (contains(new Rectangle (new Point(buttonposition.internalArray[buttonposition.index(i)].getX() - clickoffset.internalArray[clickoffset.index(i)].getWidth() / 2, buttonposition.internalArray[buttonposition.index(i)].getY() - clickoffset.internalArray[clickoffset.index(i)].getHeight() / 2), new Size(new Size(button.internalArray[button.index(i)].getWidth(), button.internalArray[button.index(i)].getHeight()).getWidth() + clickoffset.internalArray[clickoffset.index(i)].getWidth(), new Size(button.internalArray[button.index(i)].getWidth(), button.internalArray[button.index(i)].getHeight()).getHeight() + clickoffset.internalArray[clickoffset.index(i)].getHeight())), point))
                {
                    buttonstatus.internalArray[buttonstatus.index(i)] = true;
                    // Only the bitmap's own rectangle is repainted, not the enlarged hit area, so
                    // drawto can show the pressed image.
                    OrigoScreen.repaint(new Rectangle(buttonposition.internalArray[buttonposition.index(i)], new Size(button.internalArray[button.index(i)].getWidth(), button.internalArray[button.index(i)].getHeight())));
                }
            }
        }
    }
    public void enable(int i_number) throws Throwable
    {
        // i_number is the button's insertion position, and disabled buttons are skipped by hit
        // testing and drawing.
        buttonenabled.internalArray[buttonenabled.index(i_number)] = true;
    }
    public void disable(int i_number) throws Throwable
    {
        buttonenabled.internalArray[buttonenabled.index(i_number)] = false;
    }
    public void drawto(OrigoCanvas canvas) throws Throwable
    {
        for (int i = 0; i < buttonposition.arrayLength; i++)
        {
            if (buttonenabled.internalArray[buttonenabled.index(i)])
            {
                // A pressed button draws its alternate bitmap at the same position.
                if (buttonstatus.internalArray[buttonstatus.index(i)])
                {
                    canvas.drawBitmap(buttonpressed.internalArray[buttonpressed.index(i)], buttonposition.internalArray[buttonposition.index(i)], 255);
                }
                else
                {
                    canvas.drawBitmap(button.internalArray[button.index(i)], buttonposition.internalArray[buttonposition.index(i)], 255);
                }
            }
        }
    }
    public void pointerreleasedat(Point point) throws Throwable
    {
        for(int i = 0; i < buttonposition.arrayLength; i++)
        {
            if (buttonenabled.internalArray[buttonenabled.index(i)])
            {
                if (contains(new Rectangle(new Point(buttonposition.internalArray[buttonposition.index(i)].getX() - clickoffset.internalArray[clickoffset.index(i)].getWidth() / 2, buttonposition.internalArray[buttonposition.index(i)].getY() - clickoffset.internalArray[clickoffset.index(i)].getHeight() / 2), new Size(new Size(button.internalArray[button.index(i)].getWidth(), button.internalArray[button.index(i)].getHeight()).getWidth() + clickoffset.internalArray[clickoffset.index(i)].getWidth(), new Size(button.internalArray[button.index(i)].getWidth(), button.internalArray[button.index(i)].getHeight()).getHeight() + clickoffset.internalArray[clickoffset.index(i)].getHeight())), point))
                {
                    // A click fires only when the release falls inside the hit area of a button
                    // that was pressed, so moving off a button before releasing cancels the click.
                    if (buttonstatus.internalArray[buttonstatus.index(i)])
                    {
                        callback.buttonpress(i);
                    }
                }
                // Every enabled button is cleared and repainted on any release, whether or not the
                // pointer is over it.
                buttonstatus.internalArray[buttonstatus.index(i)] = false;
                OrigoScreen.repaint(new Rectangle(buttonposition.internalArray[buttonposition.index(i)], new Size(button.internalArray[button.index(i)].getWidth(), button.internalArray[button.index(i)].getHeight())));
            }
        }
    }
    public void pointerdraggedto(Point point) throws Throwable
    {
    
    }
    public void init_buttoncontainer() throws Throwable
    {
        buttonstatus = new OrigoArrayBoolean();
        button = new OrigoArrayOrigoBitmap();
        buttonpressed = new OrigoArrayOrigoBitmap();
        buttonposition = new OrigoArrayPoint();
        buttonenabled = new OrigoArrayBoolean();
        clickoffset = new OrigoArraySize();
        // The constructor replaces this null with its argument right after init_buttoncontainer
        // returns.
        callback = null;
    }
};
