/*
 * Shows the user's credit-card bills in one scrolling list, built either from bank cards parsed
 * out of SMS or from bills imported from saved mailboxes, and lets the bottom buttons switch
 * between the two. onCreate starts the update checks and location client, builds the coupon,
 * reward and code dialogs, and registers an SMS content observer that onDestroy removes.
 * setThisView reads the BANK_CARDINFO_STATE preference to choose setEmailView or setSmsView_re.
 * Each of those rebuilds ll_info_list, appends the bombutton layout and ends in setButtonResize,
 * which sizes and wires that bar. Nearly every size is a fraction of the screen width, taken from
 * DateStringUtils.toScreenWidth or getX().
 */
package com.calnovex.ca.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.MarginLayoutParams;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.baidu.kirin.CheckUpdateListener;
import com.baidu.kirin.PostChoiceListener;
import com.baidu.kirin.StatUpdateAgent;
import com.baidu.kirin.objects.KirinCheckState;
import com.baidu.mobstat.StatService;
import com.calnovex.model.ExpiryRecord;
import com.calnovex.ca.billing.BankCardInfo;
import com.calnovex.ca.billing.BankCardInfoGroup;
import com.calnovex.ca.billing.BillMonth;
import com.calnovex.ca.billing.BillNumber;
import com.calnovex.ca.billing.BillNumberGroup;
import com.calnovex.ca.billing.DataManager;
import com.calnovex.ca.billing.EmailCollection;
import com.calnovex.app.util.BaiduLocation;
import com.calnovex.app.util.BillUtil;
import com.calnovex.app.util.DateStringUtils;
import com.calnovex.app.util.Md5Helper;
import com.calnovex.app.util.ScreenMetrics;
import com.calnovex.app.util.SecurityCheckTask;
import com.calnovex.app.util.UpdateDialog;
import com.calnovex.app.util.WebAdvertTask;
import com.calnovex.ca.receiver.SmsObserver;
import com.calnovex.ca.view.CodeInputDialog;
import com.calnovex.ca.view.ConfirmDialog;
import com.calnovex.ca.view.ListDialog;
import com.calnovex.ca.view.MessageDialog;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;

import java.sql.Date;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * The activity is its own listener for the update check result and for the update dialog's choice,
 * so both callbacks arrive on this instance.
 */
public class BankInfoActivity extends BaseActivity implements
		CheckUpdateListener, PostChoiceListener {

	MessageDialog dialog;
	/**
	 * Built in onCreate as the code-input dialog with confirm and cancel listeners; it is shown
	 * from elsewhere.
	 */
	CodeInputDialog ked;
	ListDialog kld;
	ConfirmDialog knd;
	private CheckUpdateListener mCheckUpdateResponse;
	private PostChoiceListener mPostUpdateChoiceListener;
	QueryPanel qp;

	private UpdateDialog utestUpdate;

	public static List temp_res = new ArrayList();
	public static String parse_total = "0";
	public static String parse_ok = "0";
	public static String parse_error = "0";
	public static String parse_rn = "0";

	Md5Helper md5 = new Md5Helper();

	/**
	 * Filled from the IS_FIRST_START preference in setThisView.
	 */
	String isfirst = "";
	Thread st_sms = null;

	/**
	 * Set to true by setEmailView when any card's newest bill cycle is more than one day overdue;
	 * it is never reset to false inside this class.
	 */
	boolean hasAutoRef = false;
	/**
	 * Holds the newest overdue cycle date as an eight-digit yyyyMMdd string. Strings of that form
	 * compare in the same order as the dates they spell, so setEmailView can find the later one
	 * with a plain compareTo.
	 */
	String latestBillDate = "19700101";
	public static BankInfoActivity bankInfoActivity = null;

	/**
	 * Appends the add layout after whatever rows the list already holds, because addView puts a
	 * child at the end.
	 */
	private void addviewnew() {
		View addView = LayoutInflater.from(this).inflate(R.layout.add, null);
		((LinearLayout) findViewById(R.id.ll_info_list)).addView(addView);
	}

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		StatService.setAppChannel(this, "", false); // 自定义渠道名称
		// Both listener fields point to this activity; UpdateDialog and checkUpdate receive them
		// from here.
		mCheckUpdateResponse = this;
		mPostUpdateChoiceListener = this;

		// The dialog has to exist before checkUpdate runs, because checkUpdateResponse calls
		// utestUpdate.showUpdateDialog as soon as a newer version is reported.
		utestUpdate = new UpdateDialog(this, "软件包有更新",
				mPostUpdateChoiceListener);

		StatUpdateAgent.checkUpdate(this, true, mCheckUpdateResponse);

		MobclickAgent.setDebugMode(true);
		// Update checks may run on any network, the prompt pops up on its own, and download
		// progress goes to UpdateDownloadListener.
		UmengUpdateAgent.setUpdateOnlyWifi(false);
		UmengUpdateAgent.setUpdateAutoPopup(true);
		UmengUpdateAgent.setUpdateListener(null);

		UmengUpdateAgent.setDownloadListener(new UpdateDownloadListener(
				this));
		UmengUpdateAgent.update(this);
		// The location client belongs to the Application object, which must be a BaiduLocation or
		// this cast throws. setLocationOption runs before start so the options are in place when
		// locating begins.
		mLocClient = ((BaiduLocation) getApplication()).locationClient;
		setLocationOption();
		mLocClient.start();

		// All three dialogs are built once here and shown later. knd, the reward dialog, is the
		// one onActivityResult shows after a valid scanned code.
		kld = new ListDialog(this, R.style.Kxe_dialog,
				R.layout.custom_dialog_list, "使用还款券", new CouponListListener(this));
		knd = new ConfirmDialog(this, R.style.Kxe_dialog,
				R.layout.custom_dialog_normal, "恭喜获得20元还款奖励金",
				new BankInfoClickListener(this));
		ked = new CodeInputDialog(this, R.style.Kxe_dialog,
				R.layout.custom_dialog_edittext, "请填写您现金券上的激活码",
				new CodeInputConfirmListener(this), new CodeInputCancelListener(this));

		// 短信库有变化时，SmsObserver 取确认码并广播 SMS_CHECK_USER_BANK（SmsBillReceiver 读银行账单短信）。
		smsObserver = new SmsObserver(new Handler(), this);
		getContentResolver().registerContentObserver(Uri.parse("content://sms/"), true, smsObserver);
	}

	SmsObserver smsObserver;

	@Override
	protected void onDestroy() {
		// Unregisters the observer registered in onCreate, so SMS changes stop reaching an
		// activity that is going away.
		getContentResolver().unregisterContentObserver(smsObserver);
		super.onDestroy();
	}

	/**
	 * The coupon dialog's scan (CouponListListener): an 8-character code is kept as a typed one is
	 * (CodeInputConfirmListener).
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The result extra is read only when the result is RESULT_OK. A code of any length other
		// than 8 is dropped without showing anything.
		String code = resultCode == RESULT_OK ? data.getStringExtra("result") : null;
		if (code != null && code.length() == 8) {
			pmData.couponCode = code;
			knd.show();
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * Returns true at once when the GET_EMAIL_BILLNUMBERS preference for this card already holds a
	 * value. If it holds none, the key is set to "Y", so a second call with the same card returns
	 * true from the first check. With an empty card id it skips the preference and scans the saved
	 * bills for a customer name equal to "ename", ignoring case.
	 */
	final boolean hasBillNumber(String backCardint) {
		if (DateStringUtils.isNotEmpty(backCardint)) {
			if (DateStringUtils
					.isNotEmpty(PrefsUtil
							.getPreferenceValue(this,
									"GET_EMAIL_BILLNUMBERS"
											+ backCardint)))
				return true;
			else
				PrefsUtil
						.putOrRemovePreference(
								this,
								"GET_EMAIL_BILLNUMBERS"
										+ backCardint, "Y");
		}

		BillNumberGroup bng = BillUtil.loadBills(getApplicationContext());
		// A null or empty list of bill numbers means false, and no scan is done.
		if (bng.getNumbers() == null || bng.getNumbers().size() <= 0)
			return false;
		else {

			for (int i = 0; i < bng.getNumbers().size(); i++) {
				if (((BillNumber) bng.getNumbers().get(i))
						.getCustomerName().equalsIgnoreCase("ename")) {
					return true;
				}
			}
			return false;
		}
	}

	/**
	 * Sets the width of the user-info line to w percent of x. Dividing by 100.0 keeps the
	 * fraction: x = 720 and w = 50 give 360, while the integer division 50 / 100 would give 0.
	 */
	final void setBai(int w) {
		LinearLayout linearLayout3 = (LinearLayout) findViewById(R.id.ll_userinfo_line);
		linearLayout3.getLayoutParams().width = new Double(x * (w / 100.0))
				.intValue();

		linearLayout3.requestLayout();
	}

	/**
	 * Rebuilds the list as one emailinfolist row per saved BillNumber. Each row shows the card's
	 * latest bill: its amount due, its repayment or overdue state, and its billing cycle. The
	 * bombutton bar comes last.
	 */
	final void setEmailView(LinearLayout linearLayout) {
		linearLayout.removeAllViews();

		setTitleBarResize();

		setTitleBarInfoResize();

		LinearLayout lv_Info = (LinearLayout) findViewById(R.id.lv_info);
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) lv_Info
				.getLayoutParams();

		// Puts the list below the button row, which this view shows; the no-SMS layout in
		// setSmsView_re puts it below rl_info_nosms instead.
		lp.addRule(RelativeLayout.BELOW, R.id.rl_button_info);

		((RelativeLayout) findViewById(R.id.title_bar))
				.setVisibility(View.VISIBLE);
		((RelativeLayout) findViewById(R.id.rl_button_info))
				.setVisibility(View.VISIBLE);
		((RelativeLayout) findViewById(R.id.rl_info_nosms))
				.setVisibility(View.GONE);

		BillNumberGroup bng = BillUtil.loadBills(getApplicationContext());
		TextView title = (TextView) findViewById(R.id.tv_mb);
		EmailCollection ec = getEmailsBySave();
		{
			((TextView) findViewById(R.id.tv_user_ref))
					.setVisibility(View.VISIBLE);
			// When isNotEmpty rejects the numbers list, the header says 0 cards and does not call
			// size() on it.
			if (!DateStringUtils.isNotEmpty(bng.getNumbers()))
				title.setText("共添加" + ec.getEmails().size() + "个邮箱，管理0张信用卡");
			else
				title.setText("共添加 " + ec.getEmails().size() + " 个邮箱，管理 "
						+ bng.getNumbers().size() + " 张信用卡");
		}

		ScrollView sv = (ScrollView) findViewById(R.id.sv_1);
		sv.scrollTo(0, 0);

		// This state is read back by setThisView on the next start, and by setButtonResize at the
		// end of this method. Because it is written first, the bottom bar offers the SMS bills.
		PrefsUtil.putOrRemovePreference(this, "BANK_CARDINFO_STATE", "EMAIL");

		// With no bill numbers no card rows are added, but the bottom bar is still appended below.
		if (bng.getNumbers() == null) {

		} else {

			// The icon font is loaded once per call and shared by every row.
			Typeface font = Typeface.createFromAsset(getAssets(),
					"fonts/KKIcon.ttf");

			for (int i = 0; i < bng.getNumbers().size(); i++) {
				BillNumber bn = (BillNumber) bng.getNumbers().get(i);

				saveBillMonth(bn);
				// Without bills, tmp2 stays this blank BillMonth, and its fields are what the row
				// reads below.
				BillMonth tmp = new BillMonth();
				BillMonth tmp2 = tmp;
				if (bn.getBills() != null) {

					// With two or more bills whose last two total fees are equal, their amounts
					// are merged into one. If the last bill is USD, its amount times RMB_RATE is
					// added into the one before it; otherwise the one before is converted and
					// added into the last. For example 100 plus 10 at a rate of 6 stores "160.0",
					// since the float is joined to an empty string.
					if (bn.getBills().size() > 1) {
						tmp2 = (BillMonth) bn.getBills().get(
								bn.getBills().size() - 1);
						tmp2 = (BillMonth) bn.getBills().get(
								bn.getBills().size() - 1);
						BillMonth tmp_2_1 = (BillMonth) bn.getBills().get(
								bn.getBills().size() - 2);

						if (tmp2.getTotalFee().equals(tmp_2_1.getTotalFee()))
						{
							if (tmp2.getPlanName().equals("USD")) {
								tmp_2_1 = (BillMonth) bn.getBills().get(
										bn.getBills().size() - 2);

								// Float.parseFloat throws NumberFormatException for a currency
								// that is not a number, and nothing in setEmailView catches it.
								float t1 = Float.parseFloat(tmp_2_1
										.getCurrency());
								float t2 = Float.parseFloat(tmp2.getCurrency());
								float t3 = t1 + t2 * RMB_RATE;

								tmp_2_1.setCurrency(t3 + "");

							} else {

								tmp2 = (BillMonth) bn.getBills().get(
										bn.getBills().size() - 1);

								float t1 = Float.parseFloat(tmp2.getCurrency());
								float t2 = Float.parseFloat(tmp_2_1
										.getCurrency());
								float t3 = t1 + t2 * RMB_RATE;
								tmp2.setCurrency(t3 + "");

							}
						}

					} else
						tmp2 = (BillMonth) bn.getBills().get(
								bn.getBills().size() - 1);
					// The row always shows the last bill after BillDateComparator sorts the list,
					// whatever tmp2 pointed to before the sort.
					Collections.sort(bn.getBills(), new BillDateComparator(this));
					tmp2 = (BillMonth) bn.getBills().get(
							bn.getBills().size() - 1);
				}

				View view = LayoutInflater.from(this).inflate(
						R.layout.emailinfolist, null);

				LinearLayout ll_1 = (LinearLayout) view.findViewById(R.id.email_ll_b);
				// Sizes are fractions of the screen width: on a 320-pixel-wide screen 0.4375 gives
				// a 140-pixel card height and 0.03125 a 10-pixel top margin.
				ll_1.getLayoutParams().height = DateStringUtils
						.toScreenWidth(0.4375);
				MarginLayoutParams mllp_ll_1 = (MarginLayoutParams) ll_1
						.getLayoutParams();
				mllp_ll_1.topMargin = DateStringUtils.toScreenWidth(0.03125);

				LinearLayout ll_12 = (LinearLayout) view.findViewById(R.id.email_ll_1);
				ll_12.getLayoutParams().height = DateStringUtils
						.toScreenWidth(0.15);
				ll_12.getLayoutParams().width = DateStringUtils
						.toScreenWidth(0.734375);

				MarginLayoutParams mllp_ll_12 = (MarginLayoutParams) ll_12
						.getLayoutParams();
				mllp_ll_12.leftMargin = DateStringUtils.toScreenWidth(0.04375);
				mllp_ll_12.topMargin = DateStringUtils.toScreenWidth(0.0125);

				LinearLayout ll_122 = (LinearLayout) view.findViewById(R.id.email_ll_2);
				ll_122.getLayoutParams().height = DateStringUtils
						.toScreenWidth(0.15);
				ll_122.getLayoutParams().width = DateStringUtils
						.toScreenWidth(0.171875);
				MarginLayoutParams mllp_ll_122 = (MarginLayoutParams) ll_122
						.getLayoutParams();

				mllp_ll_122.topMargin = DateStringUtils.toScreenWidth(0.0125);

				TextView ll_t1 = (TextView) view.findViewById(R.id.email_ll_t1);
				ll_t1.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						DateStringUtils.toScreenWidth(0.04375));// 设置文字大小

				// Strips the "0000-" and "-0000" parts, then drops the last character if a hyphen
				// is left after position 0. For example "AB-CD-0000" becomes "AB-CD" and then
				// "AB-C".
				String remark = tmp2.getRemark().replaceAll("0000-", "")
						.replaceAll("-0000", "");
				int j = remark.indexOf("-");

				if (j > 0) {
					remark = remark.substring(0, remark.length() - 1);
				}
				ll_t1.setText(bn.getStatusCode() + "  " + remark);

				TextView ll_t2 = (TextView) view.findViewById(R.id.email_ll_t2);
				ll_t2.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						DateStringUtils.toScreenWidth(0.0375));// 设置文字大小

				LinearLayout ll_t2_ = (LinearLayout) view
						.findViewById(R.id.ll_email_ll_t);
				MarginLayoutParams mllp_ll_t2 = (MarginLayoutParams) ll_t2_
						.getLayoutParams();
				mllp_ll_t2.topMargin = DateStringUtils.toScreenWidth(0.0125);

				// The number DateStringUtils.getDaysOverdue returns for the cycle key decides the
				// state. Above 1 the row asks for a refresh; otherwise it shows the repayment
				// message.
				int day = DateStringUtils.getDaysOverdue(tmp2
						.getCleanMonthKey());

				if (day > 1)
				{
					hasAutoRef = true;
					// Removing the slashes turns yyyy/MM/dd into yyyyMMdd. Only keys with exactly
					// eight characters left are compared, so a key in any other form cannot raise
					// latestBillDate.
					String currentCleanMonth = tmp2.getCleanMonthKey()
							.replaceAll("/", "");
					if (currentCleanMonth.length() == 8
							&& latestBillDate.compareTo(currentCleanMonth) < 0) {
						latestBillDate = currentCleanMonth;
					}
					ll_t2.setText("最近一期账单未收到,请点击右上角");

					TextView ll_t2_1 = (TextView) view.findViewById(R.id.email_ll_t2_1);
					ll_t2_1.setTextSize(TypedValue.COMPLEX_UNIT_PX,
							DateStringUtils.toScreenWidth(0.0375));// 设置文字大小
					ll_t2_1.setTypeface(font);
					ll_t2_1.setVisibility(View.VISIBLE);

					TextView ll_t2_3 = (TextView) view.findViewById(R.id.email_ll_t2_2);
					ll_t2_3.setTextSize(TypedValue.COMPLEX_UNIT_PX,
							DateStringUtils.toScreenWidth(0.0375));// 设置文字大小
					ll_t2_3.setVisibility(View.VISIBLE);
					ll_t2_3.setText("刷新");
				} else {
					// 最晚还款日
					Date d = new Date(System.currentTimeMillis());

					java.util.Date d_pay = DateStringUtils.parseTimestamp(
							tmp2.getPenalty(), "yyyy/MM/dd");

					// Both branches show daysBetween(due date, today) and the formatted amount.
					// Only the words change, depending on whether today is past the due date.
					boolean payOver = d.after(d_pay);

					if (payOver) {
						Date d_mb = new Date(DateStringUtils.parseTimestamp(
								tmp2.getPenalty(), "yyyy/MM/dd").getTime());

						ll_t2.setText("应该于"
								+ DateStringUtils.daysBetween(d_mb, new Date(
										System.currentTimeMillis())) + "天前还￥"
								+ DateStringUtils.formatMoney(tmp2.getCurrency()));
					} else {
						Date d_mb = new Date(DateStringUtils.parseTimestamp(
								tmp2.getPenalty(), "yyyy/MM/dd").getTime());
						ll_t2.setText("应该于"
								+ DateStringUtils.daysBetween(d_mb, new Date(
										System.currentTimeMillis())) + "天后￥"
								+ DateStringUtils.formatMoney(tmp2.getCurrency()));
					}

				}

				TextView ll_t3 = (TextView) view.findViewById(R.id.email_ll_t3);
				ll_t3.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						DateStringUtils.toScreenWidth(0.09375));// 设置文字大小
				ll_t3.setTypeface(Typeface.createFromAsset(getAssets(),
						"fonts/KKBankIcon.ttf"));
				ll_t3.setText(bn.getRegion());

				LinearLayout ll_2 = (LinearLayout) view.findViewById(R.id.email_ll_bb);
				ll_2.getLayoutParams().height = DateStringUtils
						.toScreenWidth(0.15625);

				MarginLayoutParams mllp_ll_2 = (MarginLayoutParams) ll_2
						.getLayoutParams();
				mllp_ll_2.topMargin = DateStringUtils.toScreenWidth(0.01875);

				LinearLayout ll_21 = (LinearLayout) view.findViewById(R.id.email_ll_bb1);
				MarginLayoutParams mllp_ll_21 = (MarginLayoutParams) ll_21
						.getLayoutParams();
				mllp_ll_21.topMargin = DateStringUtils.toScreenWidth(0.0125);
				mllp_ll_21.leftMargin = DateStringUtils
						.toScreenWidth(0.04375);
				ll_21.getLayoutParams().width = DateStringUtils
						.toScreenWidth(0.296875);

				LinearLayout ll_22 = (LinearLayout) view.findViewById(R.id.email_ll_bb2);
				MarginLayoutParams mllp_ll_22 = (MarginLayoutParams) ll_22
						.getLayoutParams();
				mllp_ll_22.topMargin = DateStringUtils.toScreenWidth(0.0125);
				mllp_ll_22.leftMargin = DateStringUtils
						.toScreenWidth(0.01875);
				ll_22.getLayoutParams().width = DateStringUtils
						.toScreenWidth(0.259375);

				LinearLayout ll_23 = (LinearLayout) view.findViewById(R.id.email_ll_bb3);
				MarginLayoutParams mllp_ll_23 = (MarginLayoutParams) ll_23
						.getLayoutParams();
				mllp_ll_23.topMargin = DateStringUtils.toScreenWidth(0.0125);
				mllp_ll_23.leftMargin = DateStringUtils
						.toScreenWidth(0.01875);
				ll_23.getLayoutParams().width = DateStringUtils
						.toScreenWidth(0.259375);

				TextView t1 = (TextView) view.findViewById(R.id.email_bb_t1);
				t1.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						DateStringUtils.toScreenWidth(0.0375));// 设置文字大小
				t1.setText(DateStringUtils.getMonth(DateStringUtils
						.parseTimestamp(tmp2.getCleanMonthKey(), "yyyy/MM/dd"))
						+ "月应还");

				TextView t2 = (TextView) view.findViewById(R.id.email_bb_t2);
				t2.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						DateStringUtils.toScreenWidth(0.046875));// 设置文字大小
				t2.setText("￥" + DateStringUtils.formatMoney(tmp2.getCurrency()));

				TextView t3 = (TextView) view.findViewById(R.id.email_bb_t3);
				t3.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						DateStringUtils.toScreenWidth(0.0375));// 设置文字大小

				TextView t4 = (TextView) view.findViewById(R.id.email_bb_t4);
				t4.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						DateStringUtils.toScreenWidth(0.046875));// 设置文字大小

				// With a due date still ahead, the row counts down the days. Otherwise it shows
				// the due date's day of the month as the monthly repayment day.
				if (DateStringUtils.parseTimestamp(tmp2.getPenalty(),
						"yyyy/MM/dd").after(
						new Date(System.currentTimeMillis()))) {
					t3.setText("距还款日");
					t4.setText(DateStringUtils.daysBetween(
							DateStringUtils.parseTimestamp(
									tmp2.getPenalty(), "yyyy/MM/dd"),
							new Date(System.currentTimeMillis()))
							+ "天");
				} else {
					t3.setText("还款日");
					t4.setText("每月"
							+ DateStringUtils.getDayOfMonth(DateStringUtils
									.parseTimestamp(tmp2.getPenalty(),
											"yyyy/MM/dd")) + "日");
				}

				TextView t5 = (TextView) view.findViewById(R.id.email_bb_t5);
				t5.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						DateStringUtils.toScreenWidth(0.0375));// 设置文字大小

				TextView t6 = (TextView) view.findViewById(R.id.email_bb_t6);
				t6.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						DateStringUtils.toScreenWidth(0.046875));// 设置文字大小
				// DateStringUtils.getDaysUntilCycle gives the days left in the current billing
				// cycle.
				t6.setText("还有"
						+ DateStringUtils.getDaysUntilCycle(tmp2
								.getCleanMonthKey()) + "天");

				LinearLayout ll_3 = (LinearLayout) view.findViewById(R.id.email_ll_cc);
				ll_3.getLayoutParams().height = DateStringUtils
						.toScreenWidth(0.09375);
				ll_3.getLayoutParams().width = DateStringUtils
						.toScreenWidth(0.90625);

				MarginLayoutParams mllp_ll_3 = (MarginLayoutParams) ll_3
						.getLayoutParams();
				mllp_ll_3.leftMargin = DateStringUtils
						.toScreenWidth(0.04375);
				mllp_ll_3.topMargin = DateStringUtils.toScreenWidth(0.00625);

				RelativeLayout ll_3_3 = (RelativeLayout) view.findViewById(R.id.email_rl_cc);
				ll_3_3.getLayoutParams().width = DateStringUtils
						.toScreenWidth(0.08125);

				TextView ll_t3_1 = (TextView) view.findViewById(R.id.email_cc_t1);
				ll_t3_1.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						DateStringUtils.toScreenWidth(0.0375));// 设置文字大小
				ll_t3_1.setTypeface(font);

				TextView ll_t3_2 = (TextView) view.findViewById(R.id.email_cc_t2);
				ll_t3_2.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						DateStringUtils.toScreenWidth(0.0375));// 设置文字大小
				// The number of items on the latest bill is shown as plain text.
				ll_t3_2.setText(tmp2.getItems().size() + "");

				TextView ll_t3_3 = (TextView) view.findViewById(R.id.email_cc_t3);
				ll_t3_3.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						DateStringUtils.toScreenWidth(0.0375));// 设置文字大小
				ll_t3_3.getLayoutParams().width = DateStringUtils
						.toScreenWidth(0.5625);

				MarginLayoutParams mllp_ll_t3_3 = (MarginLayoutParams) ll_t3_3
						.getLayoutParams();
				mllp_ll_t3_3.leftMargin = DateStringUtils
						.toScreenWidth(0.00625);

				TextView ll_t3_4 = (TextView) view.findViewById(R.id.email_cc_t4);
				ll_t3_4.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						DateStringUtils.toScreenWidth(0.0375));// 设置文字大小
				ll_t3_4.getLayoutParams().width = DateStringUtils
						.toScreenWidth(0.25);

				int day_2 = DateStringUtils.getDaysOverdue(tmp2
						.getCleanMonthKey());

				// The threshold here is above 0, while the one above is above 1. With exactly one
				// day overdue, the cycle line already says no new bill came, while the top line
				// still shows the repayment message.
				if (day_2 > 0)
				{
					// A yyyy/MM/dd-yyyy/MM/dd range is shortened to yy.MM.dd-yy.MM.dd.
					// substring(2) drops the first year's first two digits, "-20" drops the second
					// year's when it starts with 20, and each "/" becomes ".".
					ll_t3_3.setText("账单周期:"
							+ tmp2.getDiscount().substring(2)
									.replaceAll("-20", "-")
									.replaceAll("/", "."));
					ll_t3_4.setText("新账单未收到");
				} else {
					ll_t3_3.setText("账单周期:"
							+ tmp2.getDiscount().substring(2)
									.replaceAll("-20", "-")
									.replaceAll("/", ".")
									.replaceAll("/", "."));
					ll_t3_4.setText("账单已出");
				}

				TextView bankindex = (TextView) view.findViewById(R.id.banknumberindex);
				// The row's position in bng.getNumbers() is kept as text in the banknumberindex
				// view.
				bankindex.setText(i + "");

				View view_ROOT = view.findViewById(R.id.rl_email_bank);
				view_ROOT.setOnTouchListener(new EmailBankTouchListener(this));

				view_ROOT.setOnClickListener(new EmailBankClickListener(this));

				linearLayout.addView(view);

			}
		}
		// The bar is added before setButtonResize runs, because that method looks up btn_1 and the
		// others through the activity's findViewById, which finds them only once they are
		// attached.
		linearLayout.addView(LayoutInflater.from(this).inflate(
				R.layout.bombutton, null));
		setButtonResize();
	}

	// 更新短信视图
	private void setSmsView(LinearLayout linearLayout) {

		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) ((LinearLayout) findViewById(R.id.lv_info))
				.getLayoutParams();

		lp.addRule(RelativeLayout.BELOW, R.id.rl_button_info);

		((RelativeLayout) findViewById(R.id.title_bar))
				.setVisibility(View.VISIBLE);
		((RelativeLayout) findViewById(R.id.rl_button_info))
				.setVisibility(View.VISIBLE);
		((RelativeLayout) findViewById(R.id.rl_info_nosms))
				.setVisibility(View.GONE);

		// Counts only rows that were added, so select_index values have no gaps when a card is
		// skipped.
		int i = 0;
		// 这个里面存的是所有的银行卡
		for (BankCardInfo bank : (List<BankCardInfo>) bankCardSms.getCards()) {
			try {
				// 添加每一项视图到父视图linearLayout
				View sms_view_1 = LayoutInflater.from(this).inflate(
						R.layout.smsinfolist, null);
				TextView sms_tv_bank_name = (TextView) sms_view_1
						.findViewById(R.id.tv_bank_name);
				TextView sms_tv_bank_month = (TextView) sms_view_1
						.findViewById(R.id.tv_bank_month);

				MarginLayoutParams mllp_v_ll_1 = (MarginLayoutParams) sms_tv_bank_month
						.getLayoutParams();
				mllp_v_ll_1.leftMargin = DateStringUtils.toScreenWidth(0.0875);

				MarginLayoutParams mllp_v_ll_t6 = (MarginLayoutParams) sms_tv_bank_name
						.getLayoutParams();
				mllp_v_ll_t6.leftMargin = DateStringUtils
						.toScreenWidth(0.078125);
				mllp_v_ll_t6.bottomMargin = DateStringUtils
						.toScreenWidth(0.021875);

				MarginLayoutParams mllp_v_tv_bank_month = (MarginLayoutParams) sms_tv_bank_month
						.getLayoutParams();
				mllp_v_tv_bank_month.topMargin = DateStringUtils
						.toScreenWidth(0.00625);

				// The bank icon font is loaded again for every card row.
				Typeface font = Typeface.createFromAsset(getAssets(),
						"fonts/KKBankIcon.ttf");

				sms_tv_bank_name.setTypeface(font);
				sms_tv_bank_name.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						DateStringUtils.toScreenWidth(0.075));// 设置文字大小

				sms_tv_bank_month.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						DateStringUtils.toScreenWidth(0.03125));// 设置文字大小

				LinearLayout sms_ll_1 = (LinearLayout) sms_view_1
						.findViewById(R.id.sms_ll_1);
				sms_ll_1.getLayoutParams().height = DateStringUtils
						.toScreenWidth(0.23125);
				sms_ll_1.getLayoutParams().width = DateStringUtils
						.toScreenWidth(0.34375);
				MarginLayoutParams mllp_v_sms_ll_1 = (MarginLayoutParams) sms_ll_1
						.getLayoutParams();
				mllp_v_sms_ll_1.topMargin = DateStringUtils
						.toScreenWidth(0.0125);

				LinearLayout sms_ll_2 = (LinearLayout) sms_view_1
						.findViewById(R.id.sms_ll_2);
				sms_ll_2.getLayoutParams().height = DateStringUtils
						.toScreenWidth(0.23125);
				sms_ll_2.getLayoutParams().width = DateStringUtils
						.toScreenWidth(0.24375);
				MarginLayoutParams mllp_v_sms_ll_2 = (MarginLayoutParams) sms_ll_2
						.getLayoutParams();
				mllp_v_sms_ll_2.topMargin = DateStringUtils
						.toScreenWidth(0.0125);

				LinearLayout sms_ll_3 = (LinearLayout) sms_view_1
						.findViewById(R.id.sms_ll_3);
				sms_ll_3.getLayoutParams().height = DateStringUtils
						.toScreenWidth(0.23125);
				sms_ll_3.getLayoutParams().width = DateStringUtils
						.toScreenWidth(0.203125);
				MarginLayoutParams mllp_v_sms_ll_3 = (MarginLayoutParams) sms_ll_3
						.getLayoutParams();
				mllp_v_sms_ll_3.topMargin = DateStringUtils
						.toScreenWidth(0.0125);
				mllp_v_sms_ll_3.rightMargin = DateStringUtils
						.toScreenWidth(0.00625);

				LinearLayout sms_ll_4 = (LinearLayout) sms_view_1
						.findViewById(R.id.sms_ll_4);
				sms_ll_4.getLayoutParams().height = DateStringUtils
						.toScreenWidth(0.23125);
				sms_ll_4.getLayoutParams().width = DateStringUtils
						.toScreenWidth(0.184375);

				LinearLayout sms_ll_b = (LinearLayout) sms_view_1
						.findViewById(R.id.sms_ll_b);
				sms_ll_b.getLayoutParams().height = DateStringUtils
						.toScreenWidth(0.23125);
				MarginLayoutParams mllp_v_sms_ll_b = (MarginLayoutParams) sms_ll_b
						.getLayoutParams();
				mllp_v_sms_ll_b.topMargin = DateStringUtils
						.toScreenWidth(0.03125);

				((TextView) findViewById(R.id.tv_user_ref))
						.setVisibility(View.GONE);

				TextView sms_ll_t1 = (TextView) sms_view_1
						.findViewById(R.id.sms_ll_t1);
				TextView sms_ll_v1 = (TextView) sms_view_1
						.findViewById(R.id.sms_ll_v1);

				sms_ll_t1.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						DateStringUtils.toScreenWidth(0.0375));// 设置文字大小
				sms_ll_v1.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						DateStringUtils.toScreenWidth(0.0375));// 设置文字大小
				MarginLayoutParams mllp_sms_ll_t1 = (MarginLayoutParams) sms_ll_t1
						.getLayoutParams();
				mllp_sms_ll_t1.rightMargin = DateStringUtils
						.toScreenWidth(0.0125);
				MarginLayoutParams mllp_sms_ll_v1 = (MarginLayoutParams) sms_ll_v1
						.getLayoutParams();
				mllp_sms_ll_v1.rightMargin = DateStringUtils
						.toScreenWidth(0.0125);

				TextView sms_ll_t2 = (TextView) sms_view_1
						.findViewById(R.id.sms_ll_t2);
				TextView sms_ll_v2 = (TextView) sms_view_1
						.findViewById(R.id.sms_ll_v2);

				sms_ll_t2.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						DateStringUtils.toScreenWidth(0.0375));// 设置文字大小
				sms_ll_v2.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						DateStringUtils.toScreenWidth(0.0375));// 设置文字大小
				MarginLayoutParams mllp_sms_ll_t2 = (MarginLayoutParams) sms_ll_t2
						.getLayoutParams();
				mllp_sms_ll_t2.rightMargin = DateStringUtils
						.toScreenWidth(0.0125);
				MarginLayoutParams mllp_sms_ll_v2 = (MarginLayoutParams) sms_ll_v2
						.getLayoutParams();
				mllp_sms_ll_v2.rightMargin = DateStringUtils
						.toScreenWidth(0.0125);

				TextView sms_ll_t3 = (TextView) sms_view_1
						.findViewById(R.id.sms_ll_t3);
				TextView sms_ll_v3 = (TextView) sms_view_1
						.findViewById(R.id.sms_ll_v3);

				sms_ll_t3.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						DateStringUtils.toScreenWidth(0.0375));// 设置文字大小
				sms_ll_v3.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						DateStringUtils.toScreenWidth(0.0375));// 设置文字大小
				MarginLayoutParams mllp_sms_ll_t3 = (MarginLayoutParams) sms_ll_t3
						.getLayoutParams();
				mllp_sms_ll_t3.rightMargin = DateStringUtils
						.toScreenWidth(0.0125);
				MarginLayoutParams mllp_sms_ll_v3 = (MarginLayoutParams) sms_ll_v3
						.getLayoutParams();
				mllp_sms_ll_v3.rightMargin = DateStringUtils
						.toScreenWidth(0.0125);

				TextView select_index = (TextView) sms_view_1
						.findViewById(R.id.select_index);
				select_index.setText(i + "");

				sms_view_1.setOnTouchListener(new SmsItemTouchListener(this));

				sms_view_1.setOnClickListener(new SmsItemClickListener(this));

				// A card with no records throws here. The catch below skips that card without
				// adding a row or advancing i.
				ExpiryRecord record = (ExpiryRecord) bank.getRecords().get(0);
				String month = record.getMonth();

				// A one-character month is zero-padded, so "5" is shown as "05月".
				if (month.length() <= 1)
					month = "0" + month;
				sms_tv_bank_month.setText(month + "月");
				sms_tv_bank_name.setText(bank.getCardStatus().replaceAll(">",
						""));
				sms_ll_t1.setText("人民币消费");

				// The USD amount comes from the rate text. A null rate becomes "", "元" is removed,
				// and anything Double.valueOf rejects becomes "0.00". For example "12.5元" shows as
				// 12.5, while "" shows as 0.00.
				String rate = record.getRate();
				if (rate == null) {
					rate = "";
				}
				String ratePrice = rate.replace("元", "");
				try {
					Double.valueOf(ratePrice);
				} catch (NumberFormatException e) {
					ratePrice = "0.00";
				}

				sms_ll_v1.setText("￥"
						+ DateStringUtils.formatMoney(record.getAmount()) + "");

				sms_ll_t2.setText("美元消费");
				sms_ll_v2.setText("$"
						+ DateStringUtils.formatMoney(ratePrice) + "");

				// A due text containing "每月" means a fixed monthly day, shown as month and offset.
				// Any other due text is shown as it is, under the countdown label.
				int operator = record.getDueText().indexOf("每月");
				if (operator >= 0) {
					sms_ll_t3.setText("还款日");
					String monthTiele = record.getMonthNumber();
					// Only a month starting with 0 is changed, and replaceAll then removes every
					// zero in it, so "03" becomes "3".
					if (monthTiele.indexOf("0") == 0) {
						monthTiele = monthTiele.replaceAll("0", "");
					}
					sms_ll_v3.setText(monthTiele + "月" + record.getOffset()
							+ "日");
				} else {
					sms_ll_t3.setText("距还款日");
					sms_ll_v3.setText(record.getDueText());
				}

				sms_ll_v3.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						DateStringUtils.toScreenWidth(0.0375));// 设置文字大小

				linearLayout.addView(sms_view_1);

				i++;

			} catch (Exception e) {
				continue;
			}
		}
		// As in setEmailView, the bottom bar must be attached before setButtonResize can find its
		// views.
		linearLayout.addView(LayoutInflater.from(this).inflate(
				R.layout.bombutton, null));
		setButtonResize();
	}

	// 更新短信视图
	final void setSmsView_re(LinearLayout linearLayout) {

		linearLayout.removeAllViews();

		if (bankCardSms == null) {
			BankCardInfoGroup emptyGroup = new BankCardInfoGroup();
			bankCardSms = (BankCardInfoGroup) DataManager
					.getInstance(getApplicationContext()).load(emptyGroup);
		}
		// Reached with a null group if the load returns null, and treated the same as a group with
		// no cards.
		if (bankCardSms == null
				|| bankCardSms.getCards() == null
				|| bankCardSms.getCards().size() <= 0) {
			RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) ((LinearLayout) findViewById(R.id.lv_info))
					.getLayoutParams();
			// In the empty case the list sits below the no-SMS panel, and the button row is
			// hidden.
			lp.addRule(RelativeLayout.BELOW, R.id.rl_info_nosms);

			setTitleBarResize();
			((RelativeLayout) findViewById(R.id.rl_button_info))
					.setVisibility(View.GONE);

			RelativeLayout rl_outside = (RelativeLayout) findViewById(R.id.rl_info_nosms);
			MarginLayoutParams mlp = (MarginLayoutParams) rl_outside
					.getLayoutParams();
			// The panel height is 0.68 of the screen width, cast down to an int: a 720-pixel width
			// gives 489.
			mlp.height = (int) (getX() * 0.68);

			rl_outside.setVisibility(View.VISIBLE);

			linearLayout.addView(LayoutInflater.from(this).inflate(
					R.layout.bombutton, null));

			setButtonResize();

		} else {

			setTitleBarResize();

			setTitleBarInfoResize();

			setSmsView(linearLayout);// 更新当前短信视图

		}
	}

	// 设置按钮大小或位置
	public void setButtonResize() {

		String bk_state = PrefsUtil.getPreferenceValue(this,
				"BANK_CARDINFO_STATE");

		TextView tv = (TextView) findViewById(R.id.btn_1);
		Typeface font = Typeface.createFromAsset(getAssets(), "fonts/KKIcon.ttf");
		tv.setTypeface(font);
		tv.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				DateStringUtils.toScreenWidth(0.09375));// 设置文字大小
		MarginLayoutParams mllp_1 = (MarginLayoutParams) tv.getLayoutParams();
		// Each icon margin is 0.046875 of getX(), cast down to an int: 720 gives 33.
		mllp_1.leftMargin = (int) (getX() * (0.046875));

		tv = (TextView) findViewById(R.id.btn_2);
		tv.setTypeface(font);
		tv.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				DateStringUtils.toScreenWidth(0.09375));// 设置文字大小
		if (bk_state != null && bk_state.equalsIgnoreCase("EMAIL")) {
			tv.setText("\\");
		} else {
			EmailCollection emailCollection = getEmailsBySave();
			if (emailCollection != null
					&& DateStringUtils.isNotEmpty(emailCollection.getEmails())) {
				tv.setText("\\");
			}
		}

		MarginLayoutParams mllp_2 = (MarginLayoutParams) tv.getLayoutParams();
		mllp_2.leftMargin = (int) (getX() * (0.046875));

		tv = (TextView) findViewById(R.id.btn_3);
		tv.setTypeface(font);
		tv.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				DateStringUtils.toScreenWidth(0.09375));// 设置文字大小
		MarginLayoutParams mllp_3 = (MarginLayoutParams) tv.getLayoutParams();
		mllp_3.leftMargin = (int) (getX() * (0.046875));

		tv = (TextView) findViewById(R.id.btn_4);
		tv.setTypeface(font);
		tv.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				DateStringUtils.toScreenWidth(0.09375));// 设置文字大小
		MarginLayoutParams mllp_4 = (MarginLayoutParams) tv.getLayoutParams();
		mllp_4.leftMargin = (int) (getX() * (0.046875));

		tv = (TextView) findViewById(R.id.btn_t_1);
		tv.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				DateStringUtils.toScreenWidth(0.06875));// 设置文字大小
		MarginLayoutParams mllp_t1 = (MarginLayoutParams) tv.getLayoutParams();
		mllp_t1.leftMargin = (int) (getX() * (0.1875));

		tv = (TextView) findViewById(R.id.btn_t_2);
		tv.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				DateStringUtils.toScreenWidth(0.06875));// 设置文字大小
		MarginLayoutParams mllp_t2 = (MarginLayoutParams) tv.getLayoutParams();
		mllp_t2.leftMargin = (int) (getX() * (0.1875));
		if (bk_state != null && bk_state.equalsIgnoreCase("EMAIL")) {
			tv.setText("查看短信账单");
		} else {
			EmailCollection emailCollection = getEmailsBySave();
			if (emailCollection != null
					&& DateStringUtils.isNotEmpty(emailCollection.getEmails())) {
				tv.setText("查看邮件账单");
			}
		}

		tv = (TextView) findViewById(R.id.btn_t_3);
		tv.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				DateStringUtils.toScreenWidth(0.06875));// 设置文字大小
		MarginLayoutParams mllp_t3 = (MarginLayoutParams) tv.getLayoutParams();
		mllp_t3.leftMargin = (int) (getX() * (0.1875));

		tv = (TextView) findViewById(R.id.btn_t_4);
		tv.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				DateStringUtils.toScreenWidth(0.06875));// 设置文字大小
		MarginLayoutParams mllp_t4 = (MarginLayoutParams) tv.getLayoutParams();
		mllp_t4.leftMargin = (int) (getX() * (0.1875));

		tv = (TextView) findViewById(R.id.btn_t_3);
		mllp_t3 = (MarginLayoutParams) tv.getLayoutParams();
		mllp_t3.leftMargin = (int) (getX() * (0.1875));

		RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.rl_button_info);
		RelativeLayout rl_btn_1 = (RelativeLayout) findViewById(R.id.rl_btn_1);
		MarginLayoutParams mlp1 = (MarginLayoutParams) rl_btn_1
				.getLayoutParams();
		// Each button row is 0.165625 of the width high: 720 gives 119.
		mlp1.height = (int) (getX() * 0.165625);

		RelativeLayout rl_btn_2 = (RelativeLayout) findViewById(R.id.rl_btn_2);
		MarginLayoutParams mlp2 = (MarginLayoutParams) rl_btn_2
				.getLayoutParams();
		mlp2.height = (int) (getX() * 0.165625);

		RelativeLayout rl_btn_3 = (RelativeLayout) findViewById(R.id.rl_btn_3);
		MarginLayoutParams mlp3 = (MarginLayoutParams) rl_btn_3
				.getLayoutParams();
		mlp3.height = (int) (getX() * 0.165625);

		RelativeLayout rl_btn_4 = (RelativeLayout) findViewById(R.id.rl_btn_4);
		MarginLayoutParams mlp4 = (MarginLayoutParams) rl_btn_4
				.getLayoutParams();
		mlp4.height = (int) (getX() * 0.165625);

		LinearLayout ll_sp_1 = (LinearLayout) findViewById(R.id.ll_sp_1);
		ll_sp_1.getLayoutParams().height = (int) (getX() * 0.0343);
		LinearLayout ll_sp_2 = (LinearLayout) findViewById(R.id.ll_sp_2);
		ll_sp_2.getLayoutParams().height = (int) (getX() * 0.0343);
		LinearLayout ll_sp_3 = (LinearLayout) findViewById(R.id.ll_sp_3);
		ll_sp_3.getLayoutParams().height = (int) (getX() * 0.0343);

		LinearLayout tv_boton = (LinearLayout) findViewById(R.id.linear_bom);
		MarginLayoutParams tv_bomlp = (MarginLayoutParams) tv_boton
				.getLayoutParams();
		// This margin alone scales by ScreenMetrics.scaleY rather than by the screen width.
		tv_bomlp.topMargin = (int) (16.0f * ScreenMetrics.scaleY);

		// Buttons 1 to 3 get click listeners here. The fourth gets its click only from
		// setActivityButton, and only once activityUrl is set.
		rl_btn_4.setOnTouchListener(new BankInfoTouchListener(this));

		rl_btn_3.setOnTouchListener(new BottomButton3TouchListener(this));

		rl_btn_2.setOnTouchListener(new BottomButton2TouchListener(this));

		rl_btn_1.setOnTouchListener(new BottomButton1TouchListener(this));

		rl_btn_1.setOnClickListener(new BottomButton1ClickListener(this));

		rl_btn_2.setOnClickListener(new BottomButton2ClickListener(this));

		rl_btn_3.setOnClickListener(new BottomButton3ClickListener(this));

		// Called on every redraw, so a list rebuilt after activityUrl arrives still has a working
		// fourth button.
		setActivityButton();
	}

	/** The activity page that the server offers (10001); the 4th bottom button opens it, also once the list is redrawn. */
	String activityUrl;

	/**
	 * Does nothing while activityUrl is null or the button is missing. The listener reads
	 * activityUrl when clicked, so a later value of the field is used without calling this again.
	 */
	final void setActivityButton() {
		View button = findViewById(R.id.rl_btn_4);
		if (button != null && activityUrl != null) {
			button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(BankInfoActivity.this, NotificationWebView.class);
					intent.putExtra("url", activityUrl);
					topage(intent);
				}
			});
		}
	}

	/** 刷新: the saved mailboxes' bill mails are fetched again, each from its last fetch, through the mail import. */
	final void refreshMails() {
		EmailCollection ec = getEmailsBySave();
		// Returns before creating a handler when no mailbox is saved.
		if (!DateStringUtils.isNotEmpty(ec.getEmails()))
			return;
		// The handler is bound to the calling thread's Looper, so this must run on a thread that
		// has one, such as the UI thread. It is registered before fetchAgain so the fetch results
		// reach it.
		ActivityMessageHandler handler = new ActivityMessageHandler(this, Looper.myLooper());
		setEmailHandler(handler);
		handler.fetchAgain(ec.getEmails());
	}

	public void loadok() {
		RelativeLayout rootViewbk = (RelativeLayout) findViewById(R.id.rootViewbk);
		// The translation covers zero distance, so nothing moves. It only makes
		// BankInfoAnimationListener fire once the 200 ms run ends.
		TranslateAnimation anim = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
				0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f);
		anim.setDuration(200);
		anim.setAnimationListener(new BankInfoAnimationListener(this));
		rootViewbk.startAnimation(anim);

		// SecurityCheckTask runs on its own thread, off the UI thread.
		new Thread(new SecurityCheckTask(this)).start();
	}

	@Override
	public int getThisLayout() {
		return R.layout.bankmailsms;
	}

	@Override
	public void setThisView() {
		// A missing or empty PASS_WD preference is set to "Y".
		if (PrefsUtil.getPreferenceValue(this, "PASS_WD") == null
				|| PrefsUtil.getPreferenceValue(this, "PASS_WD").length() <= 0)
			PrefsUtil.putOrRemovePreference(this, "PASS_WD", "Y");

		String bk_state = PrefsUtil.getPreferenceValue(this,
				"BANK_CARDINFO_STATE");
		// Any non-null, non-empty stored state is kept; null or "" falls back to "SMS".
		if (bk_state != null
				&& (bk_state == null || bk_state.length() > 0)) {
			BankCardInfoState = bk_state;
		} else
			BankCardInfoState = "SMS";

		// One BankInfoHandler on the current Looper serves as the main handler, the bank-mail
		// handler and the SMS handler.
		BankInfoHandler bk_handler = new BankInfoHandler(this,
				Looper.myLooper());
		currend_main_handler = bk_handler;
		currend_bankmail_handler = bk_handler;
		setBankSmsHandler(bk_handler);

		getShowMessage();

		StatService.onEvent(this, "bill", "");

		isfirst = PrefsUtil
				.getPreferenceValue(BankInfoActivity.this, "IS_FIRST_START");

		ScrollView sv = ((ScrollView) findViewById(R.id.sv_1));
		sv.setVerticalScrollBarEnabled(false);// 不显示垂直滚动条
		sv.setHorizontalScrollBarEnabled(false);
		setBrower("file:///android_asset/mailAnalysis.html", false);

		// The query string carries the screen size in dip, not pixels.
		queryString = "m?x=" + px2dip(getX()) + "&y=" + px2dip(getY());

		RelativeLayout rootViewbk = (RelativeLayout) findViewById(R.id.rootViewbk);

		PrefsUtil.getPreferenceValue(this, "PASS_WD_KEY");

		LinearLayout linearLayout = (LinearLayout) findViewById(R.id.ll_info_list);
		// Any non-empty state other than "SMS", compared ignoring case, opens the email view.
		if (!BankCardInfoState.equalsIgnoreCase("SMS")
				&& BankCardInfoState.length() > 0) {
			setEmailView(linearLayout);
		} else {
			setSmsView_re(linearLayout);
		}
		// The refresh link reloads the mail bills; setSmsView hides this link whenever it adds a
		// row.
		findViewById(R.id.tv_user_ref).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				refreshMails();
			}
		});

		// Runs after the list is built.
		loadok();

		Intent intent = new Intent();
		// The START_CHECK_USER_BANK broadcast is sent only once the view is set up.
		intent.setAction("START_CHECK_USER_BANK");
		sendBroadcast(intent);

		// WebAdvertTask runs on its own thread.
		new Thread(new WebAdvertTask(this)).start();
	}

	@Override
	public void checkUpdateResponse(KirinCheckState status,
			HashMap hs) {

		// Only NEWER_VERSION_FOUND shows a dialog, using the map's "appurl" and "note" entries.
		// The other two states are only logged.
		if (status == KirinCheckState.ALREADY_UP_TO_DATE) {
			Log.d("demodemo", "stat == KirinCheckState.ALREADY_UP_TO_DATE");
		} else if (status == KirinCheckState.ERROR_CHECK_VERSION) {
			Log.d("demodemo", "KirinCheckState.ERROR_CHECK_VERSION");
		} else if (status == KirinCheckState.NEWER_VERSION_FOUND) {
			Log.d("demodemo", "KirinCheckState.NEWER_VERSION_FOUND"
					+ hs.toString());
			String updateType = (String) hs.get("updatetype");
			String upDateTitle = (String) hs.get("note");
			String time = (String) hs.get("time");

			String upDateUrl = (String) hs.get("appurl");
			String appName = (String) hs.get("appname");
			String version = (String) hs.get("version");
			String buildId = (String) hs.get("buildid");
			String attach = (String) hs.get("attach");
			utestUpdate.showUpdateDialog(upDateUrl, upDateTitle);
		}
	}

	@Override
	protected void onPostResume() {
		super.onPostResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	public void PostUpdateChoiceResponse(JSONObject json) {
	}

}
