/*
 * Button listener with an empty onClick for the handler's server notice dialog; pressing only
 * closes it, and the stored handler isn't read here.
 */
package com.calnovex.ca.activity;

import android.content.DialogInterface;

class NoOpClickListenerB implements android.content.DialogInterface.OnClickListener {
	final PmUserInfoHandler handler;
	
	NoOpClickListenerB( PmUserInfoHandler outerInstance ) {
		this.handler = outerInstance;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		
	}
}
