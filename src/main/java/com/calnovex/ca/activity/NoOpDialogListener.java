/*
 * Dialog button listener whose onClick does nothing; the KlDebitCardVerify it stores is never read
 * here.
 */
package com.calnovex.ca.activity;

import android.content.DialogInterface;

class NoOpDialogListener implements DialogInterface.OnClickListener {
	final KlDebitCardVerify klDebitCardVerify;

	NoOpDialogListener(KlDebitCardVerify klDebitCardVerify) {
		this.klDebitCardVerify = klDebitCardVerify;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
