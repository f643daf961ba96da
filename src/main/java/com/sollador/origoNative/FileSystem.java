/*
 * Static entry points for file and directory operations on a Path. Each method asks the path for
 * its owning file system and hands it the path's file path, so the real work, and any failure,
 * comes from that object and propagates as Throwable.
 */
package com.sollador.origoNative;

import com.sollador.origoGenerated.OrigoArrayOrigoString;

public class FileSystem
{
    public final static char separator='/';
    public final static char invalidSeparator='\\';

    public static boolean fileExists(Path path) throws Throwable
    {
        return path.getFileSystem().fileExists(path.getFilePath());
    }

    public static boolean directoryExists(Path path) throws Throwable
    {
        return path.getFileSystem().directoryExists(path.getFilePath());
    }

    public static void removeFile(Path path) throws Throwable
    {
        path.getFileSystem().removeFile(path.getFilePath());
    }

    public static void removeDirectory(Path path) throws Throwable
    {
        path.getFileSystem().removeDirectory(path.getFilePath());
    }

    /**
     * Both listing methods return the names as the OrigoArrayOrigoString produced by the path's
     * file system.
     */
    public static OrigoArrayOrigoString listDirectories(Path path) throws Throwable
    {
        return path.getFileSystem().listDirectories(path.getFilePath());
    }

    public static OrigoArrayOrigoString listFiles(Path path) throws Throwable
    {
        return path.getFileSystem().listFiles(path.getFilePath());
    }

    public static void createFile(Path path) throws Throwable
    {
        path.getFileSystem().createFile(path.getFilePath());
    }

    public static void createDirectory(Path path) throws Throwable
    {
        path.getFileSystem().createDirectory(path.getFilePath());
    }
}
