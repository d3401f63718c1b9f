/*
 * Encrypts a string with DES under the given key and returns the ciphertext as uppercase hex, two
 * digits per byte; BillUtil uses it with KEY to build query parameters.
 */
package com.calnovex.app.util;

import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class DesEncryptor
{
	public static String KEY = "DES_KEY_PLACEHOLDER";

	public static String encrypt(String str, String key)
	{
		Cipher cipher = null;
		StringBuffer buf = new StringBuffer();
		DESKeySpec dks;
		try
		{

			dks = new DESKeySpec(key.getBytes("UTF-8"));

			SecretKeyFactory keyFactory = null;
			try
			{
				keyFactory = SecretKeyFactory.getInstance("DES");
				cipher = Cipher.getInstance("DES");
			} catch (NoSuchAlgorithmException e)
			{
				e.printStackTrace();
			}

			cipher.init(Cipher.ENCRYPT_MODE, keyFactory.generateSecret(dks));

			// The text is encoded with the platform default charset, while the key bytes use
			// UTF-8.
			byte[] bytes = cipher.doFinal(str.getBytes());

			for (int offset = 0; offset < bytes.length; offset++)
			{

				int i = bytes[offset] & 0xFF;

				String tempS = Integer.toHexString(i);

				// Bytes below 16 give one hex digit, so a zero is prefixed; e.g. 0x0A becomes
				// "0a", uppercased at the end to "0A".
				if (tempS.length() == 1)
				{
					buf.append("0" + tempS);
				} else
				{
					buf.append(tempS);
				}
			}

		} catch (Throwable e1)
		{
			// Any failure, e.g. DESKeySpec rejecting a key shorter than 8 bytes, reaches the
			// caller unwrapped.
			throw sneakyThrow(e1);
		}

		return buf.toString().toUpperCase();
	}

	// Passes any failure on to the caller without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
		throw (T) thrown;
	}
}
