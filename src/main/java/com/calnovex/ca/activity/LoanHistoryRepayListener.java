/*
 * Starts a repayment when the user confirms: closes the prompt, shows a progress dialog and runs
 * RequestTask with KLLOANHISTORYREPAY on a new thread.
 */
package com.calnovex.ca.activity;

import android.content.DialogInterface;

import com.calnovex.app.util.RequestTask;
import com.calnovex.ca.view.MessageDialog;

class LoanHistoryRepayListener implements DialogInterface.OnClickListener {
    final KlLoanHistory history;

    LoanHistoryRepayListener(KlLoanHistory history) { this.history = history; }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Stored in history.loadingDialog before the request thread starts; outside touches cannot
        // close it.
        history.loadingDialog = new MessageDialog(history, R.style.Kxe_note, "正在提交还款...");
        history.loadingDialog.setCanceledOnTouchOutside(false);
        history.loadingDialog.show();
        Thread repayReq = new Thread(new RequestTask("KLLOANHISTORYREPAY", history));
        repayReq.start();
    }
}
