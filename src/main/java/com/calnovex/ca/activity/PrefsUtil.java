package com.calnovex.ca.activity;

import android.content.Context;

import com.calnovex.ca.util.Util;

/**
 * 用户配置的静态读写，与 Util.getUserConf/setUserConf (DateStringUtils.getPreference 等)
 * 同为一物，存于同一个文件; 没有的项读出 null。
 */
public class PrefsUtil {
	public static String getPreference(Context ctx, String key) {
		return new Util().getUserConf(ctx, key);
	}

	public static String getPreferenceValue(Context ctx, String key) {
		return getPreference(ctx, key);
	}

	public static String getString(Context ctx, String key) {
		return getPreference(ctx, key);
	}

	public static void savePreference(Context ctx, String key, String value) {
		new Util().setUserConf(ctx, key, value);
	}

	public static void saveString(Context ctx, String key, String value) {
		savePreference(ctx, key, value);
	}

	/**
	 * 空值或文字 "null" (不分大小写) 删除该项，否则保存。
	 */
	public static void putOrRemovePreference(Context ctx, String key, String value) {
		if (value == null || value.length() <= 0 || value.equalsIgnoreCase("null")) {
			ctx.getSharedPreferences("dsp", Context.MODE_PRIVATE).edit().remove(key).commit();
		} else {
			savePreference(ctx, key, value);
		}
	}
}
