/*
 * Caches one list row's views so NotificationAdapter can rebind a recycled row without repeated
 * findViewById calls. getView fills the fields and stores the holder as the row tag.
 */
package com.calnovex.ca.receiver;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnovex.ca.view.SwitchView;

public final class ViewHolder {
	final NotificationAdapter owner;
	public LinearLayout contentLayout;
	public RelativeLayout itemLayout;
	public TextView daysText;
	public SwitchView switchView;
	public TextView subtitleText;
	public TextView titleText;

	public ViewHolder(NotificationAdapter notificationAdapter) {
		this.owner = notificationAdapter;

	}
}
