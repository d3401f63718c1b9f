/*
 * Button listener for the server error dialog shown after a loan request reply (arg1 302); it only
 * cancels the dialog.
 */
package com.calnovex.ca.activity;

import android.content.DialogInterface;

class LoanConfirmErrorListener implements DialogInterface.OnClickListener {
    final LoanConfirmHandler handler;

    LoanConfirmErrorListener(LoanConfirmHandler handler) { this.handler = handler; }

    @Override
    public void onClick(DialogInterface dialog, int which) { dialog.cancel(); }
}
