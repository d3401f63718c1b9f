/*
 * Negative-button listener for HistoryHandler's already-downloaded dialog; its click performs no
 * action, so pressing it just closes the dialog.
 */
package com.calnovex.ca.activity;

import android.content.DialogInterface;

class ReturnAlternateDialogListener implements DialogInterface.OnClickListener {

    final HistoryHandler handler;

    ReturnAlternateDialogListener(HistoryHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
