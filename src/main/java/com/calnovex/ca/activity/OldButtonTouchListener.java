/*
 * Gives a button on the older user-info screen a pressed look: the active drawable on touch-down,
 * the normal one on release or cancel.
 */
package com.calnovex.ca.activity;

import android.view.MotionEvent;
import android.view.View;

class OldButtonTouchListener implements View.OnTouchListener {

	final PmUserInfoActivityOld activity;

	OldButtonTouchListener(PmUserInfoActivityOld activity_) {
		this.activity = activity_;
	}

	@Override
	public boolean onTouch(View arg0, MotionEvent arg1) {
		if (arg1.getAction() == MotionEvent.ACTION_DOWN) {
			arg0.setBackgroundResource(R.drawable.btn_act);
		} else if (arg1.getAction() == MotionEvent.ACTION_UP) {
			arg0.setBackgroundResource(R.drawable.btn);
		} else if (arg1.getAction() == MotionEvent.ACTION_CANCEL) {
			arg0.setBackgroundResource(R.drawable.btn);
		}
		// Returns false so the touch is not consumed and the button's click listener still fires.
		return false;
	}

}
