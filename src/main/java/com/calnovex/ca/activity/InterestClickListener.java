package com.calnovex.ca.activity;

import android.content.Intent;
import android.view.View;

import com.calnovex.app.util.AmountDefaults;
import com.calnovex.ca.billing.BillMonth;

/**
 * interestBtn on the repayment page: opens the interest calculator (KlInterestCounter) for the
 * amount typed, the card and its bill (appState), with the bank interest and the loan fee of the
 * rest worked out as the calculator itself works them out.
 */
class InterestClickListener implements View.OnClickListener {
	final PmPayThurderActivity activity;

	InterestClickListener(PmPayThurderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		BillMonth bill = PmPayThurderActivity.appState;
		String amount = activity.views.amountInput.getText().toString().trim();
		// An empty amount is taken as the calculator takes it (AmountDefaults.defaultAmount).
		if (amount.length() == 0) {
			amount = AmountDefaults.defaultAmount;
		}
		double paid = Double.parseDouble(amount), due = Double.parseDouble(bill.getCurrency());
		double interest = 0, fee = 0;
		if (paid < due) {
			int balance = (int) Math.round(due - paid);
			interest = activity.calcInterest(bill.getCleanMonthKey(), Double.parseDouble(bill.getPeriod()), paid, due,
					bill.getPenalty(), bill.getItems(), 10D, -1D);
			fee = Double.parseDouble(LoanApi.calculateRepayInfo(balance + "", "30").split("_")[1]) - balance;
		}
		Intent intent = new Intent(activity, KlInterestCounter.class);
		intent.putExtra("amountIntent", amount);
		intent.putExtra("cardNumber", PmPayThurderActivity.pmData.c_no);
		intent.putExtra("newBaAmount", bill.getCurrency());
		intent.putExtra("month", String.valueOf(Integer.parseInt(bill.getCleanMonthKey().split("/")[1])));
		intent.putExtra("interest", interest);
		intent.putExtra("sdjInterest", fee);
		activity.topage(intent);
	}
}
