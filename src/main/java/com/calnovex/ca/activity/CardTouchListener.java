package com.calnovex.ca.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * 按下信用卡一栏时换成按下的卡片底图，抬起或取消时换回。
 */
class CardTouchListener implements View.OnTouchListener {
	final PmHistoryActivity activity;

	CardTouchListener(PmHistoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			v.setBackgroundResource(R.drawable.pm_cdpair_act);
		} else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			v.setBackgroundResource(R.drawable.pm_cdpair);
		}
		return false;
	}
}
