/*
 * Builds an income log screen of four record rows. setThisView first sizes the rows, the bottom
 * icon and three groups of text labels from Util.getSR results, then runs getData and setData.
 * getData fills the fields with fixed amounts and the current time. setData formats those fields
 * into the labels, so it depends on getData having run first.
 */
package com.calnovex.ca.activity;

import android.util.TypedValue;
import android.view.ViewGroup.MarginLayoutParams;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnovex.ca.util.Util;
import com.calnovex.ca.view.NewTitleBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 收益记录页面
 *
 */
public class InvestIncomeLogActivity extends BaseActivity {
	/**
	 * The four amounts are shown through string concatenation, so a double such as 3500.00 appears
	 * as "3500.0" and 13.50 as "13.5", with no currency or percent formatting.
	 */
	private double effectiveYield;
	private double returnMoney;
	private double expectedRevenue;
	private double investMoney;
	/**
	 * Each dateN becomes a full timestamp in tvDateN. Each fromDateN/toDateN pair becomes the
	 * period text in tvDatetoDateN.
	 */
	private Date date1;
	private Date date2;
	private Date date3;
	private Date date4;
	private Date fromDate1;
	private Date toDate1;
	private Date fromDate2;
	private Date toDate2;
	private Date fromDate3;
	private Date toDate3;
	private Date fromDate4;
	private Date toDate4;
	
	@Override
	public int getThisLayout() {
		return R.layout.invest_income_log;
	}
	
	@Override
	public void setThisView() {
		((NewTitleBar)findViewById(R.id.title_bar)).setTitleContent("收益记录");
		List<RelativeLayout> rlList = new ArrayList<RelativeLayout>();
		((MarginLayoutParams)findViewById(R.id.rlInvestLog1).getLayoutParams()).topMargin = Util.getSR(0.01875);
		rlList.add((RelativeLayout)findViewById(R.id.rlInvestLog1));
		rlList.add((RelativeLayout)findViewById(R.id.rlInvestLog2));
		rlList.add((RelativeLayout)findViewById(R.id.rlInvestLog3));
		rlList.add((RelativeLayout)findViewById(R.id.rlInvestLog4));
		for (RelativeLayout rl : rlList) {
			rl.getLayoutParams().width = Util.getSR(0.96875);
			rl.getLayoutParams().height = Util.getSR(0.153125);
			rl.setPadding(Util.getSR(0.078125), Util.getSR(0.028125), Util.getSR(0.078125), Util.getSR(0.028125));
		}
		
		// One list is reused for three label groups and cleared after each loop, so each text size
		// reaches only its own group.
		List<TextView> tvList = new ArrayList<TextView>();
		tvList.add((TextView)findViewById(R.id.tvDate1));
		tvList.add((TextView)findViewById(R.id.tvDate2));
		tvList.add((TextView)findViewById(R.id.tvDate3));
		tvList.add((TextView)findViewById(R.id.tvDate4));
		tvList.add((TextView)findViewById(R.id.tvDatetoDate1));
		tvList.add((TextView)findViewById(R.id.tvDatetoDate2));
		tvList.add((TextView)findViewById(R.id.tvDatetoDate3));
		tvList.add((TextView)findViewById(R.id.tvDatetoDate4));
		for (TextView textView : tvList) {
			// Sizes are given in sp, so the rendered text size follows the system font scale.
			textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f);
		}
		tvList.clear();
		
		tvList.add((TextView)findViewById(R.id.tvInvestUnit1));
		tvList.add((TextView)findViewById(R.id.tvInvestUnit2));
		tvList.add((TextView)findViewById(R.id.tvInvestUnit3));
		tvList.add((TextView)findViewById(R.id.tvInvestUnit4));
		for (TextView textView : tvList) {
			textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f);
		}
		tvList.clear();
		
		tvList.add((TextView)findViewById(R.id.tvEffectiveYield));
		tvList.add((TextView)findViewById(R.id.tvReturn));
		tvList.add((TextView)findViewById(R.id.tvExpectedRevenue));
		tvList.add((TextView)findViewById(R.id.tvInvest));
		for (TextView textView : tvList) {
			textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f);
		}
		tvList.clear();
		
		// The icon gets equal bottom, right and top margins, and its height is one sixth of its
		// width (0.0625 against 0.375).
		MarginLayoutParams mlpButtonIcon = (MarginLayoutParams)findViewById(R.id.ivButtonIcon).getLayoutParams();
		mlpButtonIcon.bottomMargin = Util.getSR(0.046875);
		mlpButtonIcon.rightMargin = Util.getSR(0.046875);
		mlpButtonIcon.topMargin = Util.getSR(0.046875);
		mlpButtonIcon.width = Util.getSR(0.375);
		mlpButtonIcon.height = Util.getSR(0.0625);
		findViewById(R.id.rlButtomIcon).getLayoutParams().height = Util.getSR(0.15625);
		
		
		
		// This order is required: setData reads the fields, and SimpleDateFormat.format throws on
		// a null Date, so calling setData before getData would fail.
		getData();
		setData();
	}
	
	/** Init Data */
	private void getData() {
		// The amounts are fixed literals; the yield and expected revenue share one value, as do
		// the return and invest amounts.
		effectiveYield = 13.50;
		returnMoney = 3500.00;
		expectedRevenue = 13.50;
		investMoney = 3500.00;
		// Every date is the current time, taken in consecutive calls, so all twelve values are
		// nearly equal.
		date1 = new Date();
		date2 = new Date();
		date3 = new Date();
		date4 = new Date();
		fromDate1 = new Date();
		fromDate2 = new Date();
		fromDate3 = new Date();
		fromDate4 = new Date();
		toDate1 = new Date();
		toDate2 = new Date();
		toDate3 = new Date();
		toDate4 = new Date();
	}

	private void setData() {
		SimpleDateFormat spf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// spf1 shows the date with 24-hour time, while spf2 shows only month and day. Joined with
		// "-", a period from 3 May to 9 June reads "05.03-06.09". Both formats use the default
		// locale and time zone.
		SimpleDateFormat spf2 = new SimpleDateFormat("MM.dd");
		((TextView)findViewById(R.id.tvEffectiveYield)).setText(effectiveYield + "");
		((TextView)findViewById(R.id.tvReturn)).setText(returnMoney + "");
		((TextView)findViewById(R.id.tvExpectedRevenue)).setText(expectedRevenue + "");
		((TextView)findViewById(R.id.tvInvest)).setText(investMoney + "");
		((TextView)findViewById(R.id.tvDate1)).setText(spf1.format(date1));
		((TextView)findViewById(R.id.tvDate2)).setText(spf1.format(date2));
		((TextView)findViewById(R.id.tvDate3)).setText(spf1.format(date3));
		((TextView)findViewById(R.id.tvDate4)).setText(spf1.format(date4));
		((TextView)findViewById(R.id.tvDatetoDate1)).setText(spf2.format(fromDate1) + "-" + spf2.format(toDate1));
		((TextView)findViewById(R.id.tvDatetoDate2)).setText(spf2.format(fromDate2) + "-" + spf2.format(toDate2));
		((TextView)findViewById(R.id.tvDatetoDate3)).setText(spf2.format(fromDate3) + "-" + spf2.format(toDate3));
		((TextView)findViewById(R.id.tvDatetoDate4)).setText(spf2.format(fromDate4) + "-" + spf2.format(toDate4));
	}
}
