package com.calnovex.ca.activity;

import android.view.View;

/**
 * Third bottom button of the bill list: opens the repayment coupon dialog (enter or scan a
 * coupon's activation code).
 */
class BottomButton3ClickListener implements View.OnClickListener {
	final BankInfoActivity activity;

	BottomButton3ClickListener(BankInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.kld.show();
	}
}
