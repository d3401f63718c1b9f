package com.calnovex.ca.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * Pressed-state feedback for the card screen's bill button (rl_btn_1). Returning false leaves the
 * event unconsumed, so the click still fires.
 */
class BillTouchListener implements View.OnTouchListener {
	final CardInfoActivity activity;

	BillTouchListener(CardInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN)
			v.setBackgroundResource(R.drawable.notification_bg2);
		else if (event.getAction() == MotionEvent.ACTION_UP
				|| event.getAction() == MotionEvent.ACTION_CANCEL)
			v.setBackgroundResource(R.drawable.notification_bg);
		return false;
	}
}
