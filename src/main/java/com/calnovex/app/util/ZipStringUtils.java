/*
 * Converts strings to and from Base64 text that wraps a ZIP archive holding one entry, named "0",
 * with the string's UTF-8 bytes. compress and decompress are inverses. Either method returns null
 * for null input or when an IOException occurs, since those exceptions are caught and dropped.
 */
package com.calnovex.app.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class ZipStringUtils {

	/**
	 * 压缩,并Base64编码
	 * 
	 * @param oriMsg
	 * @return String data
	 */
	public static final String compress(String oriMsg) {
		String base64String = null;
		if (oriMsg != null) {
			ZipOutputStream gz = null;
			ByteArrayOutputStream baos = null;
			try {

				baos = new ByteArrayOutputStream();
				gz = new ZipOutputStream(baos);

				ZipEntry entry = new ZipEntry("0");
				gz.putNextEntry(entry);

				gz.write(oriMsg.getBytes("UTF-8"));

				gz.closeEntry();

				// The bytes are taken after closeEntry but before close, so they end after the
				// entry data without the central directory that close writes; decompress reads
				// entries in sequence and does not rely on it.
				base64String = Base64Codec.encode(baos.toByteArray());

			} catch (IOException e) {
			} finally {
				if (gz != null) {
					try {
						gz.close();
					} catch (IOException ex) {
						// 不处理
					}
				}
				if (baos != null) {
					try {
						baos.close();
					} catch (IOException ex) {
						// 不处理
					}
				}
			}
		}
		return base64String;
	}

	/**
	 * Base64解码,并解压
	 * 
	 * @param oriMsg
	 * @return String data
	 */
	public static final String decompress(String oriMsg) {
		String str = null;
		byte[] buffer = null;
		if (oriMsg != null) {
			ZipInputStream unzip = null;
			ByteArrayInputStream bais = null;
			ByteArrayOutputStream baos = null;

			try {
				buffer = Base64Codec.decode(oriMsg);

				baos = new ByteArrayOutputStream();
				bais = new ByteArrayInputStream(buffer);

				unzip = new ZipInputStream(bais);

				// Only the first entry is read. If there is no entry, read returns -1 at once and
				// the result is an empty string.
				unzip.getNextEntry();

				int n;
				byte[] data = new byte[1024];

				// Copies 1024-byte chunks until the end of the current entry.
				while ((n = unzip.read(data)) != -1) {
					baos.write(data, 0, n);
				}

				str = baos.toString("UTF-8");

			} catch (IOException e) {
			} finally {
				if (unzip != null) {
					try {
						unzip.close();
					} catch (IOException ex) {
						// 不处理
					}
				}
				if (bais != null) {
					try {
						bais.close();
					} catch (IOException ex) {
						// 不处理
					}
				}
				if (baos != null) {
					try {
						baos.close();
					} catch (IOException ex) {
						// 不处理
					}
				}
			}
		}
		return str;
	}
}
