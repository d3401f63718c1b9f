package com.calnovex.ca.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * 按下时换成按下的底图，抬起或取消时换回 (借记卡列表的行、还款页的提交按钮)。
 */
class ItemTouchListener implements View.OnTouchListener {
	final BaseActivity activity;

	ItemTouchListener(BaseActivity activity) {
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
