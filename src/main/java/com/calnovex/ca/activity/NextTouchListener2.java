package com.calnovex.ca.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * 按下时换成按下的按钮底图，抬起或取消时换回。
 */
class NextTouchListener2 implements View.OnTouchListener {
	final PmDebitEditActivity activity;

	NextTouchListener2(PmDebitEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			v.setBackgroundResource(R.drawable.btn_act);
		} else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			v.setBackgroundResource(R.drawable.btn);
		}
		return false;
	}
}
