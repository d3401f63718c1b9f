package com.calnovex.ca.activity;

import android.content.Context;

/**
 * 闪电借的接口，与 KlCommon 同为一物; 这里只加上调用者所用的另一些名字。
 */
public class LoanApi extends KlCommon {
	/** 按金额与天数算出 "还款日_应还金额"。 */
	public static String calculateRepayInfo(String amount, String days) {
		return setRepayInfo(amount, days);
	}

	public static boolean hasLoanHistory() {
		return isSDJOldUser();
	}

	public static boolean syncLoanHistory(Context context) {
		return klSyncHistory(context);
	}

	public static boolean isReady(Context context) {
		return klSyncLender(context);
	}

	public static boolean syncBankCards() {
		return checkSDJCardInfo();
	}

	public static String fetchUserInfo() {
		return klGetCareerInfo();
	}

	public static void saveUserInfo(String user) {
		klSyncCareer(user);
	}
}
