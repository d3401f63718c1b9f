package com.calnovex.ca.activity;

import android.view.animation.Animation;

/**
 * The fourth digit is in: checks or stores the entry.
 */
class DigitSlideListener extends PasswdAnimationListener {
	DigitSlideListener(PasswdActivity activity) {
		super(activity);
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		activity.verifyPassword();
	}
}
