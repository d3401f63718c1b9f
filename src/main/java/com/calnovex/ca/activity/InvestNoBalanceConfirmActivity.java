/*
 * Shows the investment items passed in through the intent, totals their cost and expected income,
 * and lets the user pay for them from a balance kept as a string under the "Balance" user setting.
 * setThisView builds the layout once and then calls refreshView, while onResume rereads the
 * balance so it is current after returning from the recharge page. The title-bar button toggles a
 * delete mode by rebuilding the list adapter, and uiHandler reruns refreshView when it receives
 * message 1. Buying either deducts the total and leads to the investment center, or sends the
 * shortfall to InvestRechargeActivity.
 */
package com.calnovex.ca.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.calnovex.ca.db.InvestItem;
import com.calnovex.ca.util.Util;
import com.calnovex.ca.view.InvestConfirmAdapter;
import com.calnovex.ca.view.KlVerifyDialog;
import com.calnovex.ca.view.NewTitleBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * 用来展示用户投资参数并确认投资。
 * 
 */
public class InvestNoBalanceConfirmActivity extends BaseActivity implements
		OnClickListener {
	private Context context;
	private NewTitleBar title_bar;
	private TextView tvInvestMoney;
	private TextView tvInvestIncome;
	private TextView tvIncomeDate;
	private TextView tvTheAnunalYeild;
	private TextView tvBalance;
	private Button btnInvestBuy;
	/**
	 * Taken from the intent extra "mode"; it only selects the annual yield label in setThisView.
	 */
	private int mode;
	private ArrayList<InvestItem> data = new ArrayList<InvestItem>();
	private InvestConfirmAdapter adapter;
	private ListView lvConfirm;
	/**
	 * Delete mode of the list; each new adapter receives it, and refreshView clears it once no
	 * units remain.
	 */
	private boolean delFlag;
	/**
	 * Cached copy of the stored balance, reread before every display and purchase so the user
	 * setting stays the source of truth.
	 */
	private double balance;
	/**
	 * Sum of amount × per-unit money over all items, recomputed by refreshView; the purchase check
	 * compares the balance against it.
	 */
	private int totalMoney;

	@Override
	public int getThisLayout() {
		return R.layout.invest_nobalance_confirm;
	}

	@Override
	protected void onResume() {
		// Runs on every return to the screen, so a balance raised on the recharge page shows
		// without rebuilding the view.
		tvBalance = (TextView) findViewById(R.id.tvBalance);
		balance = getBalance();
		tvBalance.setText("账户余额: " + balance + "元");
		super.onResume();
	}

	@Override
	public void setThisView() {
		// Must run first: the adapter built below reads data and the yield switch reads mode.
		getData();
		this.delFlag = false;
		this.context = this;
		// Footer row holding the UnionPay logo, right-aligned and vertically centred at the end of
		// the list.
		RelativeLayout rl = new RelativeLayout(context);
		rl.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, Util
				.getSR(0.15625)));
		rl.setPadding(0, 0, Util.getSR(0.046875), 0);
		rl.setHorizontalGravity(Gravity.RIGHT);
		rl.setVerticalGravity(Gravity.CENTER);
		ImageView iv = new ImageView(context);
		iv.setLayoutParams(new AbsListView.LayoutParams((int) Util.getSR(0.375), (int) Util
				.getSR(0.0625)));
		iv.setImageResource(R.drawable.unionpay_icon);
		rl.addView(iv);
		lvConfirm = (ListView) findViewById(R.id.lvConfirm);
		lvConfirm.getLayoutParams().width = Util.getSR(0.96875);

		// The footer is added before setAdapter, which older platform versions require for header
		// and footer views.
		lvConfirm.addFooterView(rl);

		// The adapter gets the delete flag at construction time, together with the handler that
		// refreshes the totals.
		adapter = new InvestConfirmAdapter(this, data, delFlag, uiHandler);
		lvConfirm.setAdapter(adapter);

		title_bar = (NewTitleBar) findViewById(R.id.title_bar);
		title_bar.setTitleContent("交易明细确认");
		// The activity itself handles the title-bar button and toggles delete mode in onClick.
		title_bar.setSetting("编辑", this);
		tvInvestMoney = (TextView) findViewById(R.id.tvInvestMoney);
		tvTheAnunalYeild = (TextView) findViewById(R.id.tvTheAnunalYeild);
		tvInvestIncome = (TextView) findViewById(R.id.tvInvestIncome);
		tvIncomeDate = (TextView) findViewById(R.id.tvIncomeDate);

		tvTheAnunalYeild.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30f);
		tvInvestMoney.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f);
		tvInvestIncome.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f);
		tvIncomeDate.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f);

		((TextView) findViewById(R.id.tvIncomeTitle))
				.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
		RelativeLayout rlConfirmTitle = (RelativeLayout) findViewById(R.id.rlConfirmTitle);
		rlConfirmTitle.setPadding(Util.getSR(0.03125), 0, Util.getSR(0.03125),
				0);
		rlConfirmTitle.getLayoutParams().height = Util.getSR(0.0625);

		((TextView) findViewById(R.id.tvTitile)).setTextSize(
				TypedValue.COMPLEX_UNIT_SP, 11f);
		tvBalance = (TextView) findViewById(R.id.tvBalance);
		tvBalance.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f);

		RelativeLayout rlMainContent = (RelativeLayout) findViewById(R.id.rlMainContent);
		rlMainContent.getLayoutParams().height = Util.getSR(0.359375);
		rlMainContent.getLayoutParams().width = Util.getSR(0.96875);
		rlMainContent.setPadding((int) Util.getSR(0.0625),
				(int) Util.getSR(0.03125), (int) Util.getSR(0.03125),
				(int) Util.getSR(0.046875));

		((ViewGroup.MarginLayoutParams) tvInvestIncome.getLayoutParams()).leftMargin = (int) Util
				.getSR(0.0625);
		((ViewGroup.MarginLayoutParams) tvInvestMoney.getLayoutParams()).topMargin = (int) Util
				.getSR(0.03125);

		btnInvestBuy = (Button) findViewById(R.id.btnInvestBuy);

		btnInvestBuy.getLayoutParams().width = (int) Util.getSR(0.3125);
		btnInvestBuy.getLayoutParams().height = (int) Util.getSR(0.1);
		((ViewGroup.MarginLayoutParams) btnInvestBuy.getLayoutParams()).topMargin = (int) Util
				.getSR(0.015625);
		btnInvestBuy.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f);
		LinearLayout llInvestCb = (LinearLayout) findViewById(R.id.llInvestCb);
		llInvestCb.getLayoutParams().width = Util.getSR(0.96875);
		llInvestCb.getLayoutParams().height = Util.getSR(0.09375);
		llInvestCb.setPadding((int) Util.getSR(0.03125), 0, 0, 0);

		TextView tvInvestDetailTitile = (TextView) findViewById(R.id.tvInvestDetailTitile);
		tvInvestDetailTitile.setPadding((int) Util.getSR(0.03125), 0, 0, 0);
		tvInvestDetailTitile.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f);
		tvInvestDetailTitile.getLayoutParams().height = Util.getSR(0.0875);

		TextView tvContract = (TextView) findViewById(R.id.tvContract);
		tvContract.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);

		tvContract.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Tapping the contract text opens a verify dialog with no title or buttons set
				// here.
				Kldialog = new KlVerifyDialog(context);
				Kldialog.show();
			}
		});

		final CheckBox cbInvest = (CheckBox) findViewById(R.id.cbInvest);
		cbInvest.getLayoutParams().width = Util.getSR(0.0875);
		cbInvest.getLayoutParams().height = Util.getSR(0.046875);

		btnInvestBuy.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Buying requires the agreement box; without it only a toast appears and nothing
				// is charged.
				if (!cbInvest.isChecked()) {
					Toast.makeText(context, "请先阅读并同意合同协议", Toast.LENGTH_SHORT).show();
					return;
				}
				// Reread the stored balance in case another screen changed it since onResume.
				balance = getBalance();
				// An equal balance is enough: with balance 500 and total 500 the purchase goes
				// through and 0 is stored.
				if (balance >= totalMoney) {
					balance = balance - totalMoney;
					// The new balance is saved as its decimal string, the same form getBalance
					// parses.
					u.setUserConf(context, "Balance", balance
							+ "");
					Kldialog = new KlVerifyDialog(context);

					Kldialog.setTitle("恭喜！本次投资成功");
					Kldialog.setMessage("点击确定可以进入我的投资查看当前投资项目及收益状态");
					Kldialog.setBlueButton("确定");
					// Not cancelable, so the only way out is the confirm button that leads to the
					// investment center.
					Kldialog.setCancelable(false);
					Kldialog.show();
					Kldialog.getBlueButton().setOnClickListener(
							new OnClickListener() {

								@Override
								public void onClick(View v) {
									Kldialog.dismiss();
									reBack();
									// 通过Intent跳转到投资中心页面
									Intent intent = new Intent();
									intent.setClass(context,
											InvestCenterActivity.class);
									topage(intent);
								}
							});
				} else {
					String msg = "本次投资金额为" + totalMoney + "元,您当前闪电借资金账户余额为"
							+ balance + "元,请先充值,充值完成后即可投资成功。";
					Kldialog = new KlVerifyDialog(context);
					Kldialog.setTitle("您的余额不足");
					Kldialog.setMessage(msg);
					Kldialog.setRedButton("我知道了");
					Kldialog.setBlueButton("前往充值");
					Kldialog.show();
					Kldialog.getRedButton().setOnClickListener(
							new OnClickListener() {

								@Override
								public void onClick(View v) {
									Kldialog.dismiss();
								}
							});
					Kldialog.getBlueButton().setOnClickListener(
							new OnClickListener() {

								@Override
								public void onClick(View v) {
									// 通过Intent跳转至充值页面
									Intent intent = new Intent();
									intent.setClass(context,
											InvestRechargeActivity.class);
									// Shortfall for the recharge page: a total of 500 and a
									// balance of 120.5 give 379.5, which that page reads as the
									// double extra "recharge".
									double rechage = totalMoney - balance;
									intent.putExtra("recharge", rechage);
									topage(intent);
									Kldialog.dismiss();
								}
							});
				}
			}
		});

		// Mode 0 shows 12% and mode 1 shows 8%; anything else, including the -1 default when the
		// extra is missing, shows 0%.
		switch (mode) {
		case 0:
			this.tvTheAnunalYeild.setText("12%");
			break;
		case 1:
			this.tvTheAnunalYeild.setText("8%");
			break;
		default:
			this.tvTheAnunalYeild.setText("0%");
			break;
		}
		// Fills the totals once at start-up; later updates come through uiHandler.
		refreshView();
	}

	/**
	 * Reads the launch extras: mode and the Parcelable list of InvestItem, which replaces the
	 * empty list the field starts with.
	 */
	private void getData() {
		Intent intent = getIntent();
		if (intent == null)
			finish();
		mode = intent.getIntExtra("mode", -1);
		data = intent.getParcelableArrayListExtra("data");
	}

	@Override
	public void onClick(View v) {
		// Flipping the flag alone changes no rows, so a fresh adapter is built and set, and the
		// title button text follows the new mode.
		delFlag = !delFlag;
		adapter = new InvestConfirmAdapter(context, data, delFlag, uiHandler);
		lvConfirm.setAdapter(adapter);
		if (delFlag) {
			title_bar.setSetting("取消", this);
		} else {
			title_bar.setSetting("编辑", this);
		}
	}

	/**
	 * Only messages with what == 1 are handled; each one recomputes the totals from the current
	 * data.
	 */
	private Handler uiHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1: {
				refreshView();
				break;
			}
			default:
				break;
			}
		}
	};

	/**
	 * Recomputes total cost, expected income, unit count, a unit-weighted average yield and the
	 * latest return date from data, then writes the money, income and date labels.
	 */
	private void refreshView() {
		totalMoney = 0;
		double income = 0;
		double yeild = 0;
		int amount = 0;
		long date = 0;
		for (InvestItem ii : data) {
			totalMoney = totalMoney + ii.getAmount() * ii.getPerMoney();
			// Yield is a yearly percentage, so dividing by 36500 (100 × 365) turns it into a share
			// over the item's days; the cast applies to the yield alone and drops its fraction.
			// For yield 12, 2 units of 100 and 30 days the numerator is 12 × 2 × 100 × 30 = 72000,
			// which is then divided by 36500.
			income = income
					+ (long) ii.getAnuualYield() * ii.getAmount() * ii.getPerMoney()
					* ii.getBidInfo().getDays() / 36500;
			amount = amount + ii.getAmount();
			yeild = yeild + ii.getAmount() * ii.getAnuualYield();
			// Keeps the latest return date across all items, as its millisecond time.
			if (ii.getBidInfo().getReturnDate().getTime() > date) {
				date = ii.getBidInfo().getReturnDate().getTime();
			}
		}

		// With no units left there is nothing to edit, so the title-bar button is removed and
		// delete mode is cleared.
		if (amount == 0) {
			title_bar.setSetting(null);
			this.delFlag = false;
		}

		if (amount != 0) {
			yeild = yeild / amount;
		}
		// With an empty list, date stays 0 and the label shows the epoch date in the device time
		// zone.
		SimpleDateFormat df = new SimpleDateFormat("预计收益时间: yyyy-MM-dd");
		Date ddd = new Date(date);
		this.tvInvestMoney.setText("本次预计投资金额: " + totalMoney + "元");
		this.tvInvestIncome.setText("预计到期收益: " + income + "元");
		this.tvIncomeDate.setText(df.format(new Date(date)));
	}

	/**
	 * A missing or empty setting counts as 0; any other text goes to Double.parseDouble, which
	 * throws NumberFormatException if it is not a number.
	 */
	private double getBalance() {
		String sbalance = u.getUserConf(InvestNoBalanceConfirmActivity.this,
				"Balance");
		double reBalance = 0;
		if (sbalance != null && !sbalance.equals(""))
			reBalance = Double.parseDouble(sbalance);

		return reBalance;
	}
}
