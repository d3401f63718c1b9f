/*
 * Button listener that does nothing; the AlertDialog still closes itself after the button is
 * clicked.
 */
package com.calnovex.ca.activity;

import android.content.DialogInterface;

class LoanHistoryCancelListener implements DialogInterface.OnClickListener {
    final KlLoanHistory history;

    LoanHistoryCancelListener(KlLoanHistory history) { this.history = history; }

    @Override
    public void onClick(DialogInterface dialog, int which) { }
}
