package com.calnovex.ca.activity;

class Digit9TouchListener extends PasswdKeyTouchListener {
	Digit9TouchListener(PasswdActivity activity) {
		super(activity);
	}
}
