/*
 * Shows one investment's details in six labelled rows: bid type, state, amount invested, income,
 * term in days and borrower. setThisView first styles the rows, icon glyphs, titles, value texts
 * and the contract button. It then calls getData, which reads an InvestItem parcel from the Intent
 * into fields. Last it calls setViewByData, which copies those fields into the value TextViews.
 * Whether the item's bid info is an InvestBidCompanyInfo decides both the type label and the
 * wording of the sixth row's title.
 */
package com.calnovex.ca.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnovex.ca.db.InvestBidCompanyInfo;
import com.calnovex.ca.db.InvestItem;
import com.calnovex.ca.util.Util;
import com.calnovex.ca.view.NewTitleBar;

import java.util.ArrayList;
import java.util.List;

public class InvestTheDetailInfoActivity extends BaseActivity {

	/**
	 * Display strings computed in getData and read only by setViewByData.
	 */
	private String investType, investState, borrowMan;
	private double income, investMoney;
	private int investDays;

	@Override
	public int getThisLayout() {
		return R.layout.invest_the_detail_info;
	}

	@Override
	public void setThisView() {

		NewTitleBar title_bar = (NewTitleBar) findViewById(R.id.title_bar);
		title_bar.setTitleContent("投资详情");

		ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) title_bar.getLayoutParams();
		lp.bottomMargin = Util.getSR(0.01875);

		// Rows 1 to 6 all get the same horizontal padding, width and height, so a seventh row
		// would have to be added to this list to be sized the same way.
		List<RelativeLayout> rlList = new ArrayList<RelativeLayout>();
		rlList.add((RelativeLayout) findViewById(R.id.rlInvestLine1));
		rlList.add((RelativeLayout) findViewById(R.id.rlInvestLine2));
		rlList.add((RelativeLayout) findViewById(R.id.rlInvestLine3));
		rlList.add((RelativeLayout) findViewById(R.id.rlInvestLine4));
		rlList.add((RelativeLayout) findViewById(R.id.rlInvestLine5));
		rlList.add((RelativeLayout) findViewById(R.id.rlInvestLine6));
		for (RelativeLayout rl : rlList) {
			rl.setPadding(Util.getSR(0.03125), 0, Util.getSR(0.03125), 0);
			rl.getLayoutParams().width = Util.getSR(0.96875);
			rl.getLayoutParams().height = Util.getSR(0.1375);
		}

		List<TextView> tvList = new ArrayList<TextView>();
		tvList.add((TextView) findViewById(R.id.tvInvestIcon1));
		tvList.add((TextView) findViewById(R.id.tvInvestIcon2));
		tvList.add((TextView) findViewById(R.id.tvInvestIcon3));
		tvList.add((TextView) findViewById(R.id.tvInvestIcon4));
		tvList.add((TextView) findViewById(R.id.tvInvestIcon5));
		tvList.add((TextView) findViewById(R.id.tvInvestIcon6));
		// Each icon TextView draws its glyph from the bundled icon font, so the single letters set
		// below only mean something in that typeface.
		Typeface typeface = Typeface.createFromAsset(getAssets(),
				"fonts/KuarkFinance_icon.ttf");
		for (TextView tv : tvList) {
			tv.setTypeface(typeface);
			tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 23);
			tv.getLayoutParams().height = Util.getSR(0.05);
			tv.getLayoutParams().width = Util.getSR(0.05);
		}
		// List indexes 0 to 5 match tvInvestIcon1 to tvInvestIcon6, because that is the order they
		// were added.
		tvList.get(0).setText("a");
		tvList.get(1).setText("Z");
		tvList.get(2).setText("d");
		tvList.get(3).setText("g");
		tvList.get(4).setText("h");
		tvList.get(5).setText("G");

		// The list is reused: it is cleared and refilled with the title views, then again with the
		// value views.
		tvList.clear();
		tvList.add((TextView) findViewById(R.id.tvInvestTitle1));
		tvList.add((TextView) findViewById(R.id.tvInvestTitle2));
		tvList.add((TextView) findViewById(R.id.tvInvestTitle3));
		tvList.add((TextView) findViewById(R.id.tvInvestTitle4));
		tvList.add((TextView) findViewById(R.id.tvInvestTitle5));
		tvList.add((TextView) findViewById(R.id.tvInvestTitle6));
		for (TextView tv : tvList) {
			ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) tv.getLayoutParams();
			mlp.leftMargin = Util.getSR(0.046875);
			tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		}

		// Value views get the same left margin as the titles but a smaller text size, 11sp instead
		// of 14sp.
		tvList.clear();
		tvList.add((TextView) findViewById(R.id.tvInvestType));
		tvList.add((TextView) findViewById(R.id.tvInvestState));
		tvList.add((TextView) findViewById(R.id.tvInvestMoney));
		tvList.add((TextView) findViewById(R.id.tvIncome));
		tvList.add((TextView) findViewById(R.id.tvInvestDays));
		tvList.add((TextView) findViewById(R.id.tvBorrowMan));
		for (TextView tv : tvList) {
			ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) tv.getLayoutParams();
			mlp.leftMargin = Util.getSR(0.046875);
			tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
		}

		Button btnReadContract = (Button) findViewById(R.id.btnReadContract);
		btnReadContract.getLayoutParams().height = Util.getSR(0.140625);
		btnReadContract.getLayoutParams().width = Util.getSR(0.96875);
		btnReadContract.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) btnReadContract
				.getLayoutParams();
		mlp.topMargin = Util.getSR(0.01875);

		ViewGroup.MarginLayoutParams mlpButtonIcon = (ViewGroup.MarginLayoutParams) findViewById(
				R.id.ivButtonIcon).getLayoutParams();
		mlpButtonIcon.bottomMargin = Util.getSR(0.046875);
		mlpButtonIcon.rightMargin = Util.getSR(0.046875);
		mlpButtonIcon.topMargin = Util.getSR(0.046875);
		mlpButtonIcon.width = Util.getSR(0.375);
		mlpButtonIcon.height = Util.getSR(0.0625);
		findViewById(R.id.rlButtomIcon).getLayoutParams().height = Util
				.getSR(0.15625);

		// getData must run before setViewByData, because the latter only reads fields the former
		// sets.
		getData();
		setViewByData();

	}

	/**
	 * Turns the InvestItem parcel into display strings and numbers. It also sets the sixth title
	 * to "借款企业" for a company bid or "借款人" otherwise.
	 */
	private void getData() {

		Intent intent = getIntent();
		if (intent == null)
			reBack();

		// The item arrives as a Parcelable extra under the key "InvestItem". Its bid info, state,
		// amount, yield and per-unit money drive every value shown.
		InvestItem item = intent.getParcelableExtra("InvestItem");

		// Any bid info that is not an InvestBidCompanyInfo is treated as a credit bid ("信用标").
		if (item.getBidInfo() instanceof InvestBidCompanyInfo) {
			investType = "抵押标";
			((TextView) findViewById(R.id.tvInvestTitle6)).setText("借款企业");
		} else {
			investType = "信用标";
			((TextView) findViewById(R.id.tvInvestTitle6)).setText("借款人");
		}

		// State 0 depends on the bid type: a company bid shows "投资中" and any other shows "正在借款期".
		// States 1 to 3 map to fixed labels, and any other value leaves investState unchanged.
		switch (item.getState()) {
		case 0:
			if (item.getBidInfo() instanceof InvestBidCompanyInfo) {
				investState = "投资中";
			} else {
				investState = "正在借款期";
			}
			break;
		case 1:
			investState = "已收益";
			break;
		case 2:
			investState = "分期付款中";
			break;
		case 3:
			investState = "正常催收期";
			break;
		}

		// yearly yield is a percentage, spread over 365 days
		income = (long) item.getBidInfo().getDays() * item.getAmount()
				* item.getAnuualYield() * item.getPerMoney() / 36500;
		// The income line above casts days to long before multiplying, so the whole product uses
		// at least long arithmetic. The invested money is the item amount times the per-unit
		// money.
		investMoney = item.getAmount() * item.getPerMoney();
		investDays = item.getBidInfo().getDays();
		borrowMan = item.getBidInfo().getName();

	}

	/**
	 * Numbers are appended straight to their unit suffixes: a double such as 500 shows as
	 * "500.0元", and an int term of 40 shows as "40天".
	 */
	private void setViewByData() {

		((TextView) findViewById(R.id.tvInvestType)).setText(investType);
		((TextView) findViewById(R.id.tvInvestState)).setText(investState);
		((TextView) findViewById(R.id.tvInvestMoney)).setText(investMoney
				+ "元");
		((TextView) findViewById(R.id.tvIncome)).setText(income + "元");
		((TextView) findViewById(R.id.tvInvestDays)).setText(investDays + "天");
		((TextView) findViewById(R.id.tvBorrowMan)).setText(borrowMan);

	}

}
