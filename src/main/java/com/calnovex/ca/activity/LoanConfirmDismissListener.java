/*
 * Closes the dialog with dismiss, which, unlike cancel, does not fire any cancel listener set on
 * the dialog.
 */
package com.calnovex.ca.activity;

import android.content.DialogInterface;

class LoanConfirmDismissListener implements DialogInterface.OnClickListener {
    final KlLoanConfirm confirm;

    LoanConfirmDismissListener(KlLoanConfirm confirm) { this.confirm = confirm; }

    @Override
    public void onClick(DialogInterface dialog, int which) { dialog.dismiss(); }
}
