package com.calnovex.ca.activity;

import android.view.View;
import android.widget.TextView;

/**
 * A month row of the card screen: opens or closes the row's statement details (ll_list), and
 * turns its icon-font glyph to match, "n" open and "M" closed, as setThisView draws them.
 */
class BillItemClickListener implements View.OnClickListener {
	final CardInfoActivity activity;

	BillItemClickListener(CardInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		View row = (View) v.getParent();
		View detailList = row.findViewById(R.id.ll_list);
		TextView expandIcon = (TextView) row.findViewById(R.id.btn_root1_7);
		if (detailList.getVisibility() == View.VISIBLE) {
			detailList.setVisibility(View.GONE);
			expandIcon.setText("M");
		} else {
			detailList.setVisibility(View.VISIBLE);
			expandIcon.setText("n");
		}
	}
}
