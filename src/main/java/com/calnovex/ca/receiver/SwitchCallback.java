/*
 * Applies a list-row switch change. It reads the row index stored in the switch's tag, sets that
 * item's reminder flag, saves "true" or "false" under its card number and has the adapter rebind
 * the rows.
 */
package com.calnovex.ca.receiver;

import android.view.View;

import com.calnovex.ca.activity.BaseActivity;
import com.calnovex.ca.view.ViewToggleListener;

class SwitchCallback implements ViewToggleListener {
	final NotificationAdapter adapter;

	SwitchCallback(NotificationAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onToggle(boolean value, View source) {
		// The tag must be the Integer set in getView; any other tag fails the cast.
		int i = (Integer) source.getTag();
		for (int j = 0; j < adapter.items.size(); j++) {
			if (value) {
				((NotificationInfo) adapter.items.get(i)).setNotiFlag(true);
				BaseActivity.prefs.putOrRemovePreference(adapter.activity,
						((NotificationInfo) adapter.items.get(i))
								.getCardNumber(), "true");
			} else {
				((NotificationInfo) adapter.items.get(i)).setNotiFlag(false);
				BaseActivity.prefs.putOrRemovePreference(adapter.activity,
						((NotificationInfo) adapter.items.get(i))
								.getCardNumber(), "false");
			}
		}
		adapter.notifyDataSetChanged();
	}
}
