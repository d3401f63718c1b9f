/*
 * Shows one individual borrower's details, taken from the Serializable extra "info" on the
 * launching Intent. setThisView sizes the nine info rows and the footer image, gives titles 14sp
 * and values 12sp with a shared right margin, and styles one icon label with the asset icon font.
 * It then runs getData and setViewbyData in that order. getData copies eight values out of an
 * InvestBidCreditInfo into fields. setViewbyData formats those fields into the value labels,
 * grouping the ID number and switching the loan amount to 万元 units at 10000.
 */
package com.calnovex.ca.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnovex.ca.db.InvestBidCreditInfo;
import com.calnovex.ca.util.Util;
import com.calnovex.ca.view.NewTitleBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class InvestBorrowManDetailInfoActivity extends BaseActivity {

	/**
	 * These fields are filled only by getData and read only by setViewbyData.
	 */
	private String borrowManName;
	private String idCard;
	private double borrowMoney;
	private int borrowDays;
	private Date deadLine;
	private String creditLog;
	/**
	 * monthlyCus is an int, so the monthly figure is shown with no decimals, e.g. 3500 becomes
	 * 平均月3500元.
	 */
	private int monthlyCus;
	private String manLocation;
	
	@Override
	public int getThisLayout() {
		return R.layout.borrow_man_detail_info;
	}

	@Override
	public void setThisView() {
		NewTitleBar title_bar = (NewTitleBar) findViewById(R.id.title_bar);
		title_bar.setTitleContent("借款人详细信息");
		((ViewGroup.MarginLayoutParams)findViewById(R.id.rlManInfo1).getLayoutParams()).topMargin = Util.getSR(0.01875);
		
		List<RelativeLayout> rlList = new ArrayList<RelativeLayout>();
		rlList.add((RelativeLayout) findViewById(R.id.rlManInfo1));
		rlList.add((RelativeLayout) findViewById(R.id.rlManInfo2));
		rlList.add((RelativeLayout) findViewById(R.id.rlManInfo3));
		rlList.add((RelativeLayout) findViewById(R.id.rlManInfo4));
		rlList.add((RelativeLayout) findViewById(R.id.rlManInfo5));
		rlList.add((RelativeLayout) findViewById(R.id.rlManInfo6));
		rlList.add((RelativeLayout) findViewById(R.id.rlManInfo7));
		rlList.add((RelativeLayout) findViewById(R.id.rlManInfo8));
		rlList.add((RelativeLayout) findViewById(R.id.rlManInfo9));
		for (RelativeLayout rl : rlList) {
			rl.getLayoutParams().width = Util.getSR(0.96875);
			rl.getLayoutParams().height = Util.getSR(0.121875);
			rl.setPadding(Util.getSR(0.0625), 0, Util.getSR(0.025), 0);
		}
		
		ViewGroup.MarginLayoutParams mlpButtonIcon = (ViewGroup.MarginLayoutParams) findViewById(R.id.ivButtonIcon).getLayoutParams();
		mlpButtonIcon.bottomMargin = Util.getSR(0.046875);
		mlpButtonIcon.rightMargin = Util.getSR(0.046875);
		mlpButtonIcon.topMargin = Util.getSR(0.046875);
		mlpButtonIcon.width = Util.getSR(0.375);
		mlpButtonIcon.height = Util.getSR(0.0625);
		findViewById(R.id.rlButtomIcon).getLayoutParams().height = Util.getSR(0.15625);
		
		List<TextView> tvList = new ArrayList<TextView>();
		tvList.add((TextView) findViewById(R.id.tvManInfoTitle1));
		tvList.add((TextView) findViewById(R.id.tvManInfoTitle2));
		tvList.add((TextView) findViewById(R.id.tvManInfoTitle3));
		tvList.add((TextView) findViewById(R.id.tvManInfoTitle4));
		tvList.add((TextView) findViewById(R.id.tvManInfoTitle5));
		tvList.add((TextView) findViewById(R.id.tvManInfoTitle6));
		tvList.add((TextView) findViewById(R.id.tvManInfoTitle7));
		tvList.add((TextView) findViewById(R.id.tvManInfoTitle8));
		tvList.add((TextView) findViewById(R.id.tvManInfoTitle9));
		for (TextView view : tvList) {
			view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		}
		
		// tvContent is styled along with the values, but setViewbyData never sets its text.
		tvList.clear();
		tvList.add((TextView) findViewById(R.id.tvManName));
		tvList.add((TextView) findViewById(R.id.tvIdCardNo));
		tvList.add((TextView) findViewById(R.id.tvBorrowMoney));
		tvList.add((TextView) findViewById(R.id.tvBorrowDays));
		tvList.add((TextView) findViewById(R.id.tvDeadLine));
		tvList.add((TextView) findViewById(R.id.tvCreditLog));
		tvList.add((TextView) findViewById(R.id.tvCardMonthlyCus));
		tvList.add((TextView) findViewById(R.id.tvManLocation));
		tvList.add((TextView) findViewById(R.id.tvContent));

		// A single right margin for every value keeps them aligned against the right edge of the
		// rows.
		for (TextView tv : tvList) {
			tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
			((ViewGroup.MarginLayoutParams)tv.getLayoutParams()).rightMargin = Util.getSR(0.06875);
		}
		
		tvList.clear();
		Typeface typeFace = Typeface.createFromAsset(getAssets(), "fonts/KuarkFinance_icon.ttf");
		// This screen has one icon label, given the same glyph, font, height and 24sp size as the
		// company screen's two.
		TextView tvNextIcon = (TextView)findViewById(R.id.tvNextIcon);
		tvNextIcon.setTypeface(typeFace);
		tvNextIcon.setText("O");
		tvNextIcon.getLayoutParams().height = Util.getSR(0.046875);
		tvNextIcon.setTextSize(TypedValue.COMPLEX_UNIT_SP,24);
		
		getData();
		setViewbyData();
	}
	
	/**
	 * This does the same extraction as the company screen but casts to InvestBidCreditInfo; a
	 * different serializable type under "info" throws ClassCastException.
	 */
	private void getData() {
		InvestBidCreditInfo info = null;
		Intent intent = getIntent();
		if (intent == null) {
			finish();
		}else {
			info = (InvestBidCreditInfo) intent.getSerializableExtra("info");
		}
		this.borrowManName = info.getName();
		this.idCard = info.getIdCard();
		this.borrowMoney = info.getMoney();
		this.borrowDays = info.getDays();
		this.deadLine = info.getReturnDate();
		this.creditLog = info.getCreditLog();
		this.monthlyCus = info.getMonthCost();
		this.manLocation = info.getLocation();
		
	}
	
	private void setViewbyData() {
		// The deadline is printed in the default time zone as zero-padded year-month-day.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		((TextView) findViewById(R.id.tvManName)).setText(borrowManName);
		String showBorrowMoney;
		// Amounts of 10000 or more are divided into 万 units, so 10000.0 becomes 1.0万元; 800.0 stays
		// 800.0元.
		if (borrowMoney >= 10000.00) {
			showBorrowMoney = borrowMoney/10000.000000+"万元";
		}else {
			showBorrowMoney = borrowMoney+"元";
		}
		((TextView) findViewById(R.id.tvBorrowMoney)).setText(showBorrowMoney);
		// Splits the ID into groups of 6, 8 and 4 characters, e.g. 123456789012345678 becomes
		// 123456 78901234 5678. Fewer than 18 characters makes substring throw
		// StringIndexOutOfBoundsException, and any extra characters are dropped.
		String showId = idCard.substring(0, 6)+" "+idCard.substring(6, 14)+" "+idCard.substring(14, 18);
		((TextView) findViewById(R.id.tvIdCardNo)).setText(showId);
		((TextView) findViewById(R.id.tvBorrowDays)).setText(borrowDays+"天");
		((TextView) findViewById(R.id.tvDeadLine)).setText(sdf.format(deadLine));
		((TextView) findViewById(R.id.tvCreditLog)).setText(creditLog);
		((TextView) findViewById(R.id.tvCardMonthlyCus)).setText("平均月"+monthlyCus+"元");
		((TextView) findViewById(R.id.tvManLocation)).setText(manLocation);
		
	}
}
