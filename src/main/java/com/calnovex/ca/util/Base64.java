package com.calnovex.ca.util;

import com.calnovex.app.util.Base642;

/**
 * Base64 编码，与 app.util.Base642 同为一物。
 */
public final class Base64
{
	public static String encode(byte[] raw)
	{
		return Base642.encode(raw);
	}
}
