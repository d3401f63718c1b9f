package com.calnovex.ca.activity;

import android.view.animation.Animation;

/**
 * After a refused entry the tip has been shown: the pad starts over.
 */
class ShakeListener extends PasswdAnimationListener {
	ShakeListener(PasswdActivity activity) {
		super(activity);
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		activity.clearInput();
	}
}
