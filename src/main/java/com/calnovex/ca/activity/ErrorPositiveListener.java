package com.calnovex.ca.activity;

import android.content.DialogInterface;

/**
 * 信用卡验证出错提示 (服务器给出的按钮): 关掉提示。
 */
class ErrorPositiveListener implements DialogInterface.OnClickListener {
    final VerifyBillHandler handler;

    ErrorPositiveListener(VerifyBillHandler handler) { this.handler = handler; }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
