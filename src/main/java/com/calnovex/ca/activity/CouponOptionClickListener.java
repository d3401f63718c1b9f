/*
 * Handles a choice in the coupon source list using the tapped view's content description. "item1"
 * opens a CodeInputDialog stored in noteDialog, and "item2" starts CaptureActivity for a result
 * with request code 0.
 */
package com.calnovex.ca.activity;

import android.content.Intent;
import android.view.View;

import com.zxing.activity.CaptureActivity;

import com.calnovex.ca.view.CodeInputDialog;

// Coupon source selection: open manual input dialog or start QR scanner
class CouponOptionClickListener implements View.OnClickListener {
    final CouponDialogClickListener owner;

    CouponOptionClickListener(CouponDialogClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Each list item must have a content description set, or toString throws; the text is
        // compared without regard to case.
        String optionId = v.getContentDescription().toString();
        if (optionId.equalsIgnoreCase("item1")) {
            owner.activity.noteDialog = new CodeInputDialog(owner.activity,
                    R.style.Kxe_note, R.layout.custom_dialog_edittext, "请填写您现金券上的激活码",
                    new ActivationCodeClickListener(this),
                    new CodeInputCancelListener(this));
            owner.activity.noteDialog.show();
        } else if (optionId.equalsIgnoreCase("item2")) {
            Intent intent = new Intent(owner.activity, CaptureActivity.class);
            owner.activity.startActivityForResult(intent, 0);
        }
        // The list dialog is dismissed after every click, including one whose description matches
        // neither option.
        owner.activity.inputDialog.dismiss();
    }
}
