/*
 * Swaps the back button's background between its pressed and normal drawables as a finger goes
 * down and then up.
 */
package com.calnovex.ca.receiver;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.calnovex.ca.activity.R;

class BackTouchListener implements View.OnTouchListener {
	final KlNotifiItemActivity activity;

	BackTouchListener(KlNotifiItemActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			((Button) v).setBackgroundResource(R.drawable.back_active);
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			((Button) v).setBackgroundResource(R.drawable.back_normal);
		}
		// Returning false leaves the event unconsumed, so the view's own click handling, and its
		// click listener, still run after the highlight.
		return false;
	}
}
