/*
 * Click listener whose onClick does nothing, so taps on its view have no effect.
 */
package com.calnovex.ca.receiver;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {
	final KlNotifiItemActivity activity;

	EmptyClickListener(KlNotifiItemActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
	}
}
