/*
 * Shows the loan contract screen. It looks up the layout's views, fills the amount rows from
 * klData, scales paddings, text sizes and button heights by fractions passed to Util.getSR, and
 * wires two buttons. Signing opens KlLoanConfirm and closes this screen. Refusing stores 2 through
 * KlSharedPreference.setFrame4Visible, posts a message with arg1 4 to kl_credit_verify2_h and
 * closes this screen. setThisView needs findViewId to run first, since setText and every sizing
 * call read the view fields it fills.
 */
package com.calnovex.ca.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.calnovex.ca.util.KlSharedPreference;
import com.calnovex.ca.util.Util;
import com.calnovex.ca.view.NewTitleBar;

public class KlLoanSigned extends BaseActivity {

	/** 借款金额 */
	private TextView l4_l1_t2;
	/**
	 * Shows the difference between the repay amount and the loan amount, as computed in setText.
	 */
	private TextView l4_l2_t2;
	/** 借款期限 */
	private TextView l4_l3_t2;
	/** 贷后管理费 */
	private TextView l4_l5_t2;
	/** 逾期罚息 */
	private TextView l4_l6_t2;
	/** 应还本息 */
	private TextView l4_l7_t2;
	/** 逾期罚金 */
	private TextView l4_l10_t2;

	/**
	 * ol and l1 are the outer containers padded in setThisView; ol gets no bottom padding.
	 */
	private LinearLayout ol;
	private LinearLayout l1;
	private LinearLayout l4;

	/**
	 * so2 is the scroll view whose parent is told not to intercept touches in dispatchTouchEvent.
	 */
	private ScrollView so1;
	private ScrollView so2;

	private LinearLayout content;

	/**
	 * Though declared a LinearLayout, it is given a fixed height of getSR(0.6875) in setThisView,
	 * which replaces the MATCH_PARENT passed to its layout params.
	 */
	private LinearLayout scrollView;

	private Button sgined;

	private Button refuse;

	private TextView dialoglist;

	private View view;

	private TextView text1;

	private TextView text2;

	private TextView l4_t1;

	private TextView l4_t2;

	/**
	 * Every _t1 view, and the _t2 views of rows 4, 8, 9 and 11, only get a text size here, so
	 * their text comes from the layout; setText fills the other _t2 views.
	 */
	private TextView l4_l1_t1;

	private TextView l4_l2_t1;

	private TextView l4_l3_t1;

	private TextView l4_l4_t1;

	private TextView l4_l4_t2;

	private TextView l4_l5_t1;

	private TextView l4_l6_t1;

	private TextView l4_l7_t1;

	private TextView l4_l8_t1;

	private TextView l4_l8_t2;

	private TextView l4_l9_t1;

	private TextView l4_l9_t2;

	private TextView l4_l10_t1;

	private TextView l4_l11_t1;

	private TextView l4_l11_t2;

	private LinearLayout instructions;

	private TextView payment_instructions;

	private TextView instructions_view;

	private TextView repayment_instructions;

	@Override
	public int getThisLayout() {
		return R.layout.kl_loan_signed;
	}

	@Override
	public void setThisView() {
		// 自定义标题内容
		NewTitleBar titleBar = (NewTitleBar) findViewById(R.id.title_bar);
		titleBar.setTitleContent("合同签署");
		setBomBankIcon();
		// findViewId must come before setText and all the sizing below, because they dereference
		// the fields it assigns; in the other order they would throw NullPointerException.
		findViewId();
		setText();
		// Each padding, margin and size in this method is an int from Util.getSR for a fixed
		// fraction such as 1.0 / 32, so changing a size means changing its fraction.
		ol.setPadding(Util.getSR(1.0 / 64), Util.getSR(1.0 / 32),
				Util.getSR(1.0 / 64), 0);

		l1.setPadding(Util.getSR(1.0 / 32), Util.getSR(1.0 / 32),
				Util.getSR(1.0 / 32), Util.getSR(1.0 / 16));

		scrollView.setPadding(Util.getSR(1.0 / 32), Util.getSR(1.0 / 32),
				Util.getSR(1.0 / 32), Util.getSR(1.0 / 32));

		content.setPadding(0, 0, Util.getSR(0.046875), 0);

		// 文字大小以像素为单位
		text1.setTextSize(0, Util.getSR(0.034375));
		text2.setTextSize(0, Util.getSR(0.034375));
		l4_t1.setTextSize(0, Util.getSR(0.034375));
		l4_t2.setTextSize(0, Util.getSR(0.034375));

		l4_l1_t1.setTextSize(0, Util.getSR(0.034375));
		l4_l1_t2.setTextSize(0, Util.getSR(0.034375));

		l4_l2_t1.setTextSize(0, Util.getSR(0.034375));
		l4_l2_t2.setTextSize(0, Util.getSR(0.034375));

		l4_l3_t1.setTextSize(0, Util.getSR(0.034375));
		l4_l3_t2.setTextSize(0, Util.getSR(0.034375));

		l4_l4_t1.setTextSize(0, Util.getSR(0.034375));
		l4_l4_t2.setTextSize(0, Util.getSR(0.034375));

		l4_l5_t1.setTextSize(0, Util.getSR(0.034375));
		l4_l5_t2.setTextSize(0, Util.getSR(0.034375));

		l4_l6_t1.setTextSize(0, Util.getSR(0.034375));
		l4_l6_t2.setTextSize(0, Util.getSR(0.034375));

		l4_l7_t1.setTextSize(0, Util.getSR(0.034375));
		l4_l7_t2.setTextSize(0, Util.getSR(0.034375));

		l4_l8_t1.setTextSize(0, Util.getSR(0.034375));
		l4_l8_t2.setTextSize(0, Util.getSR(0.034375));

		l4_l9_t1.setTextSize(0, Util.getSR(0.034375));
		l4_l9_t2.setTextSize(0, Util.getSR(0.034375));
		l4_l10_t1.setTextSize(0, Util.getSR(0.034375));
		l4_l10_t2.setTextSize(0, Util.getSR(0.034375));
		l4_l11_t1.setTextSize(0, Util.getSR(0.034375));
		l4_l11_t2.setTextSize(0, Util.getSR(0.034375));
		// The two buttons use the larger fraction 0.046875, against 0.034375 for the body rows.
		sgined.setTextSize(0, Util.getSR(0.046875));
		refuse.setTextSize(0, Util.getSR(0.046875));
		dialoglist.setTextSize(0, Util.getSR(0.034375));
		// Draws text2 underlined; setFlags replaces the paint's whole flag set rather than adding
		// one flag to it.
		text2.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		// The height set after construction replaces WRAP_CONTENT, so the signing button gets a
		// fixed height of getSR(0.140625) below a gap of getSR(1.0 / 32).
		LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		ll.topMargin = Util.getSR(1.0 / 32);
		ll.height = Util.getSR(0.140625);
		sgined.setLayoutParams(ll);
		LinearLayout.LayoutParams ll1 = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// A top margin of -1 pulls the refuse button up one pixel so it overlaps the signing
		// button's bottom edge.
		ll1.topMargin = -1;
		ll1.height = Util.getSR(0.140625);
		refuse.setLayoutParams(ll1);
		// Both MATCH_PARENT values are given to the constructor, but the height set next replaces
		// the vertical one with a fixed getSR(0.6875).
		LinearLayout.LayoutParams ll2 = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		ll2.topMargin = Util.getSR(1.0 / 32);
		ll2.height = Util.getSR(0.6875);
		scrollView.setLayoutParams(ll2);

		// 支付说明
		LinearLayout.LayoutParams ll3 = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		ll3.topMargin = Util.getSR(1.0 / 32);
		ll3.bottomMargin = Util.getSR(1.0 / 32);
		ll3.leftMargin = Util.getSR(0.040625);
		ll3.width = Util.getSR(0.703125);
		payment_instructions.setLayoutParams(ll3);
		payment_instructions.setTextSize(0, Util.getSR(0.046875));

		// 支付说明划
		LinearLayout.LayoutParams ll4 = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// Width and height overwrite the values given to the constructor, making instructions_view
		// a small fixed box.
		ll4.width = Util.getSR(0.046875);
		ll4.height = Util.getSR(0.03125);
		ll4.topMargin = Util.getSR(0.046875);
		ll4.leftMargin = Util.getSR(0.140625);

		instructions_view.setLayoutParams(ll4);

		// 下划线
		LinearLayout.LayoutParams ll5 = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// view becomes a strip getSR(0.003125) tall, inset by getSR(0.040625) on both sides; its
		// width stays WRAP_CONTENT.
		ll5.height = Util.getSR(0.003125);
		ll5.leftMargin = Util.getSR(0.040625);
		ll5.rightMargin = Util.getSR(0.040625);
		view.setLayoutParams(ll5);
		LinearLayout.LayoutParams ll6 = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ll6.topMargin = Util.getSR(0.03125);
		ll6.leftMargin = Util.getSR(0.040625);

		text1.setLayoutParams(ll6);
		LinearLayout.LayoutParams ll7 = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ll7.topMargin = Util.getSR(0.03125);
		text2.setLayoutParams(ll7);

		// 还款说明
		LinearLayout.LayoutParams ll8 = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		ll8.width = Util.getSR(0.875);
		ll8.leftMargin = Util.getSR(0.040625);
		ll8.bottomMargin = Util.getSR(0.046875);
		repayment_instructions.setLayoutParams(ll8);
		repayment_instructions.setTextSize(0, Util.getSR(0.034375));

		sgined.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent();
				intent.setClass(KlLoanSigned.this, KlLoanConfirm.class);
				// topage runs before finish, so KlLoanConfirm is started while this screen is
				// still alive; finish then removes this screen, so going back does not return
				// here.
				topage(intent);
				finish();
			}
		});
		refuse.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// The value is stored before the message is sent, so the handler of arg1 4 can
				// already read it.
				KlSharedPreference.setFrame4Visible(2);
				// obtainMessage returns a Message bound to kl_credit_verify2_h; arg1 4 is the only
				// data it carries.
				Message msg = kl_credit_verify2_h.obtainMessage();
				msg.arg1 = 4;
				kl_credit_verify2_h.sendMessage(msg);
				finish();
			}
		});
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Runs on every event before normal dispatch, because a ViewGroup clears this request at
		// the start of each gesture; this keeps so2's parent from taking over touches meant for
		// so2.
		so2.getParent().requestDisallowInterceptTouchEvent(true);
		return super.dispatchTouchEvent(ev);
	}

	/**
	 * Formats the klData amounts, which are held in hundredths and divided by 100 for display;
	 * integer and floating division are mixed, so rows can differ in their decimals.
	 */
	public void setText() {
		// The int difference is cast to double before dividing: 165050 - 150050 = 15000 gives
		// 150.0, and a difference of 15025 gives 150.25.
		double interest2 = (double) (klData.getLoanRepayAmount() - klData
				.getLoanAmount()) / 100;
		int loanYuan = klData.getLoanAmount() / 100;
		// Integer division runs before concatenation, so 150050 shows as ￥1500.00元: the last two
		// digits are dropped and ".00" is always appended.
		l4_l1_t2.setText("￥" + klData.getLoanAmount() / 100 + ".00元");
		l4_l2_t2.setText("￥" + interest2 + "元");
		l4_l3_t2.setText(klData.getLoanDays() + "天");
		// Both fees start from the truncated whole amount: 150050 / 100 = 1500, so 10% gives 150.0
		// and 5% gives 75.0.
		l4_l5_t2.setText("" + (klData.getLoanAmount() / 100) * 0.1 + "元");
		l4_l6_t2.setText("" + (klData.getLoanAmount() / 100) * 0.05 + "元");
		// Dividing by 100.0 keeps the fraction, so 165050 shows as ￥1650.5, with no fixed number
		// of decimals.
		l4_l7_t2.setText(
				"￥" + klData.getLoanRepayAmount() / 100.0 + "");
		// Takes 5% of the repay amount as raw double text with no rounding, followed by "*逾期天数";
		// 165050 gives about 82.525.
		l4_l10_t2.setText(""
				+ klData.getLoanRepayAmount() / 100.0 * 0.05
				+ "*逾期天数");
	}

	/**
	 * A missing id leaves its field null, and the first call on it in setThisView or setText
	 * throws.
	 */
	public void findViewId() {
		ol = (LinearLayout) findViewById(R.id.ol);
		l1 = (LinearLayout) findViewById(R.id.l1);
		l4 = (LinearLayout) findViewById(R.id.l4);

		so1 = (ScrollView) findViewById(R.id.so1);
		so2 = (ScrollView) findViewById(R.id.so2);
		content = (LinearLayout) findViewById(R.id.content);
		scrollView = (LinearLayout) findViewById(R.id.scrollView);
		sgined = (Button) findViewById(R.id.sgined);
		refuse = (Button) findViewById(R.id.refuse);
		dialoglist = (TextView) findViewById(R.id.dialoglist);
		view = (View) findViewById(R.id.view);
		text1 = (TextView) findViewById(R.id.text1);
		text2 = (TextView) findViewById(R.id.text2);
		l4_t1 = (TextView) findViewById(R.id.l4_t1);
		l4_t2 = (TextView) findViewById(R.id.l4_t2);
		l4_l1_t1 = (TextView) findViewById(R.id.l4_l1_t1);
		l4_l1_t2 = (TextView) findViewById(R.id.l4_l1_t2);
		l4_l2_t1 = (TextView) findViewById(R.id.l4_l2_t1);
		l4_l2_t2 = (TextView) findViewById(R.id.l4_l2_t2);
		l4_l3_t1 = (TextView) findViewById(R.id.l4_l3_t1);
		l4_l3_t2 = (TextView) findViewById(R.id.l4_l3_t2);
		l4_l4_t1 = (TextView) findViewById(R.id.l4_l4_t1);
		l4_l4_t2 = (TextView) findViewById(R.id.l4_l4_t2);
		l4_l5_t1 = (TextView) findViewById(R.id.l4_l5_t1);
		l4_l5_t2 = (TextView) findViewById(R.id.l4_l5_t2);
		l4_l6_t1 = (TextView) findViewById(R.id.l4_l6_t1);
		l4_l6_t2 = (TextView) findViewById(R.id.l4_l6_t2);
		l4_l7_t1 = (TextView) findViewById(R.id.l4_l7_t1);
		l4_l7_t2 = (TextView) findViewById(R.id.l4_l7_t2);
		l4_l8_t1 = (TextView) findViewById(R.id.l4_l8_t1);
		l4_l8_t2 = (TextView) findViewById(R.id.l4_l8_t2);
		l4_l9_t1 = (TextView) findViewById(R.id.l4_l9_t1);
		l4_l9_t2 = (TextView) findViewById(R.id.l4_l9_t2);
		l4_l10_t1 = (TextView) findViewById(R.id.l4_l10_t1);
		l4_l10_t2 = (TextView) findViewById(R.id.l4_l10_t2);
		l4_l11_t1 = (TextView) findViewById(R.id.l4_l11_t1);
		l4_l11_t2 = (TextView) findViewById(R.id.l4_l11_t2);

		instructions = (LinearLayout) findViewById(R.id.instructions);
		payment_instructions = (TextView) findViewById(R.id.payment_instructions);
		instructions_view = (TextView) findViewById(R.id.instructions_view);
		repayment_instructions = (TextView) findViewById(R.id.repayment_instructions);

	}

}
