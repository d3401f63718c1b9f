/*
 * Blocking HTTP helpers built on HttpURLConnection: downloadText GETs a page, downloadTextPost
 * sends a form-encoded body, and downloadFile saves a URL through FileUtil unless the file is
 * already there. Text is decoded as UTF-8, exceptions are printed rather than thrown, and the text
 * calls return whatever was read, or an empty string on early failure. The url field is reassigned
 * by downloadText and getInputStreamFromUrl, so one instance should not serve concurrent calls.
 */
package com.calnovex.ca.util;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class HttpDownload {
	// 全局URL对象
	private URL url;

	/**
	 * 下载内容
	 * 
	 * @param temurl
	 *            存在URL地址
	 * @return 返回下载的内容
	 */
	public String downloadText(String temurl) {

		StringBuffer sb = new StringBuffer();
		BufferedReader br = null;
		try {

			// 实例化URL；查询串里的 '<'、'>' 按设备的 HTTP 客户端那样转义 (%3C、%3E)
			url = new URL(temurl.replace("<", "%3C").replace(">", "%3E"));
			// 打开URL连接
			HttpURLConnection urlConn = (HttpURLConnection) url.openConnection();
			// 将输入流以UTF-8的编码方式保存缓冲
			br = new BufferedReader(new InputStreamReader(
					urlConn.getInputStream(), "UTF-8"));

			// 读取内容，为了保证网站内容的正确性，一个以一个字符读取，不使用整行读取
			int temp;
			// Reads one char at a time until -1; a failure mid-stream keeps the chars read so far.
			while ((temp = br.read()) != -1) {
				sb.append((char) temp);
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (br != null) {
				try {
					br.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		return sb.toString();
	}

	/**
	 * 下载文本
	 * 
	 * @param request_url
	 *            请求地址
	 * @param jsonString
	 *            参数值
	 */
	public String downloadTextPost(String request_url, String jsonString) {
		StringBuffer sb = new StringBuffer();
		BufferedReader br = null;

		long startTime = System.currentTimeMillis();
		try {
			URL url = new URL(request_url);
			// 设置URL连接
			HttpURLConnection con = (HttpURLConnection) url.openConnection();
			con.setDoOutput(true);// 这里是发送post所以需要设置此属性
			con.setDoInput(true);
			con.setRequestMethod("POST");
			con.setUseCaches(false);
			con.setInstanceFollowRedirects(true);
			// Only a 6 second connect timeout is set; reading has no timeout here.
			con.setConnectTimeout(6000);
			con.setRequestProperty("Content-Type",
					"application/x-www-form-urlencoded");
			con.setRequestProperty("Connection", "Keep-Alive");
			con.setRequestProperty("Charset", "UTF-8");

			DataOutputStream outStream = new DataOutputStream(
					con.getOutputStream());
			// writeBytes sends only the low byte of each char, so the body should be ASCII or
			// already encoded.
			outStream.writeBytes(jsonString);
			outStream.flush();
			outStream.close();

			// A reply other than 200 returns an empty string without reading the body.
			if (con.getResponseCode() == 200) {
				br = new BufferedReader(new InputStreamReader(
						con.getInputStream(), "UTF-8"));
				int temp;
				while ((temp = br.read()) != -1) {
					sb.append((char) temp);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (br != null) {
				try {
					br.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		long endTime = System.currentTimeMillis();

		return sb.toString();
	}

	public int downloadFile(String temurl, String dirName, String fileName) {
		boolean isSuccess = false, flag = false;
		InputStream is = null;
		FileUtil fu = new FileUtil();
		try {
			// An existing file at valvafen plus dirName/fileName returns 1 with no network call.
			if (fu.isFileExist("valvafen" + dirName + "/" + fileName)) {
				flag = true;
			} else {
				is = getInputStreamFromUrl(temurl);
				File resultFile = fu.writeToSDFromInput("valvafen" + dirName + "/",
						fileName, is);

				if (resultFile == null) {
					isSuccess = true;
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
			return -1;
		} finally {
			// A close failure returns -1 from the finally block, replacing any other result.
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					return -1;
				}
			}
		}

		// Results: 1 when already present, -1 on IOException or when writeToSDFromInput returns
		// null, 0 otherwise.
		if (flag) {
			return 1;
		} else if (isSuccess) {
			return -1;
		} else {
			return 0;
		}
	}

	/**
	 * 打开URL连接并返回输入流，由调用方关闭
	 */
	public InputStream getInputStreamFromUrl(String temurl)
			throws MalformedURLException, IOException {
		// 实例化URL
		url = new URL(temurl);

		// 打开URL连接
		HttpURLConnection urlConn = (HttpURLConnection) url.openConnection();
		// 将得到的数据转化为InputStream

		InputStream is = urlConn.getInputStream();

		// The returned stream belongs to the caller; downloadFile closes it in its finally block.
		return is;
	}

	public void test() {

		Map<String, String> params = new HashMap<String, String>();
		String temp = "原字符串原字原字符串原字符串原字符串sadfas<div></div>原字符串原1sdf\nasdfsdfsdafdfdsafdsafd";

		try {
			params.put("", ZipUtil.zip(temp));

		} catch (Exception e) {
			e.printStackTrace();
		}

		String request_url = ServerAddress.ROOT + "/billparse/p.do";
		// Sends the zipped sample as the raw POST body and discards the reply.
		downloadTextPost(request_url, ZipUtil.zip(temp));
	}
}
