/*
 * Opens an info dialog headed with the repayment terms title and showing
 * AmountDefaults.repayTerms; its one button has a null listener, so pressing it just closes the
 * dialog.
 */
package com.calnovex.ca.activity;

import android.app.AlertDialog;
import android.view.View;

import com.calnovex.app.util.AmountDefaults;

class ClauseDialogClickListener implements View.OnClickListener {
	final PmUserInfoActivityOld activity;

	ClauseDialogClickListener(PmUserInfoActivityOld activity_) {
		this.activity = activity_;
	}

	@Override
	public void onClick(View v) {
		AlertDialog.Builder b = new AlertDialog.Builder(activity);
		b.setTitle("还款业务条款").setIcon(android.R.drawable.ic_dialog_info)
				.setMessage(AmountDefaults.repayTerms).setPositiveButton("知道了", null);
		b.show();
	}
}
