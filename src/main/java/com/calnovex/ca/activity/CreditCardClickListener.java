/*
 * On a click, copies the card pair shown in the clicked row into the shared static
 * PmIndexActivity.pmData and opens PmPayThurderActivity through topage; with no network it only
 * shows the network tip. Each TextView supplies two values, its text and its hint.
 */
package com.calnovex.ca.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

class CreditCardClickListener implements View.OnClickListener {

  final PmIndexActivity activity;

  CreditCardClickListener(PmIndexActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    if (!PmIndexActivity.chkNetWork()) {
      PmIndexActivity.setNetWorkTip(activity);
    } else {
      // pmDataInit is called before any field is written, so the row values below overwrite
      // whatever it sets on pmData, not the reverse.
      activity.pmDataInit();

      // Spaces are stripped from the displayed number, so "6222 0000 1234" is stored as
      // "622200001234"; the hint of the same view becomes c_loc.
      PmIndexActivity.pmData.c_no = ((TextView)v.findViewById(R.id.l2_i2)).getText().toString().replaceAll(" ", "");
      PmIndexActivity.pmData.c_loc = ((TextView)v.findViewById(R.id.l2_i2)).getHint().toString();
      PmIndexActivity.pmData.c_logo = ((TextView)v.findViewById(R.id.l2_i3)).getText().toString();
      PmIndexActivity.pmData.c_name = ((TextView)v.findViewById(R.id.l2_i3)).getHint().toString();

      // The d_ fields repeat the same text and hint reading, taken from the l3 views of the row.
      PmIndexActivity.pmData.d_no = ((TextView)v.findViewById(R.id.l3_i2)).getText().toString().replaceAll(" ", "");
      PmIndexActivity.pmData.d_loc = ((TextView)v.findViewById(R.id.l3_i2)).getHint().toString();
      PmIndexActivity.pmData.d_logo = ((TextView)v.findViewById(R.id.l3_i3)).getText().toString();
      PmIndexActivity.pmData.d_name = ((TextView)v.findViewById(R.id.l3_i3)).getHint().toString();

      Intent newIntent = new Intent();
      newIntent.setClass(activity, PmPayThurderActivity.class);
      activity.topage(newIntent);
    }
  }

}
