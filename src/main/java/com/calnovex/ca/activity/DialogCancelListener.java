/*
 * Dialog button listener whose click performs no action of its own, leaving the dialog to close
 * through its default button handling.
 */
package com.calnovex.ca.activity;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener {

	final VerifyResultHandler owner;

	DialogCancelListener(VerifyResultHandler owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1) {

	}
}
