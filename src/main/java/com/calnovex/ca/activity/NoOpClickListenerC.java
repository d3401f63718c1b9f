/*
 * Negative button listener of the invite-code error dialog; its empty onClick lets the user stay
 * and re-enter, and the handler isn't read here.
 */
package com.calnovex.ca.activity;

import android.content.DialogInterface;

class NoOpClickListenerC implements android.content.DialogInterface.OnClickListener {
	final PmUserInfoHandler handler;
	
	NoOpClickListenerC( PmUserInfoHandler outerInstance ) {
		this.handler = outerInstance;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		
	}
}
