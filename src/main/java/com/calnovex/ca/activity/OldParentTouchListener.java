/*
 * Highlights the whole row around the touched view: on touch-down it sets the pressed background
 * on the ancestor three parent levels up, and restores the normal row background on release or
 * cancel.
 */
package com.calnovex.ca.activity;

import android.view.MotionEvent;
import android.view.View;

class OldParentTouchListener implements View.OnTouchListener {

	final PmUserInfoActivityOld activity;

	OldParentTouchListener(PmUserInfoActivityOld activity_) {
		this.activity = activity_;
	}

	@Override
	public boolean onTouch(View arg0, MotionEvent arg1) {
		if (arg1.getAction() == MotionEvent.ACTION_DOWN) {
			((View) arg0.getParent().getParent().getParent())
					.setBackgroundResource(R.drawable.pmuserinfo_act);
		} else if (arg1.getAction() == MotionEvent.ACTION_UP) {
			((View) arg0.getParent().getParent().getParent())
					.setBackgroundResource(R.drawable.pmuserinfo_old);
		} else if (arg1.getAction() == MotionEvent.ACTION_CANCEL) {
			((View) arg0.getParent().getParent().getParent())
					.setBackgroundResource(R.drawable.pmuserinfo_old);
		}
		// Returns false so click handling on the touched view still runs.
		return false;
	}

}
