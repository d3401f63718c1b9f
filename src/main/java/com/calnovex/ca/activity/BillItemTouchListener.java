package com.calnovex.ca.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * Pressed-state feedback for a month row of the card screen. Returning false leaves the event
 * unconsumed, so the click still fires.
 */
class BillItemTouchListener implements View.OnTouchListener {
	final CardInfoActivity activity;

	BillItemTouchListener(CardInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN)
			v.setBackgroundResource(R.drawable.smsinfoback_a);
		else if (event.getAction() == MotionEvent.ACTION_UP
				|| event.getAction() == MotionEvent.ACTION_CANCEL)
			v.setBackgroundResource(R.drawable.smsinfoback_n);
		return false;
	}
}
