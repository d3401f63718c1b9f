/*
 * Small HTTP helpers over HttpURLConnection: read a URL as text, post a form and read the reply,
 * open a raw stream, and save a download into a cache path through FileManager. Errors are printed
 * and turned into return values; only openStream throws. getText and openStream both store the URL
 * they open in the shared url field.
 */
package com.calnovex.app.util;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpHelper {
	/**
	 * Overwritten by every getText and openStream call; postForm uses its own local URL instead.
	 */
	private URL url;

	

	/**
	 * Returns 1 when the cache file is already present and nothing is fetched, 0 after a fresh
	 * download is saved, and -1 when saveStream gives null or an IOException occurs.
	 */
	public int downloadToCache(String url, String dir, String fileName) {
		int result = -1;
		InputStream is = null;
		File file = null;
		try {
			FileManager fm = new FileManager();
			// For example, dir "/img" and fileName "a.png" give the path "valvafen/img/a.png".
			String urlCacheFile = "valvafen" + dir + "/" + fileName;
			if (!fm.fileExists(urlCacheFile)) {
				//local not exists url file
				is = openStream(url);
				file = fm.saveStream("valvafen" + dir + "/", fileName, is);
				if (file != null){
					result = 0;
				}
			} else {
				result = 1;
			}
		} catch (IOException ex) {
			ex.printStackTrace();
		} finally {
			try {
				if (is != null) is.close();
			} catch (IOException iex) {
				// A return inside finally replaces any earlier result, so a failed close reports
				// -1 even after a successful save.
				return -1;
			}
		}
		return result;
	}

	/**
	 * Decodes the reply as UTF-8 one char at a time; on any exception it returns whatever was read
	 * so far, which may be "".
	 */
	public String getText(String urlStr) {
		StringBuffer sb = new StringBuffer();
		BufferedReader reader = null;
		try {
			url = new URL(urlStr);
			HttpURLConnection huc = (HttpURLConnection) url.openConnection();
			
			reader = new BufferedReader(new InputStreamReader(huc
					.getInputStream(), "UTF-8"));
			
			int in;
			while((in = reader.read()) != -1) {
				sb.append((char)in);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException ioe) {
					ioe.printStackTrace();
				}
			}
		}
		return sb.toString();
	}

	/**
	 * Only a 200 reply is read back; any other status or any exception yields "".
	 */
	public String postForm(String path, String params) {
		StringBuffer sb = new StringBuffer();
		HttpURLConnection conn = null;
		BufferedReader reader = null;
		try {
			URL url = new URL(path);
			conn = (HttpURLConnection) url
					.openConnection();
			conn.setDoOutput(true);
			conn.setDoInput(true);
			conn.setRequestMethod("POST"); // 设置以Post方式提交数据
			conn.setUseCaches(false); // 使用Post方式不能使用缓存
			conn.setInstanceFollowRedirects(true);
			conn.setConnectTimeout(6000);
			// 设置请求体的类型是文本类型
			conn
					.setRequestProperty("Content-Type",
							"application/x-www-form-urlencoded");
			conn.setRequestProperty("Connection", "Keep-Alive");
			conn.setRequestProperty("Charset", "UTF-8");			
			DataOutputStream dos = new DataOutputStream(conn.getOutputStream());
			
			// writeBytes keeps only the low eight bits of each char, so params must already be
			// URL-encoded ASCII.
			dos.writeBytes(params);
			dos.flush();
			dos.close();

			if (conn.getResponseCode() == 200) {
				reader = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
				int c;
				while ((c = reader.read()) != -1) {
				   sb.append((char)c);
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			if (reader != null){
				try{
					reader.close();
				}catch(IOException ioe){
					ioe.printStackTrace();
				}
			}
		}
		return sb.toString();
	}

	/**
	 * Open stream connection for URL
	 * 
	 * @param urlStr
	 *            the url to open
	 * @return the inputstream
	 * @throws IOException
	 *             for any IO issues
	 */
	public InputStream openStream(String urlStr) throws IOException {
		// The caller owns the returned stream and must close it; getInputStream throws an
		// IOException when the server answers with an error status.
		url = new URL(urlStr);
		HttpURLConnection huc = (HttpURLConnection) url.openConnection();
		InputStream is = huc.getInputStream();
		return is;
	}
}
