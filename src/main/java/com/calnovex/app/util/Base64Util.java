package com.calnovex.app.util;

/**
 * Base64 编码，与 Base642 同为一物。
 */
public final class Base64Util
{
	public static String encode(byte[] raw)
	{
		return Base642.encode(raw);
	}
}
