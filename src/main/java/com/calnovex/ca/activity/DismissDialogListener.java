/*
 * Dialog button listener that cancels its dialog; HistoryHandler uses it as the only button of the
 * error dialog built from the server reply.
 */
package com.calnovex.ca.activity;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {

    final HistoryHandler handler;

    DismissDialogListener(HistoryHandler handler) {
        this.handler = handler;
    }

    public void onClick(DialogInterface dialog, int whichButton) {
        dialog.cancel();
    }

}
