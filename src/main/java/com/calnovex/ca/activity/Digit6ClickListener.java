package com.calnovex.ca.activity;

class Digit6ClickListener extends PasswdDigitClickListener {
	Digit6ClickListener(PasswdActivity activity) {
		super(activity, "6");
	}
}
