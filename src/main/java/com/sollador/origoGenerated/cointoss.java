/*
 * Animates a coin toss that is started by a tap on the screen or by a strong shake of the device.
 * The state is held in fields. A tick value of -1 means the coin is idle. While a toss runs, a 30
 * ms timer advances the tick, polls the accelerometer and requests repaints. drawto then picks the
 * coin, reflection and shadow frames from the tick and from the vertical offset. Pointer events go
 * first to the info overlay, then to the button container, and only after that can they start a
 * toss.
 */
package com.sollador.origoGenerated;

import com.sollador.origoNative.KeyEvent;
import com.sollador.origoNative.Log;
import com.sollador.origoNative.MainView;
import com.sollador.origoNative.Orientation;
import com.sollador.origoNative.OrigoBitmap;
import com.sollador.origoNative.OrigoCanvas;
import com.sollador.origoNative.OrigoScreen;
import com.sollador.origoNative.OrigoString;
import com.sollador.origoNative.Point;
import com.sollador.origoNative.Resources;
import com.sollador.origoNative.Sensors;
import com.sollador.origoNative.Size;

public class cointoss extends Application implements TimerListener, AccelerometerObserver, buttoncallback {

    public OrigoBitmap bg;
    public Timer mytimer;
    public int tick;
    public int rounds;
    public int movement;
    public boolean showinfo;
    public OrigoBitmap info;
    public buttoncontainer buttons;
    public int lastz;
    public double vektori;
    public OrigoArrayOrigoBitmap coins;
    public OrigoArrayOrigoBitmap shadows;

    /**
     * Restarting the timer here resumes both the animation and the accelerometer polling, since
     * both depend on timer events.
     */
    public void foregroundevent() throws Throwable {

        OrigoScreen.repaint();
        mytimer.start();
    }

    public void backgroundevent() throws Throwable {

        mytimer.stop();
    }

    public void buttonpress(int buttonid) throws Throwable {

        if (buttonid == 0) {
            showinfo = true;
            OrigoScreen.repaint();
        }

        if (buttonid == 1) {
            MainView.exit();
        }
    }

    /**
     * A toss can start only when the coin is idle, so taps or shakes during a flight do not
     * restart it. The parity of rounds later decides which face is shown at rest.
     */
    public void tosscoin() throws Throwable {

        if (tick != -1) {
            return;
        }

        tick = 0;
        rounds = com.sollador.origoNative.Math.randomInt(5, 6);
    }

    /**
     * While the info overlay is shown, this returns at once, which freezes both the flight and
     * shake detection.
     */
    public void timerevent(Timer t) throws Throwable {

        if (showinfo) {
            return;
        }

        handleaccelerometerevent(Sensors.getXAxisAcceleration(), Sensors.getYAxisAcceleration(), Sensors.getZAxisAcceleration());

        if (tick > -1) {
            tick++;

            // A flight lasts rounds*8 ticks, so with rounds 5 it runs for 40 ticks, about 1.2 s at
            // 30 ms each.
            if (tick > (rounds * 8)) {
                tick = -1;
                OrigoScreen.repaint();
                return;
            }

            // The height follows half a sine wave, peaking at 230 px in mid-flight. With rounds 5,
            // tick 20 gives sin(90°)*230 = 230, and tick 10 gives sin(45°)*230 ≈ 163.
            movement = (int) (StaticConverter.round((Math.sin(Math.toRadians(((double) tick / (8 * rounds)) * 180)) * 230)));
            OrigoScreen.repaint();
        }
    }

    public void drawbitmaptoalphaflipped(OrigoCanvas c, OrigoBitmap bitmap, Point p, int alpha) throws Throwable {

        c.drawBitmap(bitmap, new Point(p.getX(), p.getY()), 255);
    }

    /**
     * The coin is drawn moving up by movement and its reflection moving down by the same amount.
     * The shadow shifts up and left as the coin rises.
     */
    public void drawto(OrigoCanvas c) throws Throwable {

        int shadowx = 57;
        int coinx = 65;
        int coinystart = 186;
        int shadowy = 202;
        int coiny = 170;
        int offset = 0;

        // On screens taller than 320 px, every vertical position is moved down by 60 px.
        if (OrigoScreen.height() > 320) {
            offset = 60;
            coinystart += offset;
            shadowy += offset;
            coiny += offset;
        }

        c.drawBitmap(bg, new Point(0, 0), 255);
        buttons.drawto(c);

        if (tick == -1) {

            // At rest, an even rounds value shows frames 0 and 3, and an odd one shows frames 8
            // and 11, which are half of the 16-frame cycle further on.
            if ((rounds % 2) == 0) {

                drawbitmaptoalphaflipped(c, coins.internalArray[coins.index(3)], new Point(coinx, coinystart), 127);

                c.drawBitmap(shadows.internalArray[shadows.index(1)], new Point(shadowx, shadowy), 127);
                c.drawBitmap(coins.internalArray[coins.index(0)], new Point(coinx, coiny), 255);
            } else {

                drawbitmaptoalphaflipped(c, coins.internalArray[coins.index(8 + 3)], new Point(coinx, coinystart), 127);

                c.drawBitmap(shadows.internalArray[shadows.index(1)], new Point(shadowx, shadowy), 127);
                c.drawBitmap(coins.internalArray[coins.index(8 + 0)], new Point(coinx, coiny), 255);
            }
        } else {

            // The reflection uses the frame three steps ahead of the coin frame, wrapping at 16.
            drawbitmaptoalphaflipped(c, coins.internalArray[coins.index((tick + 3) % 16)], new Point(coinx, coinystart + movement), 127);

            // This plays the four shadow frames back and forth over every 8 ticks. For example,
            // tick 2 gives (8%8)=0, so shadow 0 is used, and tick 7 gives 13%8=5, which is at
            // least 4, so shadow 3-(13%4)=2 is used.
            if (((tick + 6) % 8) < 4) {
                c.drawBitmap(shadows.internalArray[shadows.index((tick + 6) % 4)], new Point(shadowx - (movement / 4), shadowy - (movement / 2)), 127);
            } else {
                c.drawBitmap(shadows.internalArray[shadows.index(3 - ((tick + 6) % 4))], new Point(shadowx - (movement / 4), shadowy - (movement / 2)), 127);
            }



            c.drawBitmap(coins.internalArray[coins.index(tick % 16)], new Point(coinx, coiny - movement), 255);
        }


        if (showinfo) {
            c.drawBitmap(info, new Point((OrigoScreen.width() - info.getWidth()) / 2, (OrigoScreen.height() - info.getHeight()) / 2), 255);
        }
    }

    /**
     * init_cointoss must run first because it creates the buttons, coins and shadows collections
     * that are used below.
     */
    public cointoss() throws Throwable {

        init_cointoss();
        OrigoScreen.setOrientation(Orientation.PORTRAIT);
        OrigoScreen.keepBacklightOn(true);
        buttons.addbuttontooffset(new OrigoBitmap(Resources.path(OrigoString.concat(Global.gfxdir, new OrigoString("icon-i.png")))), new OrigoBitmap(Resources.path(OrigoString.concat(Global.gfxdir, new OrigoString("icon-i-pressed.png")))), new Point(10, 10), new Size(75, 75));
        buttons.addbuttontooffset(new OrigoBitmap(Resources.path(OrigoString.concat(Global.gfxdir, new OrigoString("icon-x.png")))), new OrigoBitmap(Resources.path(OrigoString.concat(Global.gfxdir, new OrigoString("icon-x-pressed.png")))), new Point(198, 10), new Size(75, 75));

        // This loads 16 coin frames. Numbers below 10 get a leading zero, so index 0 is
        // _coin_01.png and index 15 is _coin_16.png.
        for (int i = 1; i < 17; i++) {
            if (i < 10) {
                coins.add(new OrigoBitmap(Resources.path(OrigoString.concat(OrigoString.concat(OrigoString.concat(Global.gfxdir, new OrigoString("_coin_0")), new OrigoString(Integer.toString(i))), new OrigoString(".png")))));
            } else {
                coins.add(new OrigoBitmap(Resources.path(OrigoString.concat(OrigoString.concat(OrigoString.concat(Global.gfxdir, new OrigoString("_coin_")), new OrigoString(Integer.toString(i))), new OrigoString(".png")))));
            }
        }

        Log.print(OrigoString.concat(new OrigoString(Integer.toString(coins.arrayLength)), new OrigoString(" coins")));

        // This loads four shadow frames, numbered 03 to 06, as indices 0 to 3.
        for (int i = 3; i < 7; i++) {
            shadows.add(new OrigoBitmap(Resources.path(OrigoString.concat(OrigoString.concat(OrigoString.concat(Global.gfxdir, new OrigoString("shadow_0")), new OrigoString(Integer.toString(i))), new OrigoString(".png")))));
        }
    }

    public void handleaccelerometerevent(double xaxis, double yaxis, double zaxis) throws Throwable {

        // Each axis is scaled by 60 and rounded before the integer check.
        handleaccelerometerevent((int) (StaticConverter.round(xaxis * 60)), (int) (StaticConverter.round(yaxis * 60)), (int) (StaticConverter.round(zaxis * 60)));
    }

    public void handleaccelerometerevent(int xaxis, int yaxis, int zaxis) throws Throwable {

        lastz = zaxis;
        // Only the y and z axes count, and x is ignored. For example, y=0 and z=1.0 gives 60,
        // which does not toss, while z=1.3 gives 78, which is above 75 and tosses.
        vektori = com.sollador.origoNative.Math.sqrt((yaxis * yaxis) + (zaxis * zaxis));

        if (vektori > 75) {
            Log.print(new OrigoString("accelerometer toss"));
            tosscoin();
        }
    }

    public void keypressed(KeyEvent keycode) throws Throwable {

        Log.print(new OrigoString("key"));

        // A key press during a flight adds one extra tick, which moves the animation forward.
        if (tick > -1) {
            tick++;
        }
    }

    public void pointerdraggedto(Point p) throws Throwable {
    }

    public void pointerreleasedat(Point p) throws Throwable {

        Log.print(new OrigoString("pointer release"));

        // A release while the overlay is open only closes it and sets the coin to idle. This
        // cancels any flight and keeps the same tap from also starting a toss.
        if (showinfo) {
            showinfo = false;
            OrigoScreen.repaint();
            tick = -1;
            return;
        }

        buttons.pointerreleasedat(p);

        // This is checked again because the release may have just hit button 0, which opens the
        // overlay.
        if (showinfo) {
            return;
        }

        if (tick == -1) {
            Log.print(new OrigoString("tossing"));
            tosscoin();
        }
    }

    public void pointerpressedat(Point p) throws Throwable {

        if (showinfo) {
            return;
        }

        buttons.pointerpressedat(p);
    }

    public void init_cointoss() throws Throwable {

        coins = new OrigoArrayOrigoBitmap();
        shadows = new OrigoArrayOrigoBitmap();
        bg = new OrigoBitmap(Resources.path(OrigoString.concat(Global.gfxdir, new OrigoString("bg2.jpg"))));
        // This is a 30 ms timer with this object as its listener.
        mytimer = new Timer(this, 30, true, true);
        // The value -1 marks the idle state that tosscoin and drawto test for.
        tick = -1;
        rounds = 0;
        movement = 0;
        showinfo = false;
        info = new OrigoBitmap(Resources.path(OrigoString.concat(Global.gfxdir, new OrigoString("about.png"))));
        buttons = new buttoncontainer(this);
        lastz = 0;
        vektori = 0;
    }
}
