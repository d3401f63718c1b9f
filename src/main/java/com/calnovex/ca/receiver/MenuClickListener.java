package com.calnovex.ca.receiver;

import android.content.Intent;
import android.view.View;

import com.calnovex.ca.activity.NewMenuActivity;

/**
 * Opens the menu (NewMenuActivity; MenuActivity of the other version is not built) on top of the
 * detail screen, passing no extras.
 */
class MenuClickListener implements View.OnClickListener {
	final KlNotifiItemActivity activity;

	MenuClickListener(KlNotifiItemActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent i = new Intent();
		i.setClass(activity, NewMenuActivity.class);
		activity.startActivity(i);
	}
}
