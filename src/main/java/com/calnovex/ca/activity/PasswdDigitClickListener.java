package com.calnovex.ca.activity;

import android.view.View;

/**
 * A key of the password pad: hands its character to PasswdActivity.onDigitInput ("0".."9" a digit,
 * "x" delete or cancel the password, "e" start over).
 */
class PasswdDigitClickListener implements View.OnClickListener {
	final PasswdActivity activity;
	private final String digit;

	PasswdDigitClickListener(PasswdActivity activity, String digit) {
		this.activity = activity;
		this.digit = digit;
	}

	@Override
	public void onClick(View v) {
		activity.onDigitInput(digit);
	}
}
