/*
 * Positive button of the invite-code error dialog: it reaches the activity through the stored
 * handler, opens pay confirmation via topage and then finishes the current screen.
 */
package com.calnovex.ca.activity;

import android.content.DialogInterface;
import android.content.Intent;

class PayConfirmClickListener implements android.content.DialogInterface.OnClickListener {
	final PmUserInfoHandler handler;
	
	PayConfirmClickListener( PmUserInfoHandler outerInstance ) {
		this.handler = outerInstance;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// 直接跳转支付确认页面
		Intent intent = new Intent();
		intent.setClass(handler.activity, PmPayConfirmChkActivity.class);
		handler.activity.topage(intent, "OVERIDE");
		handler.activity.finish();
	}
}
