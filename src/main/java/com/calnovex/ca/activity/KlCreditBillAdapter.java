/*
 * Renders one card row per KlSdjKxeDebitInfo, rebuilding each row from kl_credit_bill_adapter and
 * binding it through shared view fields before setting text, sizes and fonts. The verifyAcc flag
 * chooses between a debit row checked against UtilFinal.supportDebitBank and a credit-verification
 * row checked against UtilFinal.supportCreditBank, which shows a status frame. setSeclection,
 * startAnim and startAllAnim only store values that getView reads when rows are next built.
 * Tapping a supported credit row posts a message with arg1 1001 to
 * BaseActivity.kl_credit_verify_h.
 */
package com.calnovex.ca.activity;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Message;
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

import com.calnovex.ca.util.KlSdjKxeDebitInfo;
import com.calnovex.ca.util.Util;
import com.calnovex.ca.util.UtilFinal;

import java.util.List;

public class KlCreditBillAdapter extends BaseAdapter{
	private List<KlSdjKxeDebitInfo> aList ;
	private Context context;
	/**
	 * findViewID reassigns these view fields on every getView call, so they point only at the row
	 * currently being built.
	 */
	private TextView creditBill_bank1;
	private RelativeLayout creditBill_linear2_1;
	private TextView creditBill_card1_tv1;
	private TextView creditBill_card1_tv2;
	private TextView creditBill_card1_tv1_num;
	/**
	 * True takes the debit branch of getView and hides the status frame; false takes the
	 * credit-verification branch.
	 */
	private boolean verifyAcc;
	
	
	/**
	 * Position chosen through setSeclection; -1 matches no row, so no row is treated as selected
	 * until it is set.
	 */
	private int clickTemp = -1;
	/**
	 * Number entered for the selected row. When non-empty, it replaces that row's own number both
	 * on screen and in the tap message.
	 */
	private String mCardNum = "";
	private int mStartAnim = -1;
	private Animation mAnimRotate;
	private int state;
	
	private FrameLayout verifybill_frame;
	private ImageView verifybillItem_iv1;
	private TextView verifybillItem_tv1;
	private TextView verifybillItem_tv2;
	private int changed = -1;
	/**
	 * Mode for all rows: 1, 2 and 3 are handled in getView, and any other value, including the
	 * initial -1, skips that block.
	 */
	private int mStartAnimAll = -1;
	
	public KlCreditBillAdapter(Context context,List<KlSdjKxeDebitInfo> aList,boolean verifyAcc){
		this.context = context;
		
		this.aList = aList;
		this.verifyAcc = verifyAcc;
	}

	@Override
	public int getCount() {
		return aList.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	/**
	 * The click listener reads clickTemp and mCardNum at tap time, so calling this changes what
	 * rows that are already built will send.
	 */
	public void setSeclection(int position,String cardNum){
		clickTemp = position;
		mCardNum = cardNum;
	}
	
	/**
	 * 记录要播放动画的位置、所用动画及状态，在下次刷新列表时生效
	 */
	public void startAnim(int startAnim,Animation animRotate,int state){
		// Only state values 1 to 4 change the row; any other value leaves it as the earlier steps
		// set it.
		this.mStartAnim = startAnim;
		this.mAnimRotate = animRotate;
		this.state = state;
	}
	
	public void startAllAnim(int flag,Animation animRotate){
		this.mStartAnimAll = flag;
		this.mAnimRotate = animRotate;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated on each call in place of convertView, which keeps the shared view
		// fields tied to this row alone.
		convertView = LayoutInflater.from(context).inflate(R.layout.kl_credit_bill_adapter, null);
		// This must run first because setTypeface and setWidthSizeItem use the fields it assigns.
		findViewID(convertView);
		setTypeface();
		
		/**自由布局时适配控件的宽高*/
		setWidthSizeItem();
		
		final String cardNumber = aList.get(position).getCardNum();
		final String cardLogo = aList.get(position).getCardIcon();
		// cardLogo is both the text drawn with the KKBankIcon font and the key looked up in the
		// support lists.
		creditBill_bank1.setText(cardLogo);
		if(verifyAcc){		
			creditBill_card1_tv1.setText(aList.get(position).getCardName());
			verifybill_frame.setVisibility(View.GONE);
			creditBill_linear2_1.setBackgroundResource(R.drawable.button_selector_radius);
			creditBill_card1_tv2.setText(PmCommon.cardFormat(cardNumber));
			if(!UtilFinal.supportDebitBank.contains(cardLogo)){
					creditBill_card1_tv1_num.setVisibility(View.VISIBLE);
					// -1 is the MATCH_PARENT value; it replaces the fixed width set in
					// setWidthSizeItem so the notice can span the row.
					creditBill_card1_tv1_num.getLayoutParams().width = -1;
					creditBill_card1_tv1_num.setText("闪电借暂不支持该行借记卡借款");
					creditBill_linear2_1.setBackgroundResource(R.drawable.unclickable_radius);
					creditBill_linear2_1.getLayoutParams().height = Util.getSR(0.15625);
					creditBill_linear2_1.setPadding(Util.getSR(0.046875), 0, Util.getSR(0.046875), 0);
			}
		}else{
			final int pos = position;
			verifybill_frame.setVisibility(View.VISIBLE);
			creditBill_linear2_1.setBackgroundResource(R.drawable.button_selector_radius);
			
			// Sets the default texts and indicator visibility from the card status; the blocks
			// below may override them.
			setAdapterItemText(position);
			
			if(UtilFinal.supportCreditBank.contains(cardLogo)){
			
				creditBill_linear2_1.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						KlVerifyBill.itemSelectPos = pos;
						final String cardNumber = aList.get(pos).getCardNum() == null?"":aList.get(pos).getCardNum();
						Message message = BaseActivity.kl_credit_verify_h.obtainMessage();
						message.arg1 = 1001;
						// Example: if this row is clickTemp and mCardNum is "6225 8888", the
						// message carries "62258888". Otherwise it carries the row's own number,
						// or an empty string when that number is null.
						if(mCardNum != null && mCardNum.length()>0 && pos==clickTemp){
							message.obj = (mCardNum).replaceAll(" ", "");
						}else{
							message.obj = cardNumber;
						}
						BaseActivity.kl_credit_verify_h.sendMessage(message);
					}
				});
				
				if (clickTemp == position) {
					creditBill_card1_tv2.setText(PmCommon.cardFormat(mCardNum));
					verifybillItem_tv1.setVisibility(View.INVISIBLE);
					verifybillItem_tv2.setVisibility(View.INVISIBLE);
					verifybillItem_iv1.setVisibility(View.VISIBLE);
				}
					
				// In mode 1, each row with status "1" shows the image indicator spinning with
				// mAnimRotate; other rows keep what was set before.
				if (mStartAnimAll == 1) {
					if (aList.get(pos).getCardStatus().equals("1")) {
						// 开启认证动画
						verifybillItem_tv1.setVisibility(View.INVISIBLE);
						verifybillItem_tv2.setVisibility(View.INVISIBLE);
						verifybillItem_iv1.setVisibility(View.VISIBLE);
						verifybillItem_iv1
								.setBackgroundResource(R.drawable.loading_2);
						verifybillItem_iv1.startAnimation(mAnimRotate);
					}
					
				}else if(mStartAnimAll==2){
					// For status "1" rows, modes 2 and 3 both show the masked tail of the number:
					// mode 2 shows the first text indicator and mode 3 the image. Other rows show
					// the second text in both modes.
					final String cardNumber2 = aList.get(pos).getCardNum()==null?"":aList.get(pos).getCardNum();
					if(aList.get(pos).getCardStatus().equals("1")){
						verifybillItem_tv1.setVisibility(View.VISIBLE);
						verifybillItem_tv2.setVisibility(View.INVISIBLE);
						verifybillItem_iv1.setVisibility(View.INVISIBLE);
						creditBill_card1_tv2.setText("***** "+ cardNumber2.substring(cardNumber.length()-4));
					}else{
						verifybillItem_tv1.setVisibility(View.INVISIBLE);
						verifybillItem_tv2.setVisibility(View.VISIBLE);
						verifybillItem_iv1.setVisibility(View.INVISIBLE);
						
					}
				}else if(mStartAnimAll==3){
					final String cardNumber2 = aList.get(pos).getCardNum()==null?"":aList.get(pos).getCardNum();
					if(aList.get(pos).getCardStatus().equals("1")){
						verifybillItem_tv1.setVisibility(View.INVISIBLE);
						verifybillItem_tv2.setVisibility(View.INVISIBLE);
						verifybillItem_iv1.setVisibility(View.VISIBLE);
						creditBill_card1_tv2.setText("***** "+ cardNumber2.substring(cardNumber.length()-4));
					}else{
						verifybillItem_tv1.setVisibility(View.INVISIBLE);
						verifybillItem_tv2.setVisibility(View.VISIBLE);
						verifybillItem_iv1.setVisibility(View.INVISIBLE);
					}
				}
				
				// This runs after the all-rows modes, so the per-row state set through startAnim
				// wins at that position.
				if (mStartAnim == position) {
					switch (state) {
					case 1:// 未认证--开启动画阶段
						// 开启认证动画
						verifybillItem_tv1.setVisibility(View.INVISIBLE);
						verifybillItem_tv2.setVisibility(View.INVISIBLE);
						verifybillItem_iv1.setVisibility(View.VISIBLE);
						verifybillItem_iv1
								.setBackgroundResource(R.drawable.loading_2);
						creditBill_linear2_1
								.setBackgroundResource(R.drawable.button_selector_radius);
						verifybillItem_iv1.startAnimation(mAnimRotate);
						break;
					case 2:// 认证失败
						creditBill_linear2_1
								.setBackgroundResource(R.drawable.button_radius_stroke_red);
						verifybillItem_tv1.setVisibility(View.INVISIBLE);
						verifybillItem_tv2.setVisibility(View.VISIBLE);
						verifybillItem_iv1.clearAnimation();
						verifybillItem_iv1.setVisibility(View.INVISIBLE);
						break;
					case 3:// 认证成功
						verifybillItem_tv1.setVisibility(View.VISIBLE);
						verifybillItem_tv2.setVisibility(View.INVISIBLE);
						creditBill_linear2_1
								.setBackgroundResource(R.drawable.button_selector_radius);
						// Clearing the animation before hiding the image stops a spin started by
						// state 1 or mode 1.
						verifybillItem_iv1.clearAnimation();
						creditBill_card1_tv1_num.setVisibility(View.GONE);
						verifybillItem_iv1.setVisibility(View.INVISIBLE);
						break;
					case 4:// 需要补全卡号
						creditBill_card1_tv2.setText("点击补全卡号");
						verifybillItem_tv1.setVisibility(View.INVISIBLE);
						verifybillItem_tv2.setVisibility(View.VISIBLE);
						verifybillItem_iv1.setVisibility(View.INVISIBLE);
						break;
					default:
						break;
					}
			}
			}else{
				// Unsupported credit banks get the unclickable drawable, a notice in place of the
				// number, and no status frame. No click listener is attached, so tapping the row
				// does nothing.
				creditBill_linear2_1.getLayoutParams().height = Util.getSR(0.15625);
				creditBill_linear2_1.setPadding(Util.getSR(0.046875), 0, Util.getSR(0.046875), 0);
				creditBill_linear2_1.setBackgroundResource(R.drawable.unclickable_radius);
				
				creditBill_card1_tv2.setText("闪电借暂不支持该行信用卡卡号实名验证");
				verifybill_frame.setVisibility(View.GONE);
			}
		}
	
		return convertView;
	}
	/**
	 * Status "1" shows the last four digits on both lines. Any other status shows the number field
	 * as a comma list plus a prompt line.
	 */
	private void setAdapterItemText(int position) {

		creditBill_card1_tv1_num.setVisibility(View.VISIBLE);
		final String cardNumber = aList.get(position).getCardNum();
		String bankName = aList.get(position).getCardName();
		if(bankName.contains("银行"))bankName = bankName.replaceAll("银行", "");
		if (!aList.get(position).getCardStatus().equals("1")) {
			// Splitting on commas and rejoining keeps the parts but drops trailing empty ones,
			// e.g. "1234,5678," becomes "1234,5678"; a null number throws here.
			final String[] creditNum = cardNumber.split(",");
			
			
			verifybillItem_tv1.setVisibility(View.INVISIBLE);
			verifybillItem_tv2.setVisibility(View.VISIBLE);
			verifybillItem_iv1.setVisibility(View.INVISIBLE);

			String cardSplit = "";
			for (int i = 0; i < creditNum.length; i++) {
				if (i == 0) {
					cardSplit = creditNum[0];
				} else {
					cardSplit += "," + creditNum[i];
				}
			}

			creditBill_card1_tv1.setText(bankName + "信用卡");
			creditBill_card1_tv1_num.setText(cardSplit);
			creditBill_card1_tv2.setText("点击补全卡号");
			
		} else {
			
			verifybillItem_tv1.setVisibility(View.INVISIBLE);
			verifybillItem_tv2.setVisibility(View.INVISIBLE);
			verifybillItem_iv1.setVisibility(View.VISIBLE);
			
			creditBill_card1_tv1.setText(bankName + "信用卡");
			// Needs at least four characters; e.g. "6225881234567890" shows "7890" and "*****
			// 7890".
			creditBill_card1_tv1_num.setText(cardNumber.substring(cardNumber.length()-4));
			creditBill_card1_tv2.setText("***** "+ cardNumber.substring(cardNumber.length()-4));
			
			
		}

	
	}
	/**
	 * Every size comes from Util.getSR with a fixed fraction and is applied as raw pixels through
	 * COMPLEX_UNIT_PX.
	 */
	private void setWidthSizeItem() {
		creditBill_linear2_1.getLayoutParams().height = Util.getSR(0.15625);
		creditBill_linear2_1.setPadding(Util.getSR(0.046875), 0, Util.getSR(0.046875), 0);
		
		creditBill_bank1.setTextSize(TypedValue.COMPLEX_UNIT_PX, Util.getSR(0.109375));
		creditBill_card1_tv1.setTextSize(TypedValue.COMPLEX_UNIT_PX, Util.getSR(0.05));
		creditBill_card1_tv1_num.setTextSize(TypedValue.COMPLEX_UNIT_PX, Util.getSR(0.034375));
		creditBill_card1_tv1_num.getLayoutParams().width = Util.getSR(0.328125);
		creditBill_card1_tv2.setTextSize(TypedValue.COMPLEX_UNIT_PX, Util.getSR(0.034375));
		
		verifybillItem_iv1.getLayoutParams().width = Util.getSR(0.09375);
		verifybillItem_iv1.getLayoutParams().height = Util.getSR(0.09375);
		
		verifybillItem_tv1.setTextSize(TypedValue.COMPLEX_UNIT_PX, Util.getSR(0.09375));
		verifybillItem_tv2.setTextSize(TypedValue.COMPLEX_UNIT_PX, Util.getSR(0.09375));
		
	}
	/**
	 * Assigns all nine shared view fields from the given row; an ID missing from the layout leaves
	 * its field null.
	 */
	private void findViewID(View convertView) {
		creditBill_bank1 = (TextView) convertView.findViewById(R.id.creditBill_bank1);
		creditBill_linear2_1 = (RelativeLayout) convertView.findViewById(R.id.creditBill_linear2_1);
		creditBill_card1_tv1 = (TextView) convertView.findViewById(R.id.creditBill_card1_tv1);
		creditBill_card1_tv2 = (TextView) convertView.findViewById(R.id.creditBill_card1_tv2);
		verifybill_frame = (FrameLayout) convertView.findViewById(R.id.verifybill_frame);
		verifybillItem_iv1 = (ImageView) convertView.findViewById(R.id.verifybillItem_iv1);
		verifybillItem_tv1 = (TextView) convertView.findViewById(R.id.verifybillItem_tv1);
		verifybillItem_tv2 = (TextView) convertView.findViewById(R.id.verifybillItem_tv2);
		creditBill_card1_tv1_num = (TextView) convertView.findViewById(R.id.creditBill_card1_tv1_num);
		
	}

	private void setTypeface() {
		// Both fonts are loaded from assets on every getView call: the bank font draws the logo
		// text and the other draws both status texts.
		Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/KKBankIcon.ttf");
		creditBill_bank1.setTypeface(tf);
		Typeface typface = Typeface.createFromAsset(context.getAssets(),"fonts/KKIcon.ttf");
		verifybillItem_tv1.setTypeface(typface);
		verifybillItem_tv2.setTypeface(typface);
	}


}
