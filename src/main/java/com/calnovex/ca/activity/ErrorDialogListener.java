package com.calnovex.ca.activity;

import android.content.DialogInterface;

/**
 * 账单收取出错提示的“确定”: 关掉提示。
 */
class ErrorDialogListener implements DialogInterface.OnClickListener {
    final VerifyBillHandler handler;

    ErrorDialogListener(VerifyBillHandler handler) { this.handler = handler; }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
