package com.calnovex.ca.activity;

class CancelTouchListener extends PasswdKeyTouchListener {
	CancelTouchListener(PasswdActivity activity) {
		super(activity);
	}
}
