package com.calnovex.ca.activity;

import android.content.DialogInterface;

/**
 * 提示框的“确定”: 关掉提示。
 */
class DialogOkListener implements DialogInterface.OnClickListener {
    final BaseActivity activity;

    DialogOkListener(BaseActivity activity) { this.activity = activity; }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
