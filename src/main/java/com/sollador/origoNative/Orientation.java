/*
 * Defines exactly two shared orientation values, each printing its mode string.
 */
package com.sollador.origoNative;

public class Orientation {
	String mode;
	/**
	 * Private, so LANDSCAPE and PORTRAIT are the only instances and can be compared by reference.
	 */
	private Orientation(String aMode){
		mode = aMode;
	}
	public static final Orientation LANDSCAPE = new Orientation("LANDSCAPE");
	public static final Orientation PORTRAIT = new Orientation("PORTRAIT");
	
	public String toString(){
		return mode;
	}
}
