package com.calnovex.ca.activity;

class Digit7TouchListener extends PasswdKeyTouchListener {
	Digit7TouchListener(PasswdActivity activity) {
		super(activity);
	}
}
