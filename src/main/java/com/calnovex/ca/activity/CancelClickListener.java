package com.calnovex.ca.activity;

class CancelClickListener extends PasswdDigitClickListener {
	CancelClickListener(PasswdActivity activity) {
		super(activity, "x");
	}
}
