/*
 * Checks the SMS code typed into the activity's codeInput and, if it passes, shows a progress
 * dialog that outside touches cannot close and starts a PaymentRequestTask of type "CCCPR" with
 * the shared pmData on a new thread.
 */
package com.calnovex.ca.activity;

import android.view.View;

import com.calnovex.app.util.PaymentRequestTask;
import com.calnovex.ca.view.MessageDialog;

// 检验短信验证码后提交
class PmPayConfirmChkClickListener implements View.OnClickListener {

  final PmPayConfirmChkActivity activity;

  PmPayConfirmChkClickListener(PmPayConfirmChkActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    if (!PmPayConfirmChkActivity.chkNetWork()) {
      PmPayConfirmChkActivity.setNetWorkTip(activity);
    } else {
      String chkTip = "";
      // An empty code gives the first tip and a code of 1 to 5 characters the second; 6 or more
      // passes, so "12345" is rejected but "1234567" is accepted.
      if (activity.viewHolder.codeInput.getText().toString().length() == 0) {
        chkTip += "\n请输入短信验证码。";
      } else if (activity.viewHolder.codeInput.getText().toString().length() < 6) {
        chkTip += "\n短信验证码长度错误，应该为6位数字。";
      }

      if (chkTip.length() > 0) {
        PaymentService.showAlert(activity, chkTip);
      } else {
        // Checking canClick then calling disableClick keeps repeated taps from each starting a
        // request thread.
        if (activity.canClick()) {
          activity.disableClick();

          activity.dialogView = new MessageDialog(activity, R.style.Kxe_note, "正在与服务器通讯...");
          activity.dialogView.setCanceledOnTouchOutside(false);
          activity.dialogView.show();

          // v_code must be stored on the shared pmData before the request thread starts reading
          // it.
          PmPayConfirmChkActivity.pmData.v_code = activity.viewHolder.codeInput.getText().toString();
          Thread transThread = new Thread(new PaymentRequestTask("CCCPR", PmPayConfirmChkActivity.pmData));
          transThread.start();
        }
      }
    }
  }

}
