/*
 * Receives payment results on the given Looper. arg1 301 carries either an error text or a numeric
 * transaction id: the id is stored on pmData.eid and PmPayStatusActivity replaces this screen.
 * arg1 302 carries a JSON error description shown in a dialog. Both paths close payView and call
 * enableClick to re-arm the submit button.
 */
package com.calnovex.ca.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import org.json.JSONException;
import org.json.JSONObject;

public class PmPayConfirmHandler extends Handler {

  final PmPayConfirmActivity activity;

  PmPayConfirmHandler(PmPayConfirmActivity activity, Looper looper) {
    super(looper);
    this.activity = activity;
  }

  @Override
  public void handleMessage(Message msg) {

    if (msg.arg1 == 301) {
      String trancode = (String)msg.obj;
      // Text containing 错误码 is shown as an error; any other text must parse as an int, so "1024"
      // sets eid to 1024, while a non-numeric string makes parseInt throw.
      if(trancode.contains("错误码")){//交易异常
        PaymentService.showAlert(activity, trancode);
      }else{//交易正常
        PmPayConfirmActivity.pmData.eid=Integer.parseInt(trancode);
        Intent intent = new Intent();
        intent.setClass(activity, PmPayStatusActivity.class);
        activity.topage(intent,"OVERIDE");
        activity.finish();
      }

      // Runs on both branches, so the progress dialog is closed whether the reply was an error or
      // an id.
      if(activity.payView!=null && activity.payView.isShowing()) {
        activity.payView.dismiss();
      }

      activity.enableClick();
    } else if (msg.arg1 == 302) {
      if(activity.payView!=null && activity.payView.isShowing()) {
        activity.payView.dismiss();
      }

      activity.enableClick();

      String errMsg = (String) msg.obj;
      if (errMsg != null && !errMsg.equals("")) {
        JSONObject jsonObj;
        try {
          jsonObj = new JSONObject(errMsg);
          // 表示没有错误，不处理
          if (!jsonObj.getString("errCode").equalsIgnoreCase("NA")) {
            // errDesc, errTitle and errPositiveBtn are all required; a missing key throws
            // JSONException, which is only printed, and no dialog is shown.
            String errDesc = jsonObj.getString("errDesc");
            String errTitle = jsonObj.getString("errTitle");
            String errPositiveBtn = jsonObj.getString("errPositiveBtn");

            new AlertDialog.Builder(activity).setTitle(errTitle).setIcon(R.drawable.icon).setMessage(errDesc)
                    .setPositiveButton(errPositiveBtn, new PmPayConfirmErrorDialogListener(this)).show();
          }
        } catch (JSONException e) {
          e.printStackTrace();
        }
      } else {
        // A null or empty obj is treated as a connection failure.
        PaymentService.showAlert(activity, "连接失败！");
      }
    }

  }

}
