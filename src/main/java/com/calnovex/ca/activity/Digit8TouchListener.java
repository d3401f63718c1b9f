package com.calnovex.ca.activity;

class Digit8TouchListener extends PasswdKeyTouchListener {
	Digit8TouchListener(PasswdActivity activity) {
		super(activity);
	}
}
