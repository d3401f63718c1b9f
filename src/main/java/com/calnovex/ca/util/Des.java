package com.calnovex.ca.util;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import com.calnovex.app.util.DesEncryptor;

/**
 * DES 加解密，与 app.util.DesEncryptor 同为一物: 加密交给它 (密文为大写十六进制)，
 * deCrypto 是它的逆运算。pass_key 即 DesEncryptor.KEY，服务器用同一把钥匙解密。
 */
public class Des
{
	public static String pass_key = DesEncryptor.KEY;

	public static String enCrypto(String str, String key)
	{
		return DesEncryptor.encrypt(str, key);
	}

	public static String deCrypto(String hex, String key)
	{
		try
		{
			byte[] bytes = new byte[hex.length() / 2];
			for (int i = 0; i < bytes.length; i++)
			{
				bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
			}
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key.getBytes("UTF-8"))));
			return new String(cipher.doFinal(bytes));
		} catch (Exception e)
		{
			throw new IllegalArgumentException(e);
		}
	}
}
