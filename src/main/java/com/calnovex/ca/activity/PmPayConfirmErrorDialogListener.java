/*
 * Positive-button handler for the error alert built by PmPayConfirmHandler; it cancels the dialog
 * and does nothing else.
 */
package com.calnovex.ca.activity;

import android.content.DialogInterface;

class PmPayConfirmErrorDialogListener implements DialogInterface.OnClickListener {

  final PmPayConfirmHandler handler;

  PmPayConfirmErrorDialogListener(PmPayConfirmHandler handler) {
    this.handler = handler;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.cancel();
  }

}
