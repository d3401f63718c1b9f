/*
 * Lays out the withdrawal screen that UCAccount opens. findViewId resolves the layout's views, and
 * setThisView then sizes and spaces them with Util.getSR fractions used as pixel values, the same
 * way as the account screen. This class never reads amountInput and attaches no click listener to
 * the button.
 */
package com.calnovex.ca.activity;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.calnovex.ca.util.Util;
import com.calnovex.ca.view.NewTitleBar;

public class UCAccountwithdrawals extends BaseActivity {

	/**
	 * These fields are null until findViewId fills them, which is why setThisView calls it before
	 * using any of them.
	 */
	private LinearLayout outerLayout // 最外层线性布局
	, firstRow // 第一横的线性布局
	, secondRow // 第二横的线性布局
	, thirdRow // 第三横的线性布局
	, fourthRow // 第四横的线性布局
	, fifthRow; // 第五横的线性布局
	private TextView firstRowLabel // 第一横的标签
	, firstRowValue // 第一横的值
	, secondRowLabel // 第二横的标签
	, thirdRowIcon // 第三横的第一个文本
	, thirdRowLabel // 第三横的第二个文本
	, thirdRowArrow // 第三横的图标
	, fourthRowLabel // 第四横的标签
	, fourthRowValue // 第四横的值
	, fifthRowLabel // 第五横的第一个文本
			, fifthRowValue; // 第五横的第二个文本
	private EditText amountInput; // 第二横的输入框
	private Button button; // 按钮

	@Override
	public int getThisLayout() {
		return R.layout.uc_account_withdrawals;
	}

	@Override
	public void setThisView() {
		((NewTitleBar) findViewById(R.id.title_bar)).setTitleContent("用户账户");
		findViewId();
		// The icon font is applied only to thirdRowArrow, and every other view keeps the layout's
		// typeface.
		Typeface typeFace = Typeface.createFromAsset(getAssets(),
				"fonts/KuarkFinance_icon.ttf");
		thirdRowArrow.setTypeface(typeFace);
		// Labels use 0.040625 and values and the input use 0.034375, while the button and the
		// fifth row's first text are larger at 0.046875.
		firstRowLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				Util.getSR(0.040625));
		firstRowValue.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				Util.getSR(0.034375));
		secondRowLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				Util.getSR(0.040625));
		amountInput.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				Util.getSR(0.034375));
		thirdRowIcon.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				Util.getSR(0.040625));
		thirdRowLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				Util.getSR(0.034375));
		thirdRowArrow.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				Util.getSR(0.0625));
		fourthRowLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				Util.getSR(0.040625));
		fourthRowValue.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				Util.getSR(0.034375));
		button.setTextSize(TypedValue.COMPLEX_UNIT_PX, Util.getSR(0.046875));
		fifthRowLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				Util.getSR(0.046875));
		fifthRowValue.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				Util.getSR(0.034375));

		// Rows one to four get a left padding of 0.046875 and a wider right padding of 0.0625, and
		// the fifth row uses 0.046875 on both sides.
		firstRow.setPadding(Util.getSR(0.046875), 0, Util.getSR(0.0625), 0);
		secondRow.setPadding(Util.getSR(0.046875), 0, Util.getSR(0.0625), 0);
		thirdRow.setPadding(Util.getSR(0.046875), 0, Util.getSR(0.0625), 0);
		fourthRow.setPadding(Util.getSR(0.046875), 0, Util.getSR(0.0625), 0);
		fifthRow.setPadding(Util.getSR(0.046875), 0, Util.getSR(0.046875), 0);

		LayoutParams LParams = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		LParams.topMargin = Util.getSR(0.015625);
		LParams.leftMargin = Util.getSR(0.015625);
		LParams.rightMargin = Util.getSR(0.015625);
		outerLayout.setLayoutParams(LParams);

		LayoutParams LParams1 = new LayoutParams(LayoutParams.MATCH_PARENT,
				Util.getSR(0.140625));
		firstRow.setLayoutParams(LParams1);

		LayoutParams LParams2 = new LayoutParams(LayoutParams.MATCH_PARENT,
				Util.getSR(0.140625));
		// From the second row on, each of rows two to four sits one pixel higher because of its -1
		// top margin and overlaps the row above; the first row has no negative margin.
		LParams2.topMargin = -1;
		secondRow.setLayoutParams(LParams2);

		LayoutParams LParams3 = new LayoutParams(LayoutParams.MATCH_PARENT,
				Util.getSR(0.140625));
		LParams3.topMargin = -1;
		thirdRow.setLayoutParams(LParams3);

		LayoutParams LParams4 = new LayoutParams(LayoutParams.MATCH_PARENT,
				Util.getSR(0.140625));
		LParams4.topMargin = -1;
		fourthRow.setLayoutParams(LParams4);

		// The button has the same 0.140625 height as the rows but sits 0.015625 apart above and
		// below instead of overlapping.
		LayoutParams LParams5 = new LayoutParams(LayoutParams.MATCH_PARENT,
				Util.getSR(0.140625));
		LParams5.topMargin = Util.getSR(0.015625);
		LParams5.bottomMargin = Util.getSR(0.015625);
		button.setLayoutParams(LParams5);

		// Both fifth-row texts fill the width at a fixed height of 0.125, and only the second also
		// gets 0.046875 above and below.
		LayoutParams LParams6 = new LayoutParams(LayoutParams.MATCH_PARENT,
				Util.getSR(0.125));
		fifthRowLabel.setLayoutParams(LParams6);

		LayoutParams LParams7 = new LayoutParams(LayoutParams.MATCH_PARENT,
				Util.getSR(0.125));
		LParams7.topMargin = Util.getSR(0.046875);
		LParams7.bottomMargin = Util.getSR(0.046875);
		fifthRowValue.setLayoutParams(LParams7);

		setBomBankIcon();
	}

	/**
	 * Each lookup is cast to its field's type; a view of another type throws ClassCastException
	 * here, and a missing id leaves the field null until setThisView fails on it.
	 */
	public void findViewId() {
		outerLayout = (LinearLayout) findViewById(R.id.ol);
		firstRow = (LinearLayout) findViewById(R.id.l1);
		secondRow = (LinearLayout) findViewById(R.id.l2);
		thirdRow = (LinearLayout) findViewById(R.id.l3);
		fourthRow = (LinearLayout) findViewById(R.id.l4);
		fifthRow = (LinearLayout) findViewById(R.id.l5);
		amountInput = (EditText) findViewById(R.id.l2_i2);
		button = (Button) findViewById(R.id.button);
		firstRowLabel = (TextView) findViewById(R.id.l1_t1);
		firstRowValue = (TextView) findViewById(R.id.l1_t2);
		secondRowLabel = (TextView) findViewById(R.id.l2_t1);
		thirdRowIcon = (TextView) findViewById(R.id.l3_t1);
		thirdRowLabel = (TextView) findViewById(R.id.l3_t2);
		thirdRowArrow = (TextView) findViewById(R.id.l3_t3);
		fourthRowLabel = (TextView) findViewById(R.id.l4_t1);
		fourthRowValue = (TextView) findViewById(R.id.l4_t2);
		fifthRowLabel = (TextView) findViewById(R.id.l5_t1);
		fifthRowValue = (TextView) findViewById(R.id.l5_t2);
	}
}
