package com.calnovex.ca.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * Pressed-state feedback for one card row of the SMS bill list, as in SmsInfoListAdapter's rows.
 * Returning false leaves the event unconsumed, so the row's click still fires.
 */
class SmsItemTouchListener implements View.OnTouchListener {
	final BankInfoActivity activity;

	SmsItemTouchListener(BankInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN)
			v.findViewById(R.id.sms_ll_b).setBackgroundResource(R.drawable.smsinfoback_a);
		else if (event.getAction() == MotionEvent.ACTION_UP
				|| event.getAction() == MotionEvent.ACTION_CANCEL)
			v.findViewById(R.id.sms_ll_b).setBackgroundResource(R.drawable.smsinfoback_n);
		return false;
	}
}
