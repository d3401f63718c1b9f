package com.calnovex.ca.activity;

import android.content.DialogInterface;

/**
 * 信用验证页提示框的“确定”: 关掉提示。
 */
class ConfirmClickListener implements DialogInterface.OnClickListener {
    final KlVerify verify;

    ConfirmClickListener(KlVerify verify) { this.verify = verify; }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
