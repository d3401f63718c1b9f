package com.calnovex.ca.activity;

import android.content.DialogInterface;

/**
 * "真的要退出?" answered yes on the password screen: every screen of the app closes.
 */
class ExitConfirmListener implements DialogInterface.OnClickListener {
	final PasswdActivity activity;

	ExitConfirmListener(PasswdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.clearActivity();
		activity.finish();
	}
}
