/*
 * An Android screen that lays out two stacked groups of text rows and a confirm button, sizing
 * every font, padding and row height through Util.getSR. setThisView runs the setup in a fixed
 * order: findViewId must bind every view field before setWidgetSize, setTypeface and setText touch
 * them. Several text views use an icon font, so their single-character texts act as glyphs.
 * onClick then swaps those glyphs, shows or hides the first, second and third sections, and opens
 * a confirmation dialog from the button.
 */
package com.calnovex.ca.activity;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnovex.ca.util.Util;
import com.calnovex.ca.view.KlVerifyDialog;
import com.calnovex.ca.view.NewTitleBar;

/**
 * Also acts as the single click listener for every clickable view here, so onClick tells them
 * apart by view id.
 */
public class KlInstallment extends BaseActivity implements View.OnClickListener {
	
	/**
	 * Holds the activity itself and is passed to the dialog built in onClick.
	 */
	private Context context;
	/**
	 * Each field is filled from the view with the same-named id in findViewId and stays null until
	 * then.
	 */
	private TextView top1_t1, top1_t2, top2_t1, top2_t2, top3_t1, top3_t2,
			top4_t1, top4_t2, top5_t1, top5_t2, top6_t1, top6_t2, botttom_t1,
			botttom1_t1, botttom1_t2, botttom2_t1, botttom2_t2, botttom3_t1,
			botttom3_t2, botttom4_t1, botttom4_t2, botttom5_t1, botttom5_t2,
			botttom6_t1, botttom6_t2, botttom7_t1, botttom7_t2, botttom8_t1,
			botttom8_t2, botttom9_t1, botttom9_t2;
	private Button confirm;
	/**
	 * The rows named with l1 to l9 are the tappable or sized rows, while first, second and third
	 * are the sections whose visibility onClick toggles.
	 */
	private LinearLayout ol, top, top_l1, top_l2, top_l3, top_l4, top_l5,
			top_l6, botttom, botttom_l1, botttom_l2, botttom_l3, botttom_l4,
			botttom_l5, botttom_l6, botttom_l7, botttom_l8, botttom_l9, first,
			second, third;

	/**
	 * Supplies the layout resource id to the base class.
	 */
	@Override
	public int getThisLayout() {
		return R.layout.kl_installment;
	}

	@Override
	public void setThisView() {
		// Stored before any click can happen, because onClick reads this field when it builds the
		// dialog.
		context = this;
		NewTitleBar titlebar = (NewTitleBar) findViewById(R.id.title_bar);
		setBomBankIcon();
		// Has to run before the three calls after it, since each one calls methods on fields that
		// are null until this binds them.
		findViewId();
		setWidgetSize();
		setTypeface();
		setText();
	}

	/**
	 * Every size here is Util.getSR applied to a fraction and cast to int, so it truncates to
	 * whole pixels: a result of 13.9 becomes 13. Text sizes are given in COMPLEX_UNIT_PX for that
	 * reason, so the system applies no further scaling to them. Most labels use 0.040625 and
	 * values use 0.034375. The icon texts botttom1_t2, botttom4_t2 and botttom7_t2 use the larger
	 * 0.09375.
	 */
	private void setWidgetSize() {
		// 设置字体大小
		top1_t1.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				(int) Util.getSR(0.040625));
		top1_t2.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				(int) Util.getSR(0.034375));
		top2_t1.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				(int) Util.getSR(0.040625));
		top2_t2.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				(int) Util.getSR(0.034375));
		top3_t1.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				(int) Util.getSR(0.040625));
		top3_t2.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				(int) Util.getSR(0.034375));
		top4_t1.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				(int) Util.getSR(0.040625));
		top4_t2.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				(int) Util.getSR(0.034375));
		top5_t1.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				(int) Util.getSR(0.040625));
		top5_t2.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				(int) Util.getSR(0.034375));
		top6_t1.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				(int) Util.getSR(0.0625));
		top6_t2.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				(int) Util.getSR(0.034375));
		confirm.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				(int) Util.getSR(0.05625));
		botttom_t1.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				(int) Util.getSR(0.034375));
		botttom1_t1.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				(int) Util.getSR(0.040625));
		botttom1_t2.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				(int) Util.getSR(0.09375));
		botttom2_t1.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				(int) Util.getSR(0.040625));
		botttom2_t2.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				(int) Util.getSR(0.034375));
		botttom3_t1.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				(int) Util.getSR(0.040625));
		botttom3_t2.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				(int) Util.getSR(0.034375));
		botttom4_t1.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				(int) Util.getSR(0.040625));
		botttom4_t2.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				(int) Util.getSR(0.09375));
		botttom5_t1.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				(int) Util.getSR(0.040625));
		botttom5_t2.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				(int) Util.getSR(0.034375));
		botttom6_t1.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				(int) Util.getSR(0.040625));
		botttom6_t2.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				(int) Util.getSR(0.034375));
		botttom7_t1.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				(int) Util.getSR(0.040625));
		botttom7_t2.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				(int) Util.getSR(0.09375));
		botttom8_t1.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				(int) Util.getSR(0.040625));
		botttom8_t2.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				(int) Util.getSR(0.034375));
		botttom9_t1.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				(int) Util.getSR(0.040625));
		botttom9_t2.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				(int) Util.getSR(0.034375));
		//设置内边距
		ol.setPadding((int) Util.getSR(0.015625), (int) Util.getSR(0.015625),
				(int) Util.getSR(0.015625), 0);
		// Rows get a larger left inset (0.078125) than right inset (0.0625). top_l6 is the
		// exception and uses 0.03125 on its left.
		top_l1.setPadding((int) Util.getSR(0.078125), 0,
				(int) Util.getSR(0.0625), 0);
		top_l2.setPadding((int) Util.getSR(0.078125), 0,
				(int) Util.getSR(0.0625), 0);
		top_l3.setPadding((int) Util.getSR(0.078125), 0,
				(int) Util.getSR(0.0625), 0);
		top_l4.setPadding((int) Util.getSR(0.078125), 0,
				(int) Util.getSR(0.0625), 0);
		top_l5.setPadding((int) Util.getSR(0.078125), 0,
				(int) Util.getSR(0.0625), 0);
		top_l6.setPadding((int) Util.getSR(0.03125), 0,
				(int) Util.getSR(0.0625), 0);
		// Padding on all four sides enlarges the tappable area around the toggle glyph without
		// changing its font size.
		top6_t1.setPadding((int) Util.getSR(0.03125),
				(int) Util.getSR(0.03125), (int) Util.getSR(0.03125),
				(int) Util.getSR(0.03125));
		// Only the left side is indented; the other sides are set to 0.
		botttom_t1.setPadding((int) Util.getSR(0.03125), 0, 0, 0);
		botttom_l1.setPadding((int) Util.getSR(0.078125), 0,
				(int) Util.getSR(0.0625), 0);
		botttom_l2.setPadding((int) Util.getSR(0.078125), 0,
				(int) Util.getSR(0.0625), 0);
		botttom_l3.setPadding((int) Util.getSR(0.078125), 0,
				(int) Util.getSR(0.0625), 0);
		botttom_l4.setPadding((int) Util.getSR(0.078125), 0,
				(int) Util.getSR(0.0625), 0);
		botttom_l5.setPadding((int) Util.getSR(0.078125), 0,
				(int) Util.getSR(0.0625), 0);
		botttom_l6.setPadding((int) Util.getSR(0.078125), 0,
				(int) Util.getSR(0.0625), 0);
		botttom_l7.setPadding((int) Util.getSR(0.078125), 0,
				(int) Util.getSR(0.0625), 0);
		botttom_l8.setPadding((int) Util.getSR(0.078125), 0,
				(int) Util.getSR(0.0625), 0);
		botttom_l9.setPadding((int) Util.getSR(0.078125), 0,
				(int) Util.getSR(0.0625), 0);
		// 设置布局大小
		LinearLayout.LayoutParams LParams = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, (int) Util.getSR(0.125));
		// Each row gets its own LayoutParams instance because the margins differ from row to row.
		// Setting a top margin on one shared instance would change every row using it.
		top_l1.setLayoutParams(LParams);
		LinearLayout.LayoutParams LParams1 = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, (int) Util.getSR(0.125));
		// A top margin of -1 pulls this row up by one pixel so that it overlaps the bottom edge of
		// the row above it.
		LParams1.topMargin = -1;
		top_l2.setLayoutParams(LParams1);
		LinearLayout.LayoutParams LParams2 = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, (int) Util.getSR(0.125));
		LParams2.topMargin = -1;
		top_l3.setLayoutParams(LParams2);
		LinearLayout.LayoutParams LParams3 = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, (int) Util.getSR(0.125));
		LParams3.topMargin = -1;
		top_l4.setLayoutParams(LParams3);
		LinearLayout.LayoutParams LParams4 = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, (int) Util.getSR(0.125));
		LParams4.topMargin = -1;
		top_l5.setLayoutParams(LParams4);
		LinearLayout.LayoutParams LParams5 = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, (int) Util.getSR(0.125));
		LParams5.topMargin = -1;
		top_l6.setLayoutParams(LParams5);
		// The confirm button is slightly taller than the rows (0.140625 against 0.125) and is set
		// apart by a small positive top margin instead of the one-pixel overlap.
		LinearLayout.LayoutParams LParams6 = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, (int) Util.getSR(0.140625));
		LParams6.topMargin = (int) Util.getSR(0.015625);
		LParams6.topMargin = (int) Util.getSR(0.015625);
		confirm.setLayoutParams(LParams6);
		LinearLayout.LayoutParams LParams7 = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, (int) Util.getSR(0.125));
		// The first bottom row starts a new group, so it gets a gap above it rather than the -1
		// overlap the rows after it use.
		LParams7.topMargin = (int) Util.getSR(0.015625);
		botttom_l1.setLayoutParams(LParams7);
		LinearLayout.LayoutParams LParams8 = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, (int) Util.getSR(0.125));
		LParams8.topMargin = -1;
		botttom_l2.setLayoutParams(LParams8);
		LinearLayout.LayoutParams LParams9 = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, (int) Util.getSR(0.125));
		LParams9.topMargin = -1;
		botttom_l3.setLayoutParams(LParams9);
		LinearLayout.LayoutParams LParams10 = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, (int) Util.getSR(0.125));
		LParams10.topMargin = -1;
		botttom_l4.setLayoutParams(LParams10);
		LinearLayout.LayoutParams LParams11 = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, (int) Util.getSR(0.125));
		LParams11.topMargin = -1;
		botttom_l5.setLayoutParams(LParams11);
		// This row is shorter (0.109375) than the other bottom rows.
		LinearLayout.LayoutParams LParams12 = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, (int) Util.getSR(0.109375));
		LParams12.topMargin = -1;
		botttom_l6.setLayoutParams(LParams12);
		LinearLayout.LayoutParams LParams13 = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, (int) Util.getSR(0.125));
		LParams13.topMargin = -1;
		botttom_l7.setLayoutParams(LParams13);
		LinearLayout.LayoutParams LParams14 = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, (int) Util.getSR(0.125));
		LParams14.topMargin = -1;
		botttom_l8.setLayoutParams(LParams14);
		LinearLayout.LayoutParams LParams15 = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, (int) Util.getSR(0.125));
		LParams15.topMargin = -1;
		botttom_l9.setLayoutParams(LParams15);
	}

	/**
	 * Looks up every view by id and casts it to the field's type. A view missing from the layout
	 * leaves its field null, which makes the later setup calls fail.
	 */
	private void findViewId() {
		ol = (LinearLayout) findViewById(R.id.ol);
		top = (LinearLayout) findViewById(R.id.top);
		top_l1 = (LinearLayout) findViewById(R.id.top_l1);
		top_l2 = (LinearLayout) findViewById(R.id.top_l2);
		top_l3 = (LinearLayout) findViewById(R.id.top_l3);
		top_l4 = (LinearLayout) findViewById(R.id.top_l4);
		top_l5 = (LinearLayout) findViewById(R.id.top_l5);
		top_l6 = (LinearLayout) findViewById(R.id.top_l6);

		botttom = (LinearLayout) findViewById(R.id.botttom);
		botttom_l1 = (LinearLayout) findViewById(R.id.botttom_l1);
		first = (LinearLayout) findViewById(R.id.first);
		botttom_l2 = (LinearLayout) findViewById(R.id.botttom_l2);
		botttom_l3 = (LinearLayout) findViewById(R.id.botttom_l3);

		botttom_l4 = (LinearLayout) findViewById(R.id.botttom_l4);
		second = (LinearLayout) findViewById(R.id.second);
		botttom_l5 = (LinearLayout) findViewById(R.id.botttom_l5);
		botttom_l6 = (LinearLayout) findViewById(R.id.botttom_l6);
		botttom_l7 = (LinearLayout) findViewById(R.id.botttom_l7);

		third = (LinearLayout) findViewById(R.id.third);
		botttom_l8 = (LinearLayout) findViewById(R.id.botttom_l8);
		botttom_l9 = (LinearLayout) findViewById(R.id.botttom_l9);

		confirm = (Button) findViewById(R.id.confirm);

		top1_t1 = (TextView) findViewById(R.id.top1_t1);
		top1_t2 = (TextView) findViewById(R.id.top1_t2);
		top2_t1 = (TextView) findViewById(R.id.top2_t1);
		top2_t2 = (TextView) findViewById(R.id.top2_t2);
		top3_t1 = (TextView) findViewById(R.id.top3_t1);
		top3_t2 = (TextView) findViewById(R.id.top3_t2);
		top4_t1 = (TextView) findViewById(R.id.top4_t1);
		top4_t2 = (TextView) findViewById(R.id.top4_t2);
		top5_t1 = (TextView) findViewById(R.id.top5_t1);
		top5_t2 = (TextView) findViewById(R.id.top5_t2);
		top6_t1 = (TextView) findViewById(R.id.top6_t1);
		top6_t2 = (TextView) findViewById(R.id.top6_t2);

		botttom_t1 = (TextView) findViewById(R.id.botttom_t1);
		botttom1_t1 = (TextView) findViewById(R.id.botttom1_t1);
		botttom1_t2 = (TextView) findViewById(R.id.botttom1_t2);

		botttom2_t1 = (TextView) findViewById(R.id.botttom2_t1);
		botttom2_t2 = (TextView) findViewById(R.id.botttom2_t2);

		botttom3_t1 = (TextView) findViewById(R.id.botttom3_t1);
		botttom3_t2 = (TextView) findViewById(R.id.botttom3_t2);

		botttom4_t1 = (TextView) findViewById(R.id.botttom4_t1);
		botttom4_t2 = (TextView) findViewById(R.id.botttom4_t2);

		botttom5_t1 = (TextView) findViewById(R.id.botttom5_t1);
		botttom5_t2 = (TextView) findViewById(R.id.botttom5_t2);

		botttom6_t1 = (TextView) findViewById(R.id.botttom6_t1);
		botttom6_t2 = (TextView) findViewById(R.id.botttom6_t2);

		botttom7_t1 = (TextView) findViewById(R.id.botttom7_t1);
		botttom7_t2 = (TextView) findViewById(R.id.botttom7_t2);

		botttom8_t1 = (TextView) findViewById(R.id.botttom8_t1);
		botttom8_t2 = (TextView) findViewById(R.id.botttom8_t2);

		botttom9_t1 = (TextView) findViewById(R.id.botttom9_t1);
		botttom9_t2 = (TextView) findViewById(R.id.botttom9_t2);

		// Only five views are made clickable here. Each id must match a case in onClick, otherwise
		// taps on that view fall through to default and do nothing.
		confirm.setOnClickListener(this);
		top6_t1.setOnClickListener(this);
		botttom_l1.setOnClickListener(this);
		botttom_l4.setOnClickListener(this);
		botttom_l7.setOnClickListener(this);
	}

	/**
	 * Loads the icon font from assets on every call and applies it to the four views whose texts
	 * are glyph characters. Their text must be set separately, as setText and onClick do.
	 */
	public void setTypeface() {
		// 设置字体
		Typeface typeFaceCard = Typeface.createFromAsset(getAssets(),
				"fonts/KuarkFinance_icon.ttf");
		top6_t1.setTypeface(typeFaceCard);
		botttom1_t2.setTypeface(typeFaceCard);
		botttom4_t2.setTypeface(typeFaceCard);
		botttom7_t2.setTypeface(typeFaceCard);
	}

	/**
	 * Sets the starting glyph for top6_t1, which onClick compares against when it toggles.
	 */
	public void setText() {
		top6_t1.setText("?");
	}

	/**
	 * Each toggle case reads the current glyph to pick the next one, so the view's text doubles as
	 * its on/off state.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.top6_t1:
			// 切换图标显示
			if (top6_t1.getText().equals("?")) {
				top6_t1.setText("@");
			} else {
				top6_t1.setText("?");
			}
			break;
		case R.id.confirm:
			// A new dialog is created on every tap and stored in Kldialog, so the button listener
			// below closes whichever dialog was shown last.
			Kldialog = new KlVerifyDialog(context);
			Kldialog.setTitle("\u9884\u7ea6\u5206\u671f\u6210\u529f");
			Kldialog.setMessage("\u606d\u559c\u60a8\u5206\u671f\u6210\u529f\uff0c\u60a8\u7684\u8fd8\u6b3e\u5230\u671f\u540e\u6211\u4eec\u4f1a\u4e3a\u60a8\u8f6c\u4e3a\u5206\u671f\uff0c\u60a8\u53ef\u4ee5\u5206\u671f\u8fd8\u6b3e\u3002\t");
			Kldialog.setBlueButton("\u786e\u5b9a");
			// Tapping outside the dialog does not dismiss it, so the button below is the only way
			// the code here closes it.
			Kldialog.setCanceledOnTouchOutside(false);
			Kldialog.show();
			// The listener is attached after show(). It replaces any handler on the dialog's
			// button, and its only action is to cancel the dialog.
			Kldialog.getBlueButton().setOnClickListener(
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							Kldialog.cancel();
						}
					});


			break;
		case R.id.botttom_l1:
			// Trace: when the text is "O", a tap sets "N" and shows first. Any other text,
			// including "N", sets "O" and hides first, so two taps return to the start. The same
			// pattern repeats for botttom_l4 with second and botttom_l7 with third.
			if (botttom1_t2.getText().equals("O")) {
				botttom1_t2.setText("N");
				first.setVisibility(View.VISIBLE);
			} else {
				botttom1_t2.setText("O");
				first.setVisibility(View.GONE);
			}
			break;
		case R.id.botttom_l4:
			if (botttom4_t2.getText().equals("O")) {
				botttom4_t2.setText("N");
				second.setVisibility(View.VISIBLE);
			} else {
				botttom4_t2.setText("O");
				second.setVisibility(View.GONE);
			}
			break;
		case R.id.botttom_l7:
			if (botttom7_t2.getText().equals("O")) {
				botttom7_t2.setText("N");
				third.setVisibility(View.VISIBLE);
			} else {
				botttom7_t2.setText("O");
				third.setVisibility(View.GONE);
			}
			break;
		default:
			break;
		}
	}
}
