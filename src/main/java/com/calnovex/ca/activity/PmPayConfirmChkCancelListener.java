/*
 * Dialog button handler for PmPayConfirmChkActivity that calls requestSmsCode on the activity,
 * ignoring which button was pressed.
 */
package com.calnovex.ca.activity;

import android.content.DialogInterface;

class PmPayConfirmChkCancelListener implements DialogInterface.OnClickListener {

  final PmPayConfirmChkActivity activity;

  PmPayConfirmChkCancelListener(PmPayConfirmChkActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    activity.requestSmsCode();
  }

}
