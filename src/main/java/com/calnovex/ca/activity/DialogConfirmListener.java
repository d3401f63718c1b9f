package com.calnovex.ca.activity;

import android.content.DialogInterface;

/**
 * 提示框的“确定”: 关掉提示。
 */
class DialogConfirmListener implements DialogInterface.OnClickListener {
    final KlIndexUnlog unlog;

    DialogConfirmListener(KlIndexUnlog unlog) { this.unlog = unlog; }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
