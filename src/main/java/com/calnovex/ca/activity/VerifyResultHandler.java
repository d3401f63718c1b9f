/*
 * Updates the debit-card verification screen on the Looper it is given, changing KlDebitCardVerify
 * views and its static card fields. Messages are chosen by arg1: 99 and 100 carry result strings,
 * 101 carries a JSON error description, 90 shows a status-not-found dialog, and 102, handled after
 * the switch, loads a new card number and resets the screen. Every message, whatever its arg1,
 * also posts arg1 2 to BaseActivity.kl_credit_verify2_h. The result branches read the static
 * cardNumber, which a 102 message sets and failure results clear.
 */
package com.calnovex.ca.activity;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.calnovex.app.util.PreferenceStore;
import com.calnovex.app.util.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class VerifyResultHandler extends Handler {
	final KlDebitCardVerify verifyActivity;
	private String payResult;
	private String incomeResult;
	/**
	 * Loads the rotation animation into the activity's rotateAnimation with a linear interpolator;
	 * the INCOMEPROCESSING branch starts it on ivStatusRight.
	 */
	VerifyResultHandler(KlDebitCardVerify klDebitCardVerify, Looper looper) {
		super(looper);
		this.verifyActivity = klDebitCardVerify;
		verifyActivity.rotateAnimation = AnimationUtils.loadAnimation(
				BaseActivity.activity, R.anim.rotation);
		
        
		verifyActivity.rotateAnimation.setInterpolator(AnimationUtils.loadInterpolator(klDebitCardVerify,android.R.anim.linear_interpolator));

	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.arg1) {
		case 99:
			// Only "PAYFAIL" and "PAYSUCCESS" (in any case) change the screen; any other value
			// does nothing here, and a null obj throws on equalsIgnoreCase.
			payResult = (String) msg.obj;
			if(payResult.equalsIgnoreCase("PAYFAIL")){
				// The card fields are emptied on failure; branches that print the last four
				// characters need a number of at least four characters again, as set by message
				// 102.
				KlDebitCardVerify.cardNumber ="";
				KlDebitCardVerify.cardLocation = "";
				verifyActivity.ivStatusLeft.clearAnimation();
				verifyActivity.ivStatusLeft.setVisibility(View.GONE);
				verifyActivity.statusIconTv.setVisibility(View.VISIBLE);
				verifyActivity.statusIconTv.setText("e");
				verifyActivity.statusTvLeft.setText("借记卡收款失败");
				verifyActivity.cardSelectLayout.setBackgroundResource(R.drawable.button_radius_stroke_red);
				verifyActivity.actionButton.setText("返回");
				verifyActivity.headerTv
				.setText("借记卡收款失败，您这张借记卡可能不支持，请点击红色区域重新添加借记卡");
			}else if(payResult.equalsIgnoreCase("PAYSUCCESS")){

				verifyActivity.ivStatusLeft.clearAnimation();
				verifyActivity.ivStatusLeft.setVisibility(View.GONE);
				verifyActivity.statusIconTv.setVisibility(View.VISIBLE);
				// The bank prefix is the lookupCardInfo text before its first "-", so "A-B" gives
				// "A"; a result without "-" makes indexOf return -1 and substring throws. The
				// card's last four characters follow, so "6222000011112222" adds "2222".
				String bankPrefix = MaskUtil.lookupCardInfo(
						KlDebitCardVerify.cardNumber)
						.substring(
								0,
								MaskUtil.lookupCardInfo(KlDebitCardVerify.cardNumber)
										.indexOf("-"));
				verifyActivity.statusTvLeft.setText(bankPrefix
						+ KlDebitCardVerify.cardNumber
						.substring(KlDebitCardVerify.cardNumber
								.length() - 4) + "收款验证成功");
			
			}
			break;
		case 100:
			incomeResult = (String) msg.obj;
			if(incomeResult.equalsIgnoreCase("INCOMEPROCESSING")){

				verifyActivity.ivStatusLeft.clearAnimation();
				verifyActivity.ivStatusLeft.setVisibility(View.GONE);
				verifyActivity.statusIconTv.setVisibility(View.VISIBLE);
				String bankPrefix = MaskUtil.lookupCardInfo(
						KlDebitCardVerify.cardNumber)
						.substring(
								0,
								MaskUtil.lookupCardInfo(KlDebitCardVerify.cardNumber)
										.indexOf("-"));
				verifyActivity.statusTvLeft.setText(bankPrefix
						+ KlDebitCardVerify.cardNumber
						.substring(KlDebitCardVerify.cardNumber
								.length() - 4) + "收款验证成功");
				
				String cardLocationId = BaseActivity.klData.getId();
				// validateCard picks between two header texts; the false branch shows the same
				// text with an extra phone-call notice.
				boolean localCard = MaskUtil.validateCard(cardLocationId, KlDebitCardVerify.cardNumber);
				if(localCard)
				verifyActivity.headerTv
				.setText("正在进行还款验证，我们将会通过示例助手信用卡还款系统扣还￥5元。");
				else
					verifyActivity.headerTv
					.setText("正在进行还款验证，我们将会通过示例助手信用卡还款系统扣还￥5元，请留意接听中国银联（02096585）信用卡还款电话并同意支付。");
				
				
				// Switches the right status slot to the spinning loading image while the deduction
				// check runs.
				verifyActivity.statusIconTv2.setVisibility(View.INVISIBLE);
				verifyActivity.ivStatusRight.setVisibility(View.VISIBLE);
				verifyActivity.ivStatusRight.setBackgroundResource(R.drawable.loading_2);
				verifyActivity.ivStatusRight.startAnimation(verifyActivity.rotateAnimation);
				String bankPrefix1 = MaskUtil.lookupCardInfo(
						KlDebitCardVerify.cardNumber)
						.substring(
								0,
								MaskUtil.lookupCardInfo(KlDebitCardVerify.cardNumber)
										.indexOf("-"));
				verifyActivity.statusTvLeft2.setText(bankPrefix1
						+ KlDebitCardVerify.cardNumber
						.substring(KlDebitCardVerify.cardNumber
								.length() - 4) + "正在进行还款验证");
				
			}else if(incomeResult.equalsIgnoreCase("INCOMEFAIL")){

				verifyActivity.ivStatusLeft.clearAnimation();
				verifyActivity.ivStatusLeft.setVisibility(View.GONE);
				verifyActivity.statusIconTv.setVisibility(View.VISIBLE);
				String bankPrefix = MaskUtil.lookupCardInfo(
						KlDebitCardVerify.cardNumber)
						.substring(
								0,
								MaskUtil.lookupCardInfo(KlDebitCardVerify.cardNumber)
										.indexOf("-"));
				verifyActivity.statusTvLeft.setText(bankPrefix
						+ KlDebitCardVerify.cardNumber
						.substring(KlDebitCardVerify.cardNumber
								.length() - 4) + "收款验证成功");
				
				
				verifyActivity.ivStatusRight.clearAnimation();
				verifyActivity.ivStatusRight.setVisibility(View.GONE);
				verifyActivity.statusIconTv2.setVisibility(View.VISIBLE);
				verifyActivity.statusIconTv2.setText("e");
				verifyActivity.cardSelectLayout.setBackgroundResource(R.drawable.button_radius_stroke_red);
				verifyActivity.statusTvLeft2.setText("借记卡扣款失败");
				verifyActivity.actionButton.setText("返回");
				verifyActivity.headerTv
				.setText("借记卡扣款失败，您这张借记卡可能不支持，请点击红色区域重新添加借记卡");
				KlDebitCardVerify.cardNumber ="";
				KlDebitCardVerify.cardLocation = "";
				// verifyState2 and the stored frame2 value are always set together: 2 on deduction
				// failure here, 1 on full success below.
				KlVerify.verifyState2= 2;
				PreferenceStore.setFrame2(2);
				
			}else if(incomeResult.equalsIgnoreCase("INCOMESUCCESS")){

				verifyActivity.ivStatusLeft.clearAnimation();
				verifyActivity.ivStatusLeft.setVisibility(View.GONE);
				verifyActivity.statusIconTv.setVisibility(View.VISIBLE);
				String bankPrefix = MaskUtil.lookupCardInfo(
						KlDebitCardVerify.cardNumber)
						.substring(
								0,
								MaskUtil.lookupCardInfo(KlDebitCardVerify.cardNumber)
										.indexOf("-"));
				verifyActivity.statusTvLeft.setText(bankPrefix
						+ KlDebitCardVerify.cardNumber
						.substring(KlDebitCardVerify.cardNumber
								.length() - 4) + "还款验证成功");
				
				
				verifyActivity.ivStatusRight.clearAnimation();
				verifyActivity.ivStatusRight.setVisibility(View.GONE);
				verifyActivity.statusIconTv2.setVisibility(View.VISIBLE);
				verifyActivity.statusTvLeft2.setText(bankPrefix
						+ KlDebitCardVerify.cardNumber
						.substring(KlDebitCardVerify.cardNumber
								.length() - 4) + "扣款验证成功");
				
				verifyActivity.headerTv.setText(bankPrefix+"借记卡"+ KlDebitCardVerify.cardNumber
						.substring(KlDebitCardVerify.cardNumber
								.length() - 4) +"收款和还款验证通过，如果要更换借记卡片，请点击上面的借记卡。\n点击“返回”继续进行其他验证。");
				verifyActivity.actionButton.setText("返回");

				KlDebitCardVerify.cardType ="2";
				KlVerify.verifyState2 = 1;
				PreferenceStore.setFrame2(1);
			
			}
			
			
			
			
			break;
		case 101:
			String qresult = (String) msg.obj;
			JSONObject jObject;
			try {
				// Null or empty input shows a fixed error dialog whose button uses
				// FinishOnClickListener. Other input must be JSON with errDesc, errTitle and
				// errPositiveBtn; otherwise getString throws, and the catch only prints the stack
				// trace and shows no dialog.
				if( qresult != null && qresult.length() > 0 ){
					jObject = new JSONObject(qresult);
					String errDesc = jObject.getString("errDesc");
					String errTitle = jObject.getString("errTitle");
					String errPositiveBtn = jObject.getString("errPositiveBtn");
					// An empty errDesc is replaced by the same fixed error text the else branch
					// shows.
					if(errDesc==null||errDesc.length()<=0){
						errDesc = "错误码：-0001\n错误描述：验证失败。\n如有疑问，请记录错误信息，致电示例助手【4000000000】或加官方QQ群【000000000】";
					}
					
					new AlertDialog.Builder(verifyActivity).setTitle(errTitle).setMessage(
							errDesc).setIcon(
					R.drawable.icon).setPositiveButton(errPositiveBtn,
							new DialogCancelListener(this)).show();
					
				}else{
					
					new AlertDialog.Builder(verifyActivity).setIcon(
							R.drawable.icon).setTitle("示例助手提示").setMessage(
							"错误码：-0001\n错误描述：验证失败。\n如有疑问，请记录错误信息，致电示例助手【4000000000】或加官方QQ群【000000000】")
							.setPositiveButton("确定",
									new FinishOnClickListener(this))
							.show();
				}
			
			
			
			} catch (JSONException e) {
				
				e.printStackTrace();
			}
			
			break;
		
		case 90:
			new AlertDialog.Builder(verifyActivity).setIcon(
					R.drawable.icon).setTitle("示例助手提示").setMessage(
					"查询不到验卡状态!")
					.setPositiveButton("确定",
							new QueryStatusFailListener(this))
					.show();
			break;
		default:
			break;
		}
	
		// Sent after the switch for every message, including 102 and unknown arg1 values.
		Message sendPMsg2 = BaseActivity.kl_credit_verify2_h.obtainMessage();
		sendPMsg2.arg1 = 2;
		BaseActivity.kl_credit_verify2_h.sendMessage(sendPMsg2);
		
		// 102 has no case in the switch, so it passes through default before being handled here.
		if(msg.arg1==102){
			// obj holds "<card number>_<card location>"
			String cardNumInfo = (String)msg.obj;
			// Needs at least one "_": "1234567890_X" gives cardNumber "1234567890" and
			// cardLocation "X"; without one, cardInfo[1] throws.
			String[] cardInfo = cardNumInfo.split("_");
			KlDebitCardVerify.cardNumber=cardInfo[0];
			KlDebitCardVerify.cardLocation =cardInfo[1];
			String code = TextUtils.extractCode(KlDebitCardVerify.cardNumber);
		
			
			// The bank-name view is shown only when extractCode returns a real code, not null,
			// empty or "na" in any case; otherwise it keeps its earlier visibility.
			if (code != null && !code.equals("") && !code.equalsIgnoreCase("na")) {
				verifyActivity.bankNameTv.setVisibility(View.VISIBLE);
				verifyActivity.bankNameTv.setText(MaskUtil.findBankCode(code));

			}
			

			verifyActivity.cardButtonTv.setText(code
					+ "借记卡" + "\n"
					+ MaskUtil.formatCardNo(KlDebitCardVerify.cardNumber));

			// Resets both status rows to their not-verified texts with the loading images visible,
			// and the button to its start label, ready for a new run.
			verifyActivity.statusTvLeft.setVisibility(View.VISIBLE);
			verifyActivity.statusTvLeft.setText(code
					+KlDebitCardVerify.cardNumber.substring(KlDebitCardVerify.cardNumber
							.length() - 4)
					+ "未进行收款验证");
			verifyActivity.ivStatusLeft.setVisibility(View.VISIBLE);
			verifyActivity.statusIconTv.setVisibility(View.INVISIBLE);
			verifyActivity.statusTvLeft2.setVisibility(View.VISIBLE);
			verifyActivity.statusTvRight2.setVisibility(View.VISIBLE);
			verifyActivity.statusTvLeft2.setText(code
					+KlDebitCardVerify.cardNumber.substring(KlDebitCardVerify.cardNumber
							.length() - 4)
					+ "未进行扣款验证");
			verifyActivity.ivStatusRight.setVisibility(View.VISIBLE);
			verifyActivity.statusIconTv2.setVisibility(View.INVISIBLE);
			verifyActivity.statusIconTv2.setVisibility(View.INVISIBLE);
			verifyActivity.headerTv
			.setText("为了您借款和还款成功，我们会分别给您的借记卡汇入￥5元和扣还￥5元，以进行扣款和还款验证。");
			
			verifyActivity.actionButton.setText("开始验证");

		}
		
		
		
	}

}
