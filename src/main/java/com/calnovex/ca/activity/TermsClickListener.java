/*
 * Shows AmountDefaults.repayTerms in an AlertDialog built on the user-info activity. The single
 * positive button has a null listener, so it only closes the dialog.
 */
package com.calnovex.ca.activity;

import android.app.AlertDialog;
import android.view.View;

import com.calnovex.app.util.AmountDefaults;

// Shows repayment terms (repayTerms) in an alert dialog
class TermsClickListener implements View.OnClickListener {
    final PmUserInfoActivity activity;

    TermsClickListener(PmUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("还款业务条款")
                .setIcon(android.R.drawable.ic_dialog_info)
                .setMessage(AmountDefaults.repayTerms)
                .setPositiveButton("知道了", null);
        builder.show();
    }
}
