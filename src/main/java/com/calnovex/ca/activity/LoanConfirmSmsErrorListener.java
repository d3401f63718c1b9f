/*
 * Button listener for the server error dialog that follows a verification code request (arg1 303);
 * it only cancels the dialog.
 */
package com.calnovex.ca.activity;

import android.content.DialogInterface;

class LoanConfirmSmsErrorListener implements DialogInterface.OnClickListener {
    final LoanConfirmHandler handler;

    LoanConfirmSmsErrorListener(LoanConfirmHandler handler) { this.handler = handler; }

    @Override
    public void onClick(DialogInterface dialog, int which) { dialog.cancel(); }
}
