package com.calnovex.app.util;

import android.content.Context;

import com.calnovex.ca.activity.PmCommon;
import com.calnovex.ca.util.PmCommunicationThread;

/**
 * 还款与服务器的一次通讯 (按 type)，与 ca.util.PmCommunicationThread 同为一物。
 */
public class PaymentRequestTask extends PmCommunicationThread {
	public PaymentRequestTask(String type, PmCommon.PAYDATA pmData) {
		super(type, pmData);
	}

	public PaymentRequestTask(String type, PmCommon.PAYDATA pmData, Context context) {
		super(type, pmData, context);
	}
}
