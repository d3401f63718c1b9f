package com.calnovex.ca.activity;

import android.content.DialogInterface;

/**
 * 个人信息验证页提示框的“确定”: 关掉提示。
 */
class KlVerifyInfoDialogListener implements DialogInterface.OnClickListener {
    final KlVerifyInfo info;

    KlVerifyInfoDialogListener(KlVerifyInfo info) { this.info = info; }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
