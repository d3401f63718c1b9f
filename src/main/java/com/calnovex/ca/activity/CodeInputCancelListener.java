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
	/** 还款页的还款券输入框 (PmPayThurderActivity.noteDialog) 也用它。 */
	CouponOptionClickListener owner;

	CodeInputCancelListener(BankInfoActivity activity) {
		this.activity = activity;
	}

	CodeInputCancelListener(CouponOptionClickListener owner) {
		this.activity = null;
		this.owner = owner;
	}

	@Override
	public void afterTextChanged(Editable s) {
		CodeInputDialog dialog = activity != null ? activity.ked : owner.owner.activity.noteDialog;
		dialog.setButtonStyle(s.length() == 8 ? 1 : 0);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
