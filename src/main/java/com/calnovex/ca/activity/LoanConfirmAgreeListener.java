/*
 * Copies the checkbox state into KlLoanConfirm.loanInProgress on every change, true while checked
 * and false once unchecked.
 */
package com.calnovex.ca.activity;

import android.widget.CompoundButton;

class LoanConfirmAgreeListener implements CompoundButton.OnCheckedChangeListener{
    final KlLoanConfirm confirm;

    LoanConfirmAgreeListener(KlLoanConfirm confirm) { this.confirm = confirm; }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        confirm.loanInProgress = isChecked;
    }
}
