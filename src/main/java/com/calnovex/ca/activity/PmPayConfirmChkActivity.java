/*
 * Shows a payment confirmation screen. It fills fixed rows from pmData with the amount, the masked
 * card and ID numbers, the name and the phone number, and it sizes every view from screen-width
 * fractions. It asks for an SMS verification code as soon as the view is built. setThisView drives
 * the flow: it calls requestVerifyCode, which sends the request on a background thread through
 * requestSmsCode and starts a countdown, and then calls showCouponInfo and verifyCoupon for the
 * optional coupon. The shared fields canRequestCode and requestCount decide whether a later
 * request is sent and how, and pmData is written to preferences in onPause and read back in
 * onRestart.
 */
package com.calnovex.ca.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Looper;
import android.util.Log;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.calnovex.app.util.DateStringUtils;
import com.calnovex.app.util.PaymentRequestTask;
import com.calnovex.ca.view.ConfirmDialog;
import com.calnovex.ca.view.MessageDialog;

/**
 * 确认支付界面
 */
public class PmPayConfirmChkActivity extends BaseActivity {

	public static BaseActivity instance = null;
	SharedPreferences prefs;

	/**
	 * Holds every view looked up in setThisView; the other methods here read it, so they only work
	 * after setThisView has run.
	 */
	PmPayConfirmChkViewHolder viewHolder = null;
	// 防止反复请求
	boolean canRequestCode = true;
	/**
	 * Replaced by a new timer on each requestSmsCode call, built with 60000 ms in total and 1000
	 * ms per tick, which gives 60 ticks.
	 */
	PmPayConfirmChkCountdownTimer countDownTimer = null;
	ConfirmDialog tipView;
	MessageDialog dialogView = null;
	/**
	 * When true, each allowed request after the first opens a dialog offering a service-phone call
	 * or another SMS; when false, another SMS is sent directly. Nothing in this file changes it.
	 */
	boolean useVoiceOption = false;
	/**
	 * Counts the requests that requestVerifyCode lets through; only while it is 0 is the SMS sent
	 * without considering the dialog.
	 */
	private int requestCount = 0;

	@Override
	public int getThisLayout() {
		// Opens the private user_info preferences as a side effect of returning the layout id.
		prefs = this.getSharedPreferences("user_info",
				Context.MODE_PRIVATE);
		return R.layout.pmpayconfirmchk;
	}

	@Override
	protected void onPause() {
		super.onPause();
		Log.e("ZLB", "onPause");
		// Keeps a text copy of pmData under PM_DATA_HOLD, so onRestart can parse it back if the
		// fields were lost while the screen was away.
		PrefsUtil.savePreference(this, "PM_DATA_HOLD",
				pmData.toString());
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// The payment data needs name, id, mb, c_no and d_no non-empty and a positive amt. If any is missing,
		// the copy saved in onPause is parsed back in.
		if (pmData.name == null || pmData.name.length() == 0 || pmData.id == null
				|| pmData.id.length() == 0 || pmData.mb == null
				|| pmData.mb.length() == 0 || pmData.c_no == null
				|| pmData.c_no.length() == 0 || pmData.d_no == null
				|| pmData.d_no.length() == 0 || pmData.amt <= 0) {
			String data = PrefsUtil.getPreference(this,
					"PM_DATA_HOLD");
			// The empty value left by the previous restart is skipped, so pmData is only replaced
			// by a real saved copy.
			if (data != null && data.length() > 0) {
				pmData = pmData.parse(data);
			}
		}
		// Clears the saved copy on every restart, whether it was used or not, so a later restart
		// cannot fall back to older data; onPause writes a fresh copy next time.
		PrefsUtil.savePreference(this, "PM_DATA_HOLD", "");
		Log.e("ZLB", "onRestart");
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void setThisView() {

		instance = this;
		setTitleBarResize();

		// The handler is bound to the looper of the thread that runs setThisView, the same thread
		// that builds the views.
		setPayConfirmChkHandler(new PmPayConfirmChkHandler(this,
				Looper.myLooper()));

		// Each view is looked up once by id and cast to the type the layout is expected to use; an
		// id missing from the layout gives null and fails on first use.
		viewHolder = new PmPayConfirmChkViewHolder(this);
		viewHolder.rootLayout = (LinearLayout) this.findViewById(R.id.ol);
		viewHolder.infoPanel = (LinearLayout) this
				.findViewById(R.id.panel_info);
		viewHolder.row1 = (LinearLayout) this.findViewById(R.id.l1);
		viewHolder.row1Label = (TextView) this.findViewById(R.id.l1_i1);
		viewHolder.row1Value = (TextView) this.findViewById(R.id.l1_i2);

		viewHolder.row2 = (LinearLayout) this.findViewById(R.id.l2);
		viewHolder.row2Label = (TextView) this.findViewById(R.id.l2_i1);
		viewHolder.row2Value = (TextView) this.findViewById(R.id.l2_i2);
		viewHolder.row2Extra = (TextView) this.findViewById(R.id.l2_i3);
		viewHolder.row2Bonus = (TextView) this.findViewById(R.id.l2_i4);

		viewHolder.row3 = (RelativeLayout) this.findViewById(R.id.l3);
		viewHolder.row3Label = (TextView) this.findViewById(R.id.l3_i1);
		viewHolder.row3Value = (TextView) this.findViewById(R.id.l3_i2);
		viewHolder.row3Icon = (TextView) this.findViewById(R.id.l3_i3);

		viewHolder.row4 = (RelativeLayout) this.findViewById(R.id.l4);
		viewHolder.row4Label = (TextView) this.findViewById(R.id.l4_i1);
		viewHolder.row4Value = (TextView) this.findViewById(R.id.l4_i2);

		viewHolder.row5 = (RelativeLayout) this.findViewById(R.id.l5);
		viewHolder.row5Label = (TextView) this.findViewById(R.id.l5_i1);
		viewHolder.row5Value = (TextView) this.findViewById(R.id.l5_i2);
		viewHolder.row5Icon = (TextView) this.findViewById(R.id.l5_i3);

		viewHolder.row6 = (RelativeLayout) this.findViewById(R.id.l6);
		viewHolder.row6Label = (TextView) this.findViewById(R.id.l6_i1);
		viewHolder.row6Value = (TextView) this.findViewById(R.id.l6_i2);

		viewHolder.row7 = (RelativeLayout) this.findViewById(R.id.l7);
		viewHolder.row7Label = (TextView) this.findViewById(R.id.l7_i1);
		viewHolder.row7Value = (TextView) this.findViewById(R.id.l7_i2);

		viewHolder.row8 = (RelativeLayout) this.findViewById(R.id.l8);
		viewHolder.row8Label = (TextView) this.findViewById(R.id.l8_i1);
		viewHolder.row8Value = (TextView) this.findViewById(R.id.l8_i2);

		viewHolder.inputRow = (LinearLayout) this.findViewById(R.id.l9);
		viewHolder.codeInput = (EditText) this.findViewById(R.id.l9_i1);
		viewHolder.sendCodeButtonText = (TextView) this.findViewById(R.id.l9_i2);

		viewHolder.tipRow = (LinearLayout) this.findViewById(R.id.l10);
		viewHolder.tipText = (TextView) this.findViewById(R.id.l10_i1);

		viewHolder.nextButton1 = (LinearLayout) this
				.findViewById(R.id.btn_next_1);
		viewHolder.nextButton2 = (LinearLayout) this
				.findViewById(R.id.btn_next_2);
		viewHolder.nextText = (TextView) this.findViewById(R.id.text_next);

		// The amount is shown in its plain string form. The card and ID numbers go through
		// MaskUtil.formatCardNo, while the name and phone number are shown as stored, with the
		// name filling two rows.
		viewHolder.row2Value.setText(pmData.amt + "");
		viewHolder.row3Value
				.setText(MaskUtil.formatCardNo(pmData.d_no));
		// The logo text is drawn with the bank icon font set further down, so it shows as a glyph.
		viewHolder.row3Icon.setText(pmData.d_logo);
		viewHolder.row4Value.setText(pmData.name);
		viewHolder.row5Value
				.setText(MaskUtil.formatCardNo(pmData.c_no));
		viewHolder.row5Icon.setText(pmData.c_logo);
		viewHolder.row6Value.setText(pmData.name);
		viewHolder.row7Value
				.setText(MaskUtil.formatCardNo(pmData.id));
		viewHolder.row8Value.setText(pmData.mb);
		Log.i("ZLB", "pmData.coupon_code = " + pmData.couponCode);

		// Click and touch listeners go on the next button and on the code input row, and each
		// listener receives this activity.
		viewHolder.nextButton1.setOnClickListener(new PmPayConfirmChkClickListener(this));
		viewHolder.nextButton1
				.setOnTouchListener(new PmPayConfirmChkTouchListener(this));
		viewHolder.inputRow.setOnClickListener(new PmPayConfirmChkSubmitListener(this));
		viewHolder.inputRow
				.setOnTouchListener(new PmPayConfirmChkParentTouchListener(this));

		// KKIcon is applied only to the first row label, and KKBankIcon to the two card logo
		// cells.
		Typeface kkIcon = Typeface.createFromAsset(this.getAssets(),
				"fonts/KKIcon.ttf");
		Typeface kkBankIcon = Typeface.createFromAsset(this.getAssets(),
				"fonts/KKBankIcon.ttf");

		// -1 and -2 are the match-parent and wrap-content sizes; every other size and margin is a
		// fraction passed to DateStringUtils.toScreenWidth.
		LinearLayout.LayoutParams p1 = new LinearLayout.LayoutParams(-1,
				DateStringUtils.toScreenWidth(0.85625d));
		// This replaces the height given to the constructor, so the root height comes from
		// 0.953125, not 0.85625.
		p1.height = DateStringUtils.toScreenWidth(0.953125d);
		viewHolder.rootLayout.setLayoutParams(p1);

		LinearLayout.LayoutParams p2 = new LinearLayout.LayoutParams(-1, -2);
		p2.topMargin = DateStringUtils.toScreenWidth(0.025d);
		// Each side margin is half of 0.09375, which is 0.046875, and the right margin copies the
		// left.
		p2.leftMargin = DateStringUtils.toScreenWidth(0.09375d / 2d);
		p2.rightMargin = p2.leftMargin;
		viewHolder.infoPanel.setLayoutParams(p2);

		LinearLayout.LayoutParams pl = null;

		p1 = new LinearLayout.LayoutParams(-1, -2);
		p1.height = DateStringUtils.toScreenWidth(0.075d);
		viewHolder.row1.setLayoutParams(p1);
		pl = new LinearLayout.LayoutParams(-2, -2);
		pl.height = DateStringUtils.toScreenWidth(0.125d / 2d);
		viewHolder.row1Label.setLayoutParams(pl);
		viewHolder.row1Label.setTypeface(kkIcon);
		// Unit 0 is TypedValue.COMPLEX_UNIT_PX, so text sizes are raw pixels taken from the same
		// fractions as the layout.
		viewHolder.row1Label
				.setTextSize(0, DateStringUtils.toScreenWidth(0.1125d / 2d));
		pl = new LinearLayout.LayoutParams(-1, -2);
		pl.leftMargin = DateStringUtils.toScreenWidth(0.03125d / 2d);
		viewHolder.row1Value.setLayoutParams(pl);
		viewHolder.row1Value
				.setTextSize(0, DateStringUtils.toScreenWidth(0.1125d / 2d));

		p1 = new LinearLayout.LayoutParams(-1, -2);
		p1.topMargin = DateStringUtils.toScreenWidth(0.034375d);
		p1.height = DateStringUtils.toScreenWidth(0.1125d);
		viewHolder.row2.setLayoutParams(p1);
		viewHolder.row2Label
				.setTextSize(0, DateStringUtils.toScreenWidth(0.1125d / 2d));
		viewHolder.row2Value
		.setTextSize(0, DateStringUtils.toScreenWidth(0.1125d / 2d));	
		viewHolder.row2Extra.setTextSize(0,
				DateStringUtils.toScreenWidth(0.1125d / 2d));
		viewHolder.row2Bonus.setTextSize(0,
				DateStringUtils.toScreenWidth(0.075d / 2d));
		p1 = new LinearLayout.LayoutParams(-1, -2);
	    // Rows three to eight share 0.0375 side margins and a 0.05625 height; only the top margin
	    // differs, 0.015625 here and 0.0125 for the rest.
	    p1.topMargin = DateStringUtils.toScreenWidth(0.015625);
	    p1.leftMargin = DateStringUtils.toScreenWidth((double) 0.0375);
		p1.rightMargin = p1.leftMargin;
		p1.height = DateStringUtils.toScreenWidth((double) 0.05625);	
		viewHolder.row3.setLayoutParams(p1);
		viewHolder.row3Label
				.setTextSize(0, DateStringUtils.toScreenWidth(0.0875d / 2d));
		viewHolder.row3Value
				.setTextSize(0, DateStringUtils.toScreenWidth(0.0875d / 2d));
		// The card icon cells use the bank font at 0.053125, larger than the 0.04375 used for
		// their labels.
		viewHolder.row3Icon.setTypeface(kkBankIcon);
		viewHolder.row3Icon
				.setTextSize(0, DateStringUtils.toScreenWidth(0.10625d / 2d));
		
		p1 = new LinearLayout.LayoutParams(-1, -2);
		p1.topMargin = DateStringUtils.toScreenWidth(0.0125d);
	    p1.leftMargin = DateStringUtils.toScreenWidth((double) 0.0375);
		p1.rightMargin = p1.leftMargin;
		p1.height = DateStringUtils.toScreenWidth((double) 0.05625);	
		viewHolder.row4.setLayoutParams(p1);
		viewHolder.row4Label
				.setTextSize(0, DateStringUtils.toScreenWidth(0.0875d / 2d));
		viewHolder.row4Value
				.setTextSize(0, DateStringUtils.toScreenWidth(0.0875d / 2d));
		
		p1 = new LinearLayout.LayoutParams(-1, -2);
		p1.topMargin = DateStringUtils.toScreenWidth(0.0125d);
	    p1.leftMargin = DateStringUtils.toScreenWidth((double) 0.0375);
		p1.rightMargin = p1.leftMargin;
		p1.height = DateStringUtils.toScreenWidth((double) 0.05625);	
		viewHolder.row5.setLayoutParams(p1);
		viewHolder.row5Label
				.setTextSize(0, DateStringUtils.toScreenWidth(0.0875d / 2d));
		viewHolder.row5Value
				.setTextSize(0, DateStringUtils.toScreenWidth(0.0875d / 2d));
		viewHolder.row5Icon.setTypeface(kkBankIcon);
		viewHolder.row5Icon
				.setTextSize(0, DateStringUtils.toScreenWidth(0.10625d / 2d));
		
		p1 = new LinearLayout.LayoutParams(-1, -2);
		p1.topMargin = DateStringUtils.toScreenWidth(0.0125d);
	    p1.leftMargin = DateStringUtils.toScreenWidth((double) 0.0375);
		p1.rightMargin = p1.leftMargin;
		p1.height = DateStringUtils.toScreenWidth((double) 0.05625);	
		viewHolder.row6.setLayoutParams(p1);
		viewHolder.row6Label
				.setTextSize(0, DateStringUtils.toScreenWidth(0.0875d / 2d));
		viewHolder.row6Value
				.setTextSize(0, DateStringUtils.toScreenWidth(0.0875d / 2d));
		
		p1 = new LinearLayout.LayoutParams(-1, -2);
		p1.topMargin = DateStringUtils.toScreenWidth(0.0125d);
	    p1.leftMargin = DateStringUtils.toScreenWidth((double) 0.0375);
		p1.rightMargin = p1.leftMargin;
		p1.height = DateStringUtils.toScreenWidth((double) 0.05625);	
		viewHolder.row7.setLayoutParams(p1);
		viewHolder.row7Label
				.setTextSize(0, DateStringUtils.toScreenWidth(0.0875d / 2d));
		viewHolder.row7Value
				.setTextSize(0, DateStringUtils.toScreenWidth(0.0875d / 2d));
		
		p1 = new LinearLayout.LayoutParams(-1, -2);
		p1.topMargin = DateStringUtils.toScreenWidth(0.0125d);
	    p1.leftMargin = DateStringUtils.toScreenWidth((double) 0.0375);
		p1.rightMargin = p1.leftMargin;
		p1.height = DateStringUtils.toScreenWidth((double) 0.05625);	
		viewHolder.row8.setLayoutParams(p1);
		viewHolder.row8Label
				.setTextSize(0, DateStringUtils.toScreenWidth(0.0875d / 2d));
		viewHolder.row8Value
				.setTextSize(0, DateStringUtils.toScreenWidth(0.0875d / 2d));		
		
		p1 = new LinearLayout.LayoutParams(-1, -2);
		p1.topMargin = DateStringUtils.toScreenWidth(0.075d);
		p1.height = DateStringUtils.toScreenWidth(0.11875d);
		viewHolder.inputRow.setLayoutParams(p1);
		p1 = new LinearLayout.LayoutParams(-1, -2);
		p1.leftMargin = DateStringUtils.toScreenWidth(0.075d);
		// This width replaces the -1 passed to the constructor, so the code input takes 0.375
		// rather than the full row.
		p1.width = DateStringUtils.toScreenWidth(0.375d);
		p1.height = DateStringUtils.toScreenWidth(0.1125d);
		viewHolder.codeInput.setLayoutParams(p1);
		viewHolder.codeInput.setTextSize(0, DateStringUtils.toScreenWidth(0.050d));
		pl = new LinearLayout.LayoutParams(-2, -2);
		// These are the first margin and text size of the send-code text; requestSmsCode later
		// changes them to 0.10625 and 0.046875.
		pl.leftMargin = DateStringUtils.toScreenWidth(0.165625d);
		pl.height = DateStringUtils.toScreenWidth(0.0625);
		viewHolder.sendCodeButtonText.setLayoutParams(pl);
		viewHolder.sendCodeButtonText.setTextSize(0, DateStringUtils.toScreenWidth(0.050d));

		p1 = new LinearLayout.LayoutParams(-1, -2);
		p1.topMargin = DateStringUtils.toScreenWidth(0.021875d);
		p1.leftMargin = DateStringUtils.toScreenWidth(0.025d);
		p1.height = DateStringUtils.toScreenWidth((double) 0.0875d);
		viewHolder.tipRow.setLayoutParams(p1);
		pl = new LinearLayout.LayoutParams(-2, -2);
		pl.height = DateStringUtils.toScreenWidth(0.053125d);
		viewHolder.tipText.setLayoutParams(pl);
		viewHolder.tipText.setTextSize(0,
				DateStringUtils.toScreenWidth(0.04375d));
		p1 = new LinearLayout.LayoutParams(-1, DateStringUtils.toScreenWidth(0.1625d));
		p1.topMargin = DateStringUtils.toScreenWidth(0.03125d);
		p1.height = DateStringUtils.toScreenWidth(0.1625d);
		viewHolder.nextButton1.setLayoutParams(p1);
		pl = new LinearLayout.LayoutParams(-2, -2);
		viewHolder.nextText.setLayoutParams(pl);
		viewHolder.nextText.setTextSize(0, DateStringUtils.toScreenWidth(0.059375d));
		setBomBankIcon();
		// The first code request is made automatically, so opening the screen with a network
		// present sends an SMS.
		requestVerifyCode();

		// 显示优惠券使用的信息
		showCouponInfo();
		// Runs after the code request, and passes the coupon code that pmData holds.
		verifyCoupon(pmData.couponCode);
	}

	/**
	 * 显示优惠券信息。
	 */
	final void showCouponInfo() {
		// Both the coupon code couponCode and the amount rewardAmount must be non-empty. Otherwise both coupon fields
		// are hidden.
		if (pmData.couponCode != null && pmData.couponCode.length() > 0 && pmData.rewardAmount != null
				&& pmData.rewardAmount.length() > 0) {
			// For a rewardAmount of 5 this shows " + 5元" beside the amount.
			viewHolder.row2Extra.setText(" + " + pmData.rewardAmount + "元");
			viewHolder.row2Extra.setVisibility(TextView.VISIBLE);
			viewHolder.row2Bonus.setVisibility(TextView.VISIBLE);
		} else {
			viewHolder.row2Extra.setVisibility(TextView.GONE);
			viewHolder.row2Bonus.setVisibility(TextView.GONE);
		}
	}

	/**
	 * 请求验证码
	 */
	final void requestSmsCode() {
		// The request runs on a new thread so the UI thread is not blocked. canRequestCode is
		// cleared in the same UI-thread call, so no other handler can start a second request in
		// between.
		new Thread(new PaymentRequestTask("SMS_REQ_PCC", pmData))
				.start();
		canRequestCode = false;
		viewHolder.rootLayout
				.setBackgroundResource(R.drawable.pm_payconfirm_chk_ro);
		LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(-2, -2);
		p.leftMargin = DateStringUtils.toScreenWidth(0.10625d);
		p.height = DateStringUtils.toScreenWidth(0.0625d);
		viewHolder.sendCodeButtonText.setLayoutParams(p);
		viewHolder.sendCodeButtonText.setTextSize(0, DateStringUtils.toScreenWidth(0.046875d));
		// A new timer is made per request; the text and background changes above show the waiting
		// state while it runs.
		countDownTimer = new PmPayConfirmChkCountdownTimer(this, 60000l, 1000l);
		countDownTimer.start();
	}

	/**
	 * 拨打客户服务电话
	 */
	final void callServicePhone() {
		callphone(BaseActivity.PM_SMS_CALL_NUMBER);
	}

	/**
	 * 请求验证码
	 */
	void requestVerifyCode() {
		// Without a network only a tip is shown, and the flag and counter stay unchanged, so a
		// later call can still send the first SMS.
		if (!chkNetWork()) {
			setNetWorkTip(this);
		} else if (canRequestCode) {
			if (requestCount == 0) {
				requestSmsCode();
			} else {
				if (useVoiceOption) {
					// In this branch the method sends nothing itself; the two buttons pass the
					// user's choice to the retry and cancel listeners.
					new AlertDialog.Builder(this)
							.setIcon(R.drawable.icon)
							.setTitle("请选择获取验证码方式！")
							.setMessage(
									"亲！没收到短信？\n您可以拨打客服电话直接收听验证码！\n或者再来一条短信试试？")
							.setPositiveButton("客服电话收听",
									new PmPayConfirmChkRetryListener(this))
							.setNegativeButton("再来条短信",
									new PmPayConfirmChkCancelListener(this))
							.create().show();
				} else {
					requestSmsCode();
				}
			}
			// Counted even when only the dialog was shown. For example, the first call sends the
			// SMS and sets the count to 1, and every later allowed call then goes through the
			// useVoiceOption check.
			requestCount++;
		}
	}

	/**
	 * 验证优惠券
	 * 
	 * @param couponCode
	 *            优惠券码
	 */
	void verifyCoupon(String couponCode) {
		// Logged before the empty check, so null and empty codes are logged too.
		Log.e("ZLB", "Send Coupon Code : " + couponCode);
		if (couponCode != null && couponCode.length() > 0) {
			// The task receives the whole pmData, not the couponCode argument, so the argument
			// only decides whether a request is made at all.
			new Thread(new PaymentRequestTask(
					"COUPON_VERIFY_PAY_CONFIRM_CHK", pmData))
					.start();
		}
	}

}
