/*
 * Creates directories and files under the external storage root and copies streams into them;
 * every path passed in is relative to that root. saveStream creates the directory and the file,
 * then copies the stream in 1 KB blocks. On failure it deletes the partial file and returns null.
 */
package com.calnovex.app.util;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileManager {

	String appName = "com.valvafen.kxeg";
	
	public String basePath = "/data/data/" + appName;
	
	private String externalDir = Environment.getExternalStorageDirectory() + "/";
	
	public File createFile(String fileName) throws IOException{
		File file = new File(getExternalDir() + fileName);
		file.createNewFile();
		return file;
	}

	public File saveStream(String path, String name, InputStream inputStream){
		File file = null;
		OutputStream outputStream = null;
		try{
			// The file path is path + name, so path must end with a separator.
			createDir(path);
			file = createFile(path + name);
			outputStream = new FileOutputStream(file);
			byte buffer[] = new byte[1024];
			do
			{
				int i = inputStream.read(buffer);
				if(i == -1) {
					outputStream.flush();
					break;
				}
				outputStream.write(buffer, 0, i);
			} while(true);			
		}
		catch(Exception exception)
		{
			exception.printStackTrace();
			if(file != null) {
				file.delete();
				file = null;
			}
		}
		finally
		{
			try{
				// The input stream is closed here, so callers cannot reuse it after saveStream.
				inputStream.close();
				outputStream.close();				
			}
			catch(Exception exception)
			{
				exception.printStackTrace();
			}			
		}
		return file;
	}
	
	public String getExternalDir() {
		return externalDir;
	}
	
	/**
	 * mkdir creates only the last level, so parent directories must already exist.
	 */
	public File createDir(String path) {
		File file1 = new File(getExternalDir() + path);
		if(!file1.isDirectory())
		{
			file1.mkdir();
		}
		return file1;
	}

	public boolean fileExists(String fileName) {
		File file = new File(getExternalDir() + fileName);
		return file.exists();
	}
}
