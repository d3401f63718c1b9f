package com.calnovex.ca.activity;

import android.content.DialogInterface;

/**
 * 账单验证连接出错提示 (服务器给出的按钮): 关掉提示。
 */
class ConnectErrorListener implements DialogInterface.OnClickListener {
    final VerifyBillHandler handler;

    ConnectErrorListener(VerifyBillHandler handler) { this.handler = handler; }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
