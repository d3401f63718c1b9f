package com.calnovex.ca.activity;

/**
 * Pressed-state feedback for the bill list's bottom button rl_btn_3, as BottomButton1TouchListener
 * gives rl_btn_1.
 */
class BottomButton3TouchListener extends BottomButton1TouchListener {
	BottomButton3TouchListener(BankInfoActivity activity) {
		super(activity, R.id.rl_btn_3);
	}
}
