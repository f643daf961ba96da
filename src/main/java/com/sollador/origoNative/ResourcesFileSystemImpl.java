/*
 * Read-only file system over class-path resources: file contents come from resources under /data,
 * while directory queries use a path list read once from /file_list.txt into a table at
 * construction. File lookups canonicalize the name, pass it through checkFilename and open the
 * resource stream. Directory lookups consult the table through the inherited map helpers, and
 * listing a directory the table lacks throws iOException.
 */
package com.sollador.origoNative;

import com.sollador.origoGenerated.OrigoArrayOrigoString;
import com.sollador.origoGenerated.iOException;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Hashtable;
import java.util.Vector;

class ResourcesFileSystemImpl extends FileSystemImpl {

	private Hashtable files;
	private Integer dummy;

	// * files (Hashtable, String keys, value irrelevant) contains marked paths to files

	ResourcesFileSystemImpl()
	{
		files = new Hashtable();
		dummy = new Integer(42); // Simply to avoid putting null values
		readFileLists();
	}

	boolean fileExists(String filename) throws Throwable {
		String absolutePath = getCanonicalFilename(filename);
		if (!checkFilename(absolutePath)) return false;
		// Existence is tested by opening the resource, which is closed again at once.
		InputStream ins = getResourceStream(absolutePath);
		if (ins != null) {
			ins.close();
			return true;
		}
		return false;
	}

	InputStream openInputStream(String filename) throws Throwable {
		String absolutePath = getCanonicalFilename(filename);
		if (!checkFilename(absolutePath)) return null;
		return getResourceStream(absolutePath);
	}

	boolean directoryExists(String filename) throws Throwable {
		String absolutePath = getCanonicalFilename(filename);
		return mapContainsDirectory(files, absolutePath);
	}

	OrigoArrayOrigoString listDirectories(String path) throws Throwable
	{
		String absolutePath = getCanonicalFilename(path);
		if (!directoryExists(absolutePath)) {
			throw new iOException(new OrigoString("Directory does not exist: " + path));
		}
		return getSubDirectories(files, absolutePath);
	}

	OrigoArrayOrigoString listFiles(String path) throws Throwable
	{
		String absolutePath = getCanonicalFilename(path);
		if (!directoryExists(absolutePath)) {
			throw new iOException(new OrigoString("Directory does not exist: " + path));
		}
		return getFilesForDirectory(files, absolutePath);
	}

	// Pre: name is a canonicalized absolute path, name.startswith("/")
	private InputStream getResourceStream(String name)
	{
		// Every lookup is prefixed with /data, so a canonical "/a.txt" maps to "/data/a.txt".
		return getClass().getResourceAsStream("/data" + name);
	}

	private Vector getLines(InputStream is)
	{
		Vector result = new Vector();
		StringBuffer sb;
		if (is != null)
		{
			// A read error ends reading silently, keeping the lines gathered so far; the stream is
			// closed either way.
			try {
				InputStreamReader r = new InputStreamReader(is, "UTF-8");
				sb = new StringBuffer();
	
				int c;
				while (true)
				{
					c = r.read();
	
					// Lines end at LF and CR chars are dropped, so CRLF files split the same way.
					if (c < 0) break;
					else if (c == 13) 
					{
					}
					else if (c == 10)
					{
						result.addElement(sb.toString());
						sb.setLength(0);
					}
					else
					{
						sb.append((char) c);
					}
				}
				// A final line without a trailing newline is still kept.
				if (sb.length() > 0) result.addElement(sb.toString());
			}
	
			catch (Exception e)
			{
			}
	
			try { is.close(); }
			catch (Exception e) {}
		}
		else
		{
			// A missing list yields an empty vector, leaving the table empty.
			System.out.println("Could not read file");
		}
		return(result);
	}

	private void readFileLists()
	{
		Vector res = getLines(getClass().getResourceAsStream("/file_list.txt"));
		for (int i=0; i< res.size(); i++)
		{
			String path = (String) res.elementAt(i);
			// Each line is one path; the value is only a placeholder, so duplicate lines collapse
			// to one key.
			files.put(path, dummy);
		}
	}
}
