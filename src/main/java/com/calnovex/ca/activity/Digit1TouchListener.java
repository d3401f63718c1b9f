package com.calnovex.ca.activity;

class Digit1TouchListener extends PasswdKeyTouchListener {
	Digit1TouchListener(PasswdActivity activity) {
		super(activity);
	}
}
