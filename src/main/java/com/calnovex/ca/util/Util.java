package com.calnovex.ca.util;

import java.sql.Timestamp;
import java.util.Date;
import java.util.List;

import android.content.Context;

import com.calnovex.app.util.DateStringUtils;

/**
 * 公用工具，与 app.util.DateStringUtils 同为一物: 这里只加上调用者所用的另一些名字。
 * 用户配置与 DateStringUtils 的 getPreference 同存于 "dsp"，每次按所给的 context 打开。
 */
public class Util extends DateStringUtils {
	static final String PREFS = "dsp";

	/** 屏幕宽度乘以比例，截去小数。 */
	public static int getSR(double percent) {
		return toScreenWidth(percent);
	}

	public static Timestamp convertStringToTimeStamp(String datetime, String format) {
		return parseTimestamp(datetime, format);
	}

	public static String GetFormattedDate(Date date, String format) {
		return formatDate(date, format);
	}

	public static int getIntervalDays(Date date1, Date date2) {
		return daysBetween(date1, date2);
	}

	public static String formatNum(String amount) {
		return formatMoney(amount);
	}

	public static String full2HalfChange(String str) {
		return toHalfWidth(str);
	}

	/** 按发件地址查银行账单邮件的标题关键字 ("-" 分隔); 不是银行发件人时为 null。 */
	public static String getBankFilterTitle(String from) {
		return findCodeByName(from);
	}

	public static boolean isNotNull(String str) {
		return isNotEmpty(str);
	}

	public static boolean isNotNull(List list) {
		return isNotEmpty(list);
	}

	/** 读用户配置，没有时为 null。 */
	public String getUserConf(Context context, String key) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(key, null);
	}

	public void setUserConf(Context context, String key, String value) {
		context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(key, value).commit();
	}

	public String getSharedPre(Context context, String key) {
		return getUserConf(context, key);
	}

	public void saveSharedPre(Context context, String key, String value) {
		setUserConf(context, key, value);
	}

	/** 清除全部用户配置。 */
	public void clearSharedPre(Context context) {
		context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().clear().commit();
	}
}
