package com.calnovex.ca.util;

import com.calnovex.app.util.Base64Codec;

/**
 * Base64 编码，与 app.util.Base64Codec 同为一物。
 */
public final class Base64
{
	public static String encode(byte[] raw)
	{
		return Base64Codec.encode(raw);
	}
}
