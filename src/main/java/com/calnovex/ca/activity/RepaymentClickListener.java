/*
 * On a click with network, calls pmDataInit, fills only the c_ card fields from the l1 views of
 * the row and opens PmPayThurderActivity; with no network it only shows the network tip.
 */
package com.calnovex.ca.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

class RepaymentClickListener implements View.OnClickListener {

  final PmIndexActivity activity;

  RepaymentClickListener(PmIndexActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    if (!PmIndexActivity.chkNetWork()) {
      PmIndexActivity.setNetWorkTip(activity);
    } else {
      activity.pmDataInit();

      // The card number and name come from the hints, not the displayed text, while the logo is
      // the text of l1_i1.
      PmIndexActivity.pmData.c_no = ((TextView)v.findViewById(R.id.l1_i2)).getHint().toString();
      PmIndexActivity.pmData.c_name = ((TextView)v.findViewById(R.id.l1_i3)).getHint().toString();
      PmIndexActivity.pmData.c_logo = ((TextView)v.findViewById(R.id.l1_i1)).getText().toString();

      Intent newIntent = new Intent();
      newIntent.setClass(activity, PmPayThurderActivity.class);
      activity.topage(newIntent);
    }
  }

}
