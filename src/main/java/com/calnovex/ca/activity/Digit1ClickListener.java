package com.calnovex.ca.activity;

class Digit1ClickListener extends PasswdDigitClickListener {
	Digit1ClickListener(PasswdActivity activity) {
		super(activity, "1");
	}
}
