package com.calnovex.ca.activity;

import android.content.Context;
import android.os.Message;

import com.calnovex.app.util.BitmapLoader;

/**
 * 在后台载入用户头像 (配置 USER_PHOTO 所指的图，存入 BitmapLoader 的缓存)，载完后以 arg1 54
 * 通知 sms_h; 与 UserPhotoTask、HistoryUserPhotoTask 同为一物。
 */
class UserPhotoLoader implements Runnable {
	final Context context;

	UserPhotoLoader(Context context) {
		this.context = context;
	}

	@Override
	public void run() {
		BitmapLoader.getBitmap(PrefsUtil.getPreference(context, "USER_PHOTO"));
		Message sm = BaseActivity.sms_h.obtainMessage();
		sm.arg1 = 54;
		BaseActivity.sms_h.sendMessage(sm);
	}
}
