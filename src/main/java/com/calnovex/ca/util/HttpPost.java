/*
 * Performs one GET or POST per doPost call against a URL with an optional query string and returns
 * the body bytes of a 200 reply. Connect and read timeouts are 5 seconds each, and URL or I/O
 * errors are printed, not thrown.
 */
package com.calnovex.ca.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

/**
 * 访问服务器
 *
 */
public class HttpPost
{
	private String params = null;
	private String URL = null;
	private byte[] data = null;
	private String method = null;
	private byte[] input = null;

	public HttpPost(String URL)
	{
		this.URL = URL;
		this.method = "GET";
	}

	public HttpPost(String URL, String method)
	{
		this.URL = URL;
		this.method = method;
	}

	public HttpPost(String URL, String method, byte[] data)
	{
		this.URL = URL;
		this.data = data;
		this.method = method;
	}

	public HttpPost(String URL, String method, byte[] data,String params)
	{
		this.params = params;
		this.URL = URL;
		this.data = data;
		this.method = method;
	}

	public byte[] doPost()
	{
		String dstURL = URL;

		if (params != null)
		{
			// params is appended raw after '?', so it must already be URL-encoded.
			dstURL += "?" + params;
		}

		try
		{
			URL url = new URL(dstURL);
			HttpURLConnection httpConn;	
			if(dstURL.startsWith("https")){
				httpConn = (HttpsURLConnection) url.openConnection();	
			}else{
				httpConn = (HttpURLConnection) url.openConnection();		
			}

			// Output is enabled only when a POST body exists, matching the branch below that
			// writes it.
			httpConn.setDoOutput(method.equals("POST") && data!=null);
			httpConn.setDoInput(true);
			httpConn.setUseCaches(false);
			httpConn.setReadTimeout(5 * 1000);
			httpConn.setConnectTimeout(5 * 1000);
			
			if(method.equals("GET"))
			{
				httpConn.setRequestMethod("GET");
			}
			else if(method.equals("POST") && data!=null )
			{
				httpConn.setRequestMethod("POST");
				OutputStream outputStream = httpConn.getOutputStream();
				outputStream.write(data);
				outputStream.flush();
				outputStream.close();
			}
			else
			{
				// Any other method, including POST with null data, is sent as GET.
				httpConn.setRequestMethod("GET");
			}
	
			int responseCode = httpConn.getResponseCode();
			if (HttpURLConnection.HTTP_OK == responseCode)
			{
				InputStream is = httpConn.getInputStream();
				int messLen = httpConn.getContentLength();// 获得消息的大小
				
				// getContentLength gives -1 when the length is unknown, so the body is still read;
				// only an explicit length of 0 skips it.
				if(messLen!=0)
				{
					ByteArrayOutputStream baos = new ByteArrayOutputStream();
					int i;
					// Bytes are copied into memory one read() at a time.
					while ((i = is.read()) != -1)
					{
						baos.write(i);
					}
					input = baos.toByteArray();
					baos.close();
				}
				is.close();
			}

			httpConn.disconnect();


		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return input;
	}
}
