package com.calnovex.app.util;

import android.app.Application;
import android.os.Vibrator;
import android.util.Log;

import com.baidu.location.LocationClient;

/**
 * 应用的 Application: 持有百度定位客户端，定位结果经 BaiduLocationListener 写入
 * BaseActivity.locEntity。locationClient 与 mLocationClient 是同一个客户端。
 */
public class BaiduLocation extends Application {
	public LocationClient locationClient;
	public LocationClient mLocationClient;
	public Vibrator vibrator;

	@Override
	public void onCreate() {
		super.onCreate();
		// 设置 (同一份文件的两个名字) 须在应用启动时 init
		com.calnovex.ca.util.KlSharedPreference.init(this, "kl_settings");
		PreferenceStore.init(this, "kl_settings");
		locationClient = new LocationClient(this);
		mLocationClient = locationClient;
		locationClient.registerLocationListener(new BaiduLocationListener(this));
		vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
	}

	/**
	 * 显示定位结果的文字报告 (写入日志)。
	 */
	public void showLocationText(String text) {
		Log.i("BaiduLocation", text);
	}
}
