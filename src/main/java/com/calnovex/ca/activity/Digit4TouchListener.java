package com.calnovex.ca.activity;

class Digit4TouchListener extends PasswdKeyTouchListener {
	Digit4TouchListener(PasswdActivity activity) {
		super(activity);
	}
}
