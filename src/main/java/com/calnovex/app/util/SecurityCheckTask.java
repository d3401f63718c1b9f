package com.calnovex.app.util;

import android.content.Context;

import com.calnovex.ca.util.KlCommunicationThread;

/**
 * 账单首页打开时的检查: 是否有待还的借款 (KlCommunicationThread 的 KL_CHECKRECORD_BASE，
 * 结果以 arg1 55555 发给 sms_h)。
 */
public class SecurityCheckTask extends KlCommunicationThread {
	public SecurityCheckTask(Context context) {
		super("KL_CHECKRECORD_BASE", context);
	}
}
