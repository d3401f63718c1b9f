package com.calnovex.ca.activity;

import android.view.animation.Animation;

/**
 * An animation of the password screen that acts on PasswdActivity when it ends; start and
 * repeat do nothing.
 */
abstract class PasswdAnimationListener implements Animation.AnimationListener {
	final PasswdActivity activity;

	PasswdAnimationListener(PasswdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
