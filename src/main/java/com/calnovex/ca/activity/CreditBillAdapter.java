/*
 * Builds one row per ListItem for a list of bank cards, in one of two modes fixed at construction.
 * Borrow mode shows each debit card with the verify area hidden and no click listener. Credit mode
 * shows a verify icon state and attaches a click listener only for banks in
 * UtilFinal.supportCreditBank. getView inflates a row, binds its views into shared instance
 * fields, applies fonts and screen-derived sizes, then layers state in order: the item's own flag,
 * the card set by setSelectedCard, the mode from setAnimationMode, and last the per-row action
 * from setHighlightAnimation. Values given to these setters take effect the next time getView
 * runs, and each later layer can overwrite icon visibility set by an earlier one.
 */
package com.calnovex.ca.activity;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnovex.ca.util.UtilFinal;
import com.calnovex.app.util.DateStringUtils;
import com.calnovex.app.util.ListItem;

import java.util.List;

public class CreditBillAdapter extends BaseAdapter {

	/**
	 * Package-private so CreditBillItemClickListener can read the clicked item; every element is
	 * cast to ListItem, and getCount reads its size on each call.
	 */
	List items;
	private Context context;
	private boolean borrowMode;

	/**
	 * borrowMode picks the row layout in getView for the adapter's whole life; the list reference
	 * is kept as given.
	 */
	public CreditBillAdapter(Context context, List items, boolean borrowMode) {
		this.context = context;
		this.items = items;
		this.borrowMode = borrowMode;

	}

	/**
	 * Stores every row view in the shared fields; this must run before applyIconFonts,
	 * applyItemSizes and bindCardState, which all read those fields.
	 */
	private void bindViews(View v) {
		bankNameView = (TextView) v.findViewById(R.id.creditBill_bank1);
		itemLayout = (RelativeLayout) v
				.findViewById(R.id.creditBill_linear2_1);
		cardTitleView = (TextView) v.findViewById(R.id.creditBill_card1_tv1);
		cardDetailView = (TextView) v.findViewById(R.id.creditBill_card1_tv2);
		verifyFrame = (FrameLayout) v.findViewById(R.id.verifybill_frame);
		verifyIconView = (ImageView) v.findViewById(R.id.verifybillItem_iv1);
		verifyingIconView = (TextView) v.findViewById(R.id.verifybillItem_tv1);
		successIconView = (TextView) v.findViewById(R.id.verifybillItem_tv2);
		cardNumberView = (TextView) v.findViewById(R.id.creditBill_card1_tv1_num);
	}

	/**
	 * Gives the bank-name view and the two status icon text views their icon fonts from assets;
	 * both Typefaces are created again for every row.
	 */
	private void applyIconFonts() {
		Typeface tf = Typeface.createFromAsset(context.getAssets(),
				"fonts/KKBankIcon.ttf");
		bankNameView.setTypeface(tf);

		tf = Typeface.createFromAsset(context.getAssets(), "fonts/KKIcon.ttf");
		verifyingIconView.setTypeface(tf);
		successIconView.setTypeface(tf);

	}

	/**
	 * Each size is a fixed fraction passed to DateStringUtils.toScreenWidth, and the result is
	 * used as pixels (COMPLEX_UNIT_PX for text); the verify icon stays square because its width
	 * and height use the same fraction.
	 */
	private void applyItemSizes() {
		itemLayout.getLayoutParams().height = DateStringUtils
				.toScreenWidth(0.15625);
		itemLayout.setPadding(DateStringUtils.toScreenWidth(0.046875), 0,
				DateStringUtils.toScreenWidth(0.046875), 0);
		bankNameView
				.setTextSize(TypedValue.COMPLEX_UNIT_PX, DateStringUtils.toScreenWidth(0.109375));
		cardTitleView
		.setTextSize(TypedValue.COMPLEX_UNIT_PX, DateStringUtils.toScreenWidth(0.05));
		cardNumberView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				DateStringUtils.toScreenWidth(0.034375));
		
		cardNumberView.getLayoutParams().width = DateStringUtils.toScreenWidth(0.328125);
		cardDetailView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				DateStringUtils.toScreenWidth(0.034375));
		verifyIconView.getLayoutParams().width = DateStringUtils.toScreenWidth(0.09375);
		verifyIconView.getLayoutParams().height = DateStringUtils.toScreenWidth(0.09375);
		verifyingIconView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DateStringUtils.toScreenWidth(0.09375));
		successIconView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DateStringUtils.toScreenWidth(0.09375));
	}

	/**
	 * Sets the credit-mode default for one row: an imageUrl other than "1" shows the success icon,
	 * the rebuilt category and a prompt text, while "1" shows the verify icon and the last four
	 * characters of the category.
	 */
	private void bindCardState(int position) {

		cardNumberView.setVisibility(View.VISIBLE);
		String category = ((ListItem) items.get(position)).getCategory();
		String address = ((ListItem) items.get(position)).getAddress();
		// Removes every occurrence of this word from the address, which is then used with a suffix
		// as the card title.
		if(address.contains("银行")){
			address = address.replaceAll("银行", "");
		}
		if(!((ListItem) items.get(position)).getImageUrl().equals("1")){
			// Splitting on commas and joining again returns the category unchanged except that
			// trailing empty parts vanish, e.g. "a,b," gives "a,b" and "" gives "".
			String[] temp = category.split(",");
			verifyingIconView.setVisibility(View.INVISIBLE);
			successIconView.setVisibility(View.VISIBLE);
			verifyIconView.setVisibility(View.INVISIBLE);
			String catPrefix = "";
			for (int i = 0; i < temp.length; i++) {

				if (i == 0) {
					catPrefix = temp[0];

				} else {
					catPrefix = catPrefix + "," + temp[i];
				}
			}
			cardTitleView.setText(address+"信用卡");
			cardNumberView.setText(catPrefix);
			cardDetailView.setText("点击补全卡号");
			
		}else{
			verifyingIconView.setVisibility(View.INVISIBLE);
			successIconView.setVisibility(View.INVISIBLE);
			verifyIconView.setVisibility(View.VISIBLE);
			cardTitleView.setText(address+"信用卡");
			// Requires a category of at least four characters; for "12345678" both views get
			// "5678", the detail view with a mask prefix.
			cardNumberView.setText(category.substring(category.length()-4));
			cardDetailView.setText("***** "+category.substring(category.length()-4));
		}
		
	}

	/**
	 * Views of the row most recently built by getView; every call rebinds them, so they only
	 * describe the current row while getView runs.
	 */
	private TextView bankNameView;
	private RelativeLayout itemLayout;
	private TextView cardTitleView;
	private TextView cardDetailView;
	private FrameLayout verifyFrame;
	private ImageView verifyIconView;
	private TextView verifyingIconView;
	private TextView successIconView;
	private TextView cardNumberView;

	/**
	 * -1 means no mode; getView reacts only to 1, 2 and 3. The animation field is shared with
	 * setHighlightAnimation, so whichever setter ran last supplies it.
	 */
	private int animationMode = -1;
	private Animation animation;
	
	/**
	 * Package-private so the click listener can send the number the user entered for this position
	 * instead of the item's category.
	 */
	int selectedPosition = -1;
	String selectedCardNumber = "";
	private int highlightPosition = -1;
	private int highlightAction;
	private int cachedPosition = -1;

	/**
	 * Applies to every supported credit row on the next getView pass.
	 */
	public void setAnimationMode(int mode, Animation anim) {
		this.animationMode = mode;
		this.animation = anim;
	}

	/**
	 * Only the row at position gets the action (1 to 4) in getView; this also replaces the shared
	 * animation field.
	 */
	public void setHighlightAnimation(int position, Animation animation,
			int action) {
		this.highlightPosition = position;

		this.animation = animation;
		this.highlightAction = action;

	}

	public void setSelectedCard(int position, String selectedCardNumber) {
		this.selectedPosition = position;
		this.selectedCardNumber = selectedCardNumber;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	/**
	 * Returns the position boxed, not the ListItem; code that needs the item reads items directly,
	 * as CreditBillItemClickListener does.
	 */
	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// convertView is not reused: every call inflates a fresh row and rebinds the shared view
		// fields to it.
		View billItem = LayoutInflater.from(context).inflate(
				R.layout.kl_credit_bill_adapter, null);

		bindViews(billItem);

		applyIconFonts();
		applyItemSizes();

		

		String category = ((ListItem) items.get(position)).getCategory();
		String bankCode = ((ListItem) items.get(position)).getCode();
		// The bank code is shown in the icon-font view and also serves as the key for the
		// supported-bank sets checked below.
		bankNameView.setText(bankCode);
		if (borrowMode) {
			
			cardTitleView.setText(((ListItem) items.get(position)).getAddress());
						
			verifyFrame.setVisibility(View.GONE);
			itemLayout.setBackgroundResource(R.drawable.button_selector_radius);
			
			cardDetailView.setText(MaskUtil.formatCardNo(category));
			// Banks outside supportDebitBank stay listed but get the unclickable background and a
			// not-supported message. No click listener is set in borrow mode.
			if(!UtilFinal.supportDebitBank.contains(bankCode)){
				
				cardNumberView.setVisibility(View.VISIBLE);
				cardNumberView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
				cardNumberView.setText("闪电借暂不支持该行借记卡借款");
				itemLayout.setBackgroundResource(R.drawable.unclickable_radius);
				itemLayout.getLayoutParams().height = DateStringUtils.toScreenWidth(0.15625);
				itemLayout.setPadding(DateStringUtils.toScreenWidth(0.046875), 0, DateStringUtils.toScreenWidth(0.046875), 0);
			}

		} else {
			verifyFrame.setVisibility(View.VISIBLE);
			itemLayout.setBackgroundResource(R.drawable.button_selector_radius);
			// bindCardState sets the default icons and text; the selected-card, mode and highlight
			// steps below run after it and override what they touch.
			bindCardState(position);
			// Only banks in supportCreditBank get a click listener. All others are shown as
			// unsupported in the else branch.
			if (UtilFinal.supportCreditBank.contains(bankCode)) {
				
				itemLayout.setOnClickListener(
						new CreditBillItemClickListener(this,position));
				
				// The row the user supplied a card number for shows that number formatted, with
				// the verify icon.
				if (selectedPosition == position) {

					cardDetailView.setText(MaskUtil
							.formatCardNo(selectedCardNumber));
					verifyingIconView.setVisibility(View.INVISIBLE);
					successIconView.setVisibility(View.INVISIBLE);
					verifyIconView.setVisibility(View.VISIBLE);
					
					
					
				}
				// Mode 1 starts the loading animation only on rows whose imageUrl is "1"; other
				// rows keep the state from earlier steps.
				if(animationMode ==1){
					if(((ListItem) items.get(position)).getImageUrl().equals("1")){
						verifyingIconView.setVisibility(View.INVISIBLE);
						successIconView.setVisibility(View.INVISIBLE);
						verifyIconView.setVisibility(View.VISIBLE);
						verifyIconView.setBackgroundResource(R.drawable.loading_2);
						verifyIconView.startAnimation(animation);
					}
				}
				else if (animationMode == 2) {
					
					// Modes 2 and 3 differ only in which icon a "1" row gets: the verifying text
					// icon in mode 2, the verify image in mode 3.
					String cat = ((ListItem) items.get(position)).getCategory()==null?"":((ListItem) items.get(position)).getCategory();
					if(((ListItem) items.get(position)).getImageUrl().equals("1")){
						verifyingIconView.setVisibility(View.VISIBLE);
						successIconView.setVisibility(View.INVISIBLE);
						verifyIconView.setVisibility(View.INVISIBLE);
						
						cardDetailView.setText("***** "+cat.substring(category.length()-4));
					}else{
						verifyingIconView.setVisibility(View.INVISIBLE);
						successIconView.setVisibility(View.VISIBLE);
						verifyIconView.setVisibility(View.INVISIBLE);
					}
				} else if (animationMode == 3) {
					
					String cat = ((ListItem) items.get(position)).getCategory()==null?"":((ListItem) items.get(position)).getCategory();
					if(((ListItem) items.get(position)).getImageUrl().equals("1")){
						verifyingIconView.setVisibility(View.INVISIBLE);
						successIconView.setVisibility(View.INVISIBLE);
						verifyIconView.setVisibility(View.VISIBLE);
						
						cardDetailView.setText("***** "+cat.substring(category.length()-4));
					}else{
						verifyingIconView.setVisibility(View.INVISIBLE);
						successIconView.setVisibility(View.VISIBLE);
						verifyIconView.setVisibility(View.INVISIBLE);
					}
					
				}
				
				// Runs last, so the highlighted row's action wins over mode and selection; actions
				// outside 1 to 4 leave the row as earlier steps set it, and cases 2 and 3 stop any
				// running icon animation.
				if (highlightPosition == position) {
					switch (highlightAction) {
					case 1:
						verifyingIconView.setVisibility(View.INVISIBLE);
						successIconView.setVisibility(View.INVISIBLE);
						verifyIconView.setVisibility(View.VISIBLE);
						verifyIconView
						.setBackgroundResource(R.drawable.loading_2);
						itemLayout
								.setBackgroundResource(R.drawable.button_selector_radius);
						
						verifyIconView.startAnimation(animation);
						
						
						
						break;
					case 2:

						itemLayout
								.setBackgroundResource(R.drawable.button_radius_stroke_red);
						verifyingIconView.setVisibility(View.INVISIBLE);
						successIconView.setVisibility(View.VISIBLE);
						verifyIconView.clearAnimation();
						verifyIconView.setVisibility(View.INVISIBLE);
						
						break;
					case 3:
						verifyingIconView.setVisibility(View.VISIBLE);
						successIconView.setVisibility(View.INVISIBLE);
						itemLayout
								.setBackgroundResource(R.drawable.button_selector_radius);
						verifyIconView.clearAnimation();
						cardNumberView.setVisibility(View.GONE);
						verifyIconView.setVisibility(View.INVISIBLE);
						
						
						break;
					case 4:
						cardDetailView.setText("点击补全卡号");
						verifyingIconView.setVisibility(View.INVISIBLE);
						successIconView.setVisibility(View.VISIBLE);
						verifyIconView.setVisibility(View.INVISIBLE);
					}
				}
			}else{
				
				// Unsupported banks get the same sizes as applyItemSizes, the unclickable
				// background, a not-supported message, a hidden verify area and no listener.
				itemLayout.getLayoutParams().height = DateStringUtils.toScreenWidth(0.15625);
				itemLayout.setPadding(DateStringUtils.toScreenWidth(0.046875), 0, DateStringUtils.toScreenWidth(0.046875), 0);
				itemLayout.setBackgroundResource(R.drawable.unclickable_radius);
				cardDetailView.setText("闪电借暂不支持该行信用卡卡号实名验证");
				verifyFrame.setVisibility(View.GONE);
			}
		}

		
		
		return billItem;
	}
}
