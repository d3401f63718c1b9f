/*
 * Toggles the shared static agreement flag on each click, showing "K" on the tapped TextView when
 * the flag becomes set and empty text when it is cleared.
 */
package com.calnovex.ca.activity;

import android.view.View;
import android.widget.TextView;

class AgreeToggleListener implements View.OnClickListener {
	final PmUserInfoActivityOld activity;

	AgreeToggleListener(PmUserInfoActivityOld activity_) {
		this.activity = activity_;
	}

	@Override
	public void onClick(View v) {
		if (PmUserInfoActivityOld.enabled) {
			((TextView) v).setText("");
			PmUserInfoActivityOld.enabled = false;
		} else {
			((TextView) v).setText("K");
			PmUserInfoActivityOld.enabled = true;
		}
	}
}
