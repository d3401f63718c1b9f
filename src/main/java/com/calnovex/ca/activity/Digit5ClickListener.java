package com.calnovex.ca.activity;

class Digit5ClickListener extends PasswdDigitClickListener {
	Digit5ClickListener(PasswdActivity activity) {
		super(activity, "5");
	}
}
