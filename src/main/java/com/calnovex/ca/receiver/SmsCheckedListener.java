/*
 * Saves the SMS reminder checkbox state as the string "true" or "false" under the SMSNOTIFI
 * preference whenever it changes.
 */
package com.calnovex.ca.receiver;

import android.widget.CompoundButton;

import com.calnovex.ca.activity.BaseActivity;

class SmsCheckedListener implements CompoundButton.OnCheckedChangeListener {
	final KlNotificationActivity activity;

	SmsCheckedListener(KlNotificationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
		if (isChecked) {
			// Like EMAILNOTIFI, the value is written as text, so readers compare strings.
			BaseActivity.prefs.putOrRemovePreference(activity, "SMSNOTIFI",
					"true");
		} else {
			BaseActivity.prefs.putOrRemovePreference(activity, "SMSNOTIFI",
					"false");
		}
	}
}
