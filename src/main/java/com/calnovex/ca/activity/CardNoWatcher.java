package com.calnovex.ca.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 借记卡号输入框: 卡号按本地卡 BIN 表认出是招商银行的卡时展开开户地选择 (招商的卡要选所在城市)，
 * 否则收起。
 */
class CardNoWatcher implements TextWatcher {
	final PmDebitEditActivity activity;

	CardNoWatcher(PmDebitEditActivity activity) {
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
		String info = PmCommon.getCardInfo(s.toString().replaceAll(" ", ""));
		if (info.contains("招商")) {
			activity.expandSpinner();
		} else {
			activity.collapseSpinner();
		}
	}
}
