/*
 * Loads bitmaps by URL with a process-wide cache. getBitmap looks first in a map of soft
 * references and downloads only when the entry is missing or its bitmap has been reclaimed. Failed
 * downloads return null and are not cached, so the next call tries again.
 */
package com.calnovex.app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Date;
import java.util.HashMap;

public class BitmapLoader
{

	private static HashMap cache = new HashMap();

	public static Bitmap getBitmap(String url)
	{
		Date d = new Date();
		long now = d.getTime();
		Bitmap bitmap = null;
		if (cache.containsKey(url))
		{
			SoftReference softref = (SoftReference) cache.get(url);
			bitmap = (Bitmap) softref.get();
		}
		if (bitmap == null)
		{
			bitmap = download(url);
			if (bitmap != null)
				cache.put(url, new SoftReference(bitmap));
		}
		return bitmap;
	}

	public static Bitmap download(String imageURL)
	{
		Bitmap bitmap;
		bitmap = null;
		try
		{
			URL url = new URL(imageURL);
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setRequestMethod("GET");
			conn.setConnectTimeout(9000);
			// Any status other than 200, and any exception, leave the result null.
			if (conn.getResponseCode() == 200)
			{
				int length = conn.getContentLength();
				byte data[] = null;
				InputStream instr = conn.getInputStream();
				// With a known length the body is read in 512-byte chunks into one array before
				// decoding; otherwise the stream is decoded directly.
				if (length != -1)
				{
					data = new byte[length];
					byte temp[] = new byte[512];
					int readLen = 0;
					int destPos = 0;
					while ((readLen = instr.read(temp)) > 0)
					{
						System.arraycopy(temp, 0, data, destPos, readLen);
						destPos += readLen;
					}

					bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
				}
				else
				{
					bitmap = BitmapFactory.decodeStream(instr);
				}
			}
		} catch (Exception e)
		{
			bitmap = null;
		}
		return bitmap;
	}
}
