/*
 * Validates the SMS verification code on the check screen and, when it passes, shows a progress
 * dialog and sends the request on a background thread; without network it only shows the network
 * tip.
 */
package com.calnovex.ca.activity;

import android.view.View;

import com.calnovex.ca.view.MessageDialog;
import com.calnovex.app.util.PaymentRequestTask;

class ChkSubmitClickListener implements View.OnClickListener {
	final PmUserInfoChkActivity activity;

	ChkSubmitClickListener(PmUserInfoChkActivity activity_) {
		this.activity = activity_;
	}

	@Override
	public void onClick(View v) {
		
		if (!PmUserInfoChkActivity.chkNetWork()){
			PmUserInfoChkActivity.setNetWorkTip(activity);
		} else {
			String errMsg = "";
			// Empty input and input shorter than 6 characters get different messages; longer input
			// passes this length check, e.g. "1234567" is accepted.
			if (activity.views.clauseCheckText.getText().toString().length() == 0) {
				errMsg += new StringBuilder("").append("\n请输入短信验证码。").toString();
				
			} else if (activity.views.clauseCheckText.getText().toString().length() < 6) {
				errMsg += new StringBuilder("").append("\n短信验证码长度错误，应该为6位数字。").toString();
				
			}
			
			if (errMsg.length() > 0) {
				PaymentService.showAlert(activity, errMsg);
			} else {
				// The guard stops a double tap from starting two requests, and the code is written
				// into the shared static pmData before the task is built from it.
				if (activity.canClick()) {
					activity.disableClick();
					activity.dialog = new MessageDialog(activity, R.style.Kxe_note, "正在与服务器通讯...");
					activity.dialog.setCanceledOnTouchOutside(false);
					activity.dialog.show();
					PmUserInfoChkActivity.pmData.v_code = activity.views.clauseCheckText.getText().toString();
					Thread t = new Thread(new PaymentRequestTask("CCC", PmUserInfoChkActivity.pmData));
					t.start();
				}
			}
		}
	}
}
