package com.calnovex.ca.activity;

import android.view.View;

/**
 * 点信用卡一栏: 收起或展开它名下的还款记录。
 */
class CardClickListener implements View.OnClickListener {
	final PmHistoryActivity activity;

	CardClickListener(PmHistoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		View debits = ((View) v.getParent()).findViewById(R.id.debit_list);
		debits.setVisibility(debits.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
	}
}
