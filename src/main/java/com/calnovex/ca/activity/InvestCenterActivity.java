/*
 * Builds an investment summary screen from R.layout.invest_center. getData fills four amount
 * fields, and setThisView then sizes and styles the views it finds by id. setThisView also wires
 * three click targets to other activities through topage, and ends by calling showDate to write
 * the amounts into their text views. showDate reads the fields, so getData has to run first. Each
 * amount is either scaled down with the 万元 unit or shown as it is with 元.
 */
package com.calnovex.ca.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnovex.ca.util.Util;
import com.calnovex.ca.view.NewTitleBar;

public class InvestCenterActivity extends BaseActivity{

	private double yesterdayIncome;//昨日收益
	private double investMoney;//最新投资金额
	private double averageYield;//平均年化收益
	private double allIncome;//累计收益
	
	@Override
	public int getThisLayout() {
		return R.layout.invest_center;
	}

	/**
	 * Calls getData before any view work so the fields already hold values when showDate is
	 * reached near the end. Every size below is Util.getSR of a fraction, and each layout params
	 * object is changed in place rather than replaced.
	 */
	@Override
	public void setThisView() {
		
		getData();
		
		NewTitleBar title_bar=(NewTitleBar) findViewById(R.id.title_bar);
		title_bar.setTitleContent("闪电借·投资中心");
		
		LinearLayout llInvestView=(LinearLayout) findViewById(R.id.llInvestView);
		// This cast only works if the parent layout gives llInvestView margin-capable params; any
		// other params type throws ClassCastException. The same holds for every MarginLayoutParams
		// cast in this method.
		ViewGroup.MarginLayoutParams mlp=(ViewGroup.MarginLayoutParams) llInvestView.getLayoutParams();
		mlp.topMargin = Util.getSR(0.01875);
		// Sets the width on the same params object whose top margin was just set, so both changes
		// apply together.
		llInvestView.getLayoutParams().width=Util.getSR(0.96875);
		llInvestView.setPadding(0, Util.getSR(0.03125), 0, Util.getSR(0.046875));
		
		TextView tvIncomeTitle=(TextView) findViewById(R.id.tvIncomeTitle);
		tvIncomeTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
		ViewGroup.MarginLayoutParams tvIncomeTitleMlp=(ViewGroup.MarginLayoutParams)tvIncomeTitle.getLayoutParams();
		tvIncomeTitleMlp.leftMargin=Util.getSR(0.05);
		
		LinearLayout lltvyesterday=(LinearLayout) findViewById(R.id.lltvyesterday);
		ViewGroup.MarginLayoutParams lltvyesterdayMlp=(ViewGroup.MarginLayoutParams) lltvyesterday.getLayoutParams();
		lltvyesterdayMlp.bottomMargin=Util.getSR(0.03125);
		
		TextView tvyesterdayIncome=(TextView) findViewById(R.id.tvyesterdayIncome);
		tvyesterdayIncome.setTextSize(TypedValue.COMPLEX_UNIT_SP,40);
		TextView tvyesterdayIncomUnit=(TextView) findViewById(R.id.tvyesterdayIncomUnit);
		tvyesterdayIncomUnit.setTextSize(TypedValue.COMPLEX_UNIT_SP,18);
		
		TextView tvInvestTitle1=(TextView) findViewById(R.id.tvInvestTitle1);
		TextView tvInvestTitle2=(TextView) findViewById(R.id.tvInvestTitle2);
		TextView tvInvestTitle3=(TextView) findViewById(R.id.tvInvestTitle3);
		tvInvestTitle1.setTextSize(TypedValue.COMPLEX_UNIT_SP,11);
		tvInvestTitle2.setTextSize(TypedValue.COMPLEX_UNIT_SP,11);
		tvInvestTitle3.setTextSize(TypedValue.COMPLEX_UNIT_SP,11);
		
		TextView tvInvestMoney=(TextView) findViewById(R.id.tvInvestMoney);
		tvInvestMoney.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		TextView tvInvestUnit=(TextView) findViewById(R.id.tvInvestUnit);
		tvInvestUnit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
		TextView tvInvestMoneyPercent=(TextView) findViewById(R.id.tvInvestMoneyPercent);
		tvInvestMoneyPercent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		TextView tvPercentUnit=(TextView) findViewById(R.id.tvPercentUnit);
		tvPercentUnit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
		TextView tvAllIncomeMoney=(TextView) findViewById(R.id.tvAllIncomeMoney);
		tvAllIncomeMoney.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		TextView tvAllIncomeMoneyUnit=(TextView) findViewById(R.id.tvAllIncomeMoneyUnit);
		tvAllIncomeMoneyUnit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
		
		RelativeLayout rlOpenIncome=(RelativeLayout)findViewById(R.id.rlOpenIncome);
		rlOpenIncome.getLayoutParams().height=Util.getSR(0.1);
		rlOpenIncome.getLayoutParams().width=Util.getSR(0.96875);
		// Horizontal padding only, so the row keeps the fixed height set just above.
		rlOpenIncome.setPadding(Util.getSR(0.0625), 0, Util.getSR(0.0625), 0);
		
		// 收益记录
		rlOpenIncome.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Tapping the income-record row opens InvestIncomeLogActivity through topage.
				Intent intent = new Intent();
				intent.setClass(InvestCenterActivity.this, InvestIncomeLogActivity.class);
				topage(intent);
			}
		});
		
		TextView tvOpenIncome=(TextView) findViewById(R.id.tvOpenIncome);
		tvOpenIncome.setTextSize(TypedValue.COMPLEX_UNIT_SP,11);
		
		TextView ivOpenIcon=(TextView) findViewById(R.id.ivOpenIcon);
		ivOpenIcon.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
		// Loads the typeface from the app's assets every time this method runs. The single letter
		// set below is drawn in that icon font, so what appears is the font's glyph, not a plain
		// letter.
		Typeface typeFace=Typeface.createFromAsset(getAssets(), "fonts/KuarkFinance_icon.ttf");       
		ivOpenIcon.setTypeface(typeFace);
		ivOpenIcon.setText("O");
		
		TextView tvTitleContent=(TextView) findViewById(R.id.tvInvestTitleContent);
		tvTitleContent.getLayoutParams().height=Util.getSR(0.08125);
		tvTitleContent.setTextSize(TypedValue.COMPLEX_UNIT_SP,11);
		tvTitleContent.setPadding(Util.getSR(0.04375), 0, 0, 0);
		
				// Looks up ivButtonIcon by id only to change its margins and size; the view itself
				// is never kept.
				ViewGroup.MarginLayoutParams  mlpButtonIcon=(ViewGroup.MarginLayoutParams) findViewById(R.id.ivButtonIcon).getLayoutParams();
		mlpButtonIcon.bottomMargin=Util.getSR(0.0625);
		mlpButtonIcon.rightMargin=Util.getSR(0.0625);
		mlpButtonIcon.topMargin=Util.getSR(0.03125);
		mlpButtonIcon.width=Util.getSR(0.375);
		mlpButtonIcon.height=Util.getSR(0.0625);
		findViewById(R.id.rlButtomIcon).getLayoutParams().height=Util.getSR(0.15625);
		
		
		// Must come after getData. showDate looks the amount views up again by id, so it does not
		// depend on the local variables above.
		showDate();
		
		LinearLayout llInvestSelectItem=(LinearLayout) findViewById(R.id.llInvestSelectItem);
		llInvestSelectItem.getLayoutParams().width=Util.getSR(0.96875);
		
		Button btnAutoInvest=(Button) findViewById(R.id.btnAutoInvest);
		btnAutoInvest.getLayoutParams().height=Util.getSR(0.1375);
		btnAutoInvest.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
		btnAutoInvest.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The auto-invest button opens InvestAutoActivity.
				Intent intent = new Intent();
				intent.setClass(InvestCenterActivity.this, InvestAutoActivity.class);
				topage(intent);
			}
		});
		// btnManageDebit is sized and styled here but gets no click listener in this method.
		Button btnManageDebit=(Button) findViewById(R.id.btnManageDebit);
		btnManageDebit.getLayoutParams().height=Util.getSR(0.1375);
		btnManageDebit.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
		Button btnCheckInvestProject=(Button) findViewById(R.id.btnCheckInvestProject);
		btnCheckInvestProject.getLayoutParams().height=Util.getSR(0.1375);
		btnCheckInvestProject.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
		
		btnCheckInvestProject.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// The check-project button opens InvestLogActivity.
				Intent intent = new Intent();
				intent.setClass(InvestCenterActivity.this, InvestLogActivity.class);
				topage(intent);
			}
		});

		
		
		
	}
	
	/**
	 * Fills all four fields with fixed values. showDate reads only these fields, so this has to
	 * run before it.
	 */
	private void getData(){
		yesterdayIncome=12.30;
		investMoney=10099;
		averageYield=15;
		allIncome=23234.30;
	}
	
	/**
	 * Formats each amount with "%.2f". Yesterday's income, invested money and total income are
	 * divided by 10000 and paired with 万元 when they are 10000 or more; otherwise they keep their
	 * value and get 元.
	 */
	private void showDate(){
		
		double showyesterdayIncome=yesterdayIncome;
		// Example: 12.30 is below 10000, so it shows as "12.30" with the unit 元.
		if(yesterdayIncome>=10000){
			showyesterdayIncome=yesterdayIncome/10000;
			((TextView)findViewById(R.id.tvyesterdayIncomUnit)).setText("万元");
		}else{
			((TextView)findViewById(R.id.tvyesterdayIncomUnit)).setText("元");
		}
		
		((TextView)findViewById(R.id.tvyesterdayIncome)).setText(String.format("%.2f", showyesterdayIncome));
		
		double showInvestMoney=investMoney;
		// Example: 10099 is at least 10000, so 10099/10000 = 1.0099 shows as "1.01" with 万元.
		if(investMoney>=10000){
			showInvestMoney=investMoney/10000;
			((TextView)findViewById(R.id.tvInvestUnit)).setText("万元");
		}else{
			((TextView)findViewById(R.id.tvInvestUnit)).setText("元");
		}
		((TextView)findViewById(R.id.tvInvestMoney)).setText(String.format("%.2f", showInvestMoney));
		
		((TextView)findViewById(R.id.tvInvestMoneyPercent)).setText(String.format("%.2f", averageYield));
		
		// averageYield, just above, is printed without any scaling or unit. Example for this
		// block: 23234.30/10000 = 2.32343 shows as "2.32" with 万元.
		double showAllIncome=allIncome;
		if(allIncome>=10000){
			showAllIncome=allIncome/10000;
			((TextView)findViewById(R.id.tvAllIncomeMoneyUnit)).setText("万元");
		}else{
			((TextView)findViewById(R.id.tvAllIncomeMoneyUnit)).setText("元");
		}
		((TextView)findViewById(R.id.tvAllIncomeMoney)).setText(String.format("%.2f", showAllIncome));
	}
}
