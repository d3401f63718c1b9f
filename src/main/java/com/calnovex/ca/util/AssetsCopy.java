/*
 * Copies a fixed set of PDF-transcoding resources from the app assets to a pdf_transcode folder on
 * external storage, keeping each asset's relative path. The set is every file under
 * charset/adobe-gb1 plus etc/xpdfrc and two charset maps. fileSync builds the folder tree, then
 * copies; myCopy writes one file and skips files already present. The constructor stores the
 * AssetManager in a static field, so an instance must exist before fileSync or myCopy runs.
 */
package com.calnovex.ca.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AssetsCopy {

    // Asset source files related defines.
    private static final String src_adobe_gb1 = "charset/adobe-gb1";
    private static final String src_etc = "etc/xpdfrc";
    private static final String[] src_charset = {
            "charset/Adobe-GB1.cidToUnicode",
            "charset/GBK.unicodeMap"
    };

    /**
     * Static and shared by all instances; each constructor call replaces it.
     */
    private static AssetManager assetManager = null;
    /**
     * Resolved once when the class loads, ending with a separator.
     */
    private static String SD_PATH = Environment.getExternalStorageDirectory()
            + File.separator;

    public AssetsCopy(Context this_) {
        assetManager = this_.getResources().getAssets();
    }


    /**
     * 手机SD卡中新文件夹的文件与程序文件夹保持同步;
     */
    public void fileSync() {
        if (hasMntedSDCard()) {
            // Parents are created before children because myMkDir makes a single level with mkdir.
            myMkDir(SD_PATH + "pdf_transcode");
            myMkDir(SD_PATH + "pdf_transcode/charset");
		myMkDir(SD_PATH + "pdf_transcode/charset/adobe-gb1");
		myMkDir(SD_PATH + "pdf_transcode/etc");

		try {
			// Every entry listed under charset/adobe-gb1 is copied; an IOException here skips all
			// remaining copies.
			String[] files = assetManager.list(src_adobe_gb1);
			for (String file : files) {
				myCopy(src_adobe_gb1 + "/" + file, "pdf_transcode");
			}

			myCopy(src_etc, "pdf_transcode");
			myCopy(src_charset[0], "pdf_transcode");
			myCopy(src_charset[1], "pdf_transcode");
		} catch (IOException e) {
			e.printStackTrace();
		}
        }

	}

	/**
	 * 复制文件到目标文件夹
	 * 
	 * @param filePath
	 *            要拷贝的文件的文件名
	 * @param dst_path
	 *            目标文件路径。
	 */
	public void myCopy(String filePath, String dst_path) {
		try {
			// The asset path is appended to the destination folder, so charset/GBK.unicodeMap
			// lands at pdf_transcode/charset/GBK.unicodeMap, and that parent folder must already
			// exist.
			String destPath = Environment.getExternalStorageDirectory()
					+ File.separator + dst_path + File.separator + filePath;

			File dstFile = new File(destPath);
			// Existing files are left as they are, so a changed asset does not replace an earlier
			// copy.
			if (!dstFile.exists()) {
				InputStream in = assetManager.open(filePath);
				OutputStream out = new FileOutputStream(destPath);
				int len = -1;
				byte[] buf = new byte[1024];
				while ((len = in.read(buf)) != -1) {
					out.write(buf, 0, len);
				}
				in.close();
				out.flush();
				out.close();
			}

		} catch (IOException e) {
			e.printStackTrace();

		}
	}

	private static boolean myMkDir(String dirPath) {
		boolean flag = false;
		File file = new File(dirPath);
		// Returns true when the path did not exist before; mkdir's own result is not checked.
		if (!file.exists()) {
			file.mkdir();
			flag = true;
		}
		return flag;
	}

    /**
     * 判断SDCard是否已加载
     */
    public static boolean hasMntedSDCard() {
        // Only MEDIA_MOUNTED counts; read-only or removed storage returns false.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            return true;
        }
        return false;
    }
}
