/*
 * On a click, calls pmDataInit and opens PmPayThurderActivity without copying any row values into
 * pmData; with no network it only shows the network tip.
 */
package com.calnovex.ca.activity;

import android.content.Intent;
import android.view.View;

class PlaceholderClickListener implements View.OnClickListener {

  final PmIndexActivity activity;

  PlaceholderClickListener(PmIndexActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    if (!PmIndexActivity.chkNetWork()) {
      PmIndexActivity.setNetWorkTip(activity);
    } else {
      activity.pmDataInit();
      Intent newIntent = new Intent();
      newIntent.setClass(activity, PmPayThurderActivity.class);
      activity.topage(newIntent);
    }
  }

}
