/*
 * Reacts to content changes by checking the SMS inbox for a confirmation-code message. Any code it
 * finds goes as a Message to the static handlers BaseActivity.pm_pcc_h and BaseActivity.pm_uic_h,
 * and then SMS_CHECK_USER_BANK is broadcast. onChange runs on the Handler given to the
 * constructor.
 */
package com.calnovex.ca.receiver;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.calnovex.ca.activity.BaseActivity;

public class SmsObserver extends ContentObserver {
	Context context;

	public SmsObserver(Handler handler, Context context) {
		super(handler);

		this.context = context;
	}

	/**
	 * Requires both marker words in the body, then deletes every non-digit, so all the digits in
	 * the message are joined. A body ending "code 4821, valid 5 minutes" yields 48215.
	 */
	String extractVerificationCode(String str) {
		if (str.contains("卡小二") && str.contains("确认码"))
			return str.replaceAll("\\D", "");

		return "";
	}

	void checkInboxSms() {
		ContentResolver contentResolver = context.getContentResolver();
		Cursor cursor = contentResolver.query(
				Uri.parse("content://sms/inbox"), null, null, null, null);
		// only the newest inbox message is checked
		while (cursor.moveToNext()) {
			StringBuilder smsBuilder = new StringBuilder();
			int index_Body = cursor.getColumnIndex("body");
			String smsBody = cursor.getString(index_Body);
			String verificationCode = extractVerificationCode(smsBody);
			Log.e("ZLB", "verification code found: " + (verificationCode.length() > 0));

			// Each handler is checked for null, so a missing receiver is skipped. Both receive the
			// same arg1 value and the code string as obj.
			if (verificationCode.length() > 0) {
				if (BaseActivity.pm_pcc_h != null) {

					Message msg = BaseActivity.pm_pcc_h.obtainMessage();
					msg.arg1 = 0xABCD;
					msg.obj = verificationCode;
					BaseActivity.pm_pcc_h.sendMessage(msg);
				}

				if (BaseActivity.pm_uic_h != null) {

					Message msg = BaseActivity.pm_uic_h.obtainMessage();
					msg.arg1 = 0xABCD;
					msg.obj = verificationCode;
					BaseActivity.pm_uic_h.sendMessage(msg);
				}
			}

			break;
		}
		cursor.close();
	}

	@Override
	public void onChange(boolean selfChange) {
		checkInboxSms();

		// 向接受者发送广播
		Intent intent = new Intent();
		intent.setAction("SMS_CHECK_USER_BANK");
		context.sendBroadcast(intent);
	}
}
