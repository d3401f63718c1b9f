package com.calnovex.ca.activity;

import com.calnovex.ca.billing.BillMonth;
import com.calnovex.app.util.DateStringUtils;

import java.util.Comparator;

/**
 * Orders a card's statements by their bill date (getCleanMonthKey, yyyy/MM/dd), oldest first, so
 * the newest statement ends up last. Used by the bill list (BankInfoActivity) and by the card
 * screen (CardInfoActivity).
 */
class BillDateComparator implements Comparator {
	final BaseActivity activity;

	BillDateComparator(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public int compare(Object billOne, Object billTwo) {
		return DateStringUtils.parseTimestamp(((BillMonth) billOne).getCleanMonthKey(), "yyyy/MM/dd")
				.compareTo(DateStringUtils.parseTimestamp(((BillMonth) billTwo).getCleanMonthKey(), "yyyy/MM/dd"));
	}
}
