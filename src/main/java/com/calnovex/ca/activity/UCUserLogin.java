/*
 * Drives a phone-number login screen: the user types a mobile number, asks for a verification code
 * with a 60-second resend countdown, and taps next to start a background request. Each request
 * runs on a new PmCommunicationThread built from a string tag and usually the shared
 * BaseActivity.pmData. Results come back as Messages to MyHandler, which switches on msg.arg1 to
 * change screens, show error dialogs or start the next request. The number is saved under the
 * config key PM_MB and in pmData.mb before a request starts. The click listeners, the countdown
 * timer and the handler share the static holder and activityContext and the fields CANREGEN,
 * reGenTime and smsReqResult.
 */
package com.calnovex.ca.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnovex.ca.util.PmCommunicationThread;
import com.calnovex.ca.util.Util;
import com.calnovex.ca.view.KxeDialog;
import com.calnovex.ca.view.NewTitleBar;

import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * setThisView must run first: it builds holder and installs MyHandler, and every listener, the
 * timer and the handler read holder.
 */
public class UCUserLogin extends BaseActivity {
	/**
	 * Static, so each new instance's setThisView replaces it; MyCount and MyHandler update views
	 * through it.
	 */
	private static ViewHolder holder = null;
	private boolean inviteShortcut = false;
	/**
	 * Set to the current instance in setThisView and used as the Intent and config context by the
	 * next button and the 501 branch.
	 */
	private static Context activityContext = null;
	private static boolean protocol_sw = true;
	
	/**
	 * Progress dialog built anew on each button tap; handler branches dismiss it only when it is
	 * non-null and showing.
	 */
	KxeDialog dialog = null;
	
	/**
	 * Cleared when a code request starts and set back only by MyCount.onFinish, so startCD ignores
	 * taps during the countdown.
	 */
	boolean CANREGEN = true; // 能重新生成按钮
	MyCount countDownTimer = null;
	/**
	 * Counts accepted code requests; 0 marks the first one, which always goes straight to SMS.
	 */
	private int reGenTime = 0;
	/**
	 * Set by message 605; once true, later code requests offer a choice between a phone call and
	 * another SMS.
	 */
	boolean smsReqResult = false;  
	
	@Override
	public int getThisLayout() {
		return R.layout.pmuserinfo_old;
	}

	@Override
	public void setThisView() {
		activityContext = this;
		
		((NewTitleBar)findViewById(R.id.title_bar)).setTitleContent("用户登录");
		
		// The handler is bound to the looper of the thread running setThisView, so handleMessage
		// runs there and can update views.
		setPm_uiold_h(new MyHandler(Looper.myLooper()));
		// It also takes the code check's messages (pm_uic_h: 601 to 605 and the SMS code 43981).
		pm_uic_h = pm_uiold_h;
		
		// Passed on to PmUserInfoChkActivity in branch 501 and picks the destination in branch
		// 602.
		inviteShortcut = getIntent().getBooleanExtra("inviteShortcut", false);
		
		holder = new ViewHolder();
		
		holder.ol = (LinearLayout)findViewById(R.id.ol);
		holder.panel_info = (LinearLayout)findViewById(R.id.panel_info);
		
		holder.l1 = (LinearLayout)findViewById(R.id.l1);
		holder.l1_i1 = (TextView)findViewById(R.id.l1_i1);
		holder.l1_i2 = (TextView)findViewById(R.id.l1_i2);
		holder.l2 = (LinearLayout)findViewById(R.id.l2);
		holder.l2_i1 = (TextView)findViewById(R.id.l2_i1);
		
		holder.l5 = (LinearLayout)findViewById(R.id.l5);
		holder.l5_t1 = (TextView)findViewById(R.id.l5_t1);
		holder.l5_i1 = (EditText)findViewById(R.id.l5_i1);
		holder.l5_t1_ = (TextView)findViewById(R.id.l5_t1_);
		holder.l8 = (LinearLayout)findViewById(R.id.l8);
		holder.layout8= (LinearLayout)findViewById(R.id.layout8);
		holder.l8_i1 = (EditText)findViewById(R.id.l8_i1);
		holder.l8_t1 = (TextView)findViewById(R.id.l8_t1);
		holder.l8_i2 = (TextView)findViewById(R.id.l8_i2);
		
		holder.btn_next_1 = (LinearLayout)findViewById(R.id.btn_next_1);
		holder.btn_next_2 = (LinearLayout)findViewById(R.id.btn_next_2);
		holder.text_next = (TextView)findViewById(R.id.text_next);
		
		holder.l5_i1.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Each edit of the number field goes to changeEditTextMB along with the count of
				// inserted characters.
				changeEditTextMB(s, holder.l5_i1, count);
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,int after) {}
			
			@Override
			public void afterTextChanged(Editable s) {}
	    });
		// Code request: validates the number, saves it and calls startCD; if the number fails
		// either check, nothing further happens.
		holder.l8_i2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if(!chkNetWork()) {
					setNetWorkTip(UCUserLogin.this);
				} else {
					dialog = new KxeDialog(UCUserLogin.this,R.style.Kxe_dialog,"正在与服务器通讯...");
				    dialog.setCanceledOnTouchOutside(false);
				    String mb = holder.l5_i1.getText().toString();
					String err = "";
					// Only length is checked: "" fails as missing, "12345" fails as invalid, and
					// any 11 characters, digits or not, pass.
					if(mb.length() == 0) {
						err += "请填写手机号码\n";
					} else {
						if(mb.length() != 11) {
							err += "手机号码非法\n";
						}
					}
					if(err.length() <= 0) { 
						BaseActivity.u.setUserConf(UCUserLogin.this,"PM_MB",mb);
						BaseActivity.pmData.mb = mb;
						startCD();
					}
				}
			}
		});
		holder.btn_next_1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if(!chkNetWork()) {
					setNetWorkTip(UCUserLogin.this);
				} else {
					dialog = new KxeDialog(UCUserLogin.this,R.style.Kxe_dialog,"正在与服务器通讯...");
				    dialog.setCanceledOnTouchOutside(false);
				    String mb = holder.l5_i1.getText().toString();
					String err = "";
					if(mb.length() == 0) {
						err += "请填写手机号码\n";
					} else {
						if(mb.length() != 11) {
							err += "手机号码非法\n";
						}
					}
					
					if(err.length() <= 0) { 
						Intent intent = new Intent();
						intent.setClass(activityContext, UCAccount.class);
						topage(intent);
						BaseActivity.u.setUserConf(UCUserLogin.this,"PM_MB",mb);
						BaseActivity.pmData.mb = mb;
						
						// The request starts only when canClick() allows it; disableClick() here
						// is paired with the enableClick() calls in the handler branches.
						if (canClick()) {
				        	disableClick();
				        	dialog.show();
				        	Thread st = new Thread(new PmCommunicationThread("HUKPOLD",BaseActivity.pmData));
				            st.start();
				        }
					}
				}
			}
		});
		
		// 设置字体
		Typeface typeFace = Typeface.createFromAsset(getAssets(),"fonts/KuarkFinance_icon.ttf");
		// The icon font is applied to l5_t1 only.
		holder.l5_t1.setTypeface(typeFace);
		
		// Size unit 0 is TypedValue.COMPLEX_UNIT_PX, so this size and those below are raw pixel
		// values from Util.getSR.
		holder.l1_i2.setTextSize(0,Util.getSR(0.05625));
		holder.l2_i1.setTextSize(0,Util.getSR(0.034375));
		holder.l5_t1.setTextSize(0,Util.getSR(0.109375));
		holder.l5_i1.setTextSize(0,Util.getSR(0.040625));
		holder.l8_i1.setTextSize(0,Util.getSR(0.040625));
		holder.text_next.setTextSize(0,Util.getSR(0.046875));
		
		holder.l2_i1.setPadding(Util.getSR(0.046875),0,Util.getSR(0.046875),Util.getSR(0.03125));
		holder.l5_i1.setPadding(Util.getSR(0.046875),0,Util.getSR(0.046875),0);
		holder.l8.setPadding(Util.getSR(0.046875),Util.getSR(0.015625),Util.getSR(0.046875),Util.getSR(0.015625));
		holder.l8_i1.setPadding(Util.getSR(0.03125),0,Util.getSR(0.046875),0);
		
		LinearLayout.LayoutParams LParams;
		
		LParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		LParams.topMargin = Util.getSR(0.015625);
		LParams.leftMargin = Util.getSR(0.015625);
		LParams.rightMargin = Util.getSR(0.015625);
		holder.ol.setLayoutParams(LParams);
		
		LParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		LParams.topMargin = Util.getSR(0.03125)-fontOffset(Util.getSR(0.046875));
		LParams.bottomMargin = Util.getSR(0.03125)+fontOffset(Util.getSR(0.046875));
		LParams.leftMargin = Util.getSR(0.046875);
		holder.l1_i2.setLayoutParams(LParams);
		
		LParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		// A top margin of -1 pulls the row one pixel up over the view above it; l8 below gets the
		// same margin.
		LParams.topMargin = -1;
		LParams.height = Util.getSR(0.140625);
		holder.l5.setLayoutParams(LParams);
		
		LParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		LParams.leftMargin = Util.getSR(0.046875);
		LParams.rightMargin = Util.getSR(0.046875);
		holder.l5_t1.setLayoutParams(LParams);
		
		LParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		LParams.topMargin = -1;
		LParams.height = Util.getSR(0.140625);
		holder.l8.setLayoutParams(LParams);
		
		LParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
		// Setting width here overrides the MATCH_PARENT width passed to the constructor.
		LParams.width = Util.getSR(0.53125);
		holder.layout8.setLayoutParams(LParams);
		
		LParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
		LParams.leftMargin = Util.getSR(0.034375);
		holder.l8_i2.setLayoutParams(LParams);
		
		LParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,Util.getSR(0.140625));
		LParams.topMargin = Util.getSR(0.015625);
		LParams.leftMargin = Util.getSR(0.015625);
		LParams.rightMargin = Util.getSR(0.015625);
		holder.btn_next_1.setLayoutParams(LParams);
		
		setBomBankIcon();
	}
	
	/**
	 * Starts the PAYCONFIRSMSS request and a 60-second countdown when the network is up and no
	 * countdown is running, then picks the code channel. The first accepted call (reGenTime 0)
	 * uses SMS. Later calls show a call-or-SMS choice if message 605 reported true, and use SMS
	 * otherwise.
	 */
	void startCD() {
		if (!chkNetWork()) {
			setNetWorkTip(this);
		} else {
			// A tap while CANREGEN is false does nothing and shows no message.
			if(CANREGEN) {
				Thread tr = new Thread(new PmCommunicationThread("PAYCONFIRSMSS"));
				tr.start();
				
				CANREGEN = false;
				// 60000 ms with 1000 ms steps gives about one label update per second until
				// onFinish.
				countDownTimer = new MyCount(60000,1000);
				countDownTimer.start();
				
				if(reGenTime == 0) {
					smsRegen();
				} else {
					// Reached only from the second request on; the dialog's buttons call dailRegen
					// or smsRegen.
					if(smsReqResult) {
						new AlertDialog.Builder(this)
						.setIcon(R.drawable.icon)
						.setTitle("请选择获取验证码方式！")
						.setMessage("亲！没收到短信？\n您可以拨打客服电话直接收听验证码！\n或者再来一条短信试试？")
						.setPositiveButton("客服电话收听",new DialogInterface.OnClickListener(){
							public void onClick(DialogInterface dialog,int whichButton){
								dailRegen();
							}
						})
						.setNegativeButton("再来条短信",new DialogInterface.OnClickListener(){
							public void onClick(DialogInterface dialog,int whichButton){
								smsRegen();
							}
						}).create().show();
					} else {
						smsRegen();
					}
				}
				// Incremented before either dialog button is pressed, because show() returns at
				// once.
				reGenTime ++;
			}
		}
	}
	/**
	 * Calls PM_SMS_CALL_NUMBER through callphone and starts no countdown of its own.
	 */
	private void dailRegen() {
		callphone(PM_SMS_CALL_NUMBER);
	}
	
	/**
	 * Starts the SMS_REQ_UIC request with the shared pmData, then starts a fresh 60-second
	 * countdown so CANREGEN stays false until it ends.
	 */
	private void smsRegen() {
		Thread st = new Thread(new PmCommunicationThread("SMS_REQ_UIC",BaseActivity.pmData));
		st.start();
		
		CANREGEN = false;
		countDownTimer = new MyCount(60000,1000);
		countDownTimer.start();
	}
	
	/**
	 * Drives the resend label from the countdown and re-enables code requests when it ends.
	 */
	class MyCount extends CountDownTimer {
		public MyCount(long millisInFuture,long countDownInterval) {
			super(millisInFuture,countDownInterval);
		}
		@Override
		public void onFinish() {
			// Lets the next tap on the resend label through startCD again.
			CANREGEN = true;
			
			holder.l8_i2.setText("点击重新获取");
		}
		@Override
		public void onTick(long millisUntilFinished) {
			// Integer division drops the remainder, e.g. 59400 ms left shows "59秒后重新获取".
			holder.l8_i2.setText(millisUntilFinished/1000+"秒后重新获取");
		}
	}
	
	/**
	 * msg.obj is read by type per code: Integer for 501, String for 502, 503, 601 and 43981,
	 * Boolean for 603 and 605; other arg1 values are ignored.
	 */
	public class MyHandler extends Handler {
		MyHandler(Looper l){
			super(l);
		}
		@Override
		public void handleMessage(Message msg) {
			Intent intent = new Intent();
			// 501: 0 opens PmUserInfoChkActivity and closes this screen; -1 shows a notice if
			// OU_LOGIN is set, else opens PmPayConfirmChkActivity; other values only close the
			// dialog and re-enable clicks.
			if(msg.arg1 == 501) {
				int ret = (Integer)msg.obj;
				if(ret == 0) {
					intent.setClass(UCUserLogin.this,PmUserInfoChkActivity.class);
					intent.putExtra("inviteShortcut", inviteShortcut);
					topage(intent,"OVERIDE");
					finish();
				} else if(ret == -1) {
					String state = BaseActivity.u.getUserConf(activityContext,"OU_LOGIN");
					if (state != null && state.length() != 0) {
						new AlertDialog.Builder(UCUserLogin.this)
						.setTitle("卡小二提示")
						.setMessage("没有您的注册信息，请返回直接开始还款即可。")
						.setIcon(R.drawable.icon)
						.setPositiveButton("知道了",
							new DialogInterface.OnClickListener(){
								@Override
								public void onClick(DialogInterface dialog,
								int which) {}
						}).show();
					} else {
						intent.setClass(UCUserLogin.this,PmPayConfirmChkActivity.class);
						topage(intent,"OVERIDE");
						finish();
					}
				}
				// Runs for every 501 value, after any screen change.
				if(dialog != null && dialog.isShowing()) {
					dialog.dismiss();
				}
				enableClick();
			} else if(msg.arg1 == 503) {
				if(dialog != null && dialog.isShowing()) {
					dialog.dismiss();
				}
				enableClick();
				String retStr = (String)msg.obj;
				// obj is read as "message_title_button" and needs at least three parts: "a_b_c"
				// gives message a, title b and button c, and any further parts are ignored.
				String[] retArr = retStr.split("_");
				String message = retArr[0];
				String errTitle = retArr[1];
				String errPositiveBtn = retArr[2];
				new AlertDialog.Builder(UCUserLogin.this)
				.setTitle(errTitle)
				.setMessage(message)
				.setIcon(R.drawable.icon)
				.setPositiveButton(errPositiveBtn,new DialogInterface.OnClickListener(){
					public void onClick(DialogInterface dialog, int which) {}
				}).show();
			} else if(msg.arg1 == 502) {
				if(dialog != null && dialog.isShowing()) {
					dialog.dismiss();
				}
				String ret = (String)msg.obj;
				if(ret != null && ret.length() > 0) {
					try {
						JSONObject jObj = new JSONObject(ret);
						String errCode = jObj.getString("errCode");
						if(errCode != null && errCode.length() > 0 && errCode.equalsIgnoreCase("NA")) {
							intent.setClass(UCUserLogin.this,PmPayConfirmChkActivity.class);
							topage(intent,"OVERIDE");
							finish();
						} else {
							String message = jObj.getString("errDesc");
							String errTitle = jObj.getString("errTitle");
							String errPositiveBtn = jObj.getString("errPositiveBtn");
							String errNegativeBtn = jObj.getString("errNegativeBtn");
							// An empty errDesc gets a built-in message, but the title and buttons
							// still come from the JSON.
							if(message == null || message.length() <= 0) {
								message = "错误码：未知\n" + "错误原因：点击【忽略】不使用邀请码继续还款\n\t\t点击【重填】重新输入邀请码";
							}
							new AlertDialog.Builder(UCUserLogin.this)
							.setTitle(errTitle)
							.setMessage(message)
							.setIcon(R.drawable.icon)
							.setPositiveButton(errPositiveBtn,new DialogInterface.OnClickListener(){
								public void onClick(DialogInterface dialog, int which) {
									Intent intent = new Intent();
									intent.setClass(UCUserLogin.this,PmPayConfirmChkActivity.class);
									topage(intent,"OVERIDE");
									finish();
								}
							})
							.setNegativeButton(errNegativeBtn,new DialogInterface.OnClickListener(){
								public void onClick(DialogInterface dialog, int which) {}
							}).show();
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			} else if(msg.arg1 == 601) {
				String ret = (String)msg.obj;
				try {
					JSONTokener jsonParser = new JSONTokener(ret);
					// If the body is not a JSON object, the cast throws; the catch closes the dialog and
					// re-enables clicks.
					JSONObject jObj = (JSONObject)jsonParser.nextValue();
					String errCode = jObj.getString("errCode");
					if(errCode!=null && errCode.length()>0 && errCode.equalsIgnoreCase("NA")) {
						boolean b = jObj.getBoolean("confirmed");
						if(b) {
							// A non-empty OU_LOGIN picks PIS and first stores HAS_PAYED as "true";
							// otherwise HTCP1_BEFORE runs.
							String state = BaseActivity.u.getUserConf(UCUserLogin.this,"OU_LOGIN");
							if (state != null && state.length() > 0) {
								BaseActivity.u.setUserConf(UCUserLogin.this,"HAS_PAYED","true");
								new Thread(new PmCommunicationThread("PIS",BaseActivity.pmData,UCUserLogin.this)).start();
							} else {
								new Thread(new PmCommunicationThread("HTCP1_BEFORE",BaseActivity.pmData,UCUserLogin.this)).start();
							}
						} else {
							if(dialog != null && dialog.isShowing()) {
								dialog.dismiss();
							}
							enableClick() ;
						}
					} else {
						if(dialog != null && dialog.isShowing()) {
							dialog.dismiss();
						}
						String message = jObj.getString("errDesc");
						String errTitle = jObj.getString("errTitle");
						String errPositiveBtn = jObj.getString("errPositiveBtn");
						// Unlike branch 502, an empty errDesc here also replaces the title and the
						// button text.
						if(message == null || message.length() <= 0) {
							message = "错误码：未知\n" + "错误原因：验证码错误";
							errTitle = "卡小二提示";
							errPositiveBtn = "确定";
						}
						new AlertDialog.Builder(UCUserLogin.this)
						.setIcon(R.drawable.icon)
						.setTitle(errTitle)
						.setMessage(message)
						.setPositiveButton(errPositiveBtn,new DialogInterface.OnClickListener(){
							public void onClick(DialogInterface dialog,int which) {}
						}).show();
						enableClick();
					}
				} catch (Exception e) {
					e.printStackTrace();
					if(dialog != null && dialog.isShowing()) {
						dialog.dismiss();
					}
					enableClick();
				}					
			} else if(msg.arg1 == 602) {
				if(dialog != null && dialog.isShowing()) {
					dialog.dismiss();
				}
				enableClick();
				clearActivityButBankInfo();

				Intent intent1 = new Intent();
				
				if (inviteShortcut)
					intent1.setClass(UCUserLogin.this,KlSendInviteCodeActivity.class);	
				else
					intent1.setClass(UCUserLogin.this,PmIndexActivity.class);
				
				topage(intent1);
			} else if(msg.arg1 == 603) {
				boolean has_binding = (Boolean)msg.obj;
				if(has_binding) {
					intent = new Intent();
					intent.setClass(UCUserLogin.this,PmPayConfirmChkActivity.class);
					topage(intent,"OVERIDE");
					finish();
				} else {
					intent = new Intent();
					intent.setClass(UCUserLogin.this,PmPayConfirmChkActivity.class);
					topage(intent,"OVERIDE");
					finish();
				}
				if(dialog != null && dialog.isShowing()) {
					dialog.dismiss();
				}
				enableClick();
			} else if(msg.arg1 == 604) {
				new Thread(new PmCommunicationThread("HTCP1",BaseActivity.pmData)).start();
			} else if(msg.arg1 == 43981) { // 0xABCD
				holder.l8_i1.setText((String)msg.obj);
				holder.l8_i1.setSelection(holder.l8_i1.getText().toString().length());
			} else if(msg.arg1 == 605) {
				smsReqResult = (Boolean)msg.obj;
			}
		}
	}
	
	/**
	 * Holds the views looked up in setThisView, one field per layout id of the same name.
	 */
	public final class ViewHolder {
		public LinearLayout ol;
		public LinearLayout panel_info;
		public LinearLayout l1;
		public TextView l1_i1;
		public TextView l1_i2;
		public LinearLayout l2;
		public TextView l2_i1;
		public LinearLayout l5;
		public TextView l5_t1;
		public EditText l5_i1;
		public TextView l5_t1_;
		public LinearLayout l8;
		public LinearLayout layout8;
		public EditText l8_i1;
		public TextView l8_t1;
		public TextView l8_i2;
		public LinearLayout btn_next_1;
		public LinearLayout btn_next_2;
		public TextView text_next;
	}
}
