/*
 * Handles the confirm button of UpdateDialog. It reports the confirm choice to StatUpdateAgent
 * with the dialog's context and listener, posts a message with arg1 40962 and the download URL to
 * BaseActivity.sms_h, and then dismisses the dialog.
 */
package com.calnovex.app.util;

import android.content.DialogInterface;
import android.os.Message;

import com.baidu.kirin.KirinConfig;
import com.baidu.kirin.StatUpdateAgent;
import com.calnovex.ca.activity.BaseActivity;

class UpdateConfirmListener implements DialogInterface.OnClickListener {
	final UpdateDialog dialog;
	private final String url;

	UpdateConfirmListener(UpdateDialog alertDialogCustom, String url) {
		this.dialog = alertDialogCustom;
		this.url = url;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		StatUpdateAgent.postUserChoice(this.dialog.context,
				KirinConfig.CONFIRM_UPDATE, this.dialog.pcl);

		Message msg1 = BaseActivity.sms_h.obtainMessage();
		msg1.arg1 = 40962;
		msg1.obj = url;
		BaseActivity.sms_h.sendMessage(msg1);

		dialog.dismiss();
	}
}
