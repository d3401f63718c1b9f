package com.calnovex.ca.util;

import com.calnovex.app.util.ZipStringUtils;

/**
 * 压缩并 Base64 编码 / Base64 解码并解压，与 app.util.ZipStringUtils 同为一物。
 */
public class ZipUtil
{
	public static String zip(String str)
	{
		return ZipStringUtils.compress(str);
	}

	public static String unzip(String str)
	{
		return ZipStringUtils.decompress(str);
	}
}
