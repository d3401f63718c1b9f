/*
 * Button listener with an empty onClick for the older handler's no-registration notice; pressing
 * only closes it, and the handler isn't read here.
 */
package com.calnovex.ca.activity;

import android.content.DialogInterface;

class NoOpClickListenerD implements android.content.DialogInterface.OnClickListener {
	final OldPmUserInfoHandler handler;
	
	NoOpClickListenerD( OldPmUserInfoHandler outerInstance ) {
		this.handler = outerInstance;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		
	}
}
