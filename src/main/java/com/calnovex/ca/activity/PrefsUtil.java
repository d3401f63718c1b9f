package com.calnovex.ca.activity;

import android.content.Context;

import com.calnovex.app.util.DateStringUtils;

/**
 * 用户配置的静态读写，与 DateStringUtils 的 getPreference/savePreference 等 (即 Util 的
 * getUserConf/setUserConf) 同为一物，存于同一个文件; 没有的项读出 null。
 */
public class PrefsUtil {
	public static String getPreference(Context ctx, String key) {
		return new DateStringUtils().getPreference(ctx, key);
	}

	public static String getPreferenceValue(Context ctx, String key) {
		return new DateStringUtils().getPreferenceValue(ctx, key);
	}

	public static String getString(Context ctx, String key) {
		return getPreference(ctx, key);
	}

	public static void savePreference(Context ctx, String key, String value) {
		new DateStringUtils().savePreference(ctx, key, value);
	}

	public static void saveString(Context ctx, String key, String value) {
		savePreference(ctx, key, value);
	}

	/** 空值或文字 "null" (不分大小写) 删除该项，否则保存。 */
	public static void putOrRemovePreference(Context ctx, String key, String value) {
		new DateStringUtils().putOrRemovePreference(ctx, key, value);
	}
}
