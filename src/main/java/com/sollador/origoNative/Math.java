package com.sollador.origoNative;

import java.util.Random;

public final class Math {
	private static Random random = new Random();

	/** A random whole number from min to max, both ends included. */
	public static int randomInt(int min, int max)
	{
		return min + random.nextInt(max - min + 1);
	}

	public static double abs(double a)
	{
		return java.lang.Math.abs(a);
	}

	public static double sqrt(double a)
	{
		return java.lang.Math.sqrt(a);
	}
}
