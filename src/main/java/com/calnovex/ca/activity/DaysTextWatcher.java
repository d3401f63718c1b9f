package com.calnovex.ca.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 借款天数改动后重算还款日期与金额。
 */
class DaysTextWatcher implements TextWatcher {
    final KlIndexLogged logged;

    DaysTextWatcher(KlIndexLogged logged) { this.logged = logged; }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public void afterTextChanged(Editable s) {
        logged.refreshRepayment();
    }
}
