/*
 * Handles the confirm button of the activation-code dialog, reaching PmPayThurderActivity through
 * two owner links to use its noteDialog and errorDialog. It acts only while
 * noteDialog.getButtonStyle() returns 1. A code of exactly 8 characters is sent via sendCouponCode
 * and the dialog is closed; any other length replaces errorDialog with a new validation dialog.
 */
package com.calnovex.ca.activity;

import android.view.View;
import android.widget.EditText;

import com.calnovex.ca.view.ConfirmDialog;

// Confirms coupon code entry; validates 8-char length before sending
class ActivationCodeClickListener implements View.OnClickListener {
    final CouponOptionClickListener owner;

    ActivationCodeClickListener(CouponOptionClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.owner.activity.noteDialog.getButtonStyle() == 1) {
            View root = (View) v.getParent();
            // The input is looked up under the clicked button's parent, so the EditText with id et
            // must sit in that same parent's subtree.
            EditText codeInput = (EditText) root.findViewById(R.id.et);
            // Only the character count is checked, so "1234567a" passes and "1234567" does not.
            if (codeInput.getText().toString().length() == 8) {
                owner.owner.activity.sendCouponCode(codeInput
                        .getText().toString());
                owner.owner.activity.noteDialog.dismiss();
            } else {
                owner.owner.activity.errorDialog = new ConfirmDialog(
                        owner.owner.activity,
                        R.style.Kxe_note,
                        R.layout.custom_dialog_normal,
                        "示例助手提示", "请输入8位优惠劵码",
                        "确定",
                        new ErrorDialogDismissListener(this));
                owner.owner.activity.errorDialog.show();
            }
        }
    }
}
