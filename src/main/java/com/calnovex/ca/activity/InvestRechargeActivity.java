/*
 * Lets the user top up the balance stored as a string under the "Balance" user setting.
 * setThisView reads the suggested amount from the intent, shows the current balance with two
 * decimals in the title bar, prefills the amount field and sizes the layout. Pressing the recharge
 * button parses the field and rejects text that is not a number or is negative. Otherwise it adds
 * the amount to the stored balance at once and shows a dialog whose button closes this page and
 * opens InvestRechargeSuccessActivity with the amount.
 */
package com.calnovex.ca.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnovex.ca.util.Util;
import com.calnovex.ca.view.KlVerifyDialog;
import com.calnovex.ca.view.NewTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 账户充值页面
 * 
 */
public class InvestRechargeActivity extends BaseActivity implements
		OnClickListener {
	private Context context;
	/**
	 * Last parsed amount; it is a field because the dialog's click listener sends it on as
	 * "rechargeMoney".
	 */
	private double recharge;
	private double balance;
	/**
	 * Suggested amount from the "recharge" extra, or 0 when the extra is absent.
	 */
	private double needRecharge;
	private EditText etRecharge;

	@Override
	public int getThisLayout() {
		return R.layout.invest_recharge;
	}

	@Override
	public void setThisView() {
		this.context = this;
		NewTitleBar title_bar = (NewTitleBar) findViewById(R.id.title_bar);
		title_bar.setTitleContent("账户充值");
		// Has to run before the field is filled below, because that step reads needRecharge.
		getData();
		balance = getBalance();
		// String.format uses the default locale, so a balance of 120.5 shows as 120.50, with the
		// device's decimal separator.
		title_bar.setSetting("余额: ￥" + String.format("%.2f", balance) + "元", null);
		((ViewGroup.MarginLayoutParams) title_bar.getLayoutParams()).bottomMargin = Util
				.getSR(0.01875);

		etRecharge = (EditText) this.findViewById(R.id.etRecharge);

		etRecharge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
		// 0 means no suggestion and leaves the field empty; otherwise the double appears in Java's
		// default form, so 379.5 shows as "379.5".
		if (needRecharge == 0) {
			etRecharge.setText("");
		} else {
			etRecharge.setText(needRecharge + "");
		}

		List<RelativeLayout> rlList = new ArrayList<RelativeLayout>();
		rlList.add((RelativeLayout) this.findViewById(R.id.rlRechargeLine1));
		rlList.add((RelativeLayout) this.findViewById(R.id.rlRechargeLine2));

		// Both rows get the same width, height and side padding.
		for (RelativeLayout rl : rlList) {
			rl.getLayoutParams().width = Util.getSR(0.96875);
			rl.getLayoutParams().height = Util.getSR(0.1375);
			rl.setPadding((int) Util.getSR(0.03125), 0,
					(int) Util.getSR(0.03125), 0);
		}

		TextView tvRechargeTitle1 = (TextView) this
				.findViewById(R.id.tvRechargeTitle1);
		TextView tvRechargeTitle2 = (TextView) this
				.findViewById(R.id.tvRechargeTitle2);

		tvRechargeTitle1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
		tvRechargeTitle2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);

		TextView ivNexticone = (TextView) this.findViewById(R.id.ivNexticone);
		Typeface typeFace = Typeface.createFromAsset(getAssets(),
				"fonts/KuarkFinance_icon.ttf");
		// The character is drawn with the icon typeface loaded just above, not as ordinary text.
		ivNexticone.setText("O");
		ivNexticone.setTypeface(typeFace);
		ivNexticone.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f);

		((TextView) this.findViewById(R.id.tvDebitNo)).setTextSize(
				TypedValue.COMPLEX_UNIT_SP, 12f);

		Button btnRecharge = (Button) this.findViewById(R.id.btnRecharge);
		ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) btnRecharge
				.getLayoutParams();

		mlp.width = Util.getSR(0.96875);
		mlp.height = Util.getSR(0.1375);
		mlp.topMargin = Util.getSR(0.01875);
		// The click is handled in onClick below, which switches on the view id.
		btnRecharge.setOnClickListener(this);

		ViewGroup.MarginLayoutParams mlpButtonIcon = (ViewGroup.MarginLayoutParams) this
				.findViewById(R.id.ivButtonIcon).getLayoutParams();
		mlpButtonIcon.bottomMargin = Util.getSR(0.046875);
		mlpButtonIcon.rightMargin = Util.getSR(0.046875);
		mlpButtonIcon.topMargin = Util.getSR(0.046875);
		mlpButtonIcon.width = Util.getSR(0.375);
		mlpButtonIcon.height = Util.getSR(0.0625);

		this.findViewById(R.id.rlButtomIcon).getLayoutParams().height = Util
				.getSR(0.15625);

	}

	private double getBalance() {
		String sbalance = u.getUserConf(this, "Balance");
		double reBalance = 0;
		if (sbalance != null && !sbalance.equals(""))
			reBalance = Double.parseDouble(sbalance);

		return reBalance;
	}

	private void getData() {
		Intent intent = getIntent();
		if (intent == null)
			finish();
		needRecharge = intent.getDoubleExtra("recharge", 0);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnRecharge:
			Kldialog = new KlVerifyDialog(context);
			String SEtRecharge = etRecharge.getText().toString();
			// Reset first so that a failed parse leaves 0 instead of the previous amount.
			recharge = 0;
			try {
				// Empty or non-numeric text throws and shows the error dialog; the break leaves
				// the switch without touching the balance.
				recharge = Double.parseDouble(SEtRecharge);
			} catch (Exception e) {
				Kldialog.setTitle("卡小二提示");
				Kldialog.setMessage("请正确输入充值金额");
				Kldialog.setBlueButton("知道了");
				Kldialog.show();
				Kldialog.getBlueButton().setOnClickListener(
						new OnClickListener() {

							@Override
							public void onClick(View v) {
								Kldialog.dismiss();
							}
						});
				break;
			}
			// Negative amounts are refused; 0 passes and stores the balance unchanged.
			if (recharge < 0) {
				Kldialog.setTitle("卡小二提示");
				Kldialog.setMessage("请正确输入充值金额");
				Kldialog.setBlueButton("知道了");
				Kldialog.show();
				Kldialog.getBlueButton().setOnClickListener(
						new OnClickListener() {

							@Override
							public void onClick(View v) {
								Kldialog.dismiss();
							}
						});
				break;
			}
			double newBalance = getBalance();
			newBalance = newBalance + recharge;
			// The balance is written before the dialog appears, so it is raised even if the user
			// never presses the dialog button.
			u.setUserConf(context, "Balance", newBalance
					+ "");

			Kldialog.setTitle("正在进行账户充值");
			Kldialog.setMessage("。。。");
			Kldialog.setBlueButton("大约需要30秒");
			Kldialog.show();
			Kldialog.getBlueButton().setBackgroundResource(
					R.drawable.bg_white_border);
			Kldialog.getBlueButton().setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// This page is finished before the success page starts, so back navigation
					// does not return to the recharge form.
					Kldialog.cancel();
					InvestRechargeActivity.this.finish();
					Intent intent = new Intent();
					intent.setClass(context,
							InvestRechargeSuccessActivity.class);
					intent.putExtra("rechargeMoney", recharge);
					topage(intent);
				}
			});
			break;

		default:
			break;
		}

	}
}
