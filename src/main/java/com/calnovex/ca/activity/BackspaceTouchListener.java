package com.calnovex.ca.activity;

class BackspaceTouchListener extends PasswdKeyTouchListener {
	BackspaceTouchListener(PasswdActivity activity) {
		super(activity);
	}
}
