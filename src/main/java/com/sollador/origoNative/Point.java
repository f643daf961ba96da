/*
 * Holds a mutable integer x, y pair whose equality and hash both come from its two coordinates.
 */
package com.sollador.origoNative;

public final class Point {
	public int x;
	public int y;

	public Point(int x, int y)
	{
		this.x = x;
		this.y = y;
	}

	public final int getX() { return x; }
	public final int getY() { return y; }

	public final void setX(int v) { x = v; }
	public final void setY(int v) { y = v; }

	public final boolean equals(Object obj)
	{
		if (obj instanceof Point)
		{
			return ((Point)obj).x == x && ((Point)obj).y == y;
		} else
		{
			return false;
		}
	}

	public final int hashCode()
	{
		// Shift binds tighter than xor, so this is (y << 16) ^ x; for x = 3, y = 2 it gives 131072
		// ^ 3 = 131075.
		return y << 16 ^ x;
	}
}
