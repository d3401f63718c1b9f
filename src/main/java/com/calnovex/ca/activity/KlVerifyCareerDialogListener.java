package com.calnovex.ca.activity;

import android.content.DialogInterface;

/**
 * 职业信息页提示框的“确定”: 关掉提示。
 */
class KlVerifyCareerDialogListener implements DialogInterface.OnClickListener {
    final KlVerifyCareer career;

    KlVerifyCareerDialogListener(KlVerifyCareer career) { this.career = career; }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
