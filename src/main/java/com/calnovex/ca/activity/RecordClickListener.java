/*
 * Click handler that opens PmHistoryActivity through the activity's topage, with no network check
 * and no change to pmData.
 */
package com.calnovex.ca.activity;

import android.content.Intent;
import android.view.View;

class RecordClickListener implements View.OnClickListener {

  final PmIndexActivity activity;

  RecordClickListener(PmIndexActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    Intent newIntent = new Intent();
    newIntent.setClass(activity, PmHistoryActivity.class);
    activity.topage(newIntent);
  }

}
