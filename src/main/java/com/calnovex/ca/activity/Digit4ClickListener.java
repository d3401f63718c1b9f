package com.calnovex.ca.activity;

class Digit4ClickListener extends PasswdDigitClickListener {
	Digit4ClickListener(PasswdActivity activity) {
		super(activity, "4");
	}
}
