package com.calnovex.ca.activity;

class ClearTouchListener extends PasswdKeyTouchListener {
	ClearTouchListener(PasswdActivity activity) {
		super(activity);
	}
}
