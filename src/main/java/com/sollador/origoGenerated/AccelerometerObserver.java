/*
 * Single-method callback taking three double values, one per axis; implementations may throw any
 * Throwable.
 */
package com.sollador.origoGenerated;

public interface AccelerometerObserver {
    void handleaccelerometerevent(double _x,double _y, double _z) throws Throwable;
}
