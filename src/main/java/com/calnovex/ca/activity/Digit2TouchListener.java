package com.calnovex.ca.activity;

class Digit2TouchListener extends PasswdKeyTouchListener {
	Digit2TouchListener(PasswdActivity activity) {
		super(activity);
	}
}
