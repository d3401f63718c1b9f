package com.calnovex.ca.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * 按下还款页的借记卡一栏时换成按下的底图，抬起或取消时换回。
 */
class ThurderTouchListener2 implements View.OnTouchListener {
	final PmPayThurderActivity activity;

	ThurderTouchListener2(PmPayThurderActivity activity) {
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
