/*
 * Runs the credit-card step of account registration. It lays out the form, fills the card number
 * from a card.io camera scan, requests an SMS code, and submits that code plus a chain of uploads
 * on background KlCommunicationThread runs. MyHandler, registered through setkl_verify_info_h,
 * decodes the JSON replies by their arg1 and reports through the shared Kldialog field. It
 * advances the counter i through four uploads, then starts MyCount2, which polls for the review
 * result about every ten seconds for up to three minutes. The SMS button keeps its state only in
 * its label text, which MyCount rewrites each second.
 */
package com.calnovex.ca.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnovex.ca.util.KlCommunicationThread;
import com.calnovex.ca.util.KlSharedPreference;
import com.calnovex.ca.util.Util;
import com.calnovex.ca.view.KlVerifyDialog;
import com.calnovex.ca.view.KxeDialog;
import com.calnovex.ca.view.NewTitleBar;

import io.card.payment.CardIOActivity;
import io.card.payment.CreditCard;

import java.io.ByteArrayInputStream;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * The activity is its own click listener; onClick dispatches on view id and acts only for l9_t1
 * and l6.
 */
public class KlVerifyInfomation extends BaseActivity implements OnClickListener{
	LinearLayout ol,l2,l3,l4,l5,l6,l7,l8,l9,btn2;
	TextView l2_t1,l3_t1,l4_t1,l5_t1,l7_t1,name_info,id_card_info,mobile_info,id_card_view,
	ol_t1,ol_t2,ol_t3,l8_t1,l7_t2,l8_t2,l9_t1,l9_i1,next;
	/**
	 * mc is replaced by a new MyCount on each smsRegen call; mc2 is created only after all uploads
	 * succeed, so it can still be null when onDestroy runs.
	 */
	MyCount mc = null;
	MyCount2 mc2 = null;
	/**
	 * Progress dialog shown while the SMS code is verified; the handler branches dismiss it when a
	 * reply arrives.
	 */
	KxeDialog dialog = null;
	/**
	 * Counts the follow-up uploads already started after the first upload reply; the 102 branch
	 * uses it as an index, so only 0, 1 and 2 start uploads, and any value from 3 up starts
	 * polling.
	 */
	int i=0;
	Context context;
	BitmapDrawable db ;
	Bitmap card2,card3,bitmap,image;
	Matrix m;
	/**
	 * Bytes of the last card image captured by card.io; passed into the next scan intent and
	 * handed to klData.setCardData after a successful scan.
	 */
	protected byte[] front;
	private static final String MY_CARDIO_APP_TOKEN = "YOUR_CARDIO_APP_TOKEN"; // Add your app token here
	/**
	 * click1 stays true until the security-code explanation is acknowledged; click2 stays true
	 * until a scan succeeds, and while it is true, focusing the card field opens the scanner.
	 */
	boolean click1=true;
	boolean click2=true;
	/**
	 * Only MY_BACK_SCAN_REQUEST_CODE is used, both to start the scan and to match its result.
	 */
	private int MY_FRONT_SCAN_REQUEST_CODE = 100; 
	private int MY_BACK_SCAN_REQUEST_CODE = 101;
	/**
	 * Scratch reference reused for each view's layout params in setThisView.
	 */
	LinearLayout.LayoutParams params;
	@Override
	public int getThisLayout() { 
		// Kept for the dialogs and KlCommunicationThread runs created later, including those in
		// inner classes.
		context = this;
		return R.layout.kl_verify_information;
	}

	@Override
	public void setThisView() {
		// The handler is bound to the calling thread's looper, so handleMessage runs there and may
		// update the views directly.
		setkl_verify_info_h(new MyHandler(Looper.myLooper()));
		NewTitleBar mBar= (NewTitleBar) findViewById(R.id.title_bar);
		mBar.setTitleContent("账户注册");
		mBar.setMianTitleBar(true, false);
		
		findViewByID();
		name_info.setText(klData.getName());
		id_card_info.setText(klData.getId());
		// The card field starts empty only when there is no saved back.png and no bindCreditCard;
		// otherwise it shows bindCreditCard.
		if(MyScanActivity.getDiskBitmap(getFilesDir() + "/userCard/back.png")==null && klData.bindCreditCard==null ){
			mobile_info.setText("");
		}else{
			mobile_info.setText(klData.bindCreditCard);
		}
		Typeface typeFaceCard = Typeface.createFromAsset(getAssets(),"fonts/KuarkFinance_icon.ttf");
		ol_t2.setTypeface(typeFaceCard);
		// Unit 0 is TypedValue.COMPLEX_UNIT_PX, so every size returned by Util.getSR is applied as
		// raw pixels.
		l2_t1.setTextSize(0, Util.getSR(0.046875));
		name_info.setTextSize(0, Util.getSR(0.034375));
		l3_t1.setTextSize(0, Util.getSR(0.046875));
		id_card_info.setTextSize(0, Util.getSR(0.034375));
		l4_t1.setTextSize(0, Util.getSR(0.046875));
		mobile_info.setTextSize(0, Util.getSR(0.034375));
		l5_t1.setTextSize(0, Util.getSR(0.046875));
		id_card_view.setTextSize(0, Util.getSR(0.034375));
		l7_t1.setTextSize(0, Util.getSR(0.046875));
		l7_t2.setTextSize(0, Util.getSR(0.034375));
		l8_t1.setTextSize(0, Util.getSR(0.046875));
		l8_t2.setTextSize(0, Util.getSR(0.034375));
		l9_t1.setTextSize(0, Util.getSR(0.046875));
		l9_i1.setTextSize(0, Util.getSR(0.040625));
		ol_t1.setTextSize(0, Util.getSR(0.034375));
		ol_t2.setTextSize(0, Util.getSR(0.078125));
		ol_t3.setTextSize(0, Util.getSR(0.034375));
		next.setTextSize(0, Util.getSR(0.05625));
		
		l2.setPadding(Util.getSR(0.046875), 0, Util.getSR(0.046875), 0);
		l3.setPadding(Util.getSR(0.046875), 0, Util.getSR(0.046875), 0);
		l4.setPadding(Util.getSR(0.046875), 0, 0, 0);
		l5.setPadding(Util.getSR(0.046875), 0, 0, 0);
		l7.setPadding(Util.getSR(0.046875), 0, 0, 0);
		l8.setPadding(Util.getSR(0.046875), 0, 0, 0);
		l9.setPadding(Util.getSR(0.046875), Util.getSR(0.015625), Util.getSR(0.03125), Util.getSR(0.015625));
		mobile_info.setPadding(0, 0, Util.getSR(0.046875), 0);
		id_card_view.setPadding(0, 0, Util.getSR(0.046875), 0);
		ol_t2.setPadding(0, 0, Util.getSR(0.046875), 0);
		ol_t3.setPadding(Util.getSR(0.046875), Util.getSR(0.015625), Util.getSR(0.046875), Util.getSR(0.015625));
		l7_t2.setPadding(0, 0, Util.getSR(0.046875), 0);
		l8_t2.setPadding(0, 0, Util.getSR(0.046875), 0);
		l9_i1.setPadding(Util.getSR(0.046875),0, 0, 0);
		
		// The layout params are edited in place and no setLayoutParams call follows, so the values
		// apply at the views' next layout pass.
		params = (LinearLayout.LayoutParams)ol.getLayoutParams();
		params.topMargin = Util.getSR(0.015625);
		params.leftMargin = Util.getSR(0.015625);
		params.rightMargin =params.leftMargin; 
		params = (LinearLayout.LayoutParams)ol_t1.getLayoutParams();
		params.leftMargin =  Util.getSR(0.046875); 
		params = (LinearLayout.LayoutParams)l2.getLayoutParams();
		params.topMargin = Util.getSR(0.015625);
		params.height = Util.getSR(0.140625);
		params = (LinearLayout.LayoutParams)l3.getLayoutParams();
		// A top margin of -1 pulls a row up by one pixel, so it overlaps the row above it.
		params.topMargin = -1;
		params.height = Util.getSR(0.140625);
		params = (LinearLayout.LayoutParams)l4.getLayoutParams();
		params.height = Util.getSR(0.140625);
		params = (LinearLayout.LayoutParams)l5.getLayoutParams();
		params.topMargin = -1;
		params.height = Util.getSR(0.140625);
		params = (LinearLayout.LayoutParams)l6.getLayoutParams();
		params.topMargin = Util.getSR(0.03125);
		params.height = Util.getSR(0.15625);
		params = (LinearLayout.LayoutParams)l7.getLayoutParams();
		params.topMargin = -1;
		params.height = Util.getSR(0.140625);
		params = (LinearLayout.LayoutParams)l8.getLayoutParams();
		params.topMargin = -1;
		params.height = Util.getSR(0.140625);
		params = (LinearLayout.LayoutParams)l9.getLayoutParams();
		params.topMargin = -1;
		params.height = Util.getSR(0.140625);
		params = (LinearLayout.LayoutParams)l9_i1.getLayoutParams();
		params.width = Util.getSR(0.546875);
		params.rightMargin = Util.getSR(0.0625);
		
  		l6.setOnClickListener(this);
 		l9_t1.setOnClickListener(this);
 		// A null key listener blocks typing in these fields; a later setInputType call installs a
 		// listener and makes them editable.
 		l7_t2.setKeyListener(null);
 		mobile_info.setKeyListener(null);
		//安全码事件--------------------------
		l7_t2.setOnFocusChangeListener(new android.view.View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
	            // click1 becomes false only when the dialog's button is tapped, so each focus gain
	            // before that shows the dialog again.
	            if (hasFocus && click1) { //首次click1是true
	            	Kldialog = new KlVerifyDialog(context);
					Kldialog.setTitle("什么是信用卡安全码");
					Kldialog.setGreenButton("我知道了");
					Kldialog.setCanceledOnTouchOutside(false);
					Kldialog.show();
					Kldialog.getGreenButton().setOnClickListener(new OnClickListener() {
						
						@Override
						public void onClick(View v) {
							click1 = false;
							Kldialog.cancel();
							// Input type 2 is TYPE_CLASS_NUMBER; setting it replaces the null key
							// listener, so the security code can be typed only after the
							// explanation is acknowledged.
							l7_t2.setInputType(2);
						}
					});	
	            }  
			}
		});
		//扫描事件------------------
		mobile_info.setOnFocusChangeListener(new android.view.View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
	            if (hasFocus) {
	            	if(click2){
	            		// Each focus gain opens the scanner until a scan succeeds and clears
	            		// click2.
	            		scanFrontSide(mobile_info);
	            	}
	            }  
			}
		});
	}
	
	@Override
	protected void onResume() { 
	   super.onResume();
	   CardIOActivity.canReadCardWithCamera();
	}
	
	@Override
	protected void onDestroy() {
		// Cancelling mc2 stops its polling threads and keeps its timeout dialog from opening after
		// the activity is gone.
		if(mc2 != null){
			mc2.cancel();
		}
		super.onDestroy();
	}
	
	public void scanFrontSide(View v){ 
		// The extras ask card.io for expiry and CVV, hide manual entry and the logo, return the
		// captured card image, and close on scan failure.
		Intent scanIntent = new Intent(this, CardIOActivity.class);
		scanIntent.putExtra("io.card.payment.appToken", MY_CARDIO_APP_TOKEN); 
		
		scanIntent.putExtra("io.card.payment.suppressManual", true);
		scanIntent.putExtra("io.card.payment.requireExpiry", true);
		scanIntent.putExtra("io.card.payment.requireCVV", true);
	    scanIntent.putExtra("io.card.payment.requireZip", false); 
	    scanIntent.putExtra("io.card.payment.guideColor", -16711681); 
	    scanIntent.putExtra("io.card.payment.hideLogo", true);
	    scanIntent.putExtra("io.card.payment.returnCardImage", true);
	    scanIntent.putExtra("io.card.payment.scanInstructions","将信用卡正面对准取景器窗口\n以获取卡号信息");
		scanIntent.putExtra("io.card.payment.finishOnScanFailure", true);
		scanIntent.putExtra("io.card.payment.allowScanWithoutNetwork", true);
		// Passes the bytes of the previous capture; on the first scan front is still null.
		scanIntent.putExtra("com.lemonhq.userinterface.util.cardImageData", front); 
		scanIntent.putExtra("io.card.payment.suppressScan", false);
		scanIntent.putExtra("io.card.payment.cardInfo", true);
		scanIntent.putExtra("io.card.payment.scanOverlayLayoutId", R.layout.scan_overlay_front);
		scanIntent.putExtra("io.card.payment.suppressConfirmation", true);
		// The result comes back to onActivityResult, which checks for this same request code.
		startActivityForResult(scanIntent, MY_BACK_SCAN_REQUEST_CODE);
	 } 
	
	@Override 
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data); 
	    if (requestCode == MY_BACK_SCAN_REQUEST_CODE) { 
	    	// A result counts only when it has both a scanResult and a captured image; a cancelled
	    	// scan or a missing image takes the else branch and clears the field.
	    	if ((data != null && data.hasExtra("io.card.payment.scanResult")) && data.getByteArrayExtra("io.card.payment.capturedCardImage") != null) { 
	            CreditCard scanResult = data.getParcelableExtra("io.card.payment.scanResult"); 
	            front = data.getByteArrayExtra("io.card.payment.capturedCardImage"); 
	            ByteArrayInputStream bais = new ByteArrayInputStream(front);
	            Bitmap frontBitmap = BitmapFactory.decodeStream(bais,null,new BitmapFactory.Options());
	            // getFormattedCardNumber groups the digits with spaces; onClick strips them before
	            // storing bindCreditCard.
	            String resultStr = scanResult.getFormattedCardNumber();
	            // Clearing click2 stops later focus changes from reopening the scanner, and input
	            // type 1 (TYPE_CLASS_TEXT) makes the field editable for corrections.
	            click2=false;
	            mobile_info.setText(resultStr);
	            mobile_info.setOnClickListener(null);
	            mobile_info.setInputType(1);
	            // The decoded bitmap is put into the static MyScanActivity.card5 before
	            // MyScanActivity.saveFile is called.
	            MyScanActivity.card5 = frontBitmap;
	            MyScanActivity.saveFile();
	            klData.setCardData(front);
	        }else{
	        	mobile_info.setText("");
	        } 	
	    } 
	} 
	
	public void findViewByID(){
		ol = (LinearLayout) findViewById(R.id.ol);
		l2 = (LinearLayout) findViewById(R.id.l2);
		l3 = (LinearLayout) findViewById(R.id.l3);
		l4 = (LinearLayout) findViewById(R.id.l4);
		l5 = (LinearLayout) findViewById(R.id.l5);
		l2_t1 = (TextView) findViewById(R.id.l2_t1);   
		name_info = (TextView) findViewById(R.id.name_info); 
		id_card_info = (TextView) findViewById(R.id.id_card_info); 
		mobile_info = (TextView) findViewById(R.id.mobile_info); 
		id_card_view = (TextView) findViewById(R.id.id_card_view); 
		ol_t1 = (TextView) findViewById(R.id.ol_t1);
		ol_t2 = (TextView) findViewById(R.id.ol_t2);   
		ol_t3 = (TextView) findViewById(R.id.ol_t3); 
		l3_t1 = (TextView) findViewById(R.id.l3_t1);
		l4_t1 = (TextView) findViewById(R.id.l4_t1); 
		l5_t1 = (TextView) findViewById(R.id.l5_t1);
		l7_t1 = (TextView) findViewById(R.id.l7_t1); //安全码
		l7_t2 = (TextView) findViewById(R.id.l7_t2);
		l8_t1 = (TextView) findViewById(R.id.l8_t1); //信用卡手机号码
		l8_t2 = (TextView) findViewById(R.id.l8_t2);
		l9_t1 = (TextView) findViewById(R.id.l9_t1); //点击获取 
		l9_i1 = (TextView) findViewById(R.id.l9_i1);  
		l6 = (LinearLayout) findViewById(R.id.l6);
		l7 = (LinearLayout) findViewById(R.id.l7); 
		l8 = (LinearLayout) findViewById(R.id.l8);
		l9 = (LinearLayout) findViewById(R.id.l9);
		next = (TextView) findViewById(R.id.next);
		
	}
	
	public void smsRegen(){
		// Starts the INFO_SMS request on its own thread, then starts a 60-second MyCount with a
		// 1-second step that takes over the button label.
		Thread st = new Thread(new KlCommunicationThread("INFO_SMS",context));
		st.start();
		mc =new MyCount(60000,1000);//(总时长,间隔时间)
		mc.start();
	}
	
	private void dailRegen(){
		 // Places a call to BaseActivity.PM_SMS_CALL_NUMBER; the choice dialog stays open
		 // afterwards.
		 callphone(BaseActivity.PM_SMS_CALL_NUMBER);
	}
	
	@Override
	public void onClick(View v) {
		// Collects validation messages; an empty string means every check passed.
		String err =""; 
		switch (v.getId()) {
		case R.id.l9_t1:
			 // Spaces are removed from the card number, so "4111 1111 1111 1111" is stored as
			 // "4111111111111111".
			 klData.bindCreditCard = mobile_info.getText().toString().replaceAll(" ","");
			 klData.bindCreditCardValid = id_card_view.getText().toString();
			 klData.bindCreditCardSafeCode = l7_t2.getText().toString();
			 klData.setMb(l8_t2.getText().toString());
			 // Only the first check assigns; the others append with a leading newline. If only the
			 // safe code is missing, err is "\n请先填写卡安全码" and still starts with a newline.
			 if(klData.bindCreditCard==null||klData.bindCreditCard.equals("")){
				 err ="请先获取信用卡号";
			 }
			 if(klData.bindCreditCardValid==null||klData.bindCreditCardValid.equals("")){
				 err += "\n请先填写卡有效期";
			 }
			 if(klData.bindCreditCardSafeCode==null||klData.bindCreditCardSafeCode.equals("")){
				 err += "\n请先填写卡安全码";
			 }
			 if(klData.mb==null||klData.mb.equals("")){
				 err += "\n请先填写手机号码";
			 }
			 if(!err.equals("")&&err.length()>0){
				Kldialog = new KlVerifyDialog(context);
				Kldialog.setTitle("卡小二提示");
				Kldialog.setMessage(err);
				Kldialog.setBlueButton("确定");
				Kldialog.show();
				Kldialog.getBlueButton().setOnClickListener(new OnClickListener() {  
					
					@Override
					public void onClick(View v) {
						Kldialog.cancel();
					}
				});	
			 }else{
				String title=null,message=null;  
			 	// The button label holds the state: "点击获取" shows a confirmation before sending;
			 	// "重新获取" (set by MyCount.onFinish) offers a call or another SMS. During the
			 	// countdown the label reads like "42秒", which matches neither branch, so a tap
			 	// only saves the fields.
			 	if(l9_t1.getText().equals("点击获取")){
				 	title = "确认手机号码"; 
					message = "我们将发送短信验证码到您的"+klData.mb;
					Kldialog = new KlVerifyDialog(context); 
					Kldialog.setTitle(title); 
					Kldialog.setMessage(message);
					Kldialog.setRedButton("取消");
					Kldialog.setGreenButton("确定");
					Kldialog.setCanceledOnTouchOutside(false);
					Kldialog.show();
					Kldialog.getRedButton().setOnClickListener(new OnClickListener() {
					
					 @Override
					 public void onClick(View v) {
							Kldialog.cancel();
					 }
					});
					Kldialog.getGreenButton().setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							smsRegen();
							Kldialog.cancel();
						}
					});
			 	}else if(l9_t1.getText().equals("重新获取")){
			 		// The network check runs only for a resend; the first request goes to smsRegen
			 		// without this check.
			 		if(!chkNetWork()){
						setNetWorkTip(this);
						return;
					}
					Kldialog = new KlVerifyDialog(context);
					Kldialog.setTitle("请选择获取验证码方式！");
					Kldialog.setMessage("亲！没收到短信？\n您可以拨打客服电话直接收听验证码！\n或者再来一条短信试试？");
					Kldialog.setBlueButton("客服电话收听");
					Kldialog.setGreenButton("再来条短信");
					Kldialog.setCanceledOnTouchOutside(false);
					Kldialog.show();
					Kldialog.getBlueButton().setOnClickListener(new OnClickListener() {  
							
							@Override
							public void onClick(View v) {
								dailRegen();
							}
						});
					Kldialog.getGreenButton().setOnClickListener(new OnClickListener() {  
								
								@Override
								public void onClick(View v) {
									smsRegen();
									Kldialog.cancel();
								}
							});
			 	}
			 } 
			break;
		case R.id.l6:
			// The network is checked before the code's length, so with no network the tip is shown
			// even for an empty code.
			if(!chkNetWork()){
				setNetWorkTip(this);
				return;
			}
			// An empty field or fewer than six characters is rejected: "12345" fails, while
			// "123456" and "1234567" both pass.
			if(l9_i1.getText().toString().length()==0){
				err += "请输入短信验证码。";
			}else if(l9_i1.getText().toString().length()<6){
				err += "\n短信验证码长度错误，应该为6位数字。";
			}
			if(err.length()>0){
				Kldialog = new KlVerifyDialog(context);
				Kldialog.setTitle("卡小二提示");
				Kldialog.setMessage(err);
				Kldialog.setBlueButton("确定");
				Kldialog.show();
				Kldialog.getBlueButton().setOnClickListener(new OnClickListener() {  
					
					@Override
					public void onClick(View v) {
						Kldialog.cancel();
					}
				});
			}else { // 发送指令 验证短信验证码
				dialog = new KxeDialog(this, R.style.Kxe_note, "正在与服务器通讯...");
				dialog.setCanceledOnTouchOutside(false);
				dialog.show();
				// The code is stored on klData before the INFOVERIFY_SMS thread starts.
				klData.smsCode = l9_i1.getText().toString();
				Thread st = new Thread(new KlCommunicationThread("INFOVERIFY_SMS",context));
				st.start();
			}
			break;
		default:
			break;
		}
	}
	/**
	 * Drives the SMS button label: each tick shows the whole seconds left, and onFinish switches
	 * it to the resend state.
	 */
	class MyCount extends CountDownTimer
	{ 
		public MyCount(long millisInFuture, long countDownInterval) 
		{
			super(millisInFuture, countDownInterval);
		}
		@Override
		public void onFinish()
		{
			l9_t1.setText("重新获取");
		}
		@Override
		public void onTick(long millisUntilFinished) 
		{
			// Integer division drops the fraction, e.g. 42800 ms left shows "42秒".
			l9_t1.setText(millisUntilFinished/1000+"秒");
		}
	}
	
	/**
	 * Review poll: a 180000 ms timer with a 1000 ms step, started by the 102 branch. If the 104
	 * branch has not cancelled it by the end, onFinish reports a timeout.
	 */
	class MyCount2 extends CountDownTimer
	{ 
		public MyCount2(long millisInFuture, long countDownInterval) 
		{
			super(millisInFuture, countDownInterval);
		}
		@Override
		public void onFinish()
		{  
			// Any dialog still open is closed first, so the timeout message replaces it.
			if(Kldialog!= null && Kldialog.isShowing()){
				Kldialog.dismiss();
			}
			Kldialog = new KlVerifyDialog(context);
			Kldialog.setTitle("卡小二提示");
			Kldialog.setMessage("审核失败，连接超时");
			Kldialog.setBlueButton("确定");
			Kldialog.show();
			Kldialog.getBlueButton().setOnClickListener(new OnClickListener() { 
				@Override
				public void onClick(View v) {
					Kldialog.cancel();
				}
			});	 
		}
		@Override
		public void onTick(long millisUntilFinished) 
		{
			// Polls when the whole seconds left are a multiple of ten: 170000 ms gives 170 and
			// starts a request, 169000 gives 169 and does not.
			if((millisUntilFinished/1000)%10==0){
				Thread st = new Thread(new KlCommunicationThread("USERINFOVERIFYRESULT", KlVerifyInfomation.this));
				st.start();
			}
		}
	}
	
	/**
	 * Decodes replies by msg.arg1: 101 SMS check, 102 upload step, 103 plain message, 104 review
	 * result, 0xABCD text for the SMS code field. Each branch that reports shows its own dialog
	 * through the shared Kldialog.
	 */
	public class MyHandler extends Handler { 
		MyHandler(Looper looper) {
			super(looper);
		}  
		public void handleMessage(Message msg) {
			String ret = "";
			JSONObject jObj;
			String message = "";
			String errTitle = "卡小二提示";
			String errPositiveBtn = "知道了";
 
			// An errCode of "NA" leads to the confirmed flag; any other errCode is shown as a
			// business error using the reply's own title, text and button label.
			if (msg.arg1 == 101) {//验证短信
				ret = (String) msg.obj;
				String errCode = "";
				try {
					JSONTokener jsonParser = new JSONTokener(ret);
					jObj = (JSONObject) jsonParser.nextValue();
					errCode = jObj.getString("errCode");
					if (errCode != null && errCode.length() > 0 && errCode.equalsIgnoreCase("NA")) {
						boolean result = jObj.getBoolean("confirmed");
						if (result) {
							// A confirmed code starts the first upload, and the progress dialog
							// stays open. The 102 branch then chains the remaining uploads.
							Thread st = new Thread(new KlCommunicationThread("USERINFOVERIFYFACE", KlVerifyInfomation.this));
							st.start();// 上传头像
						} else { // 验证码错误
							if (dialog != null && dialog.isShowing()) {
								dialog.dismiss();
							}
							Kldialog = new KlVerifyDialog(context);
							Kldialog.setTitle("卡小二提示");
							Kldialog.setMessage("验证码验证失败");
							Kldialog.setBlueButton("确定");
							Kldialog.show();
							Kldialog.getBlueButton().setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View v) {
									Kldialog.cancel();
								}
							});
						}
					} else { // 接口返回业务异常
						if (dialog != null && dialog.isShowing()) {
							dialog.dismiss();
						}
						// getString throws if a key is missing; the catch below only logs, so no
						// dialog appears in that case.
						message = jObj.getString("errDesc");
						errTitle = jObj.getString("errTitle");
						errPositiveBtn = jObj.getString("errPositiveBtn");
						// An empty errDesc falls back to a fixed message, title and button.
						if (message == null || message.length() <= 0) {
							message = "错误码：未知\n错误原因：验证码错误";
							errTitle = "卡小二提示";
							errPositiveBtn = "确定";
						}
						Kldialog = new KlVerifyDialog(context);
						Kldialog.setTitle(errTitle);
						Kldialog.setMessage(message);
						Kldialog.setBlueButton(errPositiveBtn);
						Kldialog.show();
						Kldialog.getBlueButton().setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(View v) {	
								Kldialog.cancel();
							}
						});
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				return;
			} else if (msg.arg1 == 102) {// 身份证上传 || 信用卡上传 || 手持身份证上传
				ret = (String) msg.obj;
				try {
					JSONTokener jsonParser = new JSONTokener(ret);
					jObj = (JSONObject) jsonParser.nextValue();
					String errCode = jObj.getString("errCode");
					if (errCode != null && errCode.length() > 0 && errCode.equalsIgnoreCase("NA")) {
						boolean result = jObj.getBoolean("result");
						if (result) {
							if (i < 3) {
								String[] type = { "USERINFOVERIFYBACK", "USERINFOVERIFYHOLD", "USERINFOVERIFYCARD" };
								Thread st = new Thread(new KlCommunicationThread(type[i], KlVerifyInfomation.this));
								st.start();
								i++;
								return;
							} else if (i > 2) {// 提交完毕
								// 180000 ms with a 1000 ms step; MyCount2.onTick sends about
								// eighteen result requests over that time.
								mc2 = new MyCount2(180000, 1000);// (总时长,间隔时间)
								mc2.start();
								errTitle = "卡小二提示";
								message = "个人信息上传成功，正在进行人工审核，请等待...";
								errPositiveBtn = "确定";
							}
						} else {
							message = jObj.getString("errDesc");
							errTitle = jObj.getString("errTitle");
							errPositiveBtn = jObj.getString("errPositiveBtn");
						}

					} else {
						message = jObj.getString("errDesc");
						errTitle = jObj.getString("errTitle");
						errPositiveBtn = jObj.getString("errPositiveBtn");
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// Reached on final success or on any failure; the progress dialog is closed before
				// the result is reported.
				if (dialog != null && dialog.isShowing()) {
					dialog.dismiss();
				}
				Kldialog = new KlVerifyDialog(context);
				Kldialog.setTitle(errTitle);
				Kldialog.setMessage(message);
				Kldialog.setBlueButton(errPositiveBtn);
				Kldialog.show();
				Kldialog.getBlueButton().setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						Kldialog.cancel();
					}
				});
				return;
			}else if(msg.arg1 == 103){// 展示Dialog
				 if(dialog!= null && dialog.isShowing()){
					 dialog.dismiss();
				 }
				 // The message text comes from msg.obj unchanged.
				 String message1 = (String) msg.obj;
				 Kldialog = new KlVerifyDialog(context);
				 Kldialog.setTitle("卡小二提示");
				 Kldialog.setMessage(message1);
				 Kldialog.setBlueButton("确定");
				 Kldialog.show();
				 Kldialog.getBlueButton().setOnClickListener(new OnClickListener() {  
						@Override
						public void onClick(View v) {
							Kldialog.cancel();
						}
				 }); 
			}else if (msg.arg1 == 104) { // 个人信息结果返回
				if (dialog != null && dialog.isShowing()) {
					dialog.dismiss();
				}
				ret = (String) msg.obj;
				// The button label defaults to "确定"; the failure paths overwrite it from the
				// reply.
				errPositiveBtn = "确定";

				try {
					JSONTokener jsonParser = new JSONTokener(ret);
					jObj = (JSONObject) jsonParser.nextValue();
					String errCode = jObj.getString("errCode");
					if (errCode != null && errCode.length() > 0 && errCode.equalsIgnoreCase("NA")) {
						boolean result = jObj.getBoolean("result");
						// On success, any earlier dialog is closed and polling stops; the green
						// button finishes the activity. A failed review stops polling too.
						if (result) {// 注册成功
							if (Kldialog != null && Kldialog.isShowing()) {// 以前有显示在界面的对话框
								Kldialog.dismiss();
							}
							mc2.cancel();
							errTitle = "恭喜！账户注册成功";
							Kldialog = new KlVerifyDialog(context);
							Kldialog.setTitle(errTitle);
							// message is still empty on this path, so the success dialog shows
							// only the title.
							Kldialog.setMessage(message);
							Kldialog.setGreenButton(errPositiveBtn);
							Kldialog.show();
							Kldialog.getGreenButton().setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View v) {
									Kldialog.cancel();
									finish();
								}
							});
							// Records 1 on success; both failure paths record 2.
							KlSharedPreference.setFrame1Visible(1);
							return;
						}else{
							mc2.cancel();
							message = jObj.getString("errDesc"); 
							errTitle = jObj.getString("errTitle"); 
							errPositiveBtn = jObj.getString("errPositiveBtn");
							KlSharedPreference.setFrame1Visible(2);
						} 	
					} else {
						message = jObj.getString("errDesc");
						errTitle = jObj.getString("errTitle");
						errPositiveBtn = jObj.getString("errPositiveBtn");
						KlSharedPreference.setFrame1Visible(2);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// Failure result or parse error: shown with a blue button that only closes the
				// dialog, leaving the activity open.
				Kldialog = new KlVerifyDialog(context);
				Kldialog.setTitle(errTitle); 
				Kldialog.setMessage(message);
				Kldialog.setBlueButton(errPositiveBtn);
				Kldialog.show();
				Kldialog.getBlueButton().setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						Kldialog.cancel();
					}
				});
			}else if(msg.arg1==0xABCD){
				// Concatenating with an empty string turns msg.obj into text before it is written
				// into the SMS code field.
				l9_i1.setText(msg.obj+"");
			}
		}
	}
}
