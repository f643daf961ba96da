/*
 * Callback contract for receiving the new screen orientation after a change.
 */
package com.sollador.origoGenerated;

import com.sollador.origoNative.Orientation;

public interface ScreenOrientationListener
{
    public void screenorientationchanged(Orientation neworientation) throws Throwable;
};
