/*
 * Builds the payment confirmation screen: it binds the layout's views into one holder object,
 * fills them from pmData, and sizes each of them. Every margin, height and text size comes from
 * DateStringUtils.toScreenWidth called with a fraction, so the layout follows the screen width
 * rather than fixed dimensions. Work happens in setThisView in a fixed order: publish the
 * instance, attach the handler, look up the views, write the text, attach the listeners, then set
 * the sizes. setBomBankIcon runs last, once every view is bound and sized.
 */
package com.calnovex.ca.activity;

import android.graphics.Typeface;
import android.os.Looper;
import android.util.TypedValue;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnovex.app.util.DateStringUtils;
import com.calnovex.ca.view.MessageDialog;

/**
 * Screen whose whole setup happens in setThisView; getThisLayout names the layout whose view ids
 * that method looks up.
 */
public class PmPayConfirmActivity extends BaseActivity {
	/**
	 * Static reference to the most recently set-up instance; it is assigned at the start of
	 * setThisView and keeps pointing at that activity until the next instance replaces it.
	 */
	public static BaseActivity currentActivity = null;
	/**
	 * Holder for every view looked up in setThisView, so the text and sizing steps can reach them
	 * by field instead of by id.
	 */
	PmPayConfirmViewHolder payConfirmViews = null;
	MessageDialog payView = null;
	/**
	 * Returns the pmpayconfirm layout resource; all of the R.id lookups below expect their ids to
	 * exist in it.
	 */
	@Override
	public int getThisLayout() { return R.layout.pmpayconfirm; }
	@Override
	public void setThisView() {
		// Set first, before anything else in setup, so the static reference is already in place by
		// the time the handler and listeners are created.
		currentActivity = this;
		setTitleBarResize();
		// Looper.myLooper gives the looper of the thread running setThisView, so the handler
		// processes its messages on that same thread; on a thread without a looper it would be
		// null.
		setPayConfirmHandler(new PmPayConfirmHandler(this, Looper.myLooper()));
		
		payConfirmViews = new PmPayConfirmViewHolder(this);
		// findViewById returns null for an id missing from the current content view, and that null
		// would only fail later at the first setText or setLayoutParams call on the field.
		payConfirmViews.contentLayout = (LinearLayout)this.findViewById(R.id.ol);
		payConfirmViews.infoPanel = (LinearLayout)this.findViewById(R.id.panel_info);
		
		payConfirmViews.titleRow = (LinearLayout)this.findViewById(R.id.l1);
		payConfirmViews.titleIcon = (TextView)this.findViewById(R.id.l1_i1);
		payConfirmViews.titleText = (TextView)this.findViewById(R.id.l1_i2);
		payConfirmViews.amountRow = (LinearLayout)this.findViewById(R.id.l2);
		payConfirmViews.amountLabel = (TextView)this.findViewById(R.id.l2_i1);
		payConfirmViews.amountValue = (TextView)this.findViewById(R.id.l2_i2);
		
		payConfirmViews.cardRow = (RelativeLayout)this.findViewById(R.id.l3);
		payConfirmViews.cardLabel = (TextView)this.findViewById(R.id.l3_i1);
		payConfirmViews.cardNoValue = (TextView)this.findViewById(R.id.l3_i2);
		payConfirmViews.cardBankIcon = (TextView)this.findViewById(R.id.l3_i3);
		
		payConfirmViews.cardBankRow = (RelativeLayout)this.findViewById(R.id.l4);
		payConfirmViews.cardBankLabel = (TextView)this.findViewById(R.id.l4_i1);
		payConfirmViews.cardBankValue = (TextView)this.findViewById(R.id.l4_i2);
		
		payConfirmViews.accountRow = (RelativeLayout)this.findViewById(R.id.l5);
		payConfirmViews.accountLabel = (TextView)this.findViewById(R.id.l5_i1);
		payConfirmViews.accountNoValue = (TextView)this.findViewById(R.id.l5_i2);
		payConfirmViews.accountBankIcon = (TextView)this.findViewById(R.id.l5_i3);
		
		payConfirmViews.accountBankRow = (RelativeLayout)this.findViewById(R.id.l6);
		payConfirmViews.accountBankLabel = (TextView)this.findViewById(R.id.l6_i1);
		payConfirmViews.accountBankValue = (TextView)this.findViewById(R.id.l6_i2);
		
		payConfirmViews.toCardRow = (RelativeLayout)this.findViewById(R.id.l7);
		payConfirmViews.toCardLabel = (TextView)this.findViewById(R.id.l7_i1);
		payConfirmViews.toCardNoValue = (TextView)this.findViewById(R.id.l7_i2);
		
		payConfirmViews.toBankRow = (RelativeLayout)this.findViewById(R.id.l8);
		payConfirmViews.toBankLabel = (TextView)this.findViewById(R.id.l8_i1);
		payConfirmViews.toBankValue = (TextView)this.findViewById(R.id.l8_i2);
		
		payConfirmViews.noticeRow = (LinearLayout)this.findViewById(R.id.l9);
		payConfirmViews.noticeText = (TextView)this.findViewById(R.id.l9_i1);
		
		payConfirmViews.nextButton = (LinearLayout)this.findViewById(R.id.btn_next_1);
		payConfirmViews.nextButtonInner = (LinearLayout)this.findViewById(R.id.btn_next_2);
		payConfirmViews.nextText = (TextView)this.findViewById(R.id.text_next);
		
		// String concatenation turns the amount into text with Java's default conversion, with no
		// currency or decimal formatting applied.
		payConfirmViews.amountValue.setText(""+pmData.amt);
		
		// Card numbers in this row and in the account and destination rows all go through
		// PaymentService.formatCardNo before they are displayed.
		payConfirmViews.cardNoValue.setText(PaymentService.formatCardNo(pmData.d_no));
		// The logo value becomes the TextView's text; it is drawn as a glyph once the bank icon
		// typeface is applied further down.
		payConfirmViews.cardBankIcon.setText(pmData.d_logo);
		payConfirmViews.cardBankValue.setText(pmData.name);
		
		payConfirmViews.accountNoValue.setText(PaymentService.formatCardNo(pmData.c_no));
		payConfirmViews.accountBankIcon.setText(pmData.c_logo);
		// The account bank row shows pmData.name, the same value as the card bank row above.
		payConfirmViews.accountBankValue.setText(pmData.name);
		
		// The destination card number is taken from pmData.id, not from a separate card field.
		payConfirmViews.toCardNoValue.setText(PaymentService.formatCardNo(pmData.id));
		payConfirmViews.toBankValue.setText(pmData.mb);
		
		// Both listeners sit on the outer button container; an OnTouchListener sees each event
		// first, and if it returns true the click listener does not fire.
		payConfirmViews.nextButton.setOnClickListener(new PmPayConfirmClickListener(this));
		payConfirmViews.nextButton.setOnTouchListener(new PmPayConfirmTouchListener(this));
		
		// Icon fonts loaded from the app assets: kkicon is used for the title icon, and bankicon
		// for the two bank logo views.
		Typeface kkicon = Typeface.createFromAsset(getAssets(),"fonts/KKIcon.ttf");
		Typeface bankicon = Typeface.createFromAsset(getAssets(), "fonts/KKBankIcon.ttf");
		 
		// The height passed to this constructor is replaced by the assignment two lines down, so
		// toScreenWidth(0.796875) is the height the content area actually gets.
		LinearLayout.LayoutParams params_a = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, DateStringUtils.toScreenWidth(0.85625));
		params_a.topMargin = DateStringUtils.toScreenWidth(0.1875);
		params_a.height = DateStringUtils.toScreenWidth(0.796875);
		payConfirmViews.contentLayout.setLayoutParams(params_a);
		
		// Each view gets its own LayoutParams instance, so a margin set on one row here does not
		// shift any other row.
		LinearLayout.LayoutParams params_b = 
				new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		params_b.topMargin = DateStringUtils.toScreenWidth(0.025);
		params_b.leftMargin = DateStringUtils.toScreenWidth(0.046875);
		// Copying the left margin keeps the info panel inset equally on both sides.
		params_b.rightMargin = params_b.leftMargin;
		payConfirmViews.infoPanel.setLayoutParams(params_b);
		
		LinearLayout.LayoutParams params_c = 
				new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);		
		params_c.height = DateStringUtils.toScreenWidth(0.075);
		payConfirmViews.titleRow.setLayoutParams(params_c);
		
		LinearLayout.LayoutParams params_d = 
				new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);		
		// The icon's height fraction, 0.0625, is larger than its 0.05625 text size, which leaves
		// vertical room around the glyph.
		params_d.height =DateStringUtils.toScreenWidth(0.0625);
		payConfirmViews.titleIcon.setLayoutParams(params_d);
		payConfirmViews.titleIcon.setTypeface(kkicon);
		// COMPLEX_UNIT_PX makes the size raw pixels, matching the pixel values from toScreenWidth,
		// so the text is not scaled again by font settings.
		payConfirmViews.titleIcon.setTextSize(TypedValue.COMPLEX_UNIT_PX, DateStringUtils.toScreenWidth(0.05625));
		
		LinearLayout.LayoutParams params_e = 
				new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);		
		params_e.leftMargin = DateStringUtils.toScreenWidth(0.015625);
		payConfirmViews.titleText.setLayoutParams(params_e);
		// Title text uses 0.05625, the same size as the icon beside it, so both line up on the
		// row.
		payConfirmViews.titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DateStringUtils.toScreenWidth(0.05625));
		
		LinearLayout.LayoutParams params_f = 
				new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);		
		params_f.topMargin = DateStringUtils.toScreenWidth(0.034375);
		params_f.height = DateStringUtils.toScreenWidth(0.1125);
		payConfirmViews.amountRow.setLayoutParams(params_f);
		
		payConfirmViews.amountLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, DateStringUtils.toScreenWidth(0.05625));
		// The amount label and value use the same title-sized text, larger than the 0.04375 used
		// by the detail rows below.
		payConfirmViews.amountValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, DateStringUtils.toScreenWidth(0.05625));
		
		LinearLayout.LayoutParams params_i = 
				new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);		
		// The first detail row gets a top margin of 0.015625; the four rows after it use 0.0125,
		// while all five share a height of 0.05625 and side margins of 0.0375.
		params_i.topMargin = DateStringUtils.toScreenWidth(0.015625);
		params_i.leftMargin = DateStringUtils.toScreenWidth(0.0375);
		params_i.rightMargin = params_i.leftMargin;
		params_i.height = DateStringUtils.toScreenWidth(0.05625);
		payConfirmViews.cardRow.setLayoutParams(params_i);
		
		payConfirmViews.cardLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, DateStringUtils.toScreenWidth(0.04375));		
		payConfirmViews.cardNoValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, DateStringUtils.toScreenWidth(0.04375));			
		payConfirmViews.cardBankIcon.setTypeface(bankicon);
		// Bank logo glyphs are sized at 0.053125, slightly larger than the 0.04375 row text, and
		// still fit within the 0.05625 row height.
		payConfirmViews.cardBankIcon.setTextSize(TypedValue.COMPLEX_UNIT_PX, DateStringUtils.toScreenWidth(0.053125));
	
		LinearLayout.LayoutParams params_m = 
				new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);				
		params_m.topMargin = DateStringUtils.toScreenWidth(0.0125);
		params_m.leftMargin = DateStringUtils.toScreenWidth(0.0375);
		params_m.rightMargin = params_m.leftMargin;
		params_m.height = DateStringUtils.toScreenWidth(0.05625);
		// Same row geometry as the card row apart from the smaller top margin.
		payConfirmViews.cardBankRow.setLayoutParams(params_m);
		
		payConfirmViews.cardBankLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, DateStringUtils.toScreenWidth(0.04375));		
		payConfirmViews.cardBankValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, DateStringUtils.toScreenWidth(0.04375));			
		
		LinearLayout.LayoutParams params_p = 
				new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);		
		params_p.topMargin = DateStringUtils.toScreenWidth(0.0125);
		params_p.leftMargin = DateStringUtils.toScreenWidth(0.0375);
		params_p.rightMargin = params_p.leftMargin;
		params_p.height = DateStringUtils.toScreenWidth(0.05625);
		payConfirmViews.accountRow.setLayoutParams(params_p);
		
		payConfirmViews.accountLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, DateStringUtils.toScreenWidth(0.04375));		
		payConfirmViews.accountNoValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, DateStringUtils.toScreenWidth(0.04375));			
		// The account row's logo uses the bank icon font and size, matching the card row.
		payConfirmViews.accountBankIcon.setTypeface(bankicon);
		payConfirmViews.accountBankIcon.setTextSize(TypedValue.COMPLEX_UNIT_PX, DateStringUtils.toScreenWidth(0.053125));
	
		LinearLayout.LayoutParams params_t = 
				new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);		
		params_t.topMargin = DateStringUtils.toScreenWidth(0.0125);
		params_t.leftMargin = DateStringUtils.toScreenWidth(0.0375);
		params_t.rightMargin = params_t.leftMargin;
		params_t.height = DateStringUtils.toScreenWidth(0.05625);
		payConfirmViews.accountBankRow.setLayoutParams(params_t);
		
		payConfirmViews.accountBankLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, DateStringUtils.toScreenWidth(0.04375));		
		payConfirmViews.accountBankValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, DateStringUtils.toScreenWidth(0.04375));			
		
		LinearLayout.LayoutParams params_w = 
				new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);		
		params_w.topMargin = DateStringUtils.toScreenWidth(0.0125);
		params_w.leftMargin = DateStringUtils.toScreenWidth(0.0375);
		params_w.rightMargin = params_w.leftMargin;
		params_w.height = DateStringUtils.toScreenWidth(0.05625);
		// Destination rows have no icon view, so only their label and value sizes are set.
		payConfirmViews.toCardRow.setLayoutParams(params_w);
		
		payConfirmViews.toCardLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, DateStringUtils.toScreenWidth(0.04375));		
		payConfirmViews.toCardNoValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, DateStringUtils.toScreenWidth(0.04375));			
		
		LinearLayout.LayoutParams params_z = 
				new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);		
		params_z.topMargin = DateStringUtils.toScreenWidth(0.0125);
		params_z.leftMargin = DateStringUtils.toScreenWidth(0.0375);
		params_z.rightMargin = params_z.leftMargin;
		params_z.height = DateStringUtils.toScreenWidth(0.05625);
		payConfirmViews.toBankRow.setLayoutParams(params_z);
		
		payConfirmViews.toBankLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, DateStringUtils.toScreenWidth(0.04375));		
		payConfirmViews.toBankValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, DateStringUtils.toScreenWidth(0.04375));			
		
		LinearLayout.LayoutParams params_c2 = 
				new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);		
		// The notice row sits further down, with a top margin of 0.053125, and is indented on the
		// left only.
		params_c2.topMargin = DateStringUtils.toScreenWidth(0.053125);
		params_c2.leftMargin = DateStringUtils.toScreenWidth(0.025);
		params_c2.height = DateStringUtils.toScreenWidth(0.0875);
		payConfirmViews.noticeRow.setLayoutParams(params_c2);
		
		LinearLayout.LayoutParams params_d2 = 
				new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);		
		// The notice text's height fraction, 0.053125, is a little taller than its 0.04375 text
		// size.
		params_d2.height =DateStringUtils.toScreenWidth(0.053125);
		payConfirmViews.noticeText.setLayoutParams(params_d2);
		payConfirmViews.noticeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DateStringUtils.toScreenWidth(0.04375));
		
		LinearLayout.LayoutParams params_e2 = 
				new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, DateStringUtils.toScreenWidth(0.1625));		
		params_e2.topMargin = DateStringUtils.toScreenWidth(0.03125);
		params_e2.height = DateStringUtils.toScreenWidth(0.1625);
		payConfirmViews.nextButton.setLayoutParams(params_e2);
		
		LinearLayout.LayoutParams params_g2 = 
				new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// The button label wraps its content; only its text size, 0.059375, is scaled to the
		// screen.
		payConfirmViews.nextText.setLayoutParams(params_g2);
		payConfirmViews.nextText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DateStringUtils.toScreenWidth(0.059375));
		
		// Called after all views are bound, filled and sized.
		this.setBomBankIcon();		
	}
	
}
