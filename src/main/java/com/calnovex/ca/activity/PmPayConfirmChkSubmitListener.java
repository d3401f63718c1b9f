/*
 * Click handler that delegates to the activity's requestVerifyCode and ignores the clicked view.
 */
package com.calnovex.ca.activity;

import android.view.View;

class PmPayConfirmChkSubmitListener implements View.OnClickListener {

  final PmPayConfirmChkActivity activity;

  PmPayConfirmChkSubmitListener(PmPayConfirmChkActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.requestVerifyCode();
  }

}
