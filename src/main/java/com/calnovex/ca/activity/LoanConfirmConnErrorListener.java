/*
 * Button listener for the server error dialog shown for an arg1 306 reply; it cancels the dialog
 * and nothing else.
 */
package com.calnovex.ca.activity;

import android.content.DialogInterface;

class LoanConfirmConnErrorListener implements DialogInterface.OnClickListener {
    final LoanConfirmHandler handler;

    LoanConfirmConnErrorListener(LoanConfirmHandler handler) { this.handler = handler; }

    @Override
    public void onClick(DialogInterface dialog, int which) { dialog.cancel(); }
}
