/*
 * Stands as a file system that supports no operations: every file and directory call throws an
 * "Unsupported feature" exception. The protected helpers work on path strings alone. They
 * normalise separators, reject unusable names, and build directory listings from a Hashtable whose
 * keys are full file paths. Directories exist only as prefixes of those keys, so listings are
 * derived by splitting keys at '/'. Listing order follows Hashtable key enumeration.
 */
package com.sollador.origoNative;

import com.sollador.origoGenerated.OrigoArrayOrigoString;

import java.io.InputStream;
import java.util.Enumeration;
import java.util.Hashtable;

class FileSystemImpl
{
    boolean fileExists(String filename) throws Throwable
    {
      throw new Exception("Unsupported feature");
    }

    boolean directoryExists(String filename) throws Throwable
    {
      throw new Exception("Unsupported feature");
    }

    void removeFile(String filename) throws Throwable
    {
      throw new Exception("Unsupported feature");
    }

    void removeDirectory(String filename) throws Throwable
    {
      throw new Exception("Unsupported feature");
    }

    OrigoArrayOrigoString listDirectories(String filename) throws Throwable
    {
      throw new Exception("Unsupported feature");
    }

    OrigoArrayOrigoString listFiles(String filename) throws Throwable
    {
      throw new Exception("Unsupported feature");
    }

    void createFile(String path) throws Throwable
    {
         throw new Exception("Unsupported feature");
    }

    void createDirectory(String path) throws Throwable
    {
                throw new Exception("Unsupported feature");
    }

    InputStream openInputStream(String name) throws Throwable
    {
        throw new Exception("Unsupported feature");
    }

    protected String getCanonicalFilename(String filename)
    {
        //fix the buffer size
        StringBuffer stringbuf = new StringBuffer(filename.length());
        // Collapses each run of separators, of either the valid or the invalid kind, into one
        // valid separator. So x, separator, separator, y becomes separator, x, separator, y once
        // the leading separator is added. Empty input returns an empty string.
        boolean lastWasSeparator=false;
        for (int x=0;x<filename.length();x++)
        {
            char currentChar=filename.charAt(x);
            if ((currentChar==FileSystem.separator) || (currentChar==FileSystem.invalidSeparator))
            {
                if (lastWasSeparator==false)
                {
                    stringbuf.append(FileSystem.separator);//append the correct separator for this platform
                    lastWasSeparator=true;
                }
            }
            else
            {
                lastWasSeparator=false;
                stringbuf.append(currentChar);
            }
        }

        if ((stringbuf.length()>0) && (stringbuf.charAt(0)!=FileSystem.separator))
            return FileSystem.separator+stringbuf.toString();

        return stringbuf.toString();
    }

    protected boolean checkFilename(String filename)
    {
        // Rejects empty names, any name containing "..", even inside a longer run of dots, and the
        // bare root "/".
        if (filename.length()==0)
            return false;
        if (filename.indexOf("..")>=0)
            return false;
        if (filename.equals("/"))
            return false;
        return true;
    }

    protected boolean mapContainsDirectory(Hashtable map,String filename)
    {
        // Root always exists, even for an empty map.
        if (filename.equals("/"))
            return true;

        if (filename.length() > 0)
        {
            // One trailing '/' is dropped so "/a/" and "/a" match alike.
            if (filename.endsWith("/"))
                filename = filename.substring(0,filename.length()-1);
            Enumeration keys = map.keys();
            while (keys.hasMoreElements())
            {
                String key = (String)keys.nextElement();
                int index = key.lastIndexOf('/');
                if (index > 0)
                {
                    // The directory part of a key, through its last '/', must begin with filename
                    // plus '/'. For example, "/a" matches "/a/b/c.txt" through "/a/b/" but not
                    // "/ab/x". Keys whose only '/' is at index 0 never match.
                    if (key.substring(0,index+1).startsWith(filename+"/"))
                        return true;
                }
            }
        }
        return false;
    }

    protected OrigoArrayOrigoString getSubDirectories(Hashtable fileNames,String directoryName)  throws Throwable
    {
        Hashtable directories = new Hashtable();
        Integer dummyData = new Integer(0);
        // An empty directory name gives an empty list.
        if (directoryName.length()>0)
        {
            if (directoryName.endsWith("/")==false)
                directoryName+='/';

            Enumeration entries = fileNames.keys();
            while (entries.hasMoreElements())
            {
                String entry = (String)entries.nextElement();
                if (entry.startsWith(directoryName))
                {
                    // The segment between the prefix and the next '/' is an immediate
                    // subdirectory. With "/a/", keys "/a/b/x" and "/a/b/y" both give "b", and the
                    // Hashtable keeps it once. "/a/c" has no further '/' and is a file.
                    int index = entry.indexOf('/',directoryName.length());
                    if (index>0)
                    {
                       directories.put(entry.substring(directoryName.length(),index),dummyData);
                    }
                }
            }
        }

        //Transfer to OrigoArrayOrigoString
        OrigoArrayOrigoString arrayList = new OrigoArrayOrigoString();
        Enumeration dirNames = directories.keys();
        while (dirNames.hasMoreElements())
        {
            // A failing entry is skipped and the rest are still listed.
            try
            {
                String name = (String) dirNames.nextElement();
                arrayList.add(new OrigoString(name));
            }
            catch (Exception ex){}
        }

        return arrayList;
    }

    protected OrigoArrayOrigoString getFilesForDirectory(Hashtable fileNames,String directoryName) throws Throwable
    {
        OrigoArrayOrigoString filesInDirectory = new OrigoArrayOrigoString();

        if (directoryName.endsWith("/")==false)
            directoryName+='/';

        if (directoryName.length()>0)
        {
            Enumeration entries = fileNames.keys();
            while (entries.hasMoreElements())
            {
                String entry = (String)entries.nextElement();

                // Only keys whose part through the last '/' equals the directory exactly are
                // listed. For "/a" that means "/a/f.txt" gives "f.txt", while "/a/b/g" is left
                // out.
                int index = entry.lastIndexOf('/');
                if (index >= 0)
                {
                    //Only include files that are in the exact correct directory
                    if (entry.substring(0,index+1).equals(directoryName))
                    {
                        String fileEntry = entry.substring(index+1);
                        // An entry named "." is not reported as a file.
                        if (fileEntry.equals(".")==false)
                            filesInDirectory.add(new OrigoString(fileEntry));
                    }
                }

            }
        }

        return filesInDirectory;
    }
}
