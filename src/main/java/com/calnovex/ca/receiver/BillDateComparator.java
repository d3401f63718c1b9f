/*
 * Orders BillMonth items by the month parsed from each clean month key. The raw compare casts both
 * arguments, so it also works in untyped sorts.
 */
package com.calnovex.ca.receiver;

import com.calnovex.ca.billing.BillMonth;
import com.calnovex.app.util.DateStringUtils;

import java.util.Comparator;

class BillDateComparator implements Comparator {
	final KlNotificationActivity activity;

	BillDateComparator(KlNotificationActivity activity) {
		this.activity = activity;
	}

	public int compareByDate(BillMonth paramBillMonthOne,
			BillMonth paramBillMonthTwo) {
		// The key must parse with the yyyy/MM/dd pattern. Only the month field is compared, so
		// year and day never affect the order.
		int monthOne = DateStringUtils.getMonth(DateStringUtils
				.parseTimestamp(paramBillMonthOne.getCleanMonthKey(),
						"yyyy/MM/dd"));
		int monthTwo = DateStringUtils.getMonth(DateStringUtils
				.parseTimestamp(paramBillMonthTwo.getCleanMonthKey(),
						"yyyy/MM/dd"));

		// Returns a negative value when the first month is earlier, 0 when equal and a positive
		// value when later.
		return Integer.compare(monthOne, monthTwo);
	}

	@Override
	public int compare(Object paramBillMonthOne, Object paramBillMonthTwo) {
		return compareByDate((BillMonth) paramBillMonthOne,
				(BillMonth) paramBillMonthTwo);
	}
}
