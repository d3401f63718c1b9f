/*
 * Keeps KlLoanConfirm.loanReady equal to the checkbox state, setting it true when checked and
 * false when unchecked, on every change of the box.
 */
package com.calnovex.ca.activity;

import android.widget.CompoundButton;

class LoanConfirmCheckListener implements CompoundButton.OnCheckedChangeListener {
    final KlLoanConfirm confirm;

    LoanConfirmCheckListener(KlLoanConfirm confirm) { this.confirm = confirm; }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (isChecked) {
            confirm.loanReady = true;
        } else {
            confirm.loanReady = false;
        }
    }
}
