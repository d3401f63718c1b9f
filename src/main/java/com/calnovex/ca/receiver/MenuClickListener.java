package com.calnovex.ca.receiver;

import android.content.Intent;
import android.view.View;

import com.calnovex.ca.activity.MenuActivity;

/**
 * Opens MenuActivity on top of the detail screen, passing no extras.
 */
class MenuClickListener implements View.OnClickListener {
	final KlNotifiItemActivity activity;

	MenuClickListener(KlNotifiItemActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View paramView) {
		Intent i = new Intent();
		i.setClass(activity, MenuActivity.class);
		activity.startActivity(i);
	}
}
