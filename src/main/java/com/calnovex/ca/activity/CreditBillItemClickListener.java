/*
 * Handles a click on a supported credit row: it records the row index in
 * KlVerifyBill.selectedIndex and posts a message with arg1 1001 to BaseActivity.kl_credit_verify_h
 * carrying the card number to verify.
 */
package com.calnovex.ca.activity;

import android.os.Message;
import android.view.View;

import com.calnovex.app.util.ListItem;

class CreditBillItemClickListener implements View.OnClickListener {
	final CreditBillAdapter adapter;
	private final int position;

	CreditBillItemClickListener(CreditBillAdapter adapter2, int position) {
		this.adapter = adapter2;
		this.position = position;
	}


	@Override
	public void onClick(View v) {
		KlVerifyBill.selectedIndex = this.position;
		
		// A null category is sent as "".
		String repCatagory = ((ListItem) adapter.items.get(this.position)).getCategory() == null ? ""
				:  ((ListItem) adapter.items.get(this.position)).getCategory();
		
		Message msg = BaseActivity.kl_credit_verify_h.obtainMessage();
		msg.arg1 =1001;
		// a card number completed by the user for this row takes precedence
		if (adapter.selectedCardNumber != null && adapter.selectedCardNumber.length() >0 && this.position == adapter.selectedPosition) {
			// Spaces are removed, so "1234 5678" is sent as "12345678".
			msg.obj = adapter.selectedCardNumber.replaceAll(" ","");
		}else{
			msg.obj = repCatagory;
		}
		
		BaseActivity.kl_credit_verify_h.sendMessage(msg);
	}
}
