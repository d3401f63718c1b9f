package com.calnovex.ca.activity;

class Digit8ClickListener extends PasswdDigitClickListener {
	Digit8ClickListener(PasswdActivity activity) {
		super(activity, "8");
	}
}
