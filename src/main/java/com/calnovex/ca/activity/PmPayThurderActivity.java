/*
 * Builds a repayment screen that shows a credit card and a debit card, takes an amount, handles
 * coupon codes and estimates interest on a saved bill. setThisView runs first. It stores the
 * activity in the static instance, installs a PayHandler and inflates one pmthurder_item section.
 * It then fills that section from pmData, wires the listeners, sizes each view through
 * DateStringUtils.toScreenWidth and only then attaches the section to the list container. A scan
 * result reaches onActivityResult and goes on to sendCouponCode, which starts a verification
 * thread; showCouponResult later redraws the coupon entry from an ItemStatus. calcInterest uses
 * computeDayCounts, daysBetween, shiftDate and isLaterDate to turn a bill's items into a fee plus
 * daily interest.
 */
package com.calnovex.ca.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnovex.model.CardInfo;
import com.calnovex.model.ItemStatus;
import com.calnovex.ca.billing.BillMonth;
import com.calnovex.ca.billing.BillMonthItem;
import com.calnovex.ca.billing.BillNumber;
import com.calnovex.ca.billing.BillNumberGroup;
import com.calnovex.ca.billing.CardList;
import com.calnovex.ca.billing.DataManager;
import com.calnovex.app.util.Base64Codec;
import com.calnovex.app.util.BillUtil;
import com.calnovex.app.util.DateStringUtils;
import com.calnovex.app.util.PaymentRequestTask;
import com.calnovex.app.util.PreferenceStore;
import com.calnovex.app.util.TimestampTask;
import com.calnovex.ca.view.CodeInputDialog;
import com.calnovex.ca.view.ConfirmDialog;
import com.calnovex.ca.view.ListDialog;
import com.calnovex.ca.view.MessageDialog;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class PmPayThurderActivity extends BaseActivity {
	/**
	 * Assigned in setThisView, so it holds the most recent activity whose view was built, and
	 * other code reaches the screen through this static field.
	 */
	public static PmPayThurderActivity instance = null;
	public static List thurderItems = new ArrayList();

	/**
	 * Replaced in setThisView by the card's saved bill when one is found; otherwise it keeps its
	 * earlier value, which is an empty BillMonth until a bill is first found.
	 */
	public static BillMonth appState = new BillMonth();
	Context context = null;

	MessageDialog progressDialog = null;

	private int maxCount = 30;

	CodeInputDialog noteDialog;
	ListDialog inputDialog;
	ConfirmDialog errorDialog;
	PayViewHolder views = null;

	/**
	 * Despite its name, setThisView fills this list with the stored debit cards so it can check
	 * whether pmData's debit card is among them.
	 */
	CardList couponCache = new CardList();

	@Override
	public int getThisLayout() {
		return R.layout.pmthurder;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		if (resultCode == RESULT_OK) {
			String scanResult = intent.getExtras().getString("result");
			if (scanResult.length() == 8) {
				sendCouponCode(scanResult);
			} else {
				errorDialog = new ConfirmDialog(this, R.style.Kxe_note, R.layout.custom_dialog_normal, "卡小二提示",
						"优惠劵码长度错误，请重新扫描。", "确定", new DialogDismissListener(this));
				errorDialog.show();
			}
		}
	}

	/**
	 * Static, so it is shared by every instance of this activity; sendCouponCode resets it to
	 * false on each call.
	 */
	static boolean sendingCoupon = false;

	/**
	 * The code is written into pmData.couponCode before the length check, so a null or
	 * wrong-length code still replaces the previous one. Only an eight-character code starts a
	 * COUPON_VERIFY PaymentRequestTask on a new thread and shows a progress dialog that a touch
	 * outside cannot dismiss. This method never dismisses that dialog.
	 */
	void sendCouponCode(String code) {
		Log.e("PmPay", "Send Coupon Code : " + code);
		pmData.couponCode = code;
		sendingCoupon = false;
		if (code != null && code.length() == 8) {
			Thread t = new Thread(new PaymentRequestTask("COUPON_VERIFY", pmData));
			t.start();
			progressDialog = new MessageDialog(this, R.style.Kxe_note, "正在与服务器通讯...");
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.show();
		}
	}

	/**
	 * These field initializers run when the activity object is constructed, before setThisView.
	 * Each one Base64-encodes a PreferenceStore value's bytes in the platform default charset.
	 */
	String encodedUserId = Base64Codec.encode(PreferenceStore.getIdCard().getBytes());
	String encodedKeyA = Base64Codec.encode(PreferenceStore.getName().getBytes());
	String encodedKeyB = Base64Codec.encode(PreferenceStore.getMobile().toString().getBytes());

	@Override
	public void setThisView() {
		Typeface iconfont = Typeface.createFromAsset(getAssets(), "fonts/KKIcon.ttf");
		Typeface bankFont = Typeface.createFromAsset(getAssets(), "fonts/KKBankIcon.ttf");

		context = this;
		instance = this;
		// The handler is bound to the looper of the thread that runs setThisView, so its messages
		// are handled on that thread.
		this.setThurderHandler(new PayHandler(this, Looper.myLooper()));
		setTitleBarResize();

		LinearLayout content = (LinearLayout) findViewById(R.id.pm_thurder_list);

		// The section is inflated without a parent; it stays detached until content.addView at the
		// end of this method.
		View section = LayoutInflater.from(this).inflate(R.layout.pmthurder_item, null);
		views = new PayViewHolder(this);

		views.cardSection = (LinearLayout) section.findViewById(R.id.ol);
		views.debitSection = (LinearLayout) section.findViewById(R.id.l1);
		views.amountSection = (LinearLayout) section.findViewById(R.id.l1_i1);
		views.bankIcon = (TextView) section.findViewById(R.id.l1_i1_c1);
		views.titleLabel = (TextView) section.findViewById(R.id.l1_i1_c2);
		views.cardLabel = (TextView) section.findViewById(R.id.l1_i1_c3);
		views.couponSection = (LinearLayout) section.findViewById(R.id.l1_i2);
		views.cardNumber = (TextView) section.findViewById(R.id.l1_i2_c1);
		views.loanSection = (LinearLayout) section.findViewById(R.id.l1_i3);
		views.tipText = (TextView) section.findViewById(R.id.l1_i3_c1);

		views.contentLayout = (LinearLayout) section.findViewById(R.id.l2);
		views.buttonRow = (LinearLayout) section.findViewById(R.id.l2_i1);
		views.loanIcon = (TextView) section.findViewById(R.id.l2_i1_c1);
		views.couponText = (TextView) section.findViewById(R.id.l2_i1_c2);
		views.couponHint = (TextView) section.findViewById(R.id.l2_i1_c3);
		views.detailSection = (LinearLayout) section.findViewById(R.id.l2_i2);
		views.debitCardNumber = (TextView) section.findViewById(R.id.l2_i2_c1);

		views.feeSection = (LinearLayout) section.findViewById(R.id.l3);
		views.dateSection = (LinearLayout) section.findViewById(R.id.l3_i1);
		views.remarkSection = (LinearLayout) section.findViewById(R.id.l3_i1_ol);
		views.footerSection = (LinearLayout) section.findViewById(R.id.l3_i1_ol_right);
		views.arrowImage = (ImageView) section.findViewById(R.id.scancode_entry);
		views.helpText = (TextView) section.findViewById(R.id.scancode_entry_tip);
		views.remainText = (TextView) section.findViewById(R.id.l3_i1_c1);
		views.unitText = (TextView) section.findViewById(R.id.l3_i2_c1);
		views.amountInput = (EditText) section.findViewById(R.id.l3_i1_c2);

		views.headerSection = (LinearLayout) section.findViewById(R.id.l4);
		views.infoSection = (LinearLayout) section.findViewById(R.id.l4_i1);
		views.titleText = (TextView) section.findViewById(R.id.l4_i1_c1);

		views.bottomBar = (RelativeLayout) section.findViewById(R.id.l5_i1_c2);
		views.hintText = (TextView) section.findViewById(R.id.l5_i1_c2_tv1);
		views.noticeText = (TextView) section.findViewById(R.id.l5_i1_c2_tv2);
		views.balanceText = (TextView) section.findViewById(R.id.l5_i1_c2_tv3);
		views.divider = section.findViewById(R.id.l5_i1_c2_view3);
		views.payButton = (Button) section.findViewById(R.id.interestBtn);
		views.bottomDivider = section.findViewById(R.id.l5_i1_c2_view4);

		// Three cases for the credit card number. An empty number shows a prompt to enter one's
		// own card. A number longer than four characters is shown through
		// PaymentService.formatCardNo. One to four characters, such as "1234", shows a prompt to
		// complete the number followed by "1234".
		if (pmData.c_no.length() == 0) {
			views.cardNumber.setText("请填写本人信用卡号");
		} else if (pmData.c_no.length() > 4) {
			views.cardNumber.setText(PaymentService.formatCardNo(pmData.c_no));
		} else {
			views.cardNumber.setText("请补全信用卡号 " + pmData.c_no);
		}

		// A non-empty logo starts a TimestampTask thread with that logo string; the icon is set
		// below whether or not that thread has finished.
		if (pmData.c_logo.length() > 0) {
			Thread t = new Thread(new TimestampTask(pmData.c_logo));
			t.start();
		}

		// With no logo, the glyph "C" is drawn in the KKIcon font; otherwise the logo string
		// itself is drawn as glyphs of the bank icon font.
		if (pmData.c_logo.length() == 0) {
			views.bankIcon.setText("C");
			views.bankIcon.setTypeface(iconfont);
		} else {
			views.bankIcon.setText(pmData.c_logo);
			views.bankIcon.setTypeface(bankFont);
		}
		if (pmData.d_no.length() == 0) {
			views.debitCardNumber.setText("请填写本人借记卡号");
		} else {
			views.debitCardNumber.setText(PaymentService.formatCardNo(pmData.d_no));
		}

		// The debit card list is only loaded when a debit logo exists; with an empty logo,
		// sameCardLoan keeps its value and the amount hint is not set here.
		if (pmData.d_logo.length() == 0) {
			views.loanIcon.setText("C");
			views.loanIcon.setTypeface(iconfont);
		} else {
			DataManager.getInstance(this).loadDebitCards(couponCache);
			views.loanIcon.setText(pmData.d_logo);
			views.loanIcon.setTypeface(bankFont);
			// Numbers are compared with spaces removed. A match sets sameCardLoan and a hint with
			// PaymentService.getMaxPayment for the debit logo, and the loop stops. Each earlier
			// non-matching card sets the MAX_NEWUSER hint, so after the loop the hint reflects
			// whether any card matched. An empty or null list also gives the MAX_NEWUSER hint.
			if (couponCache.getCards() != null && couponCache.getCards().size() != 0) {
				for (int i = 0; i < couponCache.getCards().size(); i++) {
					// The equals operand decides the match whenever the two stripped strings are
					// distinct objects.
					if (((CardInfo) couponCache.getCards().get(i)).getCardNo().replaceAll(" ", "") == pmData.d_no
							.replaceAll(" ", "")
							|| ((CardInfo) couponCache.getCards().get(i)).getCardNo().replaceAll(" ", "")
									.equals((pmData.d_no.replaceAll(" ", "")))) {
						sameCardLoan = true;
						views.amountInput.setHint("还款金额(单笔上限" + PaymentService.getMaxPayment(pmData.d_logo) + ")");
						break;
					} else {
						sameCardLoan = false;
						views.amountInput.setHint("还款金额(单笔上限" + MAX_NEWUSER + ")");
					}
				}
			} else {
				sameCardLoan = false;
				views.amountInput.setHint("还款金额(单笔上限" + MAX_NEWUSER + ")");
			}
		}

		// Each listener gets this activity. The debit section, the content layout and the header
		// section get both a touch and a click listener. The bottom bar and the coupon footer get
		// only a click listener.
		views.debitSection.setOnTouchListener(new ThurderTouchListener(this));
		views.contentLayout.setOnTouchListener(new ThurderDebitTouchListener(this));
		views.headerSection.setOnTouchListener(new ItemTouchListener(this));

		views.debitSection.setOnClickListener(new ThurderClickListener(this));
		views.contentLayout.setOnClickListener(new DebitEntryClickListener(this));
		views.bottomBar.setOnClickListener(new LoginClickListener(this));
		views.headerSection.setOnClickListener(new RepaySubmitClickListener(this));
		views.footerSection.setOnClickListener(new CouponDialogClickListener(this));

		// In these LayoutParams, -1 is MATCH_PARENT and -2 is WRAP_CONTENT. The heights and
		// margins set afterwards are pixel values from DateStringUtils.toScreenWidth.
		LinearLayout.LayoutParams cardLayoutParams = new LinearLayout.LayoutParams(-1, -1);
		cardLayoutParams.height = DateStringUtils.toScreenWidth(0.31875);
		views.debitSection.setLayoutParams(cardLayoutParams);

		LinearLayout.LayoutParams cardHeaderParams = new LinearLayout.LayoutParams(-1, -1);
		cardHeaderParams.height = DateStringUtils.toScreenWidth(0.0875);
		cardHeaderParams.topMargin = DateStringUtils.toScreenWidth(0.03125);
		cardHeaderParams.leftMargin = DateStringUtils.toScreenWidth(0.040625);
		cardHeaderParams.rightMargin = cardHeaderParams.leftMargin;
		views.amountSection.setLayoutParams(cardHeaderParams);

		views.bankIcon.setTextSize(TypedValue.COMPLEX_UNIT_PX, DateStringUtils.toScreenWidth(0.071875));
		views.titleLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, DateStringUtils.toScreenWidth(0.059375));
		LinearLayout.LayoutParams titleLabelParams0 = new LinearLayout.LayoutParams(
				DateStringUtils.toScreenWidth(0.646875), -1);
		titleLabelParams0.leftMargin = DateStringUtils.toScreenWidth(0.021875);
		titleLabelParams0.width = DateStringUtils.toScreenWidth(0.71875);
		views.titleLabel.setLayoutParams(titleLabelParams0);

		views.cardLabel.setTypeface(iconfont);
		views.cardLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, DateStringUtils.toScreenWidth(0.071875));
		LinearLayout.LayoutParams cardLabelParams0 = new LinearLayout.LayoutParams(-2, -1);
		cardLabelParams0.leftMargin = DateStringUtils.toScreenWidth(0.025);
		views.cardLabel.setLayoutParams(cardLabelParams0);

		LinearLayout.LayoutParams couponParams = new LinearLayout.LayoutParams(-2, -1);
		couponParams.topMargin = DateStringUtils.toScreenWidth(0.028125);
		couponParams.leftMargin = DateStringUtils.toScreenWidth(0.140625);
		couponParams.height = DateStringUtils.toScreenWidth(0.08125);
		views.couponSection.setLayoutParams(couponParams);

		views.cardNumber.setTextSize(TypedValue.COMPLEX_UNIT_PX, DateStringUtils.toScreenWidth(0.046875));
		LinearLayout.LayoutParams cardNoParams1 = new LinearLayout.LayoutParams(-2, -1);
		cardNoParams1.topMargin = DateStringUtils.toScreenWidth(0.00625);
		cardNoParams1.leftMargin = DateStringUtils.toScreenWidth(0.05);
		views.loanSection.setLayoutParams(cardNoParams1);

		views.loanSection = (LinearLayout) section.findViewById(R.id.l1_i3);
		views.tipText = (TextView) section.findViewById(R.id.l1_i3_c1);
		views.tipText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DateStringUtils.toScreenWidth(0.040625));

		LinearLayout.LayoutParams cardContentParams = new LinearLayout.LayoutParams(-1, -1);
		cardContentParams.height = DateStringUtils.toScreenWidth(0.275);
		cardContentParams.topMargin = DateStringUtils.toScreenWidth(0.034375);
		views.contentLayout.setLayoutParams(cardContentParams);

		LinearLayout.LayoutParams cardContent0Params = new LinearLayout.LayoutParams(-1, -1);
		cardContent0Params.height = DateStringUtils.toScreenWidth(0.0875);
		cardContent0Params.topMargin = DateStringUtils.toScreenWidth(0.03125); 
		cardContent0Params.leftMargin = DateStringUtils.toScreenWidth(0.040625);
		cardContent0Params.rightMargin = cardContent0Params.leftMargin;
		views.buttonRow.setLayoutParams(cardContent0Params);

		views.loanIcon.setTextSize(TypedValue.COMPLEX_UNIT_PX, DateStringUtils.toScreenWidth(0.071875));
		views.couponText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DateStringUtils.toScreenWidth(0.059375));
		LinearLayout.LayoutParams couponTextParams = new LinearLayout.LayoutParams(
				DateStringUtils.toScreenWidth(0.646875), -1);
		couponTextParams.leftMargin = DateStringUtils.toScreenWidth(0.021875);
		couponTextParams.width = DateStringUtils.toScreenWidth(0.71875);
		views.couponText.setLayoutParams(couponTextParams);

		views.couponHint.setTypeface(iconfont);
		views.couponHint.setTextSize(TypedValue.COMPLEX_UNIT_PX, DateStringUtils.toScreenWidth(0.071875));
		LinearLayout.LayoutParams couponHintParams = new LinearLayout.LayoutParams(-2, -1);
		couponHintParams.leftMargin = DateStringUtils.toScreenWidth(0.025);
		views.couponHint.setLayoutParams(couponHintParams);

		LinearLayout.LayoutParams cardNoParams0 = new LinearLayout.LayoutParams(-2, -1);
		cardNoParams0.topMargin = DateStringUtils.toScreenWidth(0.021875);
		cardNoParams0.leftMargin = DateStringUtils.toScreenWidth(0.140625);
		cardNoParams0.height = DateStringUtils.toScreenWidth(0.09375);
		views.detailSection.setLayoutParams(cardNoParams0);

		views.debitCardNumber.setTextSize(TypedValue.COMPLEX_UNIT_PX, DateStringUtils.toScreenWidth(0.046875));
		LinearLayout.LayoutParams cardFootersParams = new LinearLayout.LayoutParams(-1, -1);
		cardFootersParams.height = DateStringUtils.toScreenWidth(0.275);
		cardFootersParams.topMargin = DateStringUtils.toScreenWidth(0.034375);
		views.feeSection.setLayoutParams(cardFootersParams);

		LinearLayout.LayoutParams cardFooter0Params = new LinearLayout.LayoutParams(-1, -1);
		cardFooter0Params.height = DateStringUtils.toScreenWidth(0.0875);
		cardFooter0Params.topMargin = DateStringUtils.toScreenWidth(0.03125);
		cardFooter0Params.leftMargin = DateStringUtils.toScreenWidth(0.040625);
		cardFooter0Params.rightMargin = cardFooter0Params.leftMargin;
		views.dateSection.setLayoutParams(cardFooter0Params);

		LinearLayout.LayoutParams cardRemarkParams = new LinearLayout.LayoutParams(-1, -1);
		cardRemarkParams.height = DateStringUtils.toScreenWidth(0.275);
		cardRemarkParams.width = DateStringUtils.toScreenWidth(0.7);
		views.remarkSection.setLayoutParams(cardRemarkParams);

		LinearLayout.LayoutParams cardFooter3Params = new LinearLayout.LayoutParams(-1, -1);
		cardFooter3Params.height = DateStringUtils.toScreenWidth(0.096875);
		cardFooter3Params.width = DateStringUtils.toScreenWidth(0.25);
		cardFooter3Params.topMargin = DateStringUtils.toScreenWidth(0.134375);
		cardFooter3Params.leftMargin = DateStringUtils.toScreenWidth(0.01875);
		views.footerSection.setLayoutParams(cardFooter3Params);

		LinearLayout.LayoutParams arrArea = new LinearLayout.LayoutParams(-1, -1);
		arrArea.height = DateStringUtils.toScreenWidth(0.075);
		arrArea.width = DateStringUtils.toScreenWidth(0.075);
		arrArea.leftMargin = DateStringUtils.toScreenWidth(0.0125);
		views.arrowImage.setLayoutParams(arrArea);

		LinearLayout.LayoutParams cardRemarkFont = new LinearLayout.LayoutParams(-1, -1);
		cardRemarkFont.leftMargin = DateStringUtils.toScreenWidth(0.03125);
		cardRemarkFont.topMargin = DateStringUtils.toScreenWidth(0.015625);
		views.helpText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DateStringUtils.toScreenWidth(0.0375));
		views.helpText.setLayoutParams(cardRemarkFont);

		views.remainText.setTypeface(iconfont);
		views.remainText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DateStringUtils.toScreenWidth(0.071875));
		LinearLayout.LayoutParams cardUnitParams = new LinearLayout.LayoutParams(-2, -2);
		cardUnitParams.height = DateStringUtils.toScreenWidth(0.11875);
		views.remainText.setLayoutParams(cardUnitParams);

		views.unitText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DateStringUtils.toScreenWidth(0.059375));
		LinearLayout.LayoutParams moneyNoParams = new LinearLayout.LayoutParams(
				DateStringUtils.toScreenWidth(0.646875), -1);
		moneyNoParams.leftMargin = DateStringUtils.toScreenWidth(0.021875);
		views.unitText.setLayoutParams(moneyNoParams);

		LinearLayout.LayoutParams amountInputParams = new LinearLayout.LayoutParams(
				DateStringUtils.toScreenWidth(0.646875), -2);
		amountInputParams.topMargin = DateStringUtils.toScreenWidth(0.00625);
		amountInputParams.leftMargin = DateStringUtils.toScreenWidth(0.140625);
		amountInputParams.height = DateStringUtils.toScreenWidth(0.11875);
		amountInputParams.width = DateStringUtils.toScreenWidth(0.8125);
		views.amountInput.setLayoutParams(amountInputParams);
		views.amountInput.setTextSize(TypedValue.COMPLEX_UNIT_PX, DateStringUtils.toScreenWidth(0.046875));
		// Focus is requested on the amount field so that it is the focused input when the screen
		// opens.
		views.amountInput.requestFocus();

		LinearLayout.LayoutParams cardShowP = new LinearLayout.LayoutParams(-1, -1);
		cardShowP.height = DateStringUtils.toScreenWidth(0.171875);
		cardShowP.topMargin = DateStringUtils.toScreenWidth(0.034375);
		views.headerSection.setLayoutParams(cardShowP);

		views.titleText.setTypeface(iconfont);
		views.titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DateStringUtils.toScreenWidth(0.059375));

		LinearLayout.LayoutParams cardShow = new LinearLayout.LayoutParams(-1, -1);

		// A non-empty HAS_PAYED preference hides the bottom bar and its divider and picks the
		// shorter height. Null or an empty string keeps them and picks the taller height.
		String hasPay = PrefsUtil.getString(this, "HAS_PAYED");

		if (hasPay != null && (hasPay == null || hasPay.length() > 0)) {
			cardShow.height = DateStringUtils.toScreenWidth(0.36875);
			views.bottomBar.setVisibility(View.GONE);
			views.divider.setVisibility(View.GONE);
		} else {
			cardShow.height = DateStringUtils.toScreenWidth(0.515625);
		}

		LinearLayout.LayoutParams cardShowFooter = new LinearLayout.LayoutParams(-1, -2);
		cardShowFooter.topMargin = DateStringUtils.toScreenWidth(0.025);
		cardShowFooter.height = DateStringUtils.toScreenWidth(0.328125);
		cardShowFooter.width = DateStringUtils.toScreenWidth(0.90625);
		// The divider's existing LayoutParams object is edited in place rather than replaced.
		views.divider.getLayoutParams().height = DateStringUtils.toScreenWidth(0.0375);

		LinearLayout.LayoutParams cardShowBottom = new LinearLayout.LayoutParams(-1, -1);
		cardShowBottom.height = DateStringUtils.toScreenWidth(0.171875);
		views.bottomBar.setLayoutParams(cardShowBottom);
		views.hintText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DateStringUtils.toScreenWidth(0.1));
		RelativeLayout.LayoutParams t1LayoutParam = (RelativeLayout.LayoutParams) views.hintText.getLayoutParams();
		t1LayoutParam.leftMargin = DateStringUtils.toScreenWidth(0.05625);
		views.noticeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DateStringUtils.toScreenWidth(0.0625));
		RelativeLayout.LayoutParams t2LayoutParams = (RelativeLayout.LayoutParams) views.noticeText.getLayoutParams();
		t2LayoutParams.leftMargin = DateStringUtils.toScreenWidth(0.0375);
		views.balanceText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DateStringUtils.toScreenWidth(0.0875));
		RelativeLayout.LayoutParams t3LayoutParams = (RelativeLayout.LayoutParams) views.balanceText.getLayoutParams();
		t3LayoutParams.rightMargin = DateStringUtils.toScreenWidth(0.05625);
		Typeface gzIcon2 = Typeface.createFromAsset(getAssets(), "fonts/KKIcon.ttf");
		views.hintText.setTypeface(gzIcon2);
		views.balanceText.setTypeface(gzIcon2);

		views.bottomDivider.getLayoutParams().height = DateStringUtils.toScreenWidth(0.0375);
		views.payButton.getLayoutParams().height = DateStringUtils.toScreenWidth(0.171875);
		views.payButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, DateStringUtils.toScreenWidth(0.059375));
		// The interest calculator is offered for a card with a saved bill, which it reads from appState.
		BillMonth bill = savedBill();
		// When no bill is found, appState is left as it was and the pay button keeps the
		// visibility and click behaviour of its layout.
		if (bill != null) {
			appState = bill;
			views.payButton.setVisibility(View.VISIBLE);
			views.payButton.setOnClickListener(new InterestClickListener(this));
		}

		LinearLayout bomBankLinear = (LinearLayout) section.findViewById(R.id.bom_bank_linear);
		bomBankLinear.setPadding(0, 0, DateStringUtils.toScreenWidth(0.046875), 0);
		((LinearLayout.LayoutParams) bomBankLinear.getLayoutParams()).topMargin = DateStringUtils
				.toScreenWidth(0.046875);

		TextView bankName = (TextView) section.findViewById(R.id.bom_bank_tv);
		bankName.setTextSize(TypedValue.COMPLEX_UNIT_PX, DateStringUtils.toScreenWidth(0.04375));
		bankName.setPadding(0, 0, 0, DateStringUtils.toScreenWidth(0.009375));
		ImageView imgSmall = (ImageView) section.findViewById(R.id.bom_bank_iv);
		((LinearLayout.LayoutParams) imgSmall.getLayoutParams()).leftMargin = DateStringUtils
				.toScreenWidth(0.015625);
		imgSmall.getLayoutParams().width = DateStringUtils.toScreenWidth(0.06875);
		imgSmall.getLayoutParams().height = DateStringUtils.toScreenWidth(0.04375);
		// The section is attached only after all sizes and listeners are set.
		content.addView(section);
	}

	/** The latest saved bill of the card in pmData (its last four digits among a bill's cards), or null. */
	BillMonth savedBill() {
		String no = pmData.c_no.replaceAll(" ", "");
		BillNumberGroup bg = BillUtil.loadBills(getApplicationContext());
		for (int i = 0; no.length() >= 4 && bg.getBills() != null && i < bg.getBills().size(); i++) {
			BillNumber bn = (BillNumber) bg.getBills().get(i);
			if (bn.getBills() != null && Arrays.asList(bn.getCardNumbers().split("-")).contains(no.substring(no.length() - 4))) {
				return (BillMonth) bn.getBills().get(bn.getBills().size() - 1);
			}
		}
		return null;
	}

	/**
	 * The outcome depends on dayLimit and today, both "yyyy/MM/dd" strings. Each BillMonthItem's
	 * getRate is parsed as an amount, and edu serves as the base date for computeDayCounts. A rate
	 * that is not numeric makes Double.parseDouble throw NumberFormatException.
	 */
	public double calcInterest(String edu, double order, double cardDebt, double dayWanted, String dayLimit,
			List arrayList, double dayRate, double newInte) {
		// dayWanted <= 0: -1; cardDebt >= dayWanted before the limit date: 0;
		// otherwise minimum-payment fee (at least 10) plus daily interest of 0.05%
		double result = 0.0d;
		int paidOff = 0;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
		// Yesterday and tomorrow each come from a fresh Calendar. Interest days in
		// computeDayCounts are counted from yesterDate.
		String nowDate = sdf.format(Calendar.getInstance().getTime());
		Calendar cal = Calendar.getInstance();
		cal.add(Calendar.DATE, -1);
		String yesterDate = sdf.format(cal.getTime());
		cal = Calendar.getInstance();
		cal.add(Calendar.DATE, 1);
		String tomorrowDate = sdf.format(cal.getTime());
		double returnValue;

		// Worked fees. If today is on or before dayLimit, with order 1000, cardDebt 600 and
		// dayWanted 2000, the fee is (1000 − 600) × 0.05 = 20. After dayLimit with order 100, 100
		// × 0.05 = 5 is raised to the minimum of 10.
		if (dayWanted > 0.0d) {
			if (isLaterDate(nowDate, dayLimit)) {
				if (cardDebt >= dayWanted) {
					paidOff = 1;
					result = 0.0d;
				} else if (cardDebt < order) {
					result = (order - cardDebt) * 0.05d;
					if (result < 10.0d) {
						result = 10.0d;
					}
				} else if (cardDebt >= order) {
					result = 0.0d;
				}
			} else {
				result = 0.05d * order;
				if (result < 10.0d) {
					result = 10.0d;
				}
			}
			// Interest is added only when cardDebt did not already cover dayWanted. Items are
			// walked in list order, and positive amounts accumulate in other. While the running
			// total stays at or below cardDebt, each item accrues 0.0005 per unit per day over
			// dayCountInfo[0] days. Once the total exceeds cardDebt, the excess accrues over
			// dayCountInfo[1] days.
			if (paidOff == 0) {
				double result1 = 0.0d;
				double result2 = 0.0d;
				double other = 0.0d;
				int loopSwitch = 0;
				double temp = 0.0d;
				int index = 0;
				while (index < arrayList.size()) {
					// Day counts are computed for every item, including items whose amount is zero
					// or negative and therefore add nothing.
					int[] dayCountInfo = computeDayCounts(index, edu, arrayList, yesterDate, nowDate, tomorrowDate);
					if (Double.parseDouble(((BillMonthItem) arrayList.get(index)).getRate()) > 0.0d) {
						other += Double.parseDouble(((BillMonthItem) arrayList.get(index)).getRate());
						if (cardDebt - other >= 0.0d) {
							if (loopSwitch == 0) {
								double activeNum = Double.parseDouble(((BillMonthItem) arrayList.get(index))
										.getRate()) * 0.0005d;
								result1 += dayCountInfo[0] * activeNum;
							}
							// If the total hits cardDebt exactly, later items skip the split. For
							// example, with cardDebt 200 and items 200 and 100, the first item
							// accrues 0.1 per day over dayCountInfo[0]. The second sees temp 0 and
							// accrues its full 100 × 0.0005 over dayCountInfo[1].
							if (cardDebt - other == 0.0d) {
								loopSwitch = 1;
							}
						} else {
							// Example at the item that crosses cardDebt: cardDebt 350 and items
							// 200, 200. The second item gives temp = 150, the part that cardDebt
							// covers, charged as 0.0005 * 150 * dayCountInfo[0]. The remaining
							// 200 - 150 = 50 is charged at dayCountInfo[1].
							if (loopSwitch == 0) {
								loopSwitch = 1;
								temp = cardDebt - other + Double.parseDouble(((BillMonthItem) arrayList.get(index)).getRate());
								result1 += 0.0005d * temp * dayCountInfo[0];
							}
							if (loopSwitch != 0) {
								if (temp > 0.0d) {
									double activeNum = (Double.parseDouble(((BillMonthItem) arrayList.get(index))
											.getRate()) - temp) * 0.0005d;
									result2 += dayCountInfo[1] * activeNum;
									temp = 0.0d;
								} else {
									double activeNum = Double.parseDouble(((BillMonthItem) arrayList.get(index))
											.getRate()) * 0.0005d;
									result2 += dayCountInfo[1] * activeNum;
								}
							}
						}
					}
					index++;
				}
				// The total is the minimum-payment fee plus both interest sums.
				return result + result1 + result2;
			}
			// Reached only when cardDebt covered dayWanted before the limit date.
			returnValue = 0.0d;
		} else {
			returnValue = -1.0d;
		}
		return returnValue;
	}

	/**
	 * 在优惠码入口区域显示优惠码验证结果。
	 */
	void showCouponResult(ItemStatus status) {
		// A null status leaves the entry unchanged. A selected status hides the arrow (8 is
		// View.GONE), shows "+ <count>元" in larger text and switches to the active background.
		// Otherwise the arrow is shown again (0 is View.VISIBLE) and the text, sizes and
		// background match what setThisView set at first. The unit 0 in setTextSize is
		// COMPLEX_UNIT_PX.
		if (status != null) {
			Log.e("PmPay", "Coupon Result : " + status.getSelected() + ", " + status.getCount());
			if (status.getSelected() == true) {

				views.arrowImage.setVisibility(8);

				LinearLayout.LayoutParams cardRemarkFont = new LinearLayout.LayoutParams(-1, -1);
				cardRemarkFont.leftMargin = DateStringUtils.toScreenWidth(0.05);
				cardRemarkFont.topMargin = DateStringUtils.toScreenWidth(0.009375);
				views.helpText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DateStringUtils.toScreenWidth(0.05));
				views.helpText.setLayoutParams(cardRemarkFont);
				views.helpText.setText("+ " + status.getCount() + "元");
				views.footerSection.setBackgroundResource(R.drawable.pm_scode_entry_bg_act);
			} else {
				views.arrowImage.setVisibility(0);

				LinearLayout.LayoutParams arrArea = new LinearLayout.LayoutParams(-1, -1);
				arrArea.height = DateStringUtils.toScreenWidth(0.075);
				arrArea.width = DateStringUtils.toScreenWidth(0.075);
				arrArea.leftMargin = DateStringUtils.toScreenWidth(0.0125);
				views.arrowImage.setLayoutParams(arrArea);

				views.helpText.setText("还款券");
				LinearLayout.LayoutParams cardRemarkFont = new LinearLayout.LayoutParams(-1, -1);
				cardRemarkFont.leftMargin = DateStringUtils.toScreenWidth(0.03125);
				cardRemarkFont.topMargin = DateStringUtils.toScreenWidth(0.015625);
				views.helpText.setTextSize(0, DateStringUtils.toScreenWidth(0.0375));
				views.helpText.setLayoutParams(cardRemarkFont);
				views.footerSection.setBackgroundResource(R.drawable.pm_scode_entry_bg);
			}
		}
	}

	/**
	 * Slashes are turned into dashes so that "yyyy/MM/dd" and "yyyy-MM-dd" inputs parse alike. The
	 * result is the absolute whole-day gap, so two dates three days apart give 3 in either order.
	 */
	private int daysBetween(String smdate, String bdate) {
		smdate = smdate.replaceAll("/", "-");
		bdate = bdate.replaceAll("/", "-");
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Date sd = null;
		Date bd = null;
		try {
			sd = sdf.parse(smdate);
			bd = sdf.parse(bdate);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		Calendar cal = Calendar.getInstance();
		Calendar bcal = Calendar.getInstance();
		cal.setTime(sd);
		bcal.setTime(bd);

		// The swap leaves the later date in sd, which keeps the millisecond difference at zero or
		// above.
		if (!cal.after(bcal)) {
			Date sd2 = sd;
			sd = bd;
			bd = sd2;
		}
		// Integer division drops any fraction of a day from the millisecond gap.
		long between_days = (sd.getTime() - bd.getTime()) / 1000L / 60L / 60L / 24L;

		return (int) between_days;
	}

	/**
	 * The reference is parsed with the given format from position 0. Days are added first, then
	 * months, then years, and zero amounts are skipped. Calendar clamps the month end, so moving
	 * the 31st forward by one month into a 30-day month gives the 30th.
	 */
	private String shiftDate(String format, String reference, int year, int month, int day) {
		Calendar calendar = Calendar.getInstance();

		SimpleDateFormat sf = new SimpleDateFormat(format);

		calendar.setTime(sf.parse(reference, new ParsePosition(0)));
		if (day != 0) {
			calendar.add(Calendar.DATE, day);
		}
		if (month != 0) {
			calendar.add(Calendar.MONTH, month);
		}
		if (year != 0) {
			calendar.add(Calendar.YEAR, year);
		}

		String str_date = sf.format(calendar.getTime());
		return str_date;
	}

	/**
	 * 计算出从账单日到特定日期所占用天数。
	 * 
	 * @return dateGap[0]表示从昨天起算的算头不算尾天数，dateGap[1]表示到下个月同样时间的算头不算尾的天数
	 */
	private int[] computeDayCounts(int index, String edu, List arrayList, String yesterDate, String nowDate,
			String tomorrowDate) {

		// An eight-character end date is read as YYYYMMDD and rewritten with slashes. Any other
		// length is read as MMDD and takes its year from edu's text before the first "/".
		int[] result = new int[2];

		String theDate = "";
		if (((BillMonthItem) arrayList.get(index)).getEndDate().length() == 8) {// 如果是YYYYMMDD的8位长度日期
			theDate += ((BillMonthItem) arrayList.get(index)).getEndDate().substring(0, 4) + "/"
					+ ((BillMonthItem) arrayList.get(index)).getEndDate().substring(4, 6) + "/"
					+ ((BillMonthItem) arrayList.get(index)).getEndDate().substring(6, 8);
		} else {// 否则，如果是MMDD的4位长度日期
			theDate += edu.substring(0, edu.indexOf("/")) + "/"
					+ ((BillMonthItem) arrayList.get(index)).getEndDate().substring(0, 2) + "/"
					+ ((BillMonthItem) arrayList.get(index)).getEndDate().substring(2);
		}
		// Adding 1 counts both ends of the span. For example, an item dated three days before
		// yesterday gives 3 + 1 = 4.
		result[0] = daysBetween(yesterDate, theDate) + 1;

		// The second count runs from edu moved forward one month, via shiftDate, to the item's
		// date.
		String nextMonthDate = shiftDate("yyyy/MM/dd", edu, 0, 1, 0);
		result[1] = daysBetween(nextMonthDate, theDate) + 1;

		return result;
	}

	/**
	 * 判断dayLimit是否与nowDate相同或晚于nowDate。
	 */
	private boolean isLaterDate(String nowDate, String dayLimit) {
		// Identical strings return true without parsing. A string that fails to parse returns
		// false. Otherwise the result is true only when dayLimit falls strictly after nowDate.
		if (nowDate.equals(dayLimit)) {
			return true;
		}
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
		Date day1 = null;
		Date day2 = null;
		try {
			day1 = sdf.parse(nowDate);
			day2 = sdf.parse(dayLimit);
		} catch (ParseException pe) {
			pe.printStackTrace();
			return false;
		}
		Calendar cal1 = Calendar.getInstance();
		Calendar cal2 = Calendar.getInstance();
		cal1.setTime(day1);
		cal2.setTime(day2);
		if (cal2.after(cal1)) {
			return true;
		}
		return false;
	}

	/**
	 * Set only in setThisView's debit-card branch; it stays false when the debit logo is empty.
	 */
	boolean sameCardLoan = false;
}
