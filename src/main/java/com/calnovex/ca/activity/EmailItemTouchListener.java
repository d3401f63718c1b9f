package com.calnovex.ca.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * 添加邮箱页已添加邮箱的一行：按下时半透明。
 */
class EmailItemTouchListener implements View.OnTouchListener {
	final ManaEmailActivity activity;

	EmailItemTouchListener(ManaEmailActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			v.setAlpha(0.5f);
		} else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			v.setAlpha(1f);
		}
		return false;
	}
}
