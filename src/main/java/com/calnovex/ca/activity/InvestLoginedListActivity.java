/*
 * Shows a selectable list of investment items of one kind, chosen by the "mode" extra (0 credit, 1
 * mortgage), with a bottom total bar and a confirm button. setThisView reads mode, lets getData
 * fill data for that mode and shows it through an InvestSelectAdapter. A row click opens a
 * borrower detail screen chosen by the type of the row's bid info. Confirm gathers the items with
 * a positive amount, adds up their cost and checks it against the stored balance before going on
 * to one of two confirmation screens with the chosen items.
 */
package com.calnovex.ca.activity;

import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.MarginLayoutParams;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnovex.ca.db.InvestBidCompanyInfo;
import com.calnovex.ca.db.InvestBidCreditInfo;
import com.calnovex.ca.db.InvestBidInfo;
import com.calnovex.ca.db.InvestCreditItem;
import com.calnovex.ca.db.InvestItem;
import com.calnovex.ca.db.InvestMortgageItem;
import com.calnovex.ca.util.Util;
import com.calnovex.ca.view.InvestSelectAdapter;
import com.calnovex.ca.view.NewTitleBar;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class InvestLoginedListActivity extends BaseActivity {
	private InvestSelectAdapter adapter;
	private ArrayList<InvestItem> data = new ArrayList<InvestItem>();
	/**
	 * Read in setThisView before getData uses it; also passed on with the chosen items at confirm.
	 */
	private int mode;

	@Override
	public int getThisLayout() {
		return R.layout.invest_logined_list;
	}

	@Override
	public void setThisView() {
		// 获取mode

		String title = "";

		Intent intent = getIntent();
		// finish() does not return from this method, so the rest still runs with mode left at 0.
		if (intent == null) {
			finish();
		} else {
			// Defaults to 0. A value other than 0 or 1 leaves the title empty, and getData adds
			// nothing.
			mode = intent.getIntExtra("mode", 0);
			switch (mode) {
			case 0:
				title = "信用标·投资列表";
				break;
			case 1:
				title = "抵押标·投资列表";
				break;
			}
		}

		// 加载数据
		getData();
		// 标题栏设置
		NewTitleBar title_bar = (NewTitleBar) findViewById(R.id.title_bar);
		title_bar.setTitleContent(title);
		title_bar.setSetting("我的投资", new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(InvestLoginedListActivity.this,
						InvestCenterActivity.class);
				topage(intent);
			}
		});
		MarginLayoutParams mlpTitle = (MarginLayoutParams) title_bar
				.getLayoutParams();
		mlpTitle.bottomMargin = Util.getSR(0.01875);

		ListView lvInvest = (ListView) findViewById(R.id.lvInvest);

		lvInvest.getLayoutParams().width = Util.getSR(0.96875);

		adapter = new InvestSelectAdapter(this, data, true);

		RelativeLayout rlBottom = (RelativeLayout) findViewById(R.id.rlBottom);
		// Raised above the list. Setting even a null listener marks the bar clickable, so it takes
		// touches instead of letting them reach rows beneath.
		rlBottom.bringToFront();
		rlBottom.setFocusableInTouchMode(true);
		rlBottom.setOnClickListener(null);
		rlBottom.getLayoutParams().height = Util.getSR(0.15625);
		rlBottom.setPadding(Util.getSR(0.0625), Util
				.getSR(0.015625), Util.getSR(0.109375),
				Util.getSR(0.028125));

		List<TextView> tvList = new ArrayList<TextView>();
		tvList.add((TextView) findViewById(R.id.tvInvestAllMoneyTitle));
		tvList.add((TextView) findViewById(R.id.tvInvestAllMoneyUnit));
		tvList.add((TextView) findViewById(R.id.tvInvestAmountTitle));
		tvList.add((TextView) findViewById(R.id.tvInvestAmountUnit));

		for (TextView tv : tvList) {
			tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
		}

		((TextView) findViewById(R.id.tvInvestAllMoney))
				.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
		((TextView) findViewById(R.id.tvInvestAmount)).setTextSize(
				TypedValue.COMPLEX_UNIT_SP, 15);

		Button btnConfirm = (Button) findViewById(R.id.btnConfirm);
		btnConfirm.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		View lldividBtnCon = findViewById(R.id.lldividBtnCon);
		MarginLayoutParams mlp2 = (MarginLayoutParams) lldividBtnCon
				.getLayoutParams();
		mlp2.width = Util.getSR(0.003125);
		mlp2.height = Util.getSR(0.125);
		mlp2.rightMargin = Util.getSR(0.109375);

		// The spacer has the same height as rlBottom, so the last row can scroll clear of the bar.
		// Passing false keeps it from being selected.
		LinearLayout ll = new LinearLayout(this);
		ll.setLayoutParams(new AbsListView.LayoutParams(
				AbsListView.LayoutParams.MATCH_PARENT, Util
						.getSR(0.15625)));
		lvInvest.addFooterView(ll, null, false);
		lvInvest.setAdapter(adapter);

		// 详细列表点击事件
		lvInvest.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent();
				// The position indexes data directly, since the only footer is not selectable and
				// there is no header.
				InvestBidInfo info = data.get(position).getBidInfo();
				intent.putExtra("info", info);
				if (info instanceof InvestBidCompanyInfo) {
					intent.setClass(InvestLoginedListActivity.this,
							InvestBorrowCompanyDetailInfoActivity.class);
				} else {
					intent.setClass(InvestLoginedListActivity.this,
							InvestBorrowManDetailInfoActivity.class);
				}
				topage(intent);
			}
		});

		btnConfirm.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				ArrayList<InvestItem> selectData = new ArrayList<InvestItem>();
				int totalMoney = 0;
				// Only items with a positive amount count. Two items with amounts 2 and 1 at 500
				// each give 1500.
				for (InvestItem item : data) {
					if (item.getAmount() > 0) {
						selectData.add(item);
						totalMoney += item.getAmount() * item.getPerMoney();
					}
				}
				// Only a strictly larger total leads to the no-balance screen; a total equal to
				// the balance goes on to the exchange screen.
				if (totalMoney > getBalance()) {
					intent.setClass(InvestLoginedListActivity.this,
							InvestNoBalanceConfirmActivity.class);
				} else {
					intent.setClass(InvestLoginedListActivity.this,
							InvestExchangeConfirmActivity.class);
				}
				intent.putExtra("mode", mode);
				intent.putParcelableArrayListExtra("data", selectData);
				topage(intent);
				reBack();
			}
		});
	}

	private void getData() {

		InvestBidCompanyInfo info1 = new InvestBidCompanyInfo("公司A", 1000000,
				50, new Date(), "good", "汇票", 1000000, "temp");
		InvestBidCompanyInfo info2 = new InvestBidCompanyInfo("公司B", 1000000,
				30, new Date(), "good", "汇票", 1000000, "temp");

		InvestBidCreditInfo info3 = new InvestBidCreditInfo("张三",
				"000000199001010001", 5000, 21, 40, new Date(), "good", 2000,
				"earth");
		InvestBidCreditInfo info4 = new InvestBidCreditInfo("李四",
				"000000199001010002", 5000, 24, 40, new Date(), "good", 2000,
				"earth");
		switch (mode) {
		case 0:
			data.add(new InvestCreditItem(info3, 500, true, 12));
			data.add(new InvestCreditItem(info3, 500, false, 12));
			data.add(new InvestCreditItem(info4, 500, true, 13));
			data.add(new InvestCreditItem(info4, 500, false, 13));
			data.add(new InvestCreditItem(info4, 500, false, 13));
			break;
		case 1:
			data.add(new InvestMortgageItem(info1, 500, true, 8));
			data.add(new InvestMortgageItem(info1, 500, false, 8));
			data.add(new InvestMortgageItem(info2, 500, true, 8));
			data.add(new InvestMortgageItem(info2, 500, false, 8));
			data.add(new InvestMortgageItem(info2, 500, true, 8));
			break;
		}

	}
	
	/**
	 * A missing or empty stored value gives 0, so any positive total counts as too much. A value
	 * that is not a number throws NumberFormatException.
	 */
	private double getBalance() {
		String sbalance = u.getUserConf(this, "Balance");
		double reBalance = 0;
		if (null != sbalance && !sbalance.equals("")) {
			reBalance = Double.parseDouble(sbalance);
		}
		return reBalance;
	}
}
