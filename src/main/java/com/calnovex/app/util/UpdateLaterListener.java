/*
 * Handles the decline button of UpdateDialog by reporting the later-update choice to
 * StatUpdateAgent with the dialog's context and listener, then dismissing the dialog.
 */
package com.calnovex.app.util;

import android.content.DialogInterface;

import com.baidu.kirin.KirinConfig;
import com.baidu.kirin.StatUpdateAgent;

class UpdateLaterListener implements DialogInterface.OnClickListener {
	final UpdateDialog dialog;

	UpdateLaterListener(UpdateDialog alertDialogCustom) {
		this.dialog = alertDialogCustom;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		StatUpdateAgent.postUserChoice(this.dialog.context,
				KirinConfig.LATER_UPDATE, this.dialog.pcl);
		dialog.dismiss();

	}
}
