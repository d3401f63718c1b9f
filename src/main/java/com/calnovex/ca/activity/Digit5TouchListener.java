package com.calnovex.ca.activity;

class Digit5TouchListener extends PasswdKeyTouchListener {
	Digit5TouchListener(PasswdActivity activity) {
		super(activity);
	}
}
