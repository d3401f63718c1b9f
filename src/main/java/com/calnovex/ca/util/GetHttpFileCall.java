package com.calnovex.ca.util;

import java.util.concurrent.Callable;

/**
 * 在线程池里把 url 的内容下载到 fileDir/filename，返回 HttpDownload.downloadFile 的结果。
 */
public class GetHttpFileCall implements Callable {
	private String url;
	private String fileDir;
	private String filename;

	public GetHttpFileCall(String url, String fileDir, String filename) {
		this.url = url;
		this.fileDir = fileDir;
		this.filename = filename;
	}

	@Override
	public Integer call() throws Exception {
		return new HttpDownload().downloadFile(url, fileDir, filename);
	}
}
