/*
 * Forwards a tap on the view it is attached to into the detail activity's sendNotification call.
 */
package com.calnovex.ca.receiver;

import android.view.View;

class ActionClickListener implements View.OnClickListener {
	final KlNotifiItemActivity activity;

	ActionClickListener(KlNotifiItemActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.sendNotification();
	}
}
