package com.calnovex.ca.activity;

import android.content.Intent;
import android.view.View;

import com.calnovex.ca.billing.BillNumber;
import com.calnovex.app.util.BillUtil;

import java.util.Collections;

/**
 * The card screen's bill button (rl_btn_1): opens the detail list (Cardinfolist) of the card's
 * newest statement.
 */
class BillClickListener implements View.OnClickListener {
	final CardInfoActivity activity;

	BillClickListener(CardInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String cardIndex = activity.getIntent().getExtras().getString("banknumberindex");
		// Counted from the saved bills: setThisView sorts the card's list and may add months to it.
		BillNumber saved = (BillNumber) BillUtil.loadBills(activity.getApplicationContext())
				.getNumbers().get(Integer.valueOf(cardIndex));
		Intent intent = new Intent(activity, Cardinfolist.class);
		intent.putExtra("banknumberindex", cardIndex);
		Object newest = Collections.max(saved.getBills(), new BillDateComparator(activity));
		intent.putExtra("billingdetails", String.valueOf(saved.getBills().indexOf(newest)));
		activity.topage(intent);
	}
}
