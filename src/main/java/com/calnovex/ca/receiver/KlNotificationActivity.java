/*
 * Lists the user's cards with their repayment reminder state, plus email and SMS reminder check
 * boxes. setThisView loads the bill accounts through BillUtil and merges accounts that share a
 * card number. Each account becomes a NotificationInfo holding its latest bill data and its
 * per-card reminder preference. The rows are sorted and given to a NotificationAdapter. The static
 * helpers daysBetween and getMonthEndDate parse yyyy/MM/dd strings, and KlNotifiItemActivity also
 * uses them to move pay dates.
 */
package com.calnovex.ca.receiver;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnovex.ca.activity.BaseActivity;
import com.calnovex.ca.activity.R;
import com.calnovex.app.util.BillUtil;
import com.calnovex.app.util.DateStringUtils;
import com.calnovex.ca.billing.BillMonth;
import com.calnovex.ca.billing.BillNumber;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class KlNotificationActivity extends BaseActivity {
	/**
	 * Raw list of NotificationInfo shared with the adapter. loadNotifications fills it, and its
	 * size sets the ListView height.
	 */
	List items;
	private NotificationAdapter adapter;

	public KlNotificationActivity() {
		items = new ArrayList();
	}

	/**
	 * Returns date2 minus date1 in days. Either "/" or "-" separators are accepted, the earlier
	 * date is subtracted from the later one, and the sign is applied afterwards. Example:
	 * ("2024/05/12", "2024/05/20") gives 8, swapped gives -8, and equal dates give 0.
	 */
	public static int daysBetween(String date1, String date2) {
		boolean negative = false;

		date1 = date1.replaceAll("/", "-");
		date2 = date2.replaceAll("/", "-");
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		Date date1Date = null, date2Date = null;
		try {
			date1Date = format.parse(date1);
			date2Date = format.parse(date2);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		Calendar cal1 = Calendar.getInstance();
		Calendar cal2 = Calendar.getInstance();
		cal1.setTime(date1Date);
		cal2.setTime(date2Date);
		if (cal1.after(cal2)) {
			negative = true;
		} else {
			Date temp = date1Date;
			date1Date = date2Date;
			date2Date = temp;
		}

		// Converts milliseconds to days by integer division, which drops any partial day.
		int result = (int) (((date1Date.getTime() - date2Date.getTime()) / 1000)
				/ 60 / 60 / 24);
		return negative ? -result : result;
	}

	/**
	 * Returns the last day of dateStr's month in yyyy/MM/dd. For example, "2024/02/10" gives
	 * "2024/02/29". Input that cannot be parsed uses the current date's month instead.
	 */
	public static String getMonthEndDate(String dateStr) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
		Calendar cal = Calendar.getInstance();
		Date date;
		try {
			date = sdf.parse(dateStr);
		} catch (ParseException e) {
			date = new Date();
			e.printStackTrace();
		}
		cal.setTime(date);
		// The number of days in the parsed month, which setDate then writes as the day.
		int value = cal.getActualMaximum(Calendar.DATE);
		date = cal.getTime();
		date.setDate(value);
		return sdf.format(date);
	}

	private CheckBox emailCheckBox, smsCheckBox;

	/**
	 * Builds items from the stored bill accounts. When there are none it does nothing, and items
	 * stays empty.
	 */
	private void loadNotifications() {
		List cardsList = new ArrayList();
		List accounts = BillUtil.loadBills(this.getApplicationContext()).getAccounts();
		if (accounts != null && accounts.size() > 0) {

			// Merge the card numbers of accounts that share one
			List newAccounts = new ArrayList();
			for (Iterator iterator = accounts.iterator(); iterator.hasNext();) {
				BillNumber o = (BillNumber) iterator.next();
				// getCity holds card numbers separated by '-', for example "1234-5678-".
				String addCity = o.getCity();
				String[] afterCity = addCity.split("\\-");
				// 查重
				int length = afterCity.length;
				int size = newAccounts.size();
				boolean merged = false;
				// The first account is kept directly. With size 0 the loop below is skipped and
				// the later add is guarded by size > 0, so the account is not added twice.
				if (size == 0) {
					newAccounts.add(o);
				}

				for (int i = 0; i < size; i++) {
					boolean isDuplicated = false;
					BillNumber listItem = (BillNumber) newAccounts.get(i);
					for (int j = 0; j < length; j++) {
						// An account counts as a duplicate when any of its segments appears as a
						// substring of a kept account's card list.
						if (listItem.getCity().contains(afterCity[j])) {
							isDuplicated = true;
							break;
						}
					}
					if (isDuplicated) {
						// Appends only the segments the kept account lacks, so kept "1234-" merged
						// with "1234-5678-" becomes "1234-5678-". The merged account itself is not
						// added.
						for (int k = 0; k < length; k++) {
							if (!listItem.getCity().contains(afterCity[k])) {
								listItem.setCity(listItem.getCity()
										+ afterCity[k] + "-");
							}
						}
						merged = true;
						break;
					}
				}
				if (!merged && size > 0) {
					newAccounts.add(o);
				}
			}

			accounts = newAccounts;
			List<NotificationInfo> items = new ArrayList();
			for (int i = 0; i < accounts.size(); i++) {
				NotificationInfo info = new NotificationInfo();
				// Dashes become commas, so "1234-5678-" turns into "1234,5678,". This string is
				// also the preference key for the card.
				String padcardNumber = ((BillNumber) accounts.get(i)).getCity()
						.replaceAll("-", ",");
				info.setCardLogo(((BillNumber) accounts.get(i)).getRegion());
				info.setBankName(((BillNumber) accounts.get(i)).getStatusCode());
				info.setCardNumber(padcardNumber);
				if (((BillNumber) accounts.get(i)).getBills() != null
						&& ((BillNumber) accounts.get(i)).getBills().size() > 0) {
					// Sorts the account's bills in place, then takes the last bill as the source
					// of extra and payDate.
					Collections.sort(((BillNumber) accounts.get(i)).getBills(),
							new BillDateComparator(this));
					info.setExtra(((BillMonth) ((BillNumber) accounts.get(i))
							.getBills().get(
									((BillNumber) accounts.get(i)).getBills()
											.size() - 1)).getCleanMonthKey());
					info.setPayDate(((BillMonth) ((BillNumber) accounts.get(i))
							.getBills().get(
									((BillNumber) accounts.get(i)).getBills()
											.size() - 1)).getPenalty());
				}

				// A card with no stored preference gets "true" written, so reminders default to
				// on. Any stored value other than "true" parses as false.
				String isNotification = utils.getPreferenceValue(this,
						padcardNumber);
				if (isNotification == null) {
					utils.putOrRemovePreference(this, padcardNumber, "true");
					isNotification = "true";
				}
				info.setNotiFlag(Boolean.parseBoolean(isNotification));
				items.add(info);
			}

			// Sort again
			Collections.sort(items, new PaydateComparator(this));
			this.items.addAll(items);
		}
	}

	String todayDate;

	private LinearLayout listLayout, listLayout2;
	private TextView listTitleView, listTitleView2, rela1TitleView,
			rela2TitleView;
	private View dividerView1, dividerView2, dividerView3;
	private ListView notiListView;
	private RelativeLayout rela1Layout, rela2Layout;

	private void bindViews() {
		listLayout = (LinearLayout) findViewById(R.id.noti_linear1);
		listTitleView = (TextView) findViewById(R.id.noti_linear1_tv);
		dividerView1 = (View) findViewById(R.id.noti_view1);
		dividerView2 = (View) findViewById(R.id.noti_view2);
		notiListView = (ListView) findViewById(R.id.noti_list);
		listLayout2 = (LinearLayout) findViewById(R.id.noti_linear2);
		listTitleView2 = (TextView) findViewById(R.id.noti_linear2_tv);
		dividerView3 = (View) findViewById(R.id.noti_view3);
		rela1Layout = (RelativeLayout) findViewById(R.id.noti_rela1);
		rela1TitleView = (TextView) findViewById(R.id.noti_rela1_tv);
		rela2Layout = (RelativeLayout) findViewById(R.id.noti_rela2);
		rela2TitleView = (TextView) findViewById(R.id.noti_rela2_tv);
		emailCheckBox = (CheckBox) findViewById(R.id.noti_checkbox1);
		smsCheckBox = (CheckBox) findViewById(R.id.noti_checkbox2);
	}

	/**
	 * Sizes the margins, paddings and text of the list screen by screen-width fractions. The
	 * LayoutParams casts assume each of these views sits in a LinearLayout.
	 */
	private void layoutViews() {
		listLayout.setPadding(0, DateStringUtils.toScreenWidth(0.053125d), 0,
				DateStringUtils.toScreenWidth(0.05d));
		listTitleView
				.setTextSize(0, DateStringUtils.toScreenWidth(0.053125d));
		((LinearLayout.LayoutParams) listTitleView.getLayoutParams()).leftMargin = DateStringUtils
				.toScreenWidth(0.06875d);
		dividerView1.getLayoutParams().height = DateStringUtils
				.toScreenWidth(0.009375d);
		((LinearLayout.LayoutParams) dividerView1.getLayoutParams()).topMargin = DateStringUtils
				.toScreenWidth(0.053125d);
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) notiListView
				.getLayoutParams();
		lp.topMargin = DateStringUtils.toScreenWidth(0.0375d);
		lp.leftMargin = DateStringUtils.toScreenWidth(0.046875d);
		lp.rightMargin = DateStringUtils.toScreenWidth(0.046875d);
		dividerView2.getLayoutParams().height = DateStringUtils
				.toScreenWidth(0.0375d);
		listLayout2.setPadding(0, DateStringUtils.toScreenWidth(0.053125d), 0,
				DateStringUtils.toScreenWidth(0.05d));
		listTitleView2.setTextSize(0,
				DateStringUtils.toScreenWidth(0.053125d));
		((LinearLayout.LayoutParams) listTitleView2.getLayoutParams()).leftMargin = DateStringUtils
				.toScreenWidth(0.06875d);
		dividerView3.getLayoutParams().height = DateStringUtils
				.toScreenWidth(0.009375d);
		((LinearLayout.LayoutParams) dividerView3.getLayoutParams()).topMargin = DateStringUtils
				.toScreenWidth(0.053125d);
		rela1Layout.getLayoutParams().height = DateStringUtils
				.toScreenWidth(0.13125d);
		rela1Layout.setPadding(DateStringUtils.toScreenWidth(0.03125d), 0,
				DateStringUtils.toScreenWidth(0.0625d), 0);
		LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams) rela1Layout
				.getLayoutParams();
		lp1.topMargin = DateStringUtils.toScreenWidth(0.0375d);
		lp1.leftMargin = DateStringUtils.toScreenWidth(0.046875d);
		lp1.rightMargin = DateStringUtils.toScreenWidth(0.046875d);
		rela1TitleView.setTextSize(0,
				DateStringUtils.toScreenWidth(0.046875d));
		rela2Layout.getLayoutParams().height = DateStringUtils
				.toScreenWidth(0.13125d);
		rela2Layout.setPadding(DateStringUtils.toScreenWidth(0.03125d), 0,
				DateStringUtils.toScreenWidth(0.0625d), 0);
		LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams) rela2Layout
				.getLayoutParams();
		lp2.topMargin = DateStringUtils.toScreenWidth(0.025d);
		lp2.leftMargin = DateStringUtils.toScreenWidth(0.046875d);
		lp2.rightMargin = DateStringUtils.toScreenWidth(0.046875d);
		rela2TitleView.setTextSize(0,
				DateStringUtils.toScreenWidth(0.046875d));
		emailCheckBox.getLayoutParams().width = DateStringUtils
				.toScreenWidth(0.078125d);
		emailCheckBox.getLayoutParams().height = DateStringUtils
				.toScreenWidth(0.078125d);
		smsCheckBox.getLayoutParams().width = DateStringUtils
				.toScreenWidth(0.078125d);
		smsCheckBox.getLayoutParams().height = DateStringUtils
				.toScreenWidth(0.078125d);

	}

	@Override
	public int getThisLayout() {
		return R.layout.kl_notification;
	}

	@Override
	public void setThisView() {
		setTitleBarResize();
		SimpleDateFormat ft = new SimpleDateFormat("yyyy/MM/dd");
		// Today as yyyy/MM/dd, the same format that daysBetween and getMonthEndDate parse.
		todayDate = ft.format(Calendar.getInstance().getTime());
		bindViews();
		layoutViews();
		// Must come before the height calculation below, which multiplies one row height by
		// items.size(). With no cards, the list gets a height of 0.
		loadNotifications();
		notiListView.setDividerHeight(DateStringUtils
				.toScreenWidth(0.034375d));
		notiListView.getLayoutParams().height = DateStringUtils
				.toScreenWidth(0.184375d) * items.size();
		((LinearLayout.LayoutParams) notiListView.getLayoutParams()).topMargin = DateStringUtils
				.toScreenWidth(0.046875d);
		adapter = new NotificationAdapter(this, items);
		notiListView.setAdapter(adapter);
		notiListView.setOnItemClickListener(new NotificationItemClickListener(
				this));
		// A missing preference or "true" checks the box and stores "true". Any other value leaves
		// the box unchecked.
		if (utils.getPreferenceValue(this, "EMAILNOTIFI") == null
				|| utils.getPreferenceValue(this, "EMAILNOTIFI").equals("true")) {
			emailCheckBox.setChecked(true);
			utils.putOrRemovePreference(this, "EMAILNOTIFI", "true");
		}

		if (utils.getPreferenceValue(this, "SMSNOTIFI") == null
				|| utils.getPreferenceValue(this, "SMSNOTIFI").equals("true")) {
			smsCheckBox.setChecked(true);
			utils.putOrRemovePreference(this, "SMSNOTIFI", "true");
		}

		// The listeners are attached after the initial setChecked calls, so restoring the saved
		// state does not trigger them.
		emailCheckBox.setOnCheckedChangeListener(new EmailCheckedListener(this));
		smsCheckBox.setOnCheckedChangeListener(new SmsCheckedListener(this));

	}

}
