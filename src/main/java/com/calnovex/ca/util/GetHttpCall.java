/*
 * Callable for an executor that downloads the text at url with HttpDownload; any exception is
 * printed, and call then returns result without throwing.
 */
package com.calnovex.ca.util;

import java.util.concurrent.Callable;

public class GetHttpCall implements Callable{
	private String url;
	HttpDownload downloader;
	String result;
	public GetHttpCall(String url){
		this.url = url;
	}
	@Override
	public String call() throws Exception {
		downloader = new HttpDownload();
		try {
			result = downloader.downloadText(url);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

}
