package com.calnovex.ca.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.calnovex.ca.view.CodeInputDialog;

/**
 * Watches the activation code field of the bill list's code dialog (ked): the confirm button turns
 * active (button style 1, which CodeInputConfirmListener requires) once the code has its 8
 * characters, and inactive again otherwise.
 */
class CodeInputCancelListener implements TextWatcher {
	final BankInfoActivity activity;

	CodeInputCancelListener(BankInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		CodeInputDialog dialog = activity.ked;
		dialog.setButtonStyle(s.length() == 8 ? 1 : 0);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
