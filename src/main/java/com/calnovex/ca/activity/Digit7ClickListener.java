package com.calnovex.ca.activity;

class Digit7ClickListener extends PasswdDigitClickListener {
	Digit7ClickListener(PasswdActivity activity) {
		super(activity, "7");
	}
}
