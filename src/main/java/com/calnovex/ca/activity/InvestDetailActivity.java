/*
 * Builds a confirmation screen for one investment from R.layout.invest_detail. setThisView sizes
 * seven label/value rows, a note and a button. It then calls getData to fill seven fields and
 * setData to format those fields into the value text views. setData reads the fields, so getData
 * must run first. Money is shown with grouping and two decimals, and dates as year/month/day.
 */
package com.calnovex.ca.activity;

import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnovex.ca.util.Util;
import com.calnovex.ca.view.NewTitleBar;

import java.text.DecimalFormat;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class InvestDetailActivity extends BaseActivity {

	private String exchangeNumber;
	private double investMoney;
	private Date investStartTime;
	private Date investEndTime;
	private double annualYield;
	private Date getMoneyTime;
	private double incomeMoney;
	
	@Override
	public int getThisLayout() {
		return R.layout.invest_detail;
	}

	@Override
	public void setThisView() {

		NewTitleBar title_bar = (NewTitleBar) findViewById(R.id.title_bar);
		title_bar.setTitleContent("闪电借·投资成功");
		
		LinearLayout llSuccessMainTitle=(LinearLayout) findViewById(R.id.llSuccessMainTitle);
		ViewGroup.MarginLayoutParams mianTitle = (ViewGroup.MarginLayoutParams) llSuccessMainTitle
				.getLayoutParams();
		mianTitle.width=Util.getSR(0.96875);
		mianTitle.topMargin=Util.getSR(0.01875);
		
		llSuccessMainTitle.setPadding(Util.getSR(0.078125), Util.getSR(0.05), 0, Util.getSR(0.05625));
		
		TextView tvSuccessMainTitle=(TextView) findViewById(R.id.tvSuccessMainTitle);
		tvSuccessMainTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		
		TextView tvSuccessMainContent=(TextView) findViewById(R.id.tvSuccessMainContent);
		tvSuccessMainContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
		
		ViewGroup.MarginLayoutParams successContent1= (ViewGroup.MarginLayoutParams) tvSuccessMainContent.getLayoutParams();
		successContent1.topMargin=Util.getSR(0.04375);
		
		// Gathers the seven detail rows into a list so that a single loop gives each one the same
		// width, height and horizontal padding.
		List<RelativeLayout> rlList=new ArrayList<RelativeLayout>();
		rlList.add((RelativeLayout)findViewById(R.id.rlInvestDetail1));
		rlList.add((RelativeLayout)findViewById(R.id.rlInvestDetail2));
		rlList.add((RelativeLayout)findViewById(R.id.rlInvestDetail3));
		rlList.add((RelativeLayout)findViewById(R.id.rlInvestDetail4));
		rlList.add((RelativeLayout)findViewById(R.id.rlInvestDetail5));
		rlList.add((RelativeLayout)findViewById(R.id.rlInvestDetail6));
		rlList.add((RelativeLayout)findViewById(R.id.rlInvestDetail7));
		
		for(RelativeLayout rl:rlList){
			rl.getLayoutParams().width=Util.getSR(0.96875);
			rl.getLayoutParams().height=Util.getSR(0.121875);
			
			rl.setPadding(Util.getSR(0.078125), 0, Util.getSR(0.078125), 0);
		}
		
		// Gathers the seven row titles so one loop can give them all 13sp text.
		List<TextView> tvList=new ArrayList<TextView>();
		tvList.add((TextView)findViewById(R.id.tvInvestDetailTitle1));
		tvList.add((TextView)findViewById(R.id.tvInvestDetailTitle2));
		tvList.add((TextView)findViewById(R.id.tvInvestDetailTitle3));
		tvList.add((TextView)findViewById(R.id.tvInvestDetailTitle4));
		tvList.add((TextView)findViewById(R.id.tvInvestDetailTitle5));
		tvList.add((TextView)findViewById(R.id.tvInvestDetailTitle6));
		tvList.add((TextView)findViewById(R.id.tvInvestDetailTitle7));
		
		for(TextView tv:tvList){
			tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
		}
		
		TextView tvShowPs=(TextView) findViewById(R.id.tvShowPs);
		tvShowPs.setPadding(Util.getSR(0.046875), Util.getSR(0.03125), Util.getSR(0.046875), Util.getSR(0.03125));
		tvShowPs.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
		
		// The button is only sized here; no click listener is set on it in this method.
		Button btnGotoMyInvest=(Button)findViewById(R.id.btnGotoMyInvest);
		btnGotoMyInvest.getLayoutParams().height=Util.getSR(0.140625);
		btnGotoMyInvest.getLayoutParams().width=Util.getSR(0.96875);
		
		ViewGroup.MarginLayoutParams  mlpButtonIcon=(ViewGroup.MarginLayoutParams) findViewById(R.id.ivButtonIcon).getLayoutParams();
		mlpButtonIcon.bottomMargin=Util.getSR(0.046875);
		mlpButtonIcon.rightMargin=Util.getSR(0.046875);
		mlpButtonIcon.topMargin=Util.getSR(0.046875);
		mlpButtonIcon.width=Util.getSR(0.375);
		mlpButtonIcon.height=Util.getSR(0.0625);
		findViewById(R.id.rlButtomIcon).getLayoutParams().height=Util.getSR(0.15625);
		
		// Reuses tvList, cleared and refilled with the seven value views, so they all get 10sp
		// text. setData later finds these views again by id instead of going through the list.
		tvList.clear();
		tvList.add((TextView)findViewById(R.id.tvExchangeNumber));
		tvList.add((TextView)findViewById(R.id.tvInvestMoney));
		tvList.add((TextView)findViewById(R.id.tvInvestStartTime));
		tvList.add((TextView)findViewById(R.id.tvInvestEndTime));
		tvList.add((TextView)findViewById(R.id.tvAnnualYield));
		tvList.add((TextView)findViewById(R.id.tvGetMoneyTime));
		tvList.add((TextView)findViewById(R.id.tvIncomeMoney));
		
		for(TextView tv:tvList){
			tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
		}

		// getData must come before setData, because setData formats whatever values the fields
		// hold at that moment.
		getData();
		setData();
		
	}

	/**
	 * Fills the fields with fixed values. All three dates are new Date() taken at this call, so
	 * they format to the same day unless midnight passes between the calls.
	 */
	private void getData(){
		exchangeNumber="NO.S456784532143";
		investMoney=1000;
		investStartTime=new Date();
		investEndTime=new Date();
		annualYield=10;
		getMoneyTime=new Date();
		incomeMoney=11.50;
	}
	
	private void setData(){

		// "#,###.00" always prints two decimals and groups thousands. For example, 1000 gives
		// "1,000.00" and 11.50 gives "11.50". Values under 1 get no leading digit, so 0.5 gives
		// ".50". annualYield below is joined as a double, so 10 shows as "10.0%".
		Format formatMoney=new DecimalFormat("#,###.00");
		// Formats dates as a four-digit year, a two-digit month and a two-digit day joined by
		// slashes, using the default time zone.
		SimpleDateFormat sdf=new SimpleDateFormat("yyyy/MM/dd");
		((TextView)findViewById(R.id.tvExchangeNumber)).setText(exchangeNumber);
		((TextView)findViewById(R.id.tvInvestMoney)).setText("￥"+formatMoney.format(investMoney));
		((TextView)findViewById(R.id.tvInvestStartTime)).setText(sdf.format(investStartTime));
		((TextView)findViewById(R.id.tvInvestEndTime)).setText(sdf.format(investEndTime));
		((TextView)findViewById(R.id.tvAnnualYield)).setText(annualYield+"%");
		((TextView)findViewById(R.id.tvGetMoneyTime)).setText(sdf.format(getMoneyTime));
		((TextView)findViewById(R.id.tvIncomeMoney)).setText("￥"+formatMoney.format(incomeMoney));
		
	}
}
