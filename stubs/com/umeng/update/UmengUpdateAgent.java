// Stand-in for com.umeng.update.UmengUpdateAgent (Umeng update SDK), which no registry reached
// here serves. A plain stand-in that lets the code run: update() asks no outside server and finds
// no newer version, so the settings change nothing and nothing is downloaded.
package com.umeng.update;

import android.content.Context;

public class UmengUpdateAgent {

	public static void setUpdateOnlyWifi(boolean onlyWifi) {
	}

	public static void setUpdateAutoPopup(boolean autoPopup) {
	}

	public static void setUpdateListener(UmengUpdateListener listener) {
	}

	public static void setDownloadListener(UmengDownloadListener listener) {
	}

	public static void update(Context context) {
	}
}
