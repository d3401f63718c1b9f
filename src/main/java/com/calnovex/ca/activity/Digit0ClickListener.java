package com.calnovex.ca.activity;

class Digit0ClickListener extends PasswdDigitClickListener {
	Digit0ClickListener(PasswdActivity activity) {
		super(activity, "0");
	}
}
