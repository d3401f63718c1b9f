package com.calnovex.ca.activity;

import android.content.DialogInterface;

/**
 * 账单验证未通过提示的“确定”: 关掉提示。
 */
class InfoDialogListener implements DialogInterface.OnClickListener {
    final VerifyBillHandler handler;

    InfoDialogListener(VerifyBillHandler handler) { this.handler = handler; }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
