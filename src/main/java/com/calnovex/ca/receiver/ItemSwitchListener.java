/*
 * Handles the detail screen's toggle: it stores "true" or "false" under the card number, mirrors
 * the value in notifyEnabled, then calls updateReminder.
 */
package com.calnovex.ca.receiver;

import android.view.View;

import com.calnovex.ca.activity.BaseActivity;
import com.calnovex.ca.view.ViewToggleListener;

class ItemSwitchListener implements ViewToggleListener {
	final KlNotifiItemActivity activity;

	ItemSwitchListener(KlNotifiItemActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onToggle(boolean value, View source) {
		if (value) {
			// Uses the same card-number key that the list's SwitchCallback writes, so both screens
			// share one flag per card.
			BaseActivity.prefs.putOrRemovePreference(activity, activity.cardNumber, "true");
			activity.notifyEnabled = true;
			activity.updateReminder();
		} else {
			BaseActivity.prefs.putOrRemovePreference(activity, activity.cardNumber, "false");
			activity.notifyEnabled = false;
			activity.updateReminder();
		}
	}
}
