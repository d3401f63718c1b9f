package com.calnovex.ca.activity;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 添加邮箱页选邮箱的下拉框：打开前收起软键盘，免得挡住列表。
 */
class SpinnerOpenTouchListener implements View.OnTouchListener {
	final ManaEmailActivity activity;

	SpinnerOpenTouchListener(ManaEmailActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN && activity.getCurrentFocus() != null) {
			InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
		}
		return false;
	}
}
