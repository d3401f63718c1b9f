/*
 * Button listener with an empty onClick for the handler's no-registration notice; pressing only
 * closes the dialog, and the stored handler isn't read here.
 */
package com.calnovex.ca.activity;

import android.content.DialogInterface;

class NoOpClickListener implements android.content.DialogInterface.OnClickListener {
	final PmUserInfoHandler handler;
	
	NoOpClickListener( PmUserInfoHandler outerInstance ) {
		this.handler = outerInstance;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		
	}
}
