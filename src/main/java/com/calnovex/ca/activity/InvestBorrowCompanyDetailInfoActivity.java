/*
 * Shows one borrowing company's details, taken from the launching Intent. setThisView sizes the
 * eight info rows and the footer image, sets the title and value text sizes, and styles two icon
 * labels with an asset icon font. It then calls getData and setViewbyData in that order. getData
 * copies six values out of an InvestBidCompanyInfo, passed as the Serializable extra "info", into
 * fields. setViewbyData formats them: the loan amount switches to 万元 units at 10000, the
 * acceptance amount uses grouped two-decimal formatting, and the deadline is printed as
 * yyyy-MM-dd.
 */
package com.calnovex.ca.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnovex.ca.db.InvestBidCompanyInfo;
import com.calnovex.ca.util.Util;
import com.calnovex.ca.view.NewTitleBar;

import java.text.DecimalFormat;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class InvestBorrowCompanyDetailInfoActivity extends BaseActivity {

	/**
	 * These fields are filled only by getData and read only by setViewbyData.
	 */
	private String cpyName;
	private double borrowMoney;
	private String mortgage;
	private double acceptance;
	private Date deadLine;
	private String creditLog;
	
	@Override
	public int getThisLayout() {
		return R.layout.borrow_company_detail_info;
	}

	@Override
	public void setThisView() {
		NewTitleBar title_bar = (NewTitleBar) findViewById(R.id.title_bar);
		title_bar.setTitleContent("借款企业详细信息");
		((ViewGroup.MarginLayoutParams)findViewById(R.id.rlCpyInfo1).getLayoutParams()).topMargin = Util.getSR(0.01875);
		
		List<RelativeLayout> rlList = new ArrayList<RelativeLayout>();
		rlList.add((RelativeLayout) findViewById(R.id.rlCpyInfo1));
		rlList.add((RelativeLayout) findViewById(R.id.rlCpyInfo2));
		rlList.add((RelativeLayout) findViewById(R.id.rlCpyInfo3));
		rlList.add((RelativeLayout) findViewById(R.id.rlCpyInfo4));
		rlList.add((RelativeLayout) findViewById(R.id.rlCpyInfo5));
		rlList.add((RelativeLayout) findViewById(R.id.rlCpyInfo6));
		rlList.add((RelativeLayout) findViewById(R.id.rlCpyInfo7));
		rlList.add((RelativeLayout) findViewById(R.id.rlCpyInfo8));
		// Rows get more padding on the left (0.0625) than on the right (0.025).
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
		tvList.add((TextView) findViewById(R.id.tvCpyInfoTitle1));
		tvList.add((TextView) findViewById(R.id.tvCpyInfoTitle2));
		tvList.add((TextView) findViewById(R.id.tvCpyInfoTitle3));
		tvList.add((TextView) findViewById(R.id.tvCpyInfoTitle4));
		tvList.add((TextView) findViewById(R.id.tvCpyInfoTitle5));
		tvList.add((TextView) findViewById(R.id.tvCpyInfoTitle6));
		tvList.add((TextView) findViewById(R.id.tvCpyInfoTitle7));
		tvList.add((TextView) findViewById(R.id.tvCpyInfoTitle8));
		for (TextView view : tvList) {
			view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		}
		
		// The value group also holds the two click-show titles, so they get value-sized 12sp text
		// and the same right margin as the values.
		tvList.clear();
		tvList.add((TextView) findViewById(R.id.tvCpyName));
		tvList.add((TextView) findViewById(R.id.tvBorrowMoney));
		tvList.add((TextView) findViewById(R.id.tvMortgage));
		tvList.add((TextView) findViewById(R.id.tvAcceptance));
		tvList.add((TextView) findViewById(R.id.tvDeadLine));
		tvList.add((TextView) findViewById(R.id.tvCreditLog));
		tvList.add((TextView) findViewById(R.id.tvClickShowTitle1));
		tvList.add((TextView) findViewById(R.id.tvClickShowTitle2));

		for (TextView tv : tvList) {
			tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
			((ViewGroup.MarginLayoutParams)tv.getLayoutParams()).rightMargin = Util.getSR(0.06875);
		}
		
		// Clearing leaves the list unused; the two icon labels below are styled one by one
		// instead.
		tvList.clear();
		Typeface typeFace = Typeface.createFromAsset(getAssets(), "fonts/KuarkFinance_icon.ttf");
		// Both icon labels get the same glyph, font, height and 24sp size.
		TextView ivShowDetailIcon1 = (TextView)findViewById(R.id.ivShowDetailIcon1);
		TextView ivShowDetailIcon2 = (TextView)findViewById(R.id.ivShowDetailIcon2);
		ivShowDetailIcon1.setText("O");
		ivShowDetailIcon1.setTypeface(typeFace);
		ivShowDetailIcon1.getLayoutParams().height = Util.getSR(0.046875);
		ivShowDetailIcon2.getLayoutParams().height = Util.getSR(0.046875);
		ivShowDetailIcon1.setTextSize(TypedValue.COMPLEX_UNIT_SP,24);
		ivShowDetailIcon2.setText("O");
		ivShowDetailIcon2.setTypeface(typeFace);
		ivShowDetailIcon2.setTextSize(TypedValue.COMPLEX_UNIT_SP,24);
		
		getData();
		setViewbyData();
	}
	
	/**
	 * Reads the company record from the extra keyed "info". The cast needs that extra to be an
	 * InvestBidCompanyInfo; any other serializable type throws ClassCastException.
	 */
	private void getData() {
		InvestBidCompanyInfo info = null;
		Intent intent = getIntent();
		if (intent == null) {
			finish();
		}else {
			info = (InvestBidCompanyInfo) intent.getSerializableExtra("info");
		}
		this.cpyName = info.getName();
		this.borrowMoney = info.getMoney();
		this.mortgage = info.getMortgage();
		this.acceptance = info.getWechselbetrag();
		this.deadLine = info.getReturnDate();
		this.creditLog = info.getCreditLog();
		
		
	}
	
	private void setViewbyData() {
		// A new formatter is built on each call; it prints the deadline in the default time zone
		// as year-month-day with zero-padded fields.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		
		((TextView) findViewById(R.id.tvCpyName)).setText(cpyName);
		String showBorrowMoney;
		// Amounts of 10000 or more are shown in units of 万 (ten thousand), so 25000.0 becomes
		// 2.5万元, while 9999.5 stays 9999.5元 because it falls below the threshold.
		if (borrowMoney >= 10000.00) {
			showBorrowMoney = borrowMoney/10000.000000+"万元";
		}else {
			showBorrowMoney = borrowMoney+"元";
		}
		((TextView) findViewById(R.id.tvBorrowMoney)).setText(showBorrowMoney);
		((TextView) findViewById(R.id.tvMortgage)).setText(mortgage);
		// The pattern groups thousands and always prints two decimals: 1234567.5 becomes
		// 1,234,567.50元. Because the integer part has no required digit, 0.5 becomes .50元.
		Format moneyFormat = new DecimalFormat("#,###.00元");
		((TextView) findViewById(R.id.tvAcceptance)).setText(moneyFormat.format(acceptance));
		((TextView) findViewById(R.id.tvDeadLine)).setText(sdf.format(deadLine));
		((TextView) findViewById(R.id.tvCreditLog)).setText(creditLog);
		
	}
}
