package com.calnovex.app.util;

/**
 * 微博验证得到的信用信息，存在 PreferenceStore 里，这里按 KlVerifyWeibo 用的名字读出。
 */
public class CreditInfo {

	public static String getWbRegDays() {
		return PreferenceStore.getWbRegDays();
	}

	public static String getWbFunsNum() {
		return PreferenceStore.getWbFunsNum();
	}

	public static String getWbNum() {
		return PreferenceStore.getWbNum();
	}

	public static String getWbLoc() {
		return PreferenceStore.getWbLoc();
	}

	public static String getWbVFuns() {
		return PreferenceStore.getWbVFuns();
	}

	public static int getFrame4() {
		return PreferenceStore.getFrame4();
	}
}
