package com.calnovex.ca.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 借款金额改动后重算还款日期与金额。
 */
class UnlogAmountTextWatcher implements TextWatcher {
    final KlIndexUnlog unlog;

    UnlogAmountTextWatcher(KlIndexUnlog unlog) { this.unlog = unlog; }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public void afterTextChanged(Editable s) {
        unlog.refreshRepayInfo();
    }
}
