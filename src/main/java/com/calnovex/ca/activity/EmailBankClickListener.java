package com.calnovex.ca.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

/**
 * Opens the card screen for the clicked row of the email bill list. The row keeps its position in
 * the saved bill numbers as text in banknumberindex, which CardInfoActivity reads back.
 */
class EmailBankClickListener implements View.OnClickListener {
	final BankInfoActivity activity;

	EmailBankClickListener(BankInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		TextView index = (TextView) v.findViewById(R.id.banknumberindex);
		Intent intent = new Intent(activity, CardInfoActivity.class);
		intent.putExtra("banknumberindex", index.getText().toString());
		activity.topage(intent);
	}
}
