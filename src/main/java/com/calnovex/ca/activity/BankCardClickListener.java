package com.calnovex.ca.activity;

import android.view.View;

/**
 * The phone icon of the card screen: dials the card's bank. setThisView keeps the bank's service
 * number (the last column of the bank's row in the bank table) in CardInfoActivity.lastDigits.
 */
class BankCardClickListener implements View.OnClickListener {
	final CardInfoActivity activity;

	BankCardClickListener(CardInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.callphone(CardInfoActivity.lastDigits);
	}
}
