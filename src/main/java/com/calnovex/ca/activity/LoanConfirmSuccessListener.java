/*
 * Leaves the confirm screen after a successful loan: cancels the dialog, finishes KlLoanConfirm,
 * opens KlLoanHistory when BaseActivity.HAS_TO_PAY is set or KlIndexLogged otherwise, then calls
 * KlLoanConfirm.clearActivityButLoanHistory.
 */
package com.calnovex.ca.activity;

import android.content.DialogInterface;
import android.content.Intent;

class LoanConfirmSuccessListener implements DialogInterface.OnClickListener {
    final LoanConfirmHandler handler;

    LoanConfirmSuccessListener(LoanConfirmHandler handler) { this.handler = handler; }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        handler.confirm.finish();
        Intent nextPage = new Intent();
        if (BaseActivity.HAS_TO_PAY) {
            nextPage.setClass(handler.confirm, KlLoanHistory.class);
            handler.confirm.topage(nextPage);
        } else {
            nextPage.setClass(handler.confirm, KlIndexLogged.class);
            // CLEAR_TOP closes any activities above an existing KlIndexLogged in the task.
            nextPage.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            handler.confirm.topage(nextPage);
        }
        KlLoanConfirm.clearActivityButLoanHistory();
    }
}
