package com.calnovex.ca.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * 添加邮箱页的提交按钮按下与抬起时换底图 (同其他邮箱页)。
 */
class AddButtonTouchListener implements View.OnTouchListener {
	final ManaEmailActivity activity;

	AddButtonTouchListener(ManaEmailActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			v.setBackgroundDrawable(DrawableManager.getDrawable(activity, "btn_01_n.png"));
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			v.setBackgroundDrawable(DrawableManager.getDrawable(activity, "btn_01_up.png"));
		}
		return false;
	}
}
