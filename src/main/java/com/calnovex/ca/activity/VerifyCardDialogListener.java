/*
 * Dialog button listener holding a KlEveVerifyCreditCard reference; its click performs no action,
 * leaving the dialog to close by itself.
 */
package com.calnovex.ca.activity;

import android.content.DialogInterface;

class VerifyCardDialogListener implements DialogInterface.OnClickListener {

  final KlEveVerifyCreditCard card;

  VerifyCardDialogListener(KlEveVerifyCreditCard card) {
    this.card = card;
  }

  public void onClick(DialogInterface dialog, int whichButton) {
  }

}
