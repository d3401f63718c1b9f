package com.calnovex.ca.util;

import com.calnovex.app.util.Md5Helper;

/**
 * MD5 摘要 (32 位小写十六进制)，与 app.util.Md5Helper 同为一物。
 */
public class MD5Text extends Md5Helper
{
	public String MD5Encode(String content)
	{
		return md5(content);
	}
}
