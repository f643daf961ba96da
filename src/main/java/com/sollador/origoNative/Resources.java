/*
 * Builds every path on one shared static file system, tagged with the resources scheme.
 */
package com.sollador.origoNative;

public class Resources {

	private static ResourcesFileSystemImpl fs;

	static
	{
		fs = new ResourcesFileSystemImpl();
	}

	public static Path path(OrigoString f)
	{
		return(new Path(fs, f.toString(), "resources"));
	}
}
