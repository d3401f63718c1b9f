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
      // Runs before the fields below are set, so anything it writes to them is overwritten.
      activity.pmDataInit();

      // Card numbers come from the row text with spaces removed. Ids come from the hints of the
      // same views, so those hints must be set or toString fails.
      PmIndexActivity.pmData.creditCardNo = ((TextView)v.findViewById(R.id.l2_i2)).getText().toString().replaceAll(" ", "");
      PmIndexActivity.pmData.creditCardId = ((TextView)v.findViewById(R.id.l2_i2)).getHint().toString();
      PmIndexActivity.pmData.creditCardBank = ((TextView)v.findViewById(R.id.l2_i3)).getText().toString();
      PmIndexActivity.pmData.creditCardBankId = ((TextView)v.findViewById(R.id.l2_i3)).getHint().toString();

      PmIndexActivity.pmData.debitCardNo = ((TextView)v.findViewById(R.id.l3_i2)).getText().toString().replaceAll(" ", "");
      PmIndexActivity.pmData.debitCardId = ((TextView)v.findViewById(R.id.l3_i2)).getHint().toString();
      PmIndexActivity.pmData.debitCardBank = ((TextView)v.findViewById(R.id.l3_i3)).getText().toString();
      PmIndexActivity.pmData.debitCardBankId = ((TextView)v.findViewById(R.id.l3_i3)).getHint().toString();

      Intent newIntent = new Intent();
      newIntent.setClass(activity, PmPayThurderActivity.class);
      activity.topage(newIntent);
    }
  }

}
