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

		// Returns 1 when the first item is further away, -1 when it is nearer and 0 when the
		// two are equally far.
		if (daysOne > daysTwo)
			return 1;
		else if (daysOne < daysTwo)
			return -1;
		else
			return 0;
	}

	@Override
	public int compare(Object one, Object two) {
		return compareByDays((NotificationInfo) one, (NotificationInfo) two);
	}
}
