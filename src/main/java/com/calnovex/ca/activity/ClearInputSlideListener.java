package com.calnovex.ca.activity;

import android.view.animation.Animation;

/**
 * The pad has slid away on "e": it comes back empty.
 */
class ClearInputSlideListener extends PasswdAnimationListener {
	ClearInputSlideListener(PasswdActivity activity) {
		super(activity);
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		activity.clearInput();
	}
}
