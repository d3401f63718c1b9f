package com.calnovex.ca.activity;

class Digit3ClickListener extends PasswdDigitClickListener {
	Digit3ClickListener(PasswdActivity activity) {
		super(activity, "3");
	}
}
