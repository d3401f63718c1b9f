package com.calnovex.ca.activity;

import android.view.animation.Animation;

/**
 * PageActivity.slideInAnimation moves the page out to the left; when it has gone the page closes.
 */
class PageAnimationListener implements Animation.AnimationListener {
	final PageActivity activity;

	PageAnimationListener(PageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		activity.finish();
	}
}
