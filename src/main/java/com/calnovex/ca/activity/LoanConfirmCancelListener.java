/*
 * Closes the dialog with cancel, which also fires any cancel listener set on it before dismissing.
 */
package com.calnovex.ca.activity;

import android.content.DialogInterface;

class LoanConfirmCancelListener implements DialogInterface.OnClickListener {
    final KlLoanConfirm confirm;

    LoanConfirmCancelListener(KlLoanConfirm confirm) { this.confirm = confirm; }

    @Override
    public void onClick(DialogInterface dialog, int which) { dialog.cancel(); }
}
