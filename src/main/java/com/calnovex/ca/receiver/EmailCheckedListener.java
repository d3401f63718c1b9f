/*
 * Saves the email reminder checkbox state as the string "true" or "false" under the EMAILNOTIFI
 * preference each time it changes.
 */
package com.calnovex.ca.receiver;

import android.widget.CompoundButton;

import com.calnovex.ca.activity.BaseActivity;

class EmailCheckedListener implements CompoundButton.OnCheckedChangeListener {
	final KlNotificationActivity activity;

	EmailCheckedListener(KlNotificationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			// The value is stored as text, so readers compare strings, not booleans.
			BaseActivity.prefs.putOrRemovePreference(activity, "EMAILNOTIFI",
					"true");
		} else {
			BaseActivity.prefs.putOrRemovePreference(activity, "EMAILNOTIFI",
					"false");
		}
	}
}
