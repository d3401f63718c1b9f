package com.calnovex.ca.activity;

import android.view.animation.Animation;

/**
 * The stored password was removed: back to the screen that asked for it.
 */
class CancelPasswdListener extends PasswdAnimationListener {
	CancelPasswdListener(PasswdActivity activity) {
		super(activity);
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		activity.reBack();
	}
}
