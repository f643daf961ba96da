/*
 * Holds program-wide statics and the entry point: main calls init, replaces the gfxdir that init
 * set, and passes a new cointoss to OrigoSystem.runApplication.
 */
package com.sollador.origoGenerated;

import com.sollador.origoNative.OrigoString;
import com.sollador.origoNative.OrigoSystem;

public class Global {
    public static void init() throws Throwable {
        gfxdir=new OrigoString();
    }
    public static void main(String ac[]) throws Throwable {
        init();
gfxdir=new OrigoString("240/");
        OrigoSystem.runApplication(new cointoss());
}
    public static double domovefromto(double a,double b) throws Throwable {
int aDirection,iMovePerSecond;
aDirection=1;iMovePerSecond=30;if (a>b) aDirection=-1;
// Steps a one eighth of the way to b, so a=0, b=80 gives 10 and a=80, b=0 gives 70; the checks
// below clamp any overshoot to b.
a-=aDirection*-iMovePerSecond/240D*com.sollador.origoNative.Math.abs(a-b);
if (aDirection==1&&a>b) {a=b;}
else if (aDirection==-1&&a<b) {a=b;}
return a;
}
public static OrigoString gfxdir;
public static boolean ALWT=true;
}
