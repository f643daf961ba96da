/*
 * Carries one touch: its point, integer id and TouchState.
 */
package com.sollador.origoNative;

public class Touch {
	public Point point;
	public int id;
	public TouchState state;
}
