/*
 * Shows a list of investment records held in memory, with two header tabs that switch between a
 * credit list and a mortgage list. setThisView fills both lists through getData first, then sizes
 * the views and adds a footer image row. It then calls choseMode(1), which puts a fresh
 * LogItemAdapter over the credit list and highlights the first tab. Tab clicks reach choseMode
 * through onClick. Row clicks pass the tapped InvestItem to InvestTheDetailInfoActivity. For each
 * row the adapter works out the days left, the projected income and the money invested.
 */
package com.calnovex.ca.activity;

import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.ViewGroup.MarginLayoutParams;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnovex.ca.db.InvestBidCompanyInfo;
import com.calnovex.ca.db.InvestBidCreditInfo;
import com.calnovex.ca.db.InvestCreditItem;
import com.calnovex.ca.db.InvestItem;
import com.calnovex.ca.db.InvestMortgageItem;
import com.calnovex.ca.util.Util;
import com.calnovex.ca.view.NewTitleBar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class InvestLogActivity extends BaseActivity implements OnClickListener {
	private Context context;
	private ListView lvInvestLog;
	private TextView tvHost1, tvHost2;
	private TextView tvHostTab1, tvHostTab2;
	private LogItemAdapter adapter;
	/**
	 * Filled by getData with InvestCreditItem rows, shown when mode 1 is chosen.
	 */
	private List<InvestItem> creditData;
	/**
	 * Filled by getData with InvestMortgageItem rows, shown when mode 2 is chosen.
	 */
	private List<InvestItem> mortgageData;

	@Override
	public int getThisLayout() {
		return R.layout.invest_log;
	}

	/**
	 * Resolved once in setThisView and used by choseMode for the selected and unselected tab text.
	 */
	private int textWhite, textGray;

	@Override
	public void setThisView() {
		// Must run before any LogItemAdapter is built, because the adapter keeps the list
		// reference and getCount calls size() on it.
		getData();

		context = this;
		// These colours must be set before choseMode(1) below, which applies them to the tab text.
		textWhite = getResources().getColor(R.color.text_white);
		textGray = getResources().getColor(R.color.text_gray);
		// 标题栏设置
		NewTitleBar title_bar = (NewTitleBar) findViewById(R.id.title_bar);
		title_bar.setTitleContent("投资记录");
		MarginLayoutParams mlpTitle = (MarginLayoutParams) title_bar
				.getLayoutParams();
		mlpTitle.bottomMargin = Util.getSR(0.01875);

		RelativeLayout rlHostTab = (RelativeLayout) findViewById(R.id.rlHostTab);
		// The tab container is hidden at once, though its height and margin are still set further
		// down.
		rlHostTab.setVisibility(View.GONE);

		LinearLayout llDivid = (LinearLayout) findViewById(R.id.llDivid);

		lvInvestLog = (ListView) findViewById(R.id.lvInvestLog);
		lvInvestLog.getLayoutParams().width = Util.getSR(0.96875);
		// 脚部显示图片
		RelativeLayout rl = new RelativeLayout(this);
		rl.setLayoutParams(new AbsListView.LayoutParams(
				AbsListView.LayoutParams.MATCH_PARENT, Util
						.getSR(0.15625)));
		rl.setPadding(0, 0, Util.getSR(0.046875), 0);
		rl.setHorizontalGravity(Gravity.RIGHT);
		rl.setVerticalGravity(Gravity.CENTER);
		ImageView iv = new ImageView(this);
		iv.setLayoutParams(new AbsListView.LayoutParams(
				Util.getSR(0.375), 
				Util.getSR(0.0625)));
		iv.setImageResource(R.drawable.unionpay_icon);
		rl.addView(iv);
		// The footer is added before setAdapter, an order that older platform versions require for
		// ListView footers.
		lvInvestLog.addFooterView(rl);

		// choseMode(1) below replaces this adapter with a new one over the same credit list.
		adapter = new LogItemAdapter(this, creditData);
		lvInvestLog.setAdapter(adapter);
		llDivid.getLayoutParams().height = Util.getSR(0.06875);

		rlHostTab.getLayoutParams().height = Util.getSR(0.1125);

		MarginLayoutParams mlpHostTab = (MarginLayoutParams) rlHostTab
				.getLayoutParams();
		mlpHostTab.bottomMargin = Util.getSR(0.01875);
		tvHost1 = (TextView) findViewById(R.id.tvHost1);
		tvHost2 = (TextView) findViewById(R.id.tvHost2);
		tvHost1.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				Util.getSR(0.046875));
		tvHost2.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				Util.getSR(0.046875));
		tvHostTab1 = (TextView) findViewById(R.id.tvHostTab1);
		tvHostTab2 = (TextView) findViewById(R.id.tvHostTab2);

		// Runs only after tvHost1, tvHost2, tvHostTab1 and tvHostTab2 are assigned, since
		// choseMode writes to all four.
		choseMode(1);

		tvHost1.setOnClickListener(this);
		tvHost2.setOnClickListener(this);

		// 投资详情
		lvInvestLog.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The footer row sits at position getCount(), so this check ignores taps on it.
				// With five credit rows, positions 0 to 4 open details and position 5 does
				// nothing.
				if (adapter.getCount() > position) {
					InvestItem item = (InvestItem) adapter.getItem(position);
					Intent intent = new Intent();
					intent.putExtra("InvestItem", item);
					intent.setClass(context, InvestTheDetailInfoActivity.class);
					topage(intent);
				}
			}

		});
	}

	/**
	 * Builds two fixed lists in memory. Calendar.set changes only the date fields, so each return
	 * date keeps the current time of day.
	 */
	private void getData() {
		creditData = new ArrayList<InvestItem>();
		mortgageData = new ArrayList<InvestItem>();

		Calendar cal1 = Calendar.getInstance();
		Calendar cal2 = Calendar.getInstance();
		Calendar cal3 = Calendar.getInstance();
		cal1.set(2014, 7, 12);
		cal2.set(2014, 8, 2);
		cal3.set(2014, 6, 13);
		// 企业标
		InvestBidCompanyInfo info1 = new InvestBidCompanyInfo("公司A", 1000000,
				50, cal1.getTime(), "good", "汇票", 1000000, "temp");
		InvestBidCompanyInfo info2 = new InvestBidCompanyInfo("公司B", 1000000,
				30, cal2.getTime(), "good", "汇票", 1000000, "temp");
		// 信用标
		InvestBidCreditInfo info3 = new InvestBidCreditInfo("张三",
				"000000199001010001", 5000, 21, 40, cal3.getTime(), "good",
				2000, "earth");
		InvestBidCreditInfo info4 = new InvestBidCreditInfo("李四",
				"000000199001010002", 5000, 24, 40, cal1.getTime(), "good",
				2000, "earth");

		// setState picks the status badge that getView draws: 1 white border, 2 green, 3 red.
		// Items without a call keep the state their constructor gives.
		InvestCreditItem investCreditItem1 = new InvestCreditItem(info4, 500,
				false, 12);
		investCreditItem1.setState(2);
		investCreditItem1.setAmount(1);
		InvestCreditItem investCreditItem2 = new InvestCreditItem(info4, 500,
				false, 12);
		investCreditItem2.setState(1);
		investCreditItem2.setAmount(1);
		InvestCreditItem investCreditItem3 = new InvestCreditItem(info4, 500,
				false, 12);
		investCreditItem3.setState(3);
		investCreditItem3.setAmount(1);
		// 信用标投资
		InvestCreditItem investCreditItem4 = new InvestCreditItem(info3, 500,
				false, 12);
		investCreditItem4.setAmount(1);

		// 抵押标投资
		InvestMortgageItem investMortgageItem1 = new InvestMortgageItem(info1,
				500, false, 8);
		investMortgageItem1.setAmount(3);
		InvestMortgageItem investMortgageItem2 = new InvestMortgageItem(info1,
				500, false, 8);
		investMortgageItem2.setState(1);
		investMortgageItem2.setAmount(2);
		InvestMortgageItem investMortgageItem3 = new InvestMortgageItem(info2,
				500, false, 8);
		investMortgageItem3.setAmount(1);

		// Built inline with no setAmount call, so its invested money and income depend on the
		// amount the constructor leaves.
		creditData.add(new InvestCreditItem(info3, 500, false, 12));
		creditData.add(investCreditItem1);
		creditData.add(investCreditItem2);
		creditData.add(investCreditItem3);
		creditData.add(investCreditItem4);

		mortgageData.add(investMortgageItem1);
		mortgageData.add(investMortgageItem2);
		mortgageData.add(investMortgageItem3);
		// The same investMortgageItem3 object fills three rows, so any change to it shows in all
		// three.
		mortgageData.add(investMortgageItem3);
		mortgageData.add(investMortgageItem3);

	}

	/**
	 * Mode 1 shows the credit list and mode 2 the mortgage list; any other value changes nothing.
	 * Each switch builds a new adapter rather than changing the data of the old one.
	 */
	private void choseMode(int mode) {

		// The selected tab underline is built from a fraction twice that of the unselected one
		// (0.0125 against 0.00625).
		LinearLayout.LayoutParams seleLp = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, 
				Util.getSR(0.0125));
		LinearLayout.LayoutParams unseleLp = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, Util.getSR(0.00625));
		switch (mode) {
		case 1:
			tvHost1.setTextColor(textWhite);
			tvHost2.setTextColor(textGray);
			tvHostTab1.setLayoutParams(seleLp);
			tvHostTab2.setLayoutParams(unseleLp);
			adapter = new LogItemAdapter(this, creditData);
			lvInvestLog.setAdapter(adapter);
			break;
		case 2:
			tvHost2.setTextColor(textWhite);
			tvHost1.setTextColor(textGray);
			tvHostTab2.setLayoutParams(seleLp);
			tvHostTab1.setLayoutParams(unseleLp);
			adapter = new LogItemAdapter(this, mortgageData);
			lvInvestLog.setAdapter(adapter);
			break;

		default:
			break;
		}
	}

	/**
	 * Adapts a list of InvestItem to rows inflated from invest_log_item, with a Holder cached in
	 * each row's tag.
	 */
	class LogItemAdapter extends BaseAdapter {
		private LayoutInflater inflater;
		private List<InvestItem> data;

		public LogItemAdapter(Context context, List<InvestItem> data) {
			this.inflater = LayoutInflater.from(context);
			this.data = data;
		}

		@Override
		public int getCount() {
			return data.size();
		}

		@Override
		public Object getItem(int position) {
			return data.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Row ids are simply positions, so they are not stable across data changes.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View theView = convertView;
			// Only new rows are inflated and given a Holder; recycled rows already carry their
			// Holder in the tag.
			if (convertView == null) {
				theView = inflater.inflate(R.layout.invest_log_item, null,
						false);
				theView.setTag(new Holder(theView));
			}

			InvestItem item = data.get(position);
			Holder holder = (Holder) theView.getTag();
			// Milliseconds from now until the return date; the result is negative once that date
			// has passed.
			long days = item.getBidInfo().getReturnDate().getTime()
					- new Date().getTime();
			// Treats the yield as a yearly percent spread over 365 days. For example, 30 days × 2
			// units × yield 8 × 500 gives 240000 / 36500 ≈ 6.58. If every factor is an int, the
			// division is integer and gives 6 before widening to double.
			double incomeMoney = item.getBidInfo().getDays()
					* item.getAmount() * item.getAnuualYield()
					* item.getPerMoney() / 36500;
			// For example, amount 3 at 500 each gives 1500.
			int investMoney = item.getAmount() * item.getPerMoney();

			// Integer division cuts toward zero: 36 hours left shows 1, and 36 hours overdue shows
			// -1.
			holder.getTvInvestDays().setText((days / (1000 * 60 * 60 * 24)) + "");
			holder.getTvIncomeMoney().setText(
					"预计收益: " + incomeMoney + "元");
			holder.getTvInvestMoney().setText(
					"本次投资: " + investMoney + "元");
			// States outside 0 to 3 set no badge, so a recycled row keeps the text and background
			// from its last use.
			switch (item.getState()) {
			case 0:
				holder.getTvInvestState().setBackgroundResource(
						R.drawable.bg_blue);
				// State 0 is labelled by item type: credit items get one label and every other
				// type gets another.
				if (item instanceof InvestCreditItem) {
					holder.getTvInvestState().setText("正在借款期");
				} else {
					holder.getTvInvestState().setText("投资中");
				}
				break;
			case 1:
				holder.getTvInvestState().setBackgroundResource(
						R.drawable.bg_white_border);
				holder.getTvInvestState().setText("已收益");
				break;
			case 2:
				holder.getTvInvestState().setBackgroundResource(
						R.drawable.bg_green);
				holder.getTvInvestState().setText("分期还款中");
				break;
			case 3:
				holder.getTvInvestState().setBackgroundResource(
						R.drawable.bg_red);
				holder.getTvInvestState().setText("正常催收期");
				break;
			}

			return theView;
		}

		/**
		 * Holds one row's views. Each getter finds and sizes its TextView on first use only, so
		 * sizes and margins are applied once per inflated row rather than on every bind.
		 */
		class Holder {
			private View itemView = null;
			private TextView tvInvestDays;
			private TextView tvIncomeMoney;
			private TextView tvInvestMoney;
			private TextView tvInvestState;

			public Holder(View view) {
				this.itemView = view;
				setView();
			}

			public TextView getTvInvestDays() {
				if (tvInvestDays == null) {
					tvInvestDays = (TextView) itemView
							.findViewById(R.id.tvInvestDays);
					tvInvestDays.setTextSize(TypedValue.COMPLEX_UNIT_PX,
							Util.getSR(0.06875));
				}
				return tvInvestDays;
			}

			public TextView getTvIncomeMoney() {
				if (tvIncomeMoney == null) {
					tvIncomeMoney = (TextView) itemView
							.findViewById(R.id.tvIncomeMoney);
					tvIncomeMoney.setTextSize(TypedValue.COMPLEX_UNIT_PX,
							Util.getSR(0.034375));
					MarginLayoutParams mlp = (MarginLayoutParams) tvIncomeMoney
							.getLayoutParams();
					mlp.leftMargin = Util.getSR(0.0625);
					mlp.bottomMargin = Util.getSR(0.078125);
				}
				return tvIncomeMoney;
			}

			public TextView getTvInvestMoney() {
				if (tvInvestMoney == null) {
					tvInvestMoney = (TextView) itemView
							.findViewById(R.id.tvInvestMoney);
					tvInvestMoney.setTextSize(TypedValue.COMPLEX_UNIT_PX,
							Util.getSR(0.034375));
					MarginLayoutParams mlp = (MarginLayoutParams) tvInvestMoney
							.getLayoutParams();
					mlp.leftMargin = Util.getSR(0.0625);
					mlp.topMargin = Util.getSR(0.078125);
				}
				return tvInvestMoney;
			}

			public TextView getTvInvestState() {
				if (tvInvestState == null) {
					tvInvestState = (TextView) itemView
							.findViewById(R.id.tvInvestState);
					tvInvestState.setTextSize(TypedValue.COMPLEX_UNIT_PX,
							Util.getSR(0.034375));
					MarginLayoutParams mlp = (MarginLayoutParams) tvInvestState
							.getLayoutParams();
					mlp.rightMargin = Util.getSR(0.03125);
					tvInvestState.getLayoutParams().height = Util
							.getSR(0.078125);
					tvInvestState.getLayoutParams().width = Util
							.getSR(0.225);
				}
				return tvInvestState;
			}

			/**
			 * Sizes the row's fixed parts once, when the Holder is built for a newly inflated row.
			 */
			private void setView() {
				LinearLayout llDivider = (LinearLayout) itemView
						.findViewById(R.id.llDivider);
				RelativeLayout rlItem = (RelativeLayout) itemView
						.findViewById(R.id.rlItem);
				LinearLayout llDays = (LinearLayout) itemView
						.findViewById(R.id.llDays);
				LinearLayout lldid = (LinearLayout) itemView
						.findViewById(R.id.lldid);
				TextView tvInvestDaysUnit = (TextView) itemView
						.findViewById(R.id.tvInvestDaysUnit);
				TextView tvDaysTitle = (TextView) itemView
						.findViewById(R.id.tvDaysTitle);

				llDivider.getLayoutParams().height = Util.getSR(0.01875);
				rlItem.getLayoutParams().height = Util.getSR(0.25);

				llDays.getLayoutParams().width = Util.getSR(0.30625);
				lldid.getLayoutParams().width = Util.getSR(0.003125);
				lldid.getLayoutParams().height = Util.getSR(0.1125);

				tvInvestDaysUnit.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						Util.getSR(0.0375));
				tvDaysTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						Util.getSR(0.034375));

			}
		}
	}

	/**
	 * Sends clicks on the two tab labels to choseMode; other views are ignored.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tvHost1:
			choseMode(1);
			break;
		case R.id.tvHost2:
			choseMode(2);
			break;

		default:
			break;
		}
	}

}
