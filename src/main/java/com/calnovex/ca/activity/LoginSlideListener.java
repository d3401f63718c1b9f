package com.calnovex.ca.activity;

import android.view.animation.Animation;

/**
 * The right password was entered: the screen closes and the user goes on to the screen beneath.
 */
class LoginSlideListener extends PasswdAnimationListener {
	LoginSlideListener(PasswdActivity activity) {
		super(activity);
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		activity.finish();
	}
}
