/*
 * Opens a ListDialog for repayment coupons and stores it in activity.inputDialog. The
 * CouponOptionClickListener passed to it reaches back through this object's activity field, and
 * later dismisses the dialog through that same field.
 */
package com.calnovex.ca.activity;

import android.view.View;

import com.calnovex.ca.view.ListDialog;

// Opens the coupon source selection dialog (manual input or QR scan)
class CouponDialogClickListener implements View.OnClickListener {
    final PmPayThurderActivity activity;

    CouponDialogClickListener(PmPayThurderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.inputDialog = new ListDialog(activity, R.style.Kxe_note,
                R.layout.custom_dialog_list, "使用还款券", new CouponOptionClickListener(this));
        activity.inputDialog.show();
    }
}
