/*
 * Closes the validation dialog raised by ActivationCodeClickListener, reaching
 * PmPayThurderActivity through three owner links, and sets errorDialog to null after dismissal.
 */
package com.calnovex.ca.activity;

import android.view.View;

// Dismisses the error/validation dialog
class ErrorDialogDismissListener implements View.OnClickListener {
    final ActivationCodeClickListener owner;

    ErrorDialogDismissListener(ActivationCodeClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.owner.owner.activity.errorDialog.dismiss();
        owner.owner.owner.activity.errorDialog = null;
    }
}
