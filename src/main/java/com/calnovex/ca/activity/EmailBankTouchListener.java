package com.calnovex.ca.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * Pressed-state feedback for one card row of the email bill list. Returning false leaves the event
 * unconsumed, so the row's click still fires.
 */
class EmailBankTouchListener implements View.OnTouchListener {
	final BankInfoActivity activity;

	EmailBankTouchListener(BankInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		View back = v.findViewById(R.id.email_ll_b);
		if (event.getAction() == MotionEvent.ACTION_DOWN)
			back.setBackgroundResource(R.drawable.smsinfoback_a);
		else if (event.getAction() == MotionEvent.ACTION_UP
				|| event.getAction() == MotionEvent.ACTION_CANCEL)
			back.setBackgroundResource(R.drawable.smsinfoback_n);
		return false;
	}
}
