package com.calnovex.ca.receiver;

import java.util.Comparator;

/**
 * Orders NotificationInfo items by the days from todayDate to each pay date.
 */
class PaydateComparator implements Comparator {
	final KlNotificationActivity activity;

	PaydateComparator(KlNotificationActivity activity) {
		this.activity = activity;
	}

	public int compareByDays(NotificationInfo one, NotificationInfo two) {
		int daysOne = KlNotificationActivity.daysBetween(activity.todayDate, one.getPayDate());
		int daysTwo = KlNotificationActivity.daysBetween(activity.todayDate, two.getPayDate());

		// Returns 0 when the first item is further away and -1 otherwise; it never returns a
		// positive value.
		if (daysOne > daysTwo)
			return 0;
		else
			return -1;
	}

	@Override
	public int compare(Object one, Object two) {
		return compareByDays((NotificationInfo) one, (NotificationInfo) two);
	}
}
