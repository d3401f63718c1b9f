package com.calnovex.ca.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * Pressed-state feedback for the phone icon of the card screen: it goes half see-through while
 * pressed. Returning false leaves the event unconsumed, so the click still fires.
 */
class BankCardTouchListener implements View.OnTouchListener {
	final CardInfoActivity activity;

	BankCardTouchListener(CardInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN)
			v.setAlpha(0.5f);
		else if (event.getAction() == MotionEvent.ACTION_UP
				|| event.getAction() == MotionEvent.ACTION_CANCEL)
			v.setAlpha(1f);
		return false;
	}
}
