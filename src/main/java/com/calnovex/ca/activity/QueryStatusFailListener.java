/*
 * Button listener for the message-90 dialog in VerifyResultHandler; onClick does nothing, and the
 * stored handler is never read.
 */
package com.calnovex.ca.activity;

import android.content.DialogInterface;

class QueryStatusFailListener implements DialogInterface.OnClickListener {
	final VerifyResultHandler klDebitVerifyResultHandler;

	QueryStatusFailListener(
			VerifyResultHandler klDebitVerifyResultHandler) {
		this.klDebitVerifyResultHandler = klDebitVerifyResultHandler;
	}


	@Override
	public void onClick(DialogInterface dialog,
			int which) {
	}
}
