/*
 * Base class of empty handlers for drawing, key, pointer, touch and lifecycle events, which
 * subclasses override as needed. pointerevent turns a numeric type code plus coordinates into a
 * call to the matching pointer handler, wrapping the coordinates in a Point.
 */
package com.sollador.origoGenerated;

import com.sollador.origoNative.KeyEvent;
import com.sollador.origoNative.OrigoCanvas;
import com.sollador.origoNative.Point;

public class Application {
    /**
     * Calls init_Application after super(), so an override of it runs before the subclass's own
     * field initializers.
     */
    public Application() throws Throwable {super();init_Application();}

    public void drawto(OrigoCanvas canvas) throws Throwable {}
    public void keypressed(KeyEvent keyEvent_par) throws Throwable {}
    public void keyreleased(KeyEvent keyEvent_par) throws Throwable {}
    public void pointerpressedat(Point point_par) throws Throwable {}
    public void pointerreleasedat(Point point_par) throws Throwable {}
    public void pointerdraggedto(Point point_par) throws Throwable {}
    public void exitevent() throws Throwable {}
    public void foregroundevent() throws Throwable {}
    public void backgroundevent() throws Throwable {}

    // type: 0 = pressed, 1 = released, 6 = dragged
    public void pointerevent(int type, int x, int y, int data) throws Throwable {
        // Type codes other than 0, 1 and 6 match no case and are ignored; each handled case builds
        // a new Point from x and y.
        switch (type) {
            case 0: pointerpressedat(new Point(x,y)); break;
            case 6: pointerdraggedto(new Point(x,y)); break;
            case 1: pointerreleasedat(new Point(x,y)); break;
        }
    }
    
    public void touchesbegin(OrigoArrayTouch touches) throws Throwable {}
    public void touchesupdate(OrigoArrayTouch touches) throws Throwable {}
    public void touchesend(OrigoArrayTouch touches) throws Throwable {}
/**
 * Runs once from the constructor and is empty here, so subclasses can override it for setup.
 */
public void init_Application() throws Throwable {
}
}
