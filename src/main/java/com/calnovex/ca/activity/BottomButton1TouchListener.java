package com.calnovex.ca.activity;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Pressed-state feedback for the bill list's bottom button rl_btn_1, as BankInfoTouchListener
 * gives rl_btn_4. Returning false leaves the event unconsumed, so the click still fires.
 */
class BottomButton1TouchListener implements View.OnTouchListener {
	final BankInfoActivity activity;

	BottomButton1TouchListener(BankInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		RelativeLayout rl = (RelativeLayout) activity.findViewById(R.id.rl_btn_1);
		if (event.getAction() == MotionEvent.ACTION_DOWN)
			rl.setBackgroundResource(R.drawable.notification_bg2);
		else if (event.getAction() == MotionEvent.ACTION_UP
				|| event.getAction() == MotionEvent.ACTION_CANCEL)
			rl.setBackgroundResource(R.drawable.notification_bg);
		return false;
	}
}
