/*
 * Holds a file system, a path string and a scheme name. toString renders them as
 * origo:scheme/path, and toOrigoString wraps that text in an OrigoString.
 */
package com.sollador.origoNative;

public class Path {

	private FileSystemImpl fs;
	private String path; 
	private String scheme;

	Path(FileSystemImpl fs, String path, String scheme)
	{
		this.fs = fs;
		this.path = path;
		this.scheme = scheme;
	}

	FileSystemImpl getFileSystem()
	{
		return fs;
	}

	String getFilePath()
	{
		return path;
	}

	public String toString()
	{
		return("origo:" + scheme + "/" + path);
	}

	public OrigoString toOrigoString()
	{
		return(new OrigoString(toString()));
	}
}
