/*
 * Dialog button listener holding a KlHistoryMore reference; its click performs no action, so the
 * dialog simply closes through default handling.
 */
package com.calnovex.ca.activity;

import android.content.DialogInterface;

class HistoryDialogListener implements DialogInterface.OnClickListener {

    final KlHistoryMore activity;

    HistoryDialogListener(KlHistoryMore activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int whichButton) {
    }

}
