/*
 * Dialog button handler that calls the activity's callServicePhone whenever its button is pressed,
 * ignoring which button.
 */
package com.calnovex.ca.activity;

import android.content.DialogInterface;

class PmPayConfirmChkRetryListener implements DialogInterface.OnClickListener {

  final PmPayConfirmChkActivity activity;

  PmPayConfirmChkRetryListener(PmPayConfirmChkActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    activity.callServicePhone();
  }

}
