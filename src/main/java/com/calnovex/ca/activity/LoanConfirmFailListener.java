/*
 * Button listener for the dialog shown when the loan request reply has result false; it only
 * cancels the dialog.
 */
package com.calnovex.ca.activity;

import android.content.DialogInterface;

class LoanConfirmFailListener implements DialogInterface.OnClickListener {
    final LoanConfirmHandler handler;

    LoanConfirmFailListener(LoanConfirmHandler handler) { this.handler = handler; }

    @Override
    public void onClick(DialogInterface dialog, int which) { dialog.cancel(); }
}
