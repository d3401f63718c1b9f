package com.calnovex.ca.cache;

import android.graphics.Bitmap;

import com.calnovex.ca.billing.DataManager;

/**
 * 按名字存放的图片缓存 (如用户头像 "userphoto")，即 DataManager 的那一份；没有时为 null。
 */
public class ImageCache {
	public static Bitmap getBitmap(String name) {
		return DataManager.getBitmap(name);
	}
}
