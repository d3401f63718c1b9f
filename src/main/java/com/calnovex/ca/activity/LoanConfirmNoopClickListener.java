/*
 * Button listener that does nothing; the AlertDialog still closes itself after a button click.
 */
package com.calnovex.ca.activity;

import android.content.DialogInterface;

class LoanConfirmNoopClickListener implements DialogInterface.OnClickListener {
    final KlLoanConfirm confirm;

    LoanConfirmNoopClickListener(KlLoanConfirm confirm) { this.confirm = confirm; }

    @Override
    public void onClick(DialogInterface dialog, int which) { }
}
