package com.calnovex.ca.activity;

class Digit9ClickListener extends PasswdDigitClickListener {
	Digit9ClickListener(PasswdActivity activity) {
		super(activity, "9");
	}
}
