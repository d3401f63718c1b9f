/*
 * Builds the account screen: getThisLayout names the layout resource, and setThisView resolves its
 * views through findViewId, then styles them in code with an icon font, pixel text sizes, paddings
 * and new LinearLayout.LayoutParams, all computed from fractions passed to Util.getSR. Only the
 * withdrawal text in the second row is wired for clicks, and onClick turns that click into an
 * Intent for UCAccountwithdrawals that it passes to topage. Apart from the title bar, this class
 * sets no text on the screen, only fonts, sizes and spacing.
 */
package com.calnovex.ca.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.calnovex.ca.util.Util;
import com.calnovex.ca.view.NewTitleBar;

/**
 * 我的账户
 */
public class UCAccount extends BaseActivity implements OnClickListener {
	/**
	 * Every view field is assigned in findViewId and stays null until that call, so all styling
	 * code must run after it.
	 */
	private LinearLayout outerLayout // 最外层线性布局
	, firstRow // 第一横的线性布局
	, secondRow // 第二横的线性布局
	, thirdRow // 第三横的线性布局
	, fourthRow // 第四横的线性布局
	, fifthRow // 第五横的线性布局
	, sixthRow // 第六横的线性布局
			, firstRowSub; // 第一横的子线性布局
	private TextView outerTitle // 最外层标题
	, outerSubtitle // 最外层子标题
	, firstRowIcon // 第一横的方形视图
	, firstRowTitle // 第一横的标题
	, firstRowValue // 第一横的值
	, secondRowLabel // 第二横的标签
	, secondRowIcon // 第二横的图标
	, secondRowAction // 第二横的"提现"
	, secondRowArrow // 第二横的图标
	, thirdRowIcon // 第三横的图标
	, thirdRowLabel // 第三横的标签
	, thirdRowArrow // 第三横的右侧文本
	, fourthRowIcon // 第四横的图标
	, fourthRowLabel // 第四横的标签
	, fourthRowArrow // 第四横的右侧文本
	, fifthRowIcon // 第五横的图标
	, fifthRowLabel // 第五横的标签
	, fifthRowArrow // 第五横的箭头
	, sixthRowIcon // 第六横的图标
	, sixthRowLabel // 第六横的标签
	, sixthRowArrow; // 第六横的箭头

	@Override
	public int getThisLayout() {
		return R.layout.uc_account;
	}

	/**
	 * Order matters: findViewId runs before any other statement that uses the fields, and the
	 * click listener and setBomBankIcon come last, after every LayoutParams has been applied.
	 */
	@Override
	public void setThisView() {
		((NewTitleBar) findViewById(R.id.title_bar)).setTitleContent("我的账户");
		findViewId();
		// A single Typeface is created from the bundled asset on each call and shared by the icon
		// and arrow views; firstRowIcon and the third and fourth row trailing texts are left with
		// the layout's typeface.
		Typeface typeFace = Typeface.createFromAsset(getAssets(),
				"fonts/KuarkFinance_icon.ttf");
		secondRowIcon.setTypeface(typeFace);
		secondRowArrow.setTypeface(typeFace);
		thirdRowIcon.setTypeface(typeFace);
		fourthRowIcon.setTypeface(typeFace);
		fifthRowIcon.setTypeface(typeFace);
		fifthRowArrow.setTypeface(typeFace);
		sixthRowIcon.setTypeface(typeFace);
		sixthRowArrow.setTypeface(typeFace);

		// Sizes use COMPLEX_UNIT_PX, so whatever Util.getSR returns is applied as raw pixels with
		// no further density scaling; labels share 0.040625, side texts 0.034375, font-drawn
		// arrows 0.0625 and the large row icons 0.09375, about 2.3 times the label size.
		outerTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, Util.getSR(0.034375));
		outerSubtitle.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				Util.getSR(0.034375));
		firstRowTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				Util.getSR(0.040625));
		firstRowValue.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				Util.getSR(0.040625));
		secondRowLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				Util.getSR(0.040625));
		secondRowIcon.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				Util.getSR(0.0625));
		secondRowAction.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				Util.getSR(0.040625));
		secondRowArrow.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				Util.getSR(0.0625));
		thirdRowIcon.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				Util.getSR(0.09375));
		thirdRowLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				Util.getSR(0.040625));
		thirdRowArrow.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				Util.getSR(0.034375));
		fourthRowIcon.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				Util.getSR(0.09375));
		fourthRowLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				Util.getSR(0.040625));
		fourthRowArrow.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				Util.getSR(0.034375));
		fifthRowIcon.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				Util.getSR(0.09375));
		fifthRowLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				Util.getSR(0.040625));
		fifthRowArrow.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				Util.getSR(0.0625));
		sixthRowIcon.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				Util.getSR(0.09375));
		sixthRowLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				Util.getSR(0.040625));
		sixthRowArrow.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				Util.getSR(0.0625));

		// Only right padding is set here, which adds space after the second row's label and after
		// its withdrawal text.
		secondRowLabel.setPadding(0, 0, Util.getSR(0.015625), 0);
		secondRowAction.setPadding(0, 0, Util.getSR(0.015625), 0);

		// The trailing texts of rows three to six all get the same 0.046875 right padding, so they
		// line up with each other.
		thirdRowArrow.setPadding(0, 0, Util.getSR(0.046875), 0);
		fourthRowArrow.setPadding(0, 0, Util.getSR(0.046875), 0);
		fifthRowArrow.setPadding(0, 0, Util.getSR(0.046875), 0);
		sixthRowArrow.setPadding(0, 0, Util.getSR(0.046875), 0);

		// Each view gets a new LayoutParams instance, which replaces the width, height and margins
		// from the layout XML; the outer block fills the width and is inset by 0.015625 on the
		// top, left and right.
		LayoutParams LParams = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		LParams.topMargin = Util.getSR(0.015625);
		LParams.leftMargin = Util.getSR(0.015625);
		LParams.rightMargin = Util.getSR(0.015625);
		outerLayout.setLayoutParams(LParams);

		LayoutParams LParams1 = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		LParams1.topMargin = Util.getSR(0.015625);
		LParams1.bottomMargin = Util.getSR(0.015625);
		LParams1.leftMargin = Util.getSR(0.046875);
		outerTitle.setLayoutParams(LParams1);

		LayoutParams LParams2 = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		LParams2.topMargin = Util.getSR(0.015625);
		LParams2.bottomMargin = Util.getSR(0.015625);
		LParams2.leftMargin = Util.getSR(0.046875);
		outerSubtitle.setLayoutParams(LParams2);

		// Passing 0.1875 for both width and height makes firstRowIcon square, with equal margins
		// above and below.
		LayoutParams LParams3 = new LayoutParams(Util.getSR(0.1875),
				Util.getSR(0.1875));
		LParams3.topMargin = Util.getSR(0.046875);
		LParams3.bottomMargin = Util.getSR(0.046875);
		firstRowIcon.setLayoutParams(LParams3);

		LayoutParams LParams4 = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		LParams4.bottomMargin = Util.getSR(0.046875);
		firstRowSub.setLayoutParams(LParams4);

		// A top margin of -1 pulls the second row up one pixel so it overlaps the view above; the
		// fourth and sixth rows do the same, while the third and fifth rows have no negative
		// margin. All five rows share the height 0.140625.
		LayoutParams LParams5 = new LayoutParams(LayoutParams.MATCH_PARENT,
				Util.getSR(0.140625));
		LParams5.topMargin = -1;
		secondRow.setLayoutParams(LParams5);

		LayoutParams LParams6 = new LayoutParams(LayoutParams.MATCH_PARENT,
				Util.getSR(0.140625));
		thirdRow.setLayoutParams(LParams6);

		// Each of rows three to six gives its leading icon equal 0.046875 margins on the left and
		// right and lets the icon's size wrap its content.
		LayoutParams LParams7 = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		LParams7.leftMargin = Util.getSR(0.046875);
		LParams7.rightMargin = Util.getSR(0.046875);
		thirdRowIcon.setLayoutParams(LParams7);

		LayoutParams LParams8 = new LayoutParams(LayoutParams.MATCH_PARENT,
				Util.getSR(0.140625));
		LParams8.topMargin = -1;
		fourthRow.setLayoutParams(LParams8);

		LayoutParams LParams9 = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		LParams9.leftMargin = Util.getSR(0.046875);
		LParams9.rightMargin = Util.getSR(0.046875);
		fourthRowIcon.setLayoutParams(LParams9);

		LayoutParams LParams10 = new LayoutParams(LayoutParams.MATCH_PARENT,
				Util.getSR(0.140625));
		fifthRow.setLayoutParams(LParams10);

		LayoutParams LParams11 = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		LParams11.leftMargin = Util.getSR(0.046875);
		LParams11.rightMargin = Util.getSR(0.046875);
		fifthRowIcon.setLayoutParams(LParams11);

		LayoutParams LParams12 = new LayoutParams(LayoutParams.MATCH_PARENT,
				Util.getSR(0.140625));
		LParams12.topMargin = -1;
		sixthRow.setLayoutParams(LParams12);

		LayoutParams LParams13 = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		LParams13.leftMargin = Util.getSR(0.046875);
		LParams13.rightMargin = Util.getSR(0.046875);
		sixthRowIcon.setLayoutParams(LParams13);

		// secondRowAction is the only view that gets this activity as its click listener.
		secondRowAction.setOnClickListener(this);

		setBomBankIcon();
	}

	/**
	 * Each lookup is cast to the field's type, so a layout view of another type throws
	 * ClassCastException here; an id that is not found leaves its field null, and that fails later
	 * in setThisView.
	 */
	public void findViewId() {
		outerLayout = (LinearLayout) findViewById(R.id.ol);
		firstRow = (LinearLayout) findViewById(R.id.l1);
		secondRow = (LinearLayout) findViewById(R.id.l2);
		thirdRow = (LinearLayout) findViewById(R.id.l3);
		fourthRow = (LinearLayout) findViewById(R.id.l4);
		fifthRow = (LinearLayout) findViewById(R.id.l5);
		sixthRow = (LinearLayout) findViewById(R.id.l6);
		firstRowSub = (LinearLayout) findViewById(R.id.l1_l1);
		outerTitle = (TextView) findViewById(R.id.ol_t1);
		outerSubtitle = (TextView) findViewById(R.id.ol_t2);
		firstRowIcon = (TextView) findViewById(R.id.l1_t1);
		firstRowTitle = (TextView) findViewById(R.id.l1_t2);
		firstRowValue = (TextView) findViewById(R.id.l1_t3);
		secondRowLabel = (TextView) findViewById(R.id.l2_t1);
		secondRowIcon = (TextView) findViewById(R.id.l2_t2);
		secondRowAction = (TextView) findViewById(R.id.l2_t3);
		secondRowArrow = (TextView) findViewById(R.id.l2_t4);
		thirdRowIcon = (TextView) findViewById(R.id.l3_t1);
		thirdRowLabel = (TextView) findViewById(R.id.l3_t2);
		thirdRowArrow = (TextView) findViewById(R.id.l3_t3);
		fourthRowIcon = (TextView) findViewById(R.id.l4_t1);
		fourthRowLabel = (TextView) findViewById(R.id.l4_t2);
		fourthRowArrow = (TextView) findViewById(R.id.l4_t3);
		fifthRowIcon = (TextView) findViewById(R.id.l5_t1);
		fifthRowLabel = (TextView) findViewById(R.id.l5_t2);
		fifthRowArrow = (TextView) findViewById(R.id.l5_t3);
		sixthRowIcon = (TextView) findViewById(R.id.l6_t1);
		sixthRowLabel = (TextView) findViewById(R.id.l6_t2);
		sixthRowArrow = (TextView) findViewById(R.id.l6_t3);
	}

	/**
	 * The switch checks the clicked view's id; only the withdrawal text builds an explicit Intent
	 * to UCAccountwithdrawals, and any other id leaves intent null and does nothing.
	 */
	@Override
	public void onClick(View v) {
		Intent intent = null;
		switch (v.getId()) {
		case R.id.l2_t3:
			// 提现
			intent = new Intent();
			intent.setClass(this, UCAccountwithdrawals.class);
			topage(intent);
			break;
		}
	}
}
