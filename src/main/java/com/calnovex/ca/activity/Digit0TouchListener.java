package com.calnovex.ca.activity;

class Digit0TouchListener extends PasswdKeyTouchListener {
	Digit0TouchListener(PasswdActivity activity) {
		super(activity);
	}
}
