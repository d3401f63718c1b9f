package com.calnovex.ca.activity;

class Digit2ClickListener extends PasswdDigitClickListener {
	Digit2ClickListener(PasswdActivity activity) {
		super(activity, "2");
	}
}
