package com.calnovex.ca.activity;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

/**
 * 确认卡号输入框: 与上面的卡号不一致时文字显示为红色，一致时恢复黑色。
 */
class ConfirmCardNoWatcher implements TextWatcher {
	final PmDebitEditActivity activity;

	ConfirmCardNoWatcher(PmDebitEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		String cardNo = PmDebitEditActivity.viewHolder.cardNoInput.getText().toString();
		PmDebitEditActivity.viewHolder.confirmInput.setTextColor(cardNo.startsWith(s.toString()) ? Color.BLACK : Color.RED);
	}
}
