/*
 * Touch listener that returns true for every event, so the view it is attached to consumes every
 * touch it receives.
 */
package com.calnovex.ca.activity;

import android.view.MotionEvent;
import android.view.View;

class ConsumeTouchListener implements View.OnTouchListener {
	
	final PrincipleListAdapter adapter;

	ConsumeTouchListener(PrincipleListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public boolean onTouch(View arg0, MotionEvent arg1) {
		return true;
	}
}
