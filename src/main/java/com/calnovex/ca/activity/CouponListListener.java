package com.calnovex.ca.activity;

import android.content.Intent;
import android.view.View;

import com.zxing.activity.CaptureActivity;

/**
 * Rows of the bill list's coupon dialog (kld), told apart by content description as in
 * CouponOptionClickListener: "item1" opens the activation code input (ked), "item2" the scanner.
 */
class CouponListListener implements View.OnClickListener {
	final BankInfoActivity activity;

	CouponListListener(BankInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String optionId = v.getContentDescription().toString();
		if (optionId.equalsIgnoreCase("item1")) {
			activity.ked.show();
		} else if (optionId.equalsIgnoreCase("item2")) {
			activity.startActivityForResult(new Intent(activity, CaptureActivity.class), 0);
		}
		activity.kld.dismiss();
	}
}
