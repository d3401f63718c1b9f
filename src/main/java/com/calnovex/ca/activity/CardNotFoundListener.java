package com.calnovex.ca.activity;

import android.content.DialogInterface;

/**
 * 查询不到验卡状态提示的“确定”: 关掉提示，可以再次验证。
 */
class CardNotFoundListener implements DialogInterface.OnClickListener {
    final VerifyBillHandler handler;

    CardNotFoundListener(VerifyBillHandler handler) { this.handler = handler; }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
