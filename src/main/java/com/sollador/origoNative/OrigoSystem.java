package com.sollador.origoNative;

import com.sollador.origoGenerated.Application;

/** Collection of handy informations collected statically */
public class OrigoSystem {

	static private long startTime;

	static
	{
		startTime = System.currentTimeMillis();
	}

	/** Number of milliseconds since running the application */
	public static int getRunningTimeInMilliseconds()
	{
		return ((int)(System.currentTimeMillis() - startTime));
	}

	/** A string describing where it was called */
	public static OrigoString getStackTrace()
	{
		try
		{
			throw new Exception();
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return(new OrigoString(e.toString()));
		}
	}

	public static void runApplication(Application a)
	{
		MainView.getGlobalInstance().app = a;
	}

	/** Total memory in bytes */
	public static int getTotalMemory()
	{
		return(0);
	}

	/** Free memory in bytes */
	public static int getFreeMemory()
	{
		return(0);
	}

	public static int getUnixTimestamp()
	{
		return((int)(System.currentTimeMillis()/1000));
	}

	/** Which model is running the application */
	public static OrigoString getModel()
	{
		return(new OrigoString("Java ME"));
	}
}
