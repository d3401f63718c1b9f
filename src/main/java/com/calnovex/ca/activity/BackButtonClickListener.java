package com.calnovex.ca.activity;

import android.view.KeyEvent;
import android.view.View;

/**
 * 添加邮箱页标题栏的返回按钮：同按返回键。
 */
class BackButtonClickListener implements View.OnClickListener {
	final ManaEmailActivity activity;

	BackButtonClickListener(ManaEmailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}
}
