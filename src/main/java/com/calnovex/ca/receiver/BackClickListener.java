/*
 * Turns a tap into the detail activity's onBackPressed, so the button acts like the system back
 * key.
 */
package com.calnovex.ca.receiver;

import android.view.View;

class BackClickListener implements View.OnClickListener {
	final KlNotifiItemActivity activity;

	BackClickListener(KlNotifiItemActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
