/*
 * Click handler for a BankInfoActivity view: it shows a long toast with a fixed message, then
 * dismisses the activity's knd field.
 */
package com.calnovex.ca.activity;

import android.view.View;
import android.widget.Toast;

class BankInfoClickListener implements View.OnClickListener {

  final BankInfoActivity activity;

  BankInfoClickListener(BankInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View originview) {
    Toast.makeText(activity, "点击响应", Toast.LENGTH_LONG).show();
    activity.knd.dismiss();
  }

}
