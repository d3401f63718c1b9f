package com.calnovex.ca.util;

import com.calnovex.stub.server.CompanyServer;

/**
 * The application of every Robolectric run (Robolectric takes "Test" + the manifest's application
 * when it exists): the app's own, with the server address pointed at the stand-in of the
 * company's server on this machine, so no run or test reaches the company's server.
 */
public class TestBaiduLocation extends BaiduLocation {
	@Override
	public void onCreate() {
		ServerAddress.ROOT = CompanyServer.shared().url();
		super.onCreate();
	}
}
