/*
 * Shows one credit card's repayment reminder, with the bank, the card number, the days left until
 * the pay date and an on/off switch, and can post a system notification with the same count.
 * setThisView binds and sizes the views and reads the card fields from the launching Intent. It
 * then sets todayDate and calls updateReminder, which may move a past pay date into the current
 * month before it recomputes days. The fields cardNumber, notifyEnabled, payDate and days are
 * shared by these steps and by sendNotification. The back key returns to KlNotificationActivity.
 */
package com.calnovex.ca.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnovex.ca.activity.BaseActivity;
import com.calnovex.ca.activity.R;
import com.calnovex.app.util.DateStringUtils;
import com.calnovex.ca.view.SwitchView;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class KlNotifiItemActivity extends BaseActivity {
	/**
	 * Card numbers joined by commas. The string may end with a comma, which setThisView trims for
	 * display, while sendNotification removes every comma.
	 */
	String cardNumber;
	/**
	 * Whether reminders are on for this card. It is read from the "notiFlag" extra and is false
	 * when that extra is absent; updateReminder uses it to choose every reminder text and the
	 * switch state.
	 */
	boolean notifyEnabled;

	/**
	 * Maps a one-letter status code, compared case-insensitively, to a logo drawable. "A" and any
	 * unlisted code keep the initial default, and a null code throws NullPointerException at the
	 * first comparison. sendNotification uses the result as the small icon.
	 */
	private int getBankLogoResId(String statusCode) {
		int image = R.drawable.zsyh;
		if (statusCode.equalsIgnoreCase("A")) { // keeps the default logo
		} else if (statusCode.equalsIgnoreCase("B")) { // payh
			image = R.drawable.payh;
		} else if (statusCode.equalsIgnoreCase("F")) { // zgyh
			image = R.drawable.zgyh;
		} else if (statusCode.equalsIgnoreCase("L")) { // zxyh
			image = R.drawable.zxyh;
		} else if (statusCode.equalsIgnoreCase("O")) { // hxyh
			image = R.drawable.hxyh;
		} else if (statusCode.equalsIgnoreCase("I")) {
			image = R.drawable.msyh;
		} else if (statusCode.equalsIgnoreCase("P")) {// 浦发银行
			image = R.drawable.pfyh;
		} else if (statusCode.equalsIgnoreCase("H")) {// 交通银行
			image = R.drawable.jtyh;
		} else if (statusCode.equalsIgnoreCase("J")) {// 广发银行
			image = R.drawable.gfyh;
		} else if (statusCode.equalsIgnoreCase("D")) {
			image = R.drawable.gsyh;
		} else if (statusCode.equalsIgnoreCase("G")) {// 农业银行
			image = R.drawable.nyyh;
		} else if (statusCode.equalsIgnoreCase("C")) {
			image = R.drawable.ycyh;
		} else if (statusCode.equalsIgnoreCase("M")) {// 光大银行
			image = R.drawable.gdyh;
		} else if (statusCode.equalsIgnoreCase("K")) {// 兴业银行
			image = R.drawable.xyyh;
		} else if (statusCode.equalsIgnoreCase("S")) {// 北京银行
			image = R.drawable.bjyh;
		} else if (statusCode.equalsIgnoreCase("E")) {// 建设银行
			image = R.drawable.jsyh;
		}
		return image;
	}

	/**
	 * Refreshes the reminder text and switch from days and notifyEnabled. A days value below zero
	 * means the pay date has passed, so when reminders are on, the pay day is moved into today's
	 * month and days is recomputed with daysBetween. Otherwise days is shown as it is. Whenever
	 * reminders are off, the switch is unchecked and the not-enabled text is shown, whatever days
	 * holds.
	 */
	final void updateReminder() {
		if (days < 0) {
			if (notifyEnabled) {
				String[] paydateParts;
				paydateParts = payDate.split("/");
				String paymonthend = KlNotificationActivity
						.getMonthEndDate(payDate);
				// The day part of the last day of payDate's month, for example "30" for
				// "2024/04/20".
				String paydatemonth = paymonthend.split("/")[2];
				// A pay date on the last day of its month moves to the last day of this month
				if (paydateParts[2].equals(paydatemonth)) {
					Log.e("ZLB", "IF1 -> " + paydateParts[2]);
					// Example: payDate "2024/04/30" equals its own month end, so with today
					// "2024/05/12" it becomes "2024/05/31".
					payDate = KlNotificationActivity
							.getMonthEndDate(todayDate);
				} else {
					Log.e("ZLB",
							"IF2 -> " + todayDate.substring(0, 2) + " , "
									+ paydateParts[2]);
					if (todayDate.substring(0, 2).equals("01")
							&& paydateParts[2].equals("30")) {
						payDate = KlNotificationActivity
								.getMonthEndDate(todayDate);
					} else {
						// Keeps today's "yyyy/MM/" prefix and the last two characters of payDate.
						// Today "2024/05/12" with payDate "2024/04/20" gives "2024/05/20".
						payDate = (todayDate.substring(0, 8) + payDate
								.substring(payDate.length() - 2));
					}
				}

				Log.e("ZLB", "notiAdapter>>paydate=" + payDate + " today=="
						+ todayDate);
				// Recomputed against the moved date, so the example above yields 8. A result that
				// is still below zero is shown as days overdue.
				days = KlNotificationActivity.daysBetween(todayDate, payDate);
				if (days > 0) {
					reminderView.setText("距还款日还有" + days + "天");
				} else if (days == 0) {
					reminderView.setText("今天是还款日");
				} else {
					reminderView.setText("您已经超过还款日" + Math.abs(days) + "天");
				}
				notifySwitch.setCheck(true);
			} else {
				reminderView.setText("尚未开启还款提醒");
				notifySwitch.setCheck(false);
			}
		} else if (days == 0) {
			if (notifyEnabled) {
				reminderView.setText("今天是还款日");
				notifySwitch.setCheck(true);
			} else {
				reminderView.setText("尚未开启还款提醒");
				notifySwitch.setCheck(false);
			}
		} else {
			if (notifyEnabled) {
				reminderView.setText("距还款日还有" + days + "天");
				notifySwitch.setCheck(true);
			} else {
				reminderView.setText("尚未开启还款提醒");
				notifySwitch.setCheck(false);
			}
		}
	}

	/**
	 * Posts a notification whose title is the bank name. Its text gives the card number with all
	 * commas removed and the days value as last set by setThisView or updateReminder.
	 */
	final void sendNotification() {
		String notification_title = bankName + "到期还款提醒";
		String notification_text = "您尾号为"
				+ cardNumber.replaceAll(",", "") + "的信用卡距还款日还有"
				+ days + "天";

		String ns = Context.NOTIFICATION_SERVICE;
		NotificationManager nMN;

		nMN = (NotificationManager) getSystemService(ns);
		PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
				new Intent(), 0);
		Notification notification = new Notification.Builder(this)
				.setSmallIcon(getBankLogoResId(cardLogo)).setTicker("卡小二还款提醒通知！")
				.setWhen(System.currentTimeMillis()).setContentTitle(notification_title)
				.setContentText(notification_text).setContentIntent(contentIntent).build();
		// Sets defaults to sound only after build(), so the notification plays the default sound.
		notification.defaults = Notification.DEFAULT_SOUND;
		// Because the id is fixed at 1, each new reminder replaces the one this app posted earlier
		// with the same id, so only one is shown at a time.
		nMN.notify(1, notification);
	}

	private RelativeLayout rootLayout;
	private LinearLayout itemLayout, detailLayout, detailLayout2;
	private TextView cardLogoView, cardInfoView, reminderView, itemTitleView,
			row1LabelView, row1ValueView, row2LabelView, row2ValueView,
			row3LabelView, row3ValueView;
	private SwitchView notifySwitch;
	private View dividerView1, dividerView2;
	private Button confirmButton;
	private RelativeLayout row2Layout, row3Layout;

	/**
	 * Looks up every view field in the layout from getThisLayout. It must run before resizeViews
	 * and before any text is set, since both read these fields.
	 */
	private void bindViews() {
		rootLayout = (RelativeLayout) findViewById(R.id.noti_item_rela);
		itemLayout = (LinearLayout) findViewById(R.id.noti_item_linear);
		cardLogoView = ((TextView) findViewById(R.id.noti_item_tv1));
		cardInfoView = ((TextView) findViewById(R.id.noti_item_tv2));
		reminderView = ((TextView) findViewById(R.id.noti_item_tv3));
		notifySwitch = (SwitchView) findViewById(R.id.notify_switchBtn);
		dividerView1 = (View) findViewById(R.id.kl_notifi_view1);
		detailLayout = (LinearLayout) findViewById(R.id.kl_noti_item_linear);
		itemTitleView = (TextView) findViewById(R.id.kl_noti_itemTv);
		detailLayout2 = (LinearLayout) findViewById(R.id.kl_noti_item_linear2);
		row1LabelView = (TextView) findViewById(R.id.kl_rela_tv1);
		row1ValueView = (TextView) findViewById(R.id.kl_rela_tv1_);
		row2LabelView = (TextView) findViewById(R.id.kl_rela_tv2);
		row2ValueView = (TextView) findViewById(R.id.kl_rela_tv2_);
		row3LabelView = (TextView) findViewById(R.id.kl_rela_tv3);
		row3ValueView = (TextView) findViewById(R.id.kl_rela_tv3_);
		dividerView2 = (View) findViewById(R.id.kl_notifi_view2);
		confirmButton = (Button) findViewById(R.id.kl_notifi_btn);
		row2Layout = (RelativeLayout) findViewById(R.id.kl_rela2);
		row3Layout = (RelativeLayout) findViewById(R.id.kl_rela3);
	}

	/**
	 * Sizes and pads the views by screen-width fractions through DateStringUtils.toScreenWidth.
	 * Unit 0 in setTextSize means pixels, so text sizes use the same conversion as the layout
	 * sizes.
	 */
	private void resizeViews() {
		rootLayout.getLayoutParams().height = DateStringUtils
				.toScreenWidth(0.15625d);
		rootLayout.setPadding(
				DateStringUtils.toScreenWidth(0.046875d),
				0,
				DateStringUtils.toScreenWidth(0.046875d),
				0);
		cardLogoView.setTextSize(0,
				DateStringUtils.toScreenWidth(0.109375d));
		// cardLogoView draws its text, the cardLogo string, with this font loaded from assets.
		Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/KKBankIcon.ttf");
		cardLogoView.setTypeface(tf);
		cardInfoView.getLayoutParams().width = DateStringUtils
				.toScreenWidth(0.53125d);
		cardInfoView.setTextSize(0,
				DateStringUtils.toScreenWidth(0.046875d));
		reminderView.setTextSize(0,
				DateStringUtils.toScreenWidth(0.034375d));
		((android.widget.RelativeLayout.LayoutParams) itemLayout
				.getLayoutParams()).leftMargin = DateStringUtils
						.toScreenWidth(0.03125d);
		// The LayoutParams casts in this method assume the parent types: itemLayout sits in a
		// RelativeLayout, while the rows and detailLayout2 sit in a LinearLayout. Any other parent
		// throws ClassCastException.
		notifySwitch.getLayoutParams().width = DateStringUtils
				.toScreenWidth(0.203125d);
		notifySwitch.getLayoutParams().height = DateStringUtils
				.toScreenWidth(0.09375d);
		dividerView1.getLayoutParams().height = DateStringUtils
				.toScreenWidth(0.0375d);
		detailLayout.setPadding(DateStringUtils.toScreenWidth(0.046875d),
				DateStringUtils.toScreenWidth(0.0375),
				DateStringUtils.toScreenWidth(0.046875d),
				DateStringUtils.toScreenWidth(0.0375));
		itemTitleView.setTextSize(0,
				DateStringUtils.toScreenWidth(0.053125d));
		detailLayout2.setPadding(DateStringUtils.toScreenWidth(0.0375d),
				DateStringUtils.toScreenWidth(0.0375),
				DateStringUtils.toScreenWidth(0.0375d),
				DateStringUtils.toScreenWidth(0.0375));
		detailLayout2.getLayoutParams().height = DateStringUtils
				.toScreenWidth(0.34375d);
		row1LabelView.setTextSize(0, DateStringUtils.toScreenWidth(0.046875d));
		row1ValueView.setTextSize(0, DateStringUtils.toScreenWidth(0.046875d));
		row2LabelView.setTextSize(0, DateStringUtils.toScreenWidth(0.046875d));
		row2ValueView.setTextSize(0, DateStringUtils.toScreenWidth(0.046875d));
		row3LabelView.setTextSize(0, DateStringUtils.toScreenWidth(0.046875d));
		row3ValueView.setTextSize(0, DateStringUtils.toScreenWidth(0.046875d));
		((android.widget.LinearLayout.LayoutParams) row2Layout
				.getLayoutParams()).topMargin = DateStringUtils
						.toScreenWidth(0.0375d);
		((android.widget.LinearLayout.LayoutParams) row3Layout
				.getLayoutParams()).topMargin = DateStringUtils
						.toScreenWidth(0.0375d);
		((android.widget.LinearLayout.LayoutParams) detailLayout2
				.getLayoutParams()).topMargin = DateStringUtils
						.toScreenWidth(0.03125d);
		dividerView2.getLayoutParams().height = DateStringUtils
				.toScreenWidth(0.0375d);
		confirmButton.getLayoutParams().height = DateStringUtils
				.toScreenWidth(0.171875d);
	}

	private String cardLogo, bankName, payDate;

	private int days;

	private String todayDate; // yyyy/MM/dd

	@Override
	public int getThisLayout() {
		return R.layout.kl_notification_item;
	}

	@Override
	public void onBackPressed() {
		// FLAG_ACTIVITY_CLEAR_TOP brings an existing KlNotificationActivity to the front and
		// closes the activities above it, instead of stacking a new list.
		Intent master = new Intent(this, KlNotificationActivity.class);
		master.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(master);
		finish();
		// Called after finish so that the slide-back animation applies to this closing transition.
		overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
	}

	@Override
	public void setThisView() {
		// The order matters. Views must be bound and sized before extras are written into them,
		// and todayDate must be set before updateReminder, which works from it.
		setTitleBarResize();
		bindViews();
		resizeViews();
		Intent i = getIntent();
		cardLogo = i.getStringExtra("cardLogo");
		cardNumber = i.getStringExtra("cardNumber");
		bankName = i.getStringExtra("bankName");
		payDate = i.getStringExtra("payDate");
		// When the extras are absent, notiFlag defaults to false and days to 0, which shows the
		// not-enabled text.
		notifyEnabled = i.getBooleanExtra("notiFlag", false);
		days = i.getIntExtra("days", 0);

		cardLogoView.setText(cardLogo);
		// A trailing comma is dropped for display, so "1234," shows as "1234"; inner commas stay.
		if (cardNumber.endsWith(",")) {
			cardInfoView.setText(bankName + " " + cardNumber.substring(0, cardNumber.length() - 1));
		} else {
			cardInfoView.setText(bankName + " " + cardNumber);
		}
		notifySwitch.setSwitchListener(new ItemSwitchListener(this));

		SimpleDateFormat ft = new SimpleDateFormat("yyyy/MM/dd");
		// Today in yyyy/MM/dd form, so its "yyyy/MM/" prefix can be spliced onto payDate and
		// compared by daysBetween.
		todayDate = ft.format(Calendar.getInstance().getTime());
		updateReminder();

		// Shows the last two characters of payDate, the day of the month, for example "20日". It is
		// read after updateReminder, so it reflects a moved month-end day such as 31.
		if (payDate != null && payDate.length() > 0) {
			row1ValueView.setText(payDate.substring(payDate.length() - 2)
					+ "日");
		} else {
			row1ValueView.setText("");
		}

		this.confirmButton.setOnClickListener(new ActionClickListener(this));
	}

	@Override
	public void setTitleBarResize() {
		// Resizes and wires the title bar only when the layout includes one, and then assumes that
		// every id looked up inside exists.
		if (findViewById(R.id.title_bar) != null) {
			// 修改layout
			RelativeLayout bar = ((RelativeLayout) findViewById(R.id.title_bar));
			bar.getLayoutParams().height = DateStringUtils
					.toScreenWidth(0.140625d);
			bar.invalidate();

			// 修改文字
			((TextView) findViewById(R.id.textView1)).setTextSize(0,
					DateStringUtils.toScreenWidth(0.05d));
			((TextView) findViewById(R.id.textView2)).setTextSize(0,
					DateStringUtils.toScreenWidth(0.05d));

			// 修改返回按钮
			Button back = ((Button) findViewById(R.id.button1));
			back.getLayoutParams().width = DateStringUtils
					.toScreenWidth(0.125d);
			back.getLayoutParams().height = DateStringUtils
					.toScreenWidth(0.125d);
			((ViewGroup.MarginLayoutParams) back.getLayoutParams()).leftMargin = DateStringUtils
					.toScreenWidth(0.015625d);
			back.invalidate();
			back.setOnClickListener(new BackClickListener(this));
			back.setOnTouchListener(new BackTouchListener(this));

			// 修改菜单按钮
			Button menu = ((Button) findViewById(R.id.button2));
			menu.getLayoutParams().width = DateStringUtils
					.toScreenWidth(0.125d);
			menu.getLayoutParams().height = DateStringUtils
					.toScreenWidth(0.125d);
			((ViewGroup.MarginLayoutParams) menu.getLayoutParams()).rightMargin = DateStringUtils
					.toScreenWidth(0.015625d);
			menu.invalidate();
			menu.setOnClickListener(new EmptyClickListener(this));
			menu.setOnTouchListener(new MenuTouchListener(this));
			// The second click listener replaces the first one
			menu.setOnClickListener(new MenuClickListener(this));
		}
	}
}
