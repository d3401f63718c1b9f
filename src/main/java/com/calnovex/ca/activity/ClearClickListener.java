package com.calnovex.ca.activity;

class ClearClickListener extends PasswdDigitClickListener {
	ClearClickListener(PasswdActivity activity) {
		super(activity, "e");
	}
}
