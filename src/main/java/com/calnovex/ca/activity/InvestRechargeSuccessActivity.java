/*
 * Shows the recharge-confirmation screen: it sizes the title bar, success panel, icon, message
 * text and confirm button, then reads the recharged amount from the launching Intent and writes it
 * into the message. Data moves from the Intent into the rechargeMoney field in getData, and
 * setViewByData reads that field, so setThisView must call them in that order. Pressing the
 * confirm button calls reBack().
 */
package com.calnovex.ca.activity;

import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnovex.ca.util.Util;
import com.calnovex.ca.view.NewTitleBar;

public class InvestRechargeSuccessActivity extends BaseActivity {

	/**
	 * Recharged amount taken from the Intent extra "rechargeMoney". It stays 0.0 when the extra is
	 * absent.
	 */
	private double rechargeMoney;

	@Override
	public int getThisLayout() {
		return R.layout.invest_recharge_success;
	}

	@Override
	public void setThisView() {

		NewTitleBar title_bar = (NewTitleBar) findViewById(R.id.title_bar);
		title_bar.setTitleContent("充值成功");

		LinearLayout llSuccessInfo = (LinearLayout) findViewById(R.id.llSuccessInfo);
		// Every padding, margin, width and height below comes from a fraction passed to Util.getSR
		// rather than from fixed pixel values.
		llSuccessInfo.setPadding(0, Util.getSR(0.09375), 0, 0);
		ViewGroup.MarginLayoutParams mlpll = (ViewGroup.MarginLayoutParams) llSuccessInfo
				.getLayoutParams();
		mlpll.height = Util.getSR(0.515625);
		mlpll.width = Util.getSR(0.96875);
		mlpll.topMargin = Util.getSR(0.01875);
		mlpll.bottomMargin = Util.getSR(0.01875);

		ImageView ivSuccessInfo = (ImageView) findViewById(R.id.ivSuccessInfo);
		ivSuccessInfo.getLayoutParams().height = Util.getSR(0.203125);
		ivSuccessInfo.getLayoutParams().width = Util.getSR(0.203125);

		TextView tvSuccessInfo = (TextView) findViewById(R.id.tvSuccessInfo);
		tvSuccessInfo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

		ViewGroup.MarginLayoutParams mlpSuccessInfo = (ViewGroup.MarginLayoutParams) tvSuccessInfo
				.getLayoutParams();

		mlpSuccessInfo.topMargin = Util.getSR(0.078125);

		Button btnConfirm = (Button) findViewById(R.id.btnConfirm);
		btnConfirm.getLayoutParams().height = Util.getSR(0.1375);
		btnConfirm.getLayoutParams().width = Util.getSR(0.96875);

		ViewGroup.MarginLayoutParams mlpButtonIcon = (ViewGroup.MarginLayoutParams) findViewById(
				R.id.ivButtonIcon).getLayoutParams();
		mlpButtonIcon.bottomMargin = Util.getSR(0.046875);
		mlpButtonIcon.rightMargin = Util.getSR(0.046875);
		mlpButtonIcon.topMargin = Util.getSR(0.046875);
		mlpButtonIcon.width = Util.getSR(0.375);
		mlpButtonIcon.height = Util.getSR(0.0625);
		findViewById(R.id.rlButtomIcon).getLayoutParams().height = Util
				.getSR(0.15625);

		// getData fills rechargeMoney, which setViewByData reads, so this order must be kept.
		getData();
		setViewByData();

		btnConfirm.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				reBack();
			}
		});
	}

	/**
	 * Reads the launching Intent. If there is none, reBack() is called and rechargeMoney keeps its
	 * default.
	 */
	private void getData() {

		Intent intent = getIntent();
		if (intent == null) {
			reBack();
		} else {
			// getDoubleExtra returns the fallback 0 when the extra is missing or not a double.
			rechargeMoney = intent.getDoubleExtra("rechargeMoney", 0);
		}

	}

	private void setViewByData() {

		TextView tvSuccessInfo = (TextView) findViewById(R.id.tvSuccessInfo);

		// Concatenating the double prints at least one decimal place, so 500 shows as
		// "成功充值金额￥500.0元".
		tvSuccessInfo.setText("成功充值金额￥" + rechargeMoney + "元");

	}

}
