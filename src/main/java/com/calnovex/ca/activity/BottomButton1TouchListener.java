package com.calnovex.ca.activity;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Pressed-state feedback for the bill list's bottom button rl_btn_1 (the 2 and 3 listeners hand
 * in their own button), as BankInfoTouchListener gives rl_btn_4. Returning false leaves the event unconsumed, so the click still fires.
 */
class BottomButton1TouchListener implements View.OnTouchListener {
	final BankInfoActivity activity;
	final int buttonId;

	BottomButton1TouchListener(BankInfoActivity activity) {
		this(activity, R.id.rl_btn_1);
	}

	BottomButton1TouchListener(BankInfoActivity activity, int buttonId) {
		this.activity = activity;
		this.buttonId = buttonId;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		RelativeLayout rl = (RelativeLayout) activity.findViewById(buttonId);
		if (event.getAction() == MotionEvent.ACTION_DOWN)
			rl.setBackgroundResource(R.drawable.notification_bg2);
		else if (event.getAction() == MotionEvent.ACTION_UP
				|| event.getAction() == MotionEvent.ACTION_CANCEL)
			rl.setBackgroundResource(R.drawable.notification_bg);
		return false;
	}
}
