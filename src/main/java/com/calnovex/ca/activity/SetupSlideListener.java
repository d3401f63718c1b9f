package com.calnovex.ca.activity;

import android.view.animation.Animation;

/**
 * The new password is stored: back to the screen that asked for it.
 */
class SetupSlideListener extends PasswdAnimationListener {
	SetupSlideListener(PasswdActivity activity) {
		super(activity);
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		activity.reBack();
	}
}
