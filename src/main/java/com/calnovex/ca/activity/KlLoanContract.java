/*
 * Runs a loan-contract signing screen where the user requests an SMS verification code, types it
 * in and submits it. setThisView builds the page: a prompt dialog that closes the screen on
 * refusal, an icon font, sizes and margins scaled through Util.getSR, and three rows filled from
 * klData. Tapping the code label starts a KlCommunicationThread request and a 60-second countdown,
 * or, once the countdown has ended, offers a phone call or another SMS. Confirm checks the code,
 * stores it in klData.smsCode and starts a second thread; replies come back as Messages to
 * MyHandler, which parses the JSON and either opens KlLoanSigned or shows an error and re-enables
 * clicks.
 */
package com.calnovex.ca.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.TypedValue;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnovex.ca.util.KlCommunicationThread;
import com.calnovex.ca.util.Util;
import com.calnovex.ca.view.KlVerifyDialog;
import com.calnovex.ca.view.KxeDialog;
import com.calnovex.ca.view.NewTitleBar;
import com.calnovex.ca.view.PromptDialog;

import org.json.JSONObject;
import org.json.JSONTokener;

public class KlLoanContract extends BaseActivity implements OnClickListener {
	Context context;
	private LinearLayout ol;
	private LinearLayout l1;
	private LinearLayout l2;
	private LinearLayout l3;
	private LinearLayout l4;

	private EditText l4_t1;//验证码输入框

	private TextView l1_t1;
	private TextView l1_t2;
	private TextView l1_t3;
	private TextView l2_t1;
	private TextView l2_t2;
	private TextView l2_t3;
	private TextView l3_t1;
	private TextView l3_t2;
	private TextView l3_t3;

	private TextView l4_t2; //重新获取验证码

	private Button confirm;

	SharedPreferences userInfo;

	/**
	 * Holds the most recent countdown; smsRegen assigns a new one on each call.
	 */
	MyCount mc = null;
	KxeDialog dialog = null;
	private int reGenTime = 0;

	public int getThisLayout() {
		return R.layout.kl_loan_contract;
	}

	public void setThisView() {
		context = this;
		// The handler is bound to the looper of the thread running setThisView, so its messages
		// are handled on that thread, where touching the views is allowed.
		setKl_contract_h(new MyHandler(Looper.myLooper()));
		NewTitleBar mBar = (NewTitleBar)findViewById(R.id.title_bar);
	    mBar.setTitleContent("借款合同签署");
	    
	    setBomBankIcon();
		
		findViewId();
		//初始化提示弹框，拒绝则关闭页面
		final PromptDialog promptDialog = new PromptDialog(context);
		// With cancel and outside-touch both off, the dialog can only be closed by its two
		// buttons, so the user must agree or leave the page.
		promptDialog.setCancelable(false);
		promptDialog.setCanceledOnTouchOutside(false);
		promptDialog.show();
		
		promptDialog.getAgreeButton().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				promptDialog.cancel();
			}
		});
		promptDialog.getRefuseButton().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				promptDialog.cancel();
				finish();
			}
		});
		//图标字体获取
		Typeface typeFaceCard=Typeface.createFromAsset(getAssets(), "fonts/KuarkFinance_icon.ttf");
		// Only the first view of each row gets the icon font; the label and value views keep the
		// default typeface.
		l1_t1.setTypeface(typeFaceCard);
		l2_t1.setTypeface(typeFaceCard);
		l3_t1.setTypeface(typeFaceCard);
	    //换算比例
		l1_t1.setTextSize(TypedValue.COMPLEX_UNIT_PX,Util.getSR(0.109375));//(35f/320f)
		l1_t2.setTextSize(TypedValue.COMPLEX_UNIT_PX,Util.getSR(0.046875));//(15f/320f)
		l1_t3.setTextSize(TypedValue.COMPLEX_UNIT_PX,Util.getSR(0.040625));//(13f/320f)
		l2_t1.setTextSize(TypedValue.COMPLEX_UNIT_PX,Util.getSR(0.109375));//(35f/320f)
		l2_t2.setTextSize(TypedValue.COMPLEX_UNIT_PX,Util.getSR(0.046875));//(15f/320f)
		l2_t3.setTextSize(TypedValue.COMPLEX_UNIT_PX,Util.getSR(0.040625));//(13f/320f)
		l3_t1.setTextSize(TypedValue.COMPLEX_UNIT_PX,Util.getSR(0.109375));//(35f/320f)
		l3_t2.setTextSize(TypedValue.COMPLEX_UNIT_PX,Util.getSR(0.046875));//(15f/320f)
		l3_t3.setTextSize(TypedValue.COMPLEX_UNIT_PX,Util.getSR(0.040625));//(13f/320f)
		l4_t1.setTextSize(TypedValue.COMPLEX_UNIT_PX,Util.getSR(0.046875));//(15f/320f)
		l4_t2.setTextSize(TypedValue.COMPLEX_UNIT_PX,Util.getSR(0.046875));//(15f/320f)
		confirm.setTextSize(TypedValue.COMPLEX_UNIT_PX,Util.getSR(0.0625));//(120f/1920f)
		//padding换算
		l4.setPadding(Util.getSR(0.03125), 0, Util.getSR(0.03125), 0);
		l1_t1.setPadding(Util.getSR(0.046875), 0, Util.getSR(0.046875), 0);
		l1_t3.setPadding(Util.getSR(0.046875), 0, Util.getSR(0.03125), 0);
		l2_t1.setPadding(Util.getSR(0.046875), 0, Util.getSR(0.046875), 0);
		l2_t3.setPadding(Util.getSR(0.046875), 0, Util.getSR(0.03125), 0);
		l3_t1.setPadding(Util.getSR(0.046875), 0, Util.getSR(0.046875), 0);
		l3_t3.setPadding(Util.getSR(0.046875), 0, Util.getSR(0.03125), 0);
		
		// The three value views show the name, id and mb fields of klData as they are when the
		// page is built.
		l1_t3.setText(klData.getName());
		l2_t3.setText(klData.getId());
		l3_t3.setText(klData.getMb());
		
		//各条目的布局参数
		/*****ol*****/
		LinearLayout.LayoutParams LParams=new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
		LParams.topMargin=Util.getSR(0.03125);//30f/960f;
		LParams.leftMargin = Util.getSR(0.015625);
		LParams.rightMargin = Util.getSR(0.015625);
		ol.setLayoutParams(LParams);
		
		/*****l1*****/
		LinearLayout.LayoutParams LParams1=new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
		// A top margin of -1 pulls each row one pixel up onto the view above it, so the rows
		// overlap by one pixel.
		LParams1.topMargin=-1;
		LParams1.height = Util.getSR(0.125);
		l1.setLayoutParams(LParams1);
		
		/*****l2*****/
		LinearLayout.LayoutParams LParams2=new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
		LParams2.topMargin=-1;
		LParams2.height = Util.getSR(0.125);
		l2.setLayoutParams(LParams2);
		
		/*****l3*****/
		LinearLayout.LayoutParams LParams3=new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
		LParams3.topMargin=-1;
		LParams3.height = Util.getSR(0.125);
		l3.setLayoutParams(LParams3);
		
		/*****l4*****/
		LinearLayout.LayoutParams LParams4=new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
		LParams4.topMargin=-1;
		LParams4.height = Util.getSR(0.140625);
		l4.setLayoutParams(LParams4);
		
		/*****l4_t1*****/
		LinearLayout.LayoutParams LParams5=new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
		LParams5.height = Util.getSR(0.109375);
		// The explicit width replaces the FILL_PARENT given to the constructor, so the code field
		// takes a fixed scaled width instead of the full row.
		LParams5.width = Util.getSR(0.5625);
		LParams5.leftMargin = Util.getSR(0.046875);
		l4_t1.setLayoutParams(LParams5);
		
		/*****l4_t2*****/
		LinearLayout.LayoutParams LParams6=new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
		LParams6.height = Util.getSR(0.109375);
		LParams6.leftMargin = Util.getSR(0.03125);
		l4_t2.setLayoutParams(LParams6);
		
		/*****confirm*****/
		LinearLayout.LayoutParams LParams7=new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT);
		LParams7.topMargin = Util.getSR(0.03125);
		LParams7.leftMargin = Util.getSR(0.015625);
		LParams7.rightMargin = Util.getSR(0.015625);
		LParams7.height = Util.getSR(0.140625);
		confirm.setLayoutParams(LParams7);
		
		// Only the code label and the confirm button are routed to this activity's onClick.
		l4_t2.setOnClickListener(this);
		confirm.setOnClickListener(this);

	}
	
	/** 拨打电话获取验证码 */
	private void dailRegen(){
		// No countdown starts here, so the label keeps reading 重新获取 and the choice dialog can be
		// opened again.
		callphone(PM_SMS_CALL_NUMBER);
	}
	
	/** 发送短信获取验证码 */
	private void smsRegen(){
		// The request thread is started without waiting for it, and the 60000 ms timer ticking
		// every 1000 ms starts at once, driving the label through MyCount.
		Thread tr = new Thread(new KlCommunicationThread("SMS_REQ_CON",context));
		tr.start();
		mc = new MyCount(60000, 1000);
		mc.start();
	}

	private void findViewId(){
		ol=(LinearLayout) this.findViewById(R.id.ol);
		l1=(LinearLayout) this.findViewById(R.id.l1);
		l2=(LinearLayout) this.findViewById(R.id.l2);
		l3=(LinearLayout) this.findViewById(R.id.l3);
		l4=(LinearLayout) this.findViewById(R.id.l4);
		l4_t1 = (EditText) this.findViewById(R.id.l4_t1);
		
		l1_t1=(TextView) this.findViewById(R.id.l1_t1);
		l1_t2=(TextView) this.findViewById(R.id.l1_t2);
		l1_t3=(TextView) this.findViewById(R.id.l1_t3);
		l2_t1=(TextView) this.findViewById(R.id.l2_t1);
		l2_t2=(TextView) this.findViewById(R.id.l2_t2);
		l2_t3=(TextView) this.findViewById(R.id.l2_t3);
		l3_t1=(TextView) this.findViewById(R.id.l3_t1);
		l3_t2=(TextView) this.findViewById(R.id.l3_t2);
		l3_t3=(TextView) this.findViewById(R.id.l3_t3);
		l4_t2 =(TextView) this.findViewById(R.id.l4_t2);
		
		confirm=(Button)this.findViewById(R.id.confirm);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		/** 重新获取验证码 */
		case R.id.l4_t2:
			// The branch is chosen by the label text: 点击获取 sends an SMS, 重新获取 opens the choice
			// dialog, and while the countdown shows a value such as 42秒 neither matches, so taps
			// do nothing.
			if(l4_t2.getText().equals("点击获取")){
				smsRegen();
				// 第一次获取时还没有打开过提示框
				if (Kldialog != null)
					Kldialog.cancel();
			}else if(l4_t2.getText().equals("重新获取")){
				// Kldialog is reassigned for every dialog on this page, so each listener cancels
				// whichever dialog was created last.
				Kldialog = new KlVerifyDialog(context);
				Kldialog.setTitle("请选择获取验证码方式！");
				Kldialog.setMessage("亲！没收到短信？\n您可以拨打客服电话直接收听验证码！\n或者再来一条短信试试？");
				Kldialog.setBlueButton("客服电话收听");
				Kldialog.setGreenButton("再来条短信");
				Kldialog.show();
				Kldialog.getBlueButton().setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View arg0) {
						dailRegen();
					}
				});
				Kldialog.getGreenButton().setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View arg0) {
						// Sending another SMS restarts the countdown through smsRegen and closes
						// the choice dialog.
						smsRegen();
						Kldialog.cancel();
					}
				});
			}
			break;
			
		/** 确认按钮 */
		case R.id.confirm:
			// Without a network the code is neither checked nor sent; only the network tip is
			// shown.
			if(!chkNetWork()) {
				setNetWorkTip(this);
			}else {
				String err = "";
				// Only length is checked: empty input and, for example, 12345 (five characters)
				// are rejected, while six or more characters pass and the content is not checked
				// for digits.
				if(l4_t1.getText().toString().length()==0){
					err ="请输入短信验证码。";
				}else if(l4_t1.getText().toString().length()<6){
					err ="短信验证码长度错误，应该为6位数字。";
				}

				if(err.length()>0){
					Kldialog = new KlVerifyDialog(context);
					Kldialog.setTitle("小助手提示");
					Kldialog.setMessage(err);
					Kldialog.setBlueButton("确定");
					Kldialog.show();
					Kldialog.getBlueButton().setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View arg0) {
							Kldialog.cancel();
						}
					});
					// Leaves the switch so nothing is sent while the error dialog is up.
					break;
				}else {
					// Clicks are disabled before the request starts; every failure path in
					// MyHandler calls enableClick, and success closes the page instead.
					disableClick();
					// The code is stored on klData before the thread starts, since the thread is
					// given only the request label and the context.
					klData.smsCode = l4_t1.getText().toString();
					Thread st = new Thread(new KlCommunicationThread("CONTRACT",context));
					st.start();
				}
			}
			break;
		default:
			break;
		}
	}
	//重新获取验证码按钮的倒计时
	class MyCount extends CountDownTimer{
		/**
		 * smsRegen passes a total of 60000 ms and a tick of 1000 ms.
		 */
		public MyCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}
		@Override
		public void onFinish() {
			// Switching the label to 重新获取 makes the next tap open the choice dialog instead of
			// sending an SMS directly.
			l4_t2.setText("重新获取");
		}
		@Override
		public void onTick(long millisUntilFinished) {
			// Integer division truncates, so 59400 ms remaining shows as 59秒.
			l4_t2.setText(millisUntilFinished/1000+"秒");
		}
	}
	
	/**
	 * Dispatches on msg.arg1: 101 carries a JSON reply string in obj, 0xABCD carries text for the
	 * code field, 1111 closes the page, and 100 or any other value does nothing.
	 */
	@SuppressLint("HandlerLeak")
	public class MyHandler extends Handler {           
		MyHandler(Looper looper) {        
			super(looper);        
		}        
		@Override        
		public void handleMessage(Message msg) {
			if(msg.arg1 == 100) {
			}
			//解析服务器返回值后，执行分支判断
			else if(msg.arg1 == 101) {
				String ret = (String)msg.obj;				
				String rcode="";
				try { 
					JSONTokener jsonParser = new JSONTokener(ret);
					// A reply that is not a JSON object makes this cast throw, which also ends in
					// the catch block.
					JSONObject jObj=(JSONObject)jsonParser.nextValue();
					// getString throws if the key is absent. That lands in the catch below, which
					// prints the trace and re-enables confirm.
					rcode = jObj.getString("errCode");
					//错误码为NA表示请求成功，否则按错误处理
					if(rcode != null && rcode.length()>0
							&&  rcode.equalsIgnoreCase("NA")) {				
						// After an NA error code, confirmed decides the outcome; a missing key
						// throws into the catch block, which re-enables clicks without showing a
						// dialog.
						boolean result = jObj.getBoolean("confirmed");
						if(result){
							// On success the signed page is opened and this one finished, so
							// clicks are never re-enabled here.
							Intent intent = new Intent(KlLoanContract.this,KlLoanSigned.class);
							topage(intent);
							finish();
						}else {
							Kldialog = new KlVerifyDialog(context);
							Kldialog.setTitle("小助手提示");
							Kldialog.setMessage("验证码不正确，请重新输入，或稍后重新获取。");
							Kldialog.setBlueButton("确定");
							Kldialog.show();
							Kldialog.getBlueButton().setOnClickListener(new OnClickListener() {
								@Override
								public void onClick(View arg0) {
									Kldialog.cancel();
								}
							});	
							// Leaves the code field as it is so the user can correct it and press
							// confirm again.
							enableClick();
						}
				}else {
					//提前关闭提示窗口
					if(dialog != null && dialog.isShowing()) {
						dialog.dismiss();
					}
					// All three error keys are read with getString, so a reply missing any of them
					// goes to the catch block and no dialog is shown.
					String message = jObj.getString("errDesc");
					String errTitle = jObj.getString("errTitle");
					String errPositiveBtn = jObj.getString("errPositiveBtn");
					// An empty errDesc replaces all three strings, including any title and button
					// text the server sent.
					if(message == null || message.length() <= 0) {
						message = "错误码：未知\n错误原因：验证码错误";
						errTitle = "小助手提示";
						errPositiveBtn = "确定";
					}				
					Kldialog = new KlVerifyDialog(context);
					Kldialog.setTitle(errTitle);
					Kldialog.setMessage(message);
					Kldialog.setBlueButton(errPositiveBtn);
					Kldialog.show();
					Kldialog.getBlueButton().setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View arg0) {
							Kldialog.cancel();
						}
					});	
					enableClick();						
				}}catch(Exception e) {
					// Parse and key errors only print the trace; re-enabling clicks lets the user
					// submit again.
					e.printStackTrace();
					enableClick();
				}
			}else if(msg.arg1 == 0xABCD) {
				// Fills the code field from obj and moves the cursor to the end of the new text.
				l4_t1.setText((String)msg.obj);
				l4_t1.setSelection(l4_t1.getText().toString().length());
			}else if(msg.arg1 == 1111) {
				finish();
			}
		}        
	}
}
