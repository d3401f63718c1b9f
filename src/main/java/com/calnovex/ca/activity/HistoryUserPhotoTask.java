/*
 * Runnable that loads the bitmap for the USER_PHOTO preference stored for KlHistoryMore, then
 * posts a message with arg1 54 to BaseActivity.sms_h once loading returns.
 */
package com.calnovex.ca.activity;

import android.os.Message;

import com.calnovex.app.util.BitmapLoader;

class HistoryUserPhotoTask implements Runnable {

	final KlHistoryMore activity;

	HistoryUserPhotoTask(KlHistoryMore activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		BitmapLoader.getBitmap(KlHistoryMore.preferences
				.getPreference(activity, "USER_PHOTO"));
		Message sm = BaseActivity.sms_h.obtainMessage();
		sm.arg1 = 54;
		BaseActivity.sms_h.sendMessage(sm);
	}

}
