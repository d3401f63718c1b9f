/*
 * Binds a list of NotificationInfo entries to reminder rows: a logo text, the bank name with the
 * card number, a countdown to the pay date and a switch for the reminder flag. getView inflates
 * and sizes a row once and caches its views in a ViewHolder stored as the row tag; a reused row is
 * only rebound. Each switch carries its row position as a tag and gets a SwitchCallback, which
 * updates the item and the preference and then asks the adapter to redraw.
 */
package com.calnovex.ca.receiver;

import android.graphics.Typeface;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnovex.ca.activity.R;
import com.calnovex.app.util.DateStringUtils;
import com.calnovex.ca.view.SwitchView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class NotificationAdapter extends BaseAdapter {

	KlNotificationActivity activity;
	List<?> items;
	private LayoutInflater inflater;
	/**
	 * This field and the fields below hold scratch values for the row being bound. getView
	 * overwrites them on each call, so they carry nothing from one row to the next.
	 */
	private ViewHolder holder;
	private String cardLogo;
	private String bankName;
	private String payDate;
	private int days;
	private String cardNumber;
	private boolean notiFlag;

	public NotificationAdapter(KlNotificationActivity activity, List<?> items) {
		this.activity = activity;
		this.items = items;
		this.inflater = LayoutInflater.from(this.activity);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position boxed as an Integer, not the NotificationInfo at that position.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		holder = null;
		// Only a fresh row is inflated, sized and styled. A recycled row already has those
		// settings and just gets its holder back from the tag.
		if (convertView == null) {
			holder = new ViewHolder(this);
			convertView = inflater.inflate(R.layout.kl_notification_billitem,
					null);

			holder.itemLayout = (RelativeLayout) convertView
					.findViewById(R.id.noti_item_rela);
			holder.contentLayout = (LinearLayout) convertView
					.findViewById(R.id.noti_item_linear);
			holder.titleText = (TextView) convertView
					.findViewById(R.id.noti_item_tv1);
			holder.subtitleText = (TextView) convertView
					.findViewById(R.id.noti_item_tv2);
			holder.daysText = (TextView) convertView
					.findViewById(R.id.noti_item_tv3);

			holder.switchView = (SwitchView) convertView
					.findViewById(R.id.notify_switchBtn);

			// Sizes come from DateStringUtils.toScreenWidth with fixed fractions. Text sizes are
			// applied as raw pixels (COMPLEX_UNIT_PX).
			holder.itemLayout.getLayoutParams().height = DateStringUtils
					.toScreenWidth(0.15625);
			holder.itemLayout.setPadding(
					DateStringUtils.toScreenWidth(0.046875), 0,
					DateStringUtils.toScreenWidth(0.046875), 0);

			holder.titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					DateStringUtils.toScreenWidth(0.109375));

			// The asset font is loaded once per inflated row, not on every bind.
			Typeface typeFace = Typeface.createFromAsset(
					activity.getAssets(), "fonts/KKBankIcon.ttf");
			holder.titleText.setTypeface(typeFace);

			holder.subtitleText.getLayoutParams().width = DateStringUtils
					.toScreenWidth(0.4375);
			holder.subtitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					DateStringUtils.toScreenWidth(0.046875));
			holder.daysText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					DateStringUtils.toScreenWidth(0.034375));

			RelativeLayout.LayoutParams rp = (RelativeLayout.LayoutParams) holder.contentLayout
					.getLayoutParams();
			rp.leftMargin = DateStringUtils.toScreenWidth(0.03125);

			holder.switchView.getLayoutParams().width = DateStringUtils
					.toScreenWidth(0.203125);
			holder.switchView.getLayoutParams().height = DateStringUtils
					.toScreenWidth(0.09375);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// the switch callback reads the row position from this tag
		holder.switchView.setTag(position);

		// Null item fields become empty strings, so the text setters never see null. An item with
		// no pay date passes an empty string to daysBetween.
		cardLogo = ((NotificationInfo) items.get(position)).getCardLogo() == null ? ""
				: ((NotificationInfo) items.get(position)).getCardLogo();
		cardNumber = ((NotificationInfo) items.get(position)).getCardNumber() == null ? ""
				: ((NotificationInfo) items.get(position)).getCardNumber();
		bankName = ((NotificationInfo) items.get(position)).getBankName() == null ? ""
				: ((NotificationInfo) items.get(position)).getBankName();
		if (((NotificationInfo) items.get(position)).getExtra() != null) {
			((NotificationInfo) items.get(position)).getExtra();
		}
		payDate = ((NotificationInfo) items.get(position)).getPayDate() == null ? ""
				: ((NotificationInfo) items.get(position)).getPayDate();
		notiFlag = ((NotificationInfo) items.get(position)).isNotiFlag();

		holder.titleText.setText(cardLogo);
		// A trailing comma on the card number is dropped for display only; the item keeps its
		// stored value.
		if (cardNumber.endsWith(",")) {
			holder.subtitleText.setText(bankName + " "
					+ cardNumber.substring(0, cardNumber.length() - 1));
		} else {
			holder.subtitleText.setText(bankName + " " + cardNumber);
		}
		// Today is formatted in the same yyyy/MM/dd pattern as payDate. The log labels the
		// daysBetween result as payDate minus today.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd");
		Date curDate = Calendar.getInstance().getTime();
		String today = formatter.format(curDate);
		days = KlNotificationActivity.daysBetween(today, payDate);
		Log.e("ZLB", "Bank -> " + bankName + ", " + cardNumber + ", " + payDate
				+ " - " + today + " = " + days);
		if (days < 0) {
			if (notiFlag) {
				// pay date already passed: recompute it relative to today
				String[] tempPay = payDate.split("/");
				String[] monthPay = KlNotificationActivity
						.getMonthEndDate(payDate).split("/");
				// The month-end date is split the same way, and only its day part, index 2, is
				// compared. When the pay day matches it, the new date is getMonthEndDate(today)
				// instead of a fixed day number.
				if (tempPay[2].equals(monthPay[2])) {
					Log.e("ZLB", "IF1 -> " + tempPay[2]);
					payDate = KlNotificationActivity.getMonthEndDate(today);
				} else {
					Log.e("ZLB",
							"IF2 -> " + today.substring(0, 2) + " , "
									+ tempPay[2]);
					if (today.substring(0, 2).equals("01")
							&& tempPay[2].equals("30")) {
						payDate = KlNotificationActivity.getMonthEndDate(today);
					} else {
						// Keeps today's first eight characters (year, slash, month, slash) and
						// appends the last two characters of payDate, which are the day. For
						// example, a pay day of 15 becomes the 15th of today's month.
						payDate = today.substring(0, 8)
								+ payDate.substring(payDate.length() - 2);
					}
				}
				Log.e("ZLB", "notiAdapter>>paydate=" + payDate + " today=="
						+ today);
				// The rebuilt date can still be earlier than today, which gives the overdue text
				// with the absolute day count.
				days = KlNotificationActivity.daysBetween(today, payDate);
				// The three texts say, in order: N days until the repayment date, today is the
				// repayment date, and N days past the repayment date.
				if (days > 0) {
					holder.daysText.setText("距还款日还有" + days + "天");
				} else if (days == 0) {
					holder.daysText.setText("今天是还款日");
				} else {
					holder.daysText.setText("您已经超过还款日" + Math.abs(days) + "天");
				}
				holder.switchView.setCheck(true);
			} else {
				// With the reminder off, the row says repayment reminders are not yet on and the
				// switch is unchecked, whatever the day count.
				holder.daysText.setText("尚未开启还款提醒");
				holder.switchView.setCheck(false);
			}
		} else {
			// A pay date of today or later needs no rollover. Zero days and a positive count
			// differ only in the text shown.
			if (days == 0) {
				if (notiFlag) {
					holder.daysText.setText("今天是还款日");
					holder.switchView.setCheck(true);
				} else {
					holder.daysText.setText("尚未开启还款提醒");
					holder.switchView.setCheck(false);
				}
			} else {
				if (notiFlag) {
					holder.daysText.setText("距还款日还有" + days + "天");
					holder.switchView.setCheck(true);
				} else {
					holder.daysText.setText("尚未开启还款提醒");
					holder.switchView.setCheck(false);
				}
			}
		}

		// A new callback is attached on every bind. It replaces the one set for whatever row this
		// view showed before.
		holder.switchView.setSwitchListener(new SwitchCallback(this));

		return convertView;
	}

}
