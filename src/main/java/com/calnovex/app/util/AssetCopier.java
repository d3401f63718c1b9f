/*
 * Copies bundled charset and configuration assets from the APK onto external storage under a
 * pdf_transcode folder. The constructor stores the asset manager in a static field that both copy
 * methods read, so an instance must be built before any copy runs. copyAssets checks the storage
 * state, creates the folder tree, then hands each asset path to copyAssetFile, which writes a file
 * only when its target is absent.
 */
package com.calnovex.app.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AssetCopier{
	private static AssetManager assetManager = null;
	private static String storageRoot = Environment.getExternalStorageDirectory()+File.separator;
	private static final String [] assetFiles = {"charset/Adobe-GB1.cidToUnicode", "charset/GBK.unicodeMap"};
	
	public AssetCopier(Context context){
		assetManager = context.getResources().getAssets();
	}
	
	/*
	 * 如果目录不存在则创建目录
	 */
	private static boolean makeDirectory(String baseDir){
		boolean res = false;
		File newDir = new File(baseDir);
		// Returns true exactly when the path was absent before this call; an existing directory is
		// left untouched.
		if(!newDir.exists()) {
			newDir.mkdir();// 创建目录
			res = true;
		}
		
		return res;
	}
	
	/*
	 * 判断外部存储卡是否存在
	 */
	public static boolean isStorageMounted(){
		if(android.os.Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)){
         return true;
		}	
		else	
			return false;
		
	}
	
	/*
	 * 外部存储卡上创建目录并将所有语言文件拷贝到指定目录
	 */
	public void copyAssets(){
	
		if(!isStorageMounted())
			return;
		
		// Parents are created first because mkdir makes a single level and fails when the parent
		// is missing.
		makeDirectory(storageRoot+"pdf_transcode");
		makeDirectory(storageRoot+"pdf_transcode"+"/"+"charset");
		makeDirectory(storageRoot+"pdf_transcode"+"/"+"charset"+"/"+"adobe-gb1");
		makeDirectory(storageRoot+"pdf_transcode"+"/"+"etc");
		
		String[] files = null;
		try {
			// Each file listed in this asset folder is copied; per-file IO errors are caught
			// inside copyAssetFile, so this catch only sees a failing list call.
			files = assetManager.list("charset/adobe-gb1");
			for(String file : files){
				copyAssetFile("charset/adobe-gb1"+"/"+file, "pdf_transcode");
			}
			copyAssetFile("etc"+"/"+"xpdfrc", "pdf_transcode");			
			copyAssetFile(assetFiles[0], "pdf_transcode");			
			copyAssetFile(assetFiles[1], "pdf_transcode");	
			
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/*
	 * 将默认语言文件和配置文件拷贝到sdcard下的相应目录
	 */
	public void copyAssetFile(String assetFileWithPath, String pathOnSdcard){
		try {
			// For ("etc/xpdfrc", "pdf_transcode") the target is
			// <storage>/pdf_transcode/etc/xpdfrc, mirroring the asset path below the folder.
			String destFileWithPath = Environment.getExternalStorageDirectory()+File.separator
							+pathOnSdcard+File.separator+assetFileWithPath;
			
			File destFile = new File(destFileWithPath);
			// An existing file is never overwritten, so a repeated copyAssets call only fills in
			// files that are still missing.
			if(!destFile.exists()){
				InputStream in = assetManager.open(assetFileWithPath);
				OutputStream out = new FileOutputStream(destFileWithPath);
				byte[] buf = new byte[1024]; 
				int read = 0; 		
				while ( (read = in.read(buf)) != -1 ) { 
					out.write(buf, 0, read); 
				}
				in.close(); 
				out.flush();
				out.close();
			}			
			
		} catch (IOException e) {
			e.printStackTrace();
		}		
	}
}
