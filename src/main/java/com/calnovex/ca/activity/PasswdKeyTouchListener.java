package com.calnovex.ca.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * Pressed look of a key of the password pad: dimmed while held. Returning false lets the click
 * listener still receive the touch.
 */
class PasswdKeyTouchListener implements View.OnTouchListener {
	final PasswdActivity activity;

	PasswdKeyTouchListener(PasswdActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			v.setAlpha(0.6f);
		} else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			v.setAlpha(1f);
		}
		return false;
	}
}
