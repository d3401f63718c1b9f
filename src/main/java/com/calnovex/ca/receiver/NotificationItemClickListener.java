/*
 * Opens the detail screen for a tapped list row. It copies the row's fields from the activity's
 * item list into Intent extras, turning nulls into empty strings, and hands the intent to the
 * activity's topage.
 */
package com.calnovex.ca.receiver;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class NotificationItemClickListener implements AdapterView.OnItemClickListener {
	final KlNotificationActivity activity;

	NotificationItemClickListener(KlNotificationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Reads from activity.items, not from the adapter, so the position must index the list the
		// adapter shows.
		String cardLogo = ((NotificationInfo) activity.items.get(position))
				.getCardLogo() == null ? "" : ((NotificationInfo) activity.items
				.get(position)).getCardLogo();
		String cardNumber = ((NotificationInfo) activity.items.get(position))
				.getCardNumber() == null ? "" : ((NotificationInfo) activity.items
				.get(position)).getCardNumber();
		String bankName = ((NotificationInfo) activity.items.get(position))
				.getBankName() == null ? "" : ((NotificationInfo) activity.items
				.get(position)).getBankName();
		if (((NotificationInfo) activity.items.get(position)).getExtra() != null) {
			((NotificationInfo) activity.items.get(position)).getExtra();
		}
		String payDate = ((NotificationInfo) activity.items.get(position))
				.getPayDate() == null ? "" : ((NotificationInfo) activity.items
				.get(position)).getPayDate();
		boolean notiFlag = ((NotificationInfo) activity.items.get(position))
				.isNotiFlag();
		// Days are counted from the activity's todayDate to the stored pay date with no rollover.
		// A past date therefore arrives as a negative number, unlike the adjusted count the list
		// row may show.
		int days = KlNotificationActivity.daysBetween(activity.todayDate, payDate);
		Intent intent = new Intent(activity, KlNotifiItemActivity.class);
		intent.putExtra("cardLogo", cardLogo);
		intent.putExtra("cardNumber", cardNumber);
		intent.putExtra("bankName", bankName);
		intent.putExtra("payDate", payDate);
		intent.putExtra("notiFlag", notiFlag);
		intent.putExtra("days", days);
		activity.topage(intent);
	}
}
