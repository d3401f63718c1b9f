package com.calnovex.app.util;

/**
 * Base64 编码，与 Base64Codec 同为一物。
 */
public final class Base64Util
{
	public static String encode(byte[] raw)
	{
		return Base64Codec.encode(raw);
	}
}
