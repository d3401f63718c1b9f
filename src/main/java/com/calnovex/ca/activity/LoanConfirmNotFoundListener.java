/*
 * Button listener for the dialog shown when no lender matches in an arg1 301 reply; it only
 * cancels the dialog.
 */
package com.calnovex.ca.activity;

import android.content.DialogInterface;

class LoanConfirmNotFoundListener implements DialogInterface.OnClickListener {
    final LoanConfirmHandler handler;

    LoanConfirmNotFoundListener(LoanConfirmHandler handler) { this.handler = handler; }

    @Override
    public void onClick(DialogInterface dialog, int which) { dialog.cancel(); }
}
