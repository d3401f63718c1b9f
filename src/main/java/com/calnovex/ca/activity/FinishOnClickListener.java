/*
 * Dialog button listener that finishes the activity held in the given VerifyResultHandler's
 * verifyActivity field, so pressing the button closes that screen.
 */
package com.calnovex.ca.activity;

import android.content.DialogInterface;

class FinishOnClickListener implements DialogInterface.OnClickListener {

	final VerifyResultHandler owner;

	FinishOnClickListener(VerifyResultHandler owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		this.owner.verifyActivity.finish();
	}
}
