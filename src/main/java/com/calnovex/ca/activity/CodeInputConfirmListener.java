package com.calnovex.ca.activity;

import android.view.View;
import android.widget.EditText;

/**
 * Confirm button of the bill list's activation code dialog (ked). Acts only when the button is
 * active (style 1, set by CodeInputCancelListener for an 8-character code): the code is kept as
 * the coupon of the next repayment, the dialog closes and the reward notice (knd) opens.
 */
class CodeInputConfirmListener implements View.OnClickListener {
	final BankInfoActivity activity;

	CodeInputConfirmListener(BankInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.ked.getButtonStyle() == 1) {
			// The button and the code field share a parent, as in ActivationCodeClickListener.
			EditText codeInput = (EditText) ((View) v.getParent()).findViewById(R.id.et);
			String code = codeInput.getText().toString();
			if (code.length() == 8) {
				BaseActivity.pmData.couponCode = code;
				activity.ked.dismiss();
				activity.knd.show();
			}
		}
	}
}
