/*
 * On a click with network present, shows a progress dialog that outside touches cannot close and
 * starts a PaymentRequestTask of type "PRNV" with the shared pmData on a new thread;
 * PmPayConfirmHandler dismisses payView and calls enableClick when a 301 or 302 reply arrives.
 */
package com.calnovex.ca.activity;

import android.view.View;

import com.calnovex.app.util.PaymentRequestTask;
import com.calnovex.ca.view.MessageDialog;

class PmPayConfirmClickListener implements View.OnClickListener {

  final PmPayConfirmActivity activity;

  PmPayConfirmClickListener(PmPayConfirmActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    if (!PmPayConfirmActivity.chkNetWork()) {// 不好意思没有网络
      PmPayConfirmActivity.setNetWorkTip(activity);
    } else {
      if (activity.canClick()) {
        activity.disableClick();
        activity.payView = new MessageDialog(activity, R.style.Kxe_note, "正在与服务器通讯...");
        activity.payView.setCanceledOnTouchOutside(false);
        activity.payView.show();

        Thread transThread = new Thread(new PaymentRequestTask("PRNV", PmPayConfirmActivity.pmData));
        transThread.start();
      }
    }
  }

}
