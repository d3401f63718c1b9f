package com.calnovex.ca.activity;

class Digit6TouchListener extends PasswdKeyTouchListener {
	Digit6TouchListener(PasswdActivity activity) {
		super(activity);
	}
}
