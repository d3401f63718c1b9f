/*
 * Button listener with an empty onClick for the older handler's server notice dialog; pressing
 * only closes it, and the handler isn't read here.
 */
package com.calnovex.ca.activity;

import android.content.DialogInterface;

class NoOpClickListenerE implements android.content.DialogInterface.OnClickListener {
	final OldPmUserInfoHandler handler;
	
	NoOpClickListenerE( OldPmUserInfoHandler outerInstance ) {
		this.handler = outerInstance;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		
	}
}
