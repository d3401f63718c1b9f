package com.calnovex.ca.activity;

import android.content.Intent;
import android.view.View;

/**
 * First bottom button of the bill list: add a mailbox, whose bank bill mails are then imported.
 */
class BottomButton1ClickListener implements View.OnClickListener {
	final BankInfoActivity activity;

	BottomButton1ClickListener(BankInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.topage(new Intent(activity, ManaEmailActivity.class));
	}
}
