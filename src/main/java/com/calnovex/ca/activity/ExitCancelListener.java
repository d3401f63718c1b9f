package com.calnovex.ca.activity;

import android.content.DialogInterface;

/**
 * "真的要退出?" answered no: the dialog closes and the password screen stays.
 */
class ExitCancelListener implements DialogInterface.OnClickListener {
	final PasswdActivity activity;

	ExitCancelListener(PasswdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
