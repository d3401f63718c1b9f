package com.calnovex.ca.activity;

class Digit3TouchListener extends PasswdKeyTouchListener {
	Digit3TouchListener(PasswdActivity activity) {
		super(activity);
	}
}
