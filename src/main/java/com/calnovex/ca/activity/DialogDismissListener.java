/*
 * Closes the activity's errorDialog and sets the field to null, so the next error path shows a
 * newly built ConfirmDialog.
 */
package com.calnovex.ca.activity;

import android.view.View;

// Dismisses the general error dialog
class DialogDismissListener implements View.OnClickListener {
    final PmPayThurderActivity activity;

    DialogDismissListener(PmPayThurderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.errorDialog.dismiss();
        activity.errorDialog = null;
    }
}
