/*
 * Builds a bid confirmation screen. setThisView sizes the nine row containers, then styles eight
 * icon labels, eight row titles and eight value labels. It also sizes the auth-code field, the
 * send and confirm buttons and the footer image, and finally calls getData and then setViewByData.
 * getData fills the eight fields with constants, and setViewByData formats those fields into the
 * value labels. The fields are the only state the two methods share, so the formatting step must
 * come after the loading step. Every size comes from Util.getSR with a fractional argument rather
 * than a fixed pixel value.
 */
package com.calnovex.ca.activity;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnovex.ca.util.Util;
import com.calnovex.ca.view.NewTitleBar;

import java.util.ArrayList;
import java.util.List;

public class InvestBidConfirmActivity extends BaseActivity {

	/**
	 * These fields are written only by getData and read only by setViewByData; nothing else in the
	 * class touches them.
	 */
	private String investType;
	private String accountName;
	/**
	 * The amounts are doubles shown through string concatenation, so 500.00 is displayed as 500.0
	 * followed by the unit suffix.
	 */
	private double investMoney;
	private double balances;
	private double yield;
	private int investDays;
	private String debitCardNo;
	private String phoneNumber;
	
	@Override
	public int getThisLayout() {
		return R.layout.invest_bid_confirm;
	}

	@Override
	public void setThisView() {
		NewTitleBar title_bar = (NewTitleBar) findViewById(R.id.title_bar);
		title_bar.setTitleContent("本次投标交易确认");
		((ViewGroup.MarginLayoutParams)title_bar.getLayoutParams()).bottomMargin = Util.getSR(0.01875);
		
		// All nine rows take the same padding, width and height; the list exists only so one loop
		// can apply those three settings to each.
		List<RelativeLayout> rlList = new ArrayList<RelativeLayout>();
		rlList.add((RelativeLayout) findViewById(R.id.rlBidLine1));
		rlList.add((RelativeLayout) findViewById(R.id.rlBidLine2));
		rlList.add((RelativeLayout) findViewById(R.id.rlBidLine3));
		rlList.add((RelativeLayout) findViewById(R.id.rlBidLine4));
		rlList.add((RelativeLayout) findViewById(R.id.rlBidLine5));
		rlList.add((RelativeLayout) findViewById(R.id.rlBidLine6));
		rlList.add((RelativeLayout) findViewById(R.id.rlBidLine7));
		rlList.add((RelativeLayout) findViewById(R.id.rlBidLine8));
		rlList.add((RelativeLayout) findViewById(R.id.rlBidLine9));
		for (RelativeLayout rl : rlList) {
			// The horizontal padding is symmetric, with the same getSR(0.03125) on the left and
			// the right.
			rl.setPadding(Util.getSR(0.03125), 0, Util.getSR(0.03125), 0);
			rl.getLayoutParams().width = Util.getSR(0.96875);
			rl.getLayoutParams().height = Util.getSR(0.1375);
		}
		
		// tvList is reused for three groups in turn: icons, then titles, then values. Each clear()
		// keeps one group's views from getting the next group's styling.
		List<TextView> tvList = new ArrayList<TextView>();
		tvList.add((TextView) findViewById(R.id.tvBidIcon1));
		tvList.add((TextView) findViewById(R.id.tvBidIcon2));
		tvList.add((TextView) findViewById(R.id.tvBidIcon3));
		tvList.add((TextView) findViewById(R.id.tvBidIcon4));
		tvList.add((TextView) findViewById(R.id.tvBidIcon5));
		tvList.add((TextView) findViewById(R.id.tvBidIcon6));
		tvList.add((TextView) findViewById(R.id.tvBidIcon7));
		tvList.add((TextView) findViewById(R.id.tvBidIcon8));
		// The single-character texts set below render as icons only because these labels use this
		// asset font.
		Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/KuarkFinance_icon.ttf");
		for (TextView tv : tvList) {
			tv.setTypeface(typeface);
			tv.setTextSize(TypedValue.COMPLEX_UNIT_SP,23);
			tv.getLayoutParams().height = Util.getSR(0.05);
			tv.getLayoutParams().width = Util.getSR(0.05);
		}
		// Each index matches the order of the add calls above, so reordering those calls changes
		// which row shows which glyph.
		tvList.get(0).setText("a");
		tvList.get(1).setText("G");
		tvList.get(2).setText("d");
		tvList.get(3).setText("v");
		tvList.get(4).setText("g");
		tvList.get(5).setText("h");
		tvList.get(6).setText("8");
		tvList.get(7).setText("I");
		
		tvList.clear();
		tvList.add((TextView) findViewById(R.id.tvBidTitle1));
		tvList.add((TextView) findViewById(R.id.tvBidTitle2));
		tvList.add((TextView) findViewById(R.id.tvBidTitle3));
		tvList.add((TextView) findViewById(R.id.tvBidTitle4));
		tvList.add((TextView) findViewById(R.id.tvBidTitle5));
		tvList.add((TextView) findViewById(R.id.tvBidTitle6));
		tvList.add((TextView) findViewById(R.id.tvBidTitle7));
		tvList.add((TextView) findViewById(R.id.tvBidTitle8));
		// The titles get 14sp text and a left margin that spaces them away from the icon in the
		// same row.
		for (TextView tv : tvList) {
			((ViewGroup.MarginLayoutParams)tv.getLayoutParams()).leftMargin = Util.getSR(0.046875);
			tv.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
		}
		
		tvList.clear();
		// The value labels get the smallest text in the form, 11sp against 14sp for the titles;
		// setViewByData later writes into these same ids.
		tvList.add((TextView) findViewById(R.id.tvBidType));
		tvList.add((TextView) findViewById(R.id.tvAccountName));
		tvList.add((TextView) findViewById(R.id.tvInvestMoney));
		tvList.add((TextView) findViewById(R.id.tvBalances));
		tvList.add((TextView) findViewById(R.id.tvYield));
		tvList.add((TextView) findViewById(R.id.tvDays));
		tvList.add((TextView) findViewById(R.id.tvDebitNumber));
		tvList.add((TextView) findViewById(R.id.tvPhoneNo));
		for (TextView view : tvList) {
			view.setTextSize(TypedValue.COMPLEX_UNIT_SP,11);
		}
		
		// The code field and its send button share the height getSR(0.1125) so they line up in one
		// row; no listener is attached to either here.
		EditText etAuthCode = (EditText) findViewById(R.id.etAuthCode);
		etAuthCode.getLayoutParams().height = Util.getSR(0.1125);
		etAuthCode.getLayoutParams().width = Util.getSR(0.546875);
		etAuthCode.setPadding(Util.getSR(0.03125), 0, Util.getSR(0.03125), 0);
		etAuthCode.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
		Button btnSendAuthCode = (Button) findViewById(R.id.btnSendAuthCode);
		btnSendAuthCode.getLayoutParams().height = Util.getSR(0.1125);
		btnSendAuthCode.getLayoutParams().width = Util.getSR(0.3125);
		btnSendAuthCode.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
		
		// The confirm button uses the same width argument as the rows (0.96875), so its edges line
		// up with theirs.
		Button btnConfrim = (Button) findViewById(R.id.btnConfrim);
		btnConfrim.getLayoutParams().height = Util.getSR(0.140625);
		btnConfrim.getLayoutParams().width = Util.getSR(0.96875);
		btnConfrim.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
		((ViewGroup.MarginLayoutParams)btnConfrim.getLayoutParams()).topMargin = Util.getSR(0.01875);
		
		// The footer image and its container are sized with the same arguments in all three
		// screens of this document.
		ViewGroup.MarginLayoutParams mlpButtonIcon = (ViewGroup.MarginLayoutParams) findViewById(R.id.ivButtonIcon).getLayoutParams();
		mlpButtonIcon.bottomMargin = Util.getSR(0.046875);
		mlpButtonIcon.rightMargin = Util.getSR(0.046875);
		mlpButtonIcon.topMargin = Util.getSR(0.046875);
		mlpButtonIcon.width = Util.getSR(0.375);
		mlpButtonIcon.height = Util.getSR(0.0625);
		findViewById(R.id.rlButtomIcon).getLayoutParams().height = Util.getSR(0.15625);
		
		// This order matters: setViewByData reads the fields that getData assigns, so swapping the
		// two calls would format default values.
		getData();
		setViewByData();
	}
	
	// Fixed sample values shown on the confirmation screen
	private void getData() {
		this.investType = "闪电借·利赚";
		this.accountName = "王五";
		this.investMoney = 500.00;
		this.balances = 500.00;
		this.yield = 14.50;
		this.investDays = 50;
		this.debitCardNo = "6200000000000000";
		this.phoneNumber = "13800000000";
	}
	
	/**
	 * The doubles pass through Double.toString, so a yield of 14.50 shows as 14.5 with the 元
	 * suffix, and the day count gets 天.
	 */
	private void setViewByData() {
		// Splits the card number into four groups of four, e.g. 1234567812345678 becomes 1234 5678
		// 1234 5678. A string shorter than 16 characters makes substring throw
		// StringIndexOutOfBoundsException, and any characters past the 16th are dropped.
		String showDebitNo = debitCardNo.substring(0, 4)+" "+debitCardNo.substring(4, 8)+" "+debitCardNo.substring(8, 12)+" "+debitCardNo.substring(12, 16);
		((TextView) findViewById(R.id.tvBidType)).setText(investType);
		((TextView) findViewById(R.id.tvAccountName)).setText(accountName);
		((TextView) findViewById(R.id.tvInvestMoney)).setText(investMoney+"元");
		((TextView) findViewById(R.id.tvBalances)).setText(balances+"元");
		((TextView) findViewById(R.id.tvYield)).setText(yield+"元");
		((TextView) findViewById(R.id.tvDays)).setText(investDays+"天");
		((TextView) findViewById(R.id.tvDebitNumber)).setText(showDebitNo);
		((TextView) findViewById(R.id.tvPhoneNo)).setText(phoneNumber);
	}
	
}
