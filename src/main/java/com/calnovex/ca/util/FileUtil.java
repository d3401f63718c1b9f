/*
 * Helpers for files on external storage, addressed relative to SDPATH, and under a fixed app data
 * folder in DATABASE_PATH. They create and delete files and single-level folders, and build nested
 * folders one level at a time. They also copy an InputStream into a new file and read a file as
 * GBK text, either joined into one string or as a list of trimmed lines. SDPATH is set in the
 * constructor and ends with "/", so callers pass relative names.
 */
package com.calnovex.ca.util;

import android.content.Context;
import android.os.Environment;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("rawtypes")
public class FileUtil {
	String PACKAGE_NAME = "com.valvafen.kxeg"; 	// 包名
	/**
	 * Absolute base for createDATADir, savetext and loadtext, built from the package name string
	 * above.
	 */
	public String DATABASE_PATH = "/data/data" + "/" + PACKAGE_NAME;
	private String SDPATH;

	public String getSDPATH() {
		return SDPATH;
	}

	public FileUtil() {
		SDPATH = Environment.getExternalStorageDirectory() + "/";
	}

	/**
	 * 列出SD卡上目录中的文件
	 */
	public File[] getPathFiles(String fileName){
		File file = new File(getSDPATH()+fileName);
		// listFiles returns null when the path is not a directory or cannot be read.
		return file.listFiles();
	}

	/**
	 * 在SD卡上创建文件
	 * 
	 * @throws IOException
	 */
	public File createSDFile(String fileName) throws IOException {
		File file = new File(getSDPATH() + fileName);
		// createNewFile throws IOException when the parent folder is missing; the File is returned
		// whether it was newly created or already existed.
		file.createNewFile();
		return file;
	}
	/**
	 * 在SD卡上删除文件
	 * @param fileName
	 * @return
	 * @throws IOException
	 */
	public boolean deleteSDFile(String fileName) throws IOException {
		File file = new File(getSDPATH() + fileName);
		return file.delete();
	}

	/**
	 * 在SD卡上创建目录
	 * 
	 * @param dirName
	 */
	public File createSDDir(String dirName) throws IOException {
		File dir = new File(getSDPATH() + dirName);
		if (!dir.isDirectory()) {
			// mkdir makes only the last level and its result is ignored; the File is returned
			// either way.
			dir.mkdir();
		}
		return dir;
	}

	/**
	 * 在SD卡上创建目录，表示一个层级的目录
	 * 
	 * @param dirName
	 */
	public void createSDDirs(String dirName) throws IOException {
		// Empty segments from leading, doubled or trailing slashes are skipped; "a/b/c" creates
		// /a, /a/b and /a/b/c in that order so each mkdir finds its parent.
		String[] dirs = dirName.split("/");
		String temp = "";
		for (int i = 0; i < dirs.length; i++) {
			if(dirs[i] != null && dirs[i].length() > 0){
				temp = temp + "/" + dirs[i];
				createSDDir(temp);
			}
		}
	}

	/**
	 * 判断SD卡上的文件夹是否存在
	 */
	public boolean isFileExist(String fileName) {
		File file = new File(getSDPATH() + fileName);
		return file.exists();
	}
	
	/**
	 * 判断文件夹是否存在
	 */
	public boolean isFileExistPath(String filePath) {
		File file = new File(filePath);
		return file.exists();
	}

	/**
	 * 将一个InputStream里面的数据写入到SD卡中
	 */
	public File writeToSDFromInput(String path, String fileName,
			InputStream input) {
		File file = null;
		OutputStream output = null;
		try {
			// path and fileName are joined directly, so path needs its own trailing "/"; only the
			// last level of path is created.
			createSDDir(path);
			file = createSDFile(path + fileName);

			output = new FileOutputStream(file);
			byte[] buffer = new byte[1024];
			int len = 0;
			while ((len = input.read(buffer)) != -1) {
				output.write(buffer, 0, len);
			}
			output.flush();
		} catch (Exception e) {
			e.printStackTrace();
			// A partly written file is deleted on any failure.
			if (file != null) {
				file.delete();
				file = null;
			}
		} finally {
			// The caller's input stream is closed here too; if output was never opened, its close
			// throws and the exception is only printed.
			try {
				input.close();
				output.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Returns null if creating or writing the file failed.
		return file;
	}

	/**
	 * 读取SD卡上文件中的数据
	 * 
	 * @throws IOException
	 * @throws UnsupportedEncodingException
	 * @throws FileNotFoundException
	 */
	public  String reader2Str(String path, String filename)
			throws FileNotFoundException, IOException,
			UnsupportedEncodingException {

		StringBuffer sb=new StringBuffer();
		try {

			// Decodes as GBK; readLine drops line breaks, so lines are joined with no separator,
			// e.g. "ab" and "cd" give "abcd".
			InputStreamReader isr = new InputStreamReader(new FileInputStream(
					new File(getSDPATH() + path + "/" + filename)), "GBK");

			BufferedReader br = new BufferedReader(isr);
			String str = null;
			while ((str = br.readLine()) != null) {
				sb.append(str);
			}
		} catch (UnsupportedEncodingException e) {
			throw e;
		} catch (FileNotFoundException e) {
			throw e;
		} catch (IOException e) {
			throw e;
		}

		return sb.toString();
	}

	/**
	 * 按行读取SD卡上文件中的数据
	 * 
	 * @throws IOException
	 * @throws UnsupportedEncodingException
	 * @throws FileNotFoundException
	 */
	public  List reader2List(String path, String filename)
			throws FileNotFoundException, IOException,
			UnsupportedEncodingException {
		List<String> list = new ArrayList<String>();
		if (list == null || list.size() <= 0) {
			try {

				InputStreamReader isr = new InputStreamReader(
						new FileInputStream(new File(getSDPATH() + path + "/"
								+ filename)), "GBK");
				BufferedReader br = new BufferedReader(isr);
				String str = null;

				while ((str = br.readLine()) != null) {
					// Each line is trimmed of surrounding whitespace before it is stored.
					list.add(str.trim());
				}
			} catch (UnsupportedEncodingException e) {
				throw e;
			} catch (FileNotFoundException e) {
				throw e;
			} catch (IOException e) {
				throw e;
			}
		}
		return list;
	}

	/**
	 * 在应用数据目录下创建目录
	 * 
	 * @param dirName
	 */
	public File createDATADir(String dirName) throws IOException {

		// Creates one level under DATABASE_PATH only; intermediate folders are not made.
		File dir = new File(DATABASE_PATH + "/" + dirName);

		if (!dir.exists()) {
			dir.mkdir();
		}

		return dir;
	}
	
	/**
	 * 保存文件
	 * 
	 */
	public void savetext(Context con) {
		try {
			// Needs the zip folder under DATABASE_PATH to exist; if it does not, or writing fails,
			// the exception is swallowed.
			FileOutputStream outStream = new FileOutputStream(new File(DATABASE_PATH + "/zip/a.txt"));
			outStream.write( "asdf".getBytes());
			outStream.close();
		} catch (FileNotFoundException e) {
		} catch (IOException e) {
		}
	}

	/**
	 * 加载文件
	 * 
	 */
	public void loadtext(Context con) {
		try {
			FileInputStream inStream = new FileInputStream(new File(DATABASE_PATH + "/zip/a.txt"));
			 ByteArrayOutputStream stream = new ByteArrayOutputStream();
			 byte[] buffer = new byte[1024];   
			 int length = -1;   
			 
			 while((length = inStream.read(buffer)) != -1)   {     
				 stream.write(buffer, 0, length);   
			}     
			
			
			stream.close();   
			inStream.close(); 
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
		} 
	}
	
}
