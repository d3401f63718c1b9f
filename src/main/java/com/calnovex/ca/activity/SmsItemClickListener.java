package com.calnovex.ca.activity;

import android.view.View;
import android.widget.TextView;

import com.calnovex.ca.billing.BankCardInfo;
import com.calnovex.ca.view.MessageDialog;
import com.calnovex.model.ExpiryRecord;

/**
 * One card row of the SMS bill list: shows the bank's SMS that the card's latest bill was read
 * from. The row keeps its position in bankCardSms as text in select_index.
 */
class SmsItemClickListener implements View.OnClickListener {
	final BankInfoActivity activity;

	SmsItemClickListener(BankInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		int index = Integer.valueOf(((TextView) v.findViewById(R.id.select_index)).getText().toString());
		BankCardInfo card = (BankCardInfo) BaseActivity.bankCardSms.getCards().get(index);
		// Records are kept newest month first.
		ExpiryRecord record = (ExpiryRecord) card.getRecords().get(0);
		MessageDialog dialog = new MessageDialog(activity, R.style.Kxe_dialog, record.getText());
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
	}
}
