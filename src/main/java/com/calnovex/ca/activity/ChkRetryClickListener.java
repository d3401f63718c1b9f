/*
 * Forwards every click to the check activity's retry method and keeps no state of its own.
 */
package com.calnovex.ca.activity;

import android.view.View;

class ChkRetryClickListener implements View.OnClickListener {
	final PmUserInfoChkActivity activity;

	ChkRetryClickListener(PmUserInfoChkActivity activity_) {
		this.activity = activity_;
	}

	@Override
	public void onClick(View v) { activity.retry(); }
}
