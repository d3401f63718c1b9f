/*
 * Drives the identity-check screen where a returning user confirms identity with an SMS code.
 * setThisView registers an SmsHandler, binds the views, sizes them, fills in name, ID and phone
 * from klData, and immediately asks for the first code. A 60-second SmsCountDownTimer locks
 * resending via canSendSms. After it runs out, a later tap offers either a service call or another
 * SMS. The Next button checks the code's format locally, then hands it to a KlCommunicationThread.
 * Its answer arrives in codeChecked, which shows a fee notice whose OK button opens KlIndexLogged.
 */
package com.calnovex.ca.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.os.Looper;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.calnovex.ca.util.KlCommunicationThread;
import com.calnovex.ca.util.PmCommunicationThread;
import com.calnovex.app.util.ScreenUtil;
import com.calnovex.ca.view.MessageDialog;

/**
 * The inner listeners each keep their own reference to this activity and work through it. All of
 * them mutate the shared fields below, so those fields are read and written on the thread that
 * delivers view, dialog and timer callbacks.
 */
public class KlVerifyInfoOldUser extends BaseActivity implements OnClickListener{
 
	LayoutViews views = null;
	/**
	 * Send gate: requestSmsCode sets it to false and SmsCountDownTimer.onFinish sets it back to
	 * true, so taps during the countdown are ignored by sendVerifyCode.
	 */
	boolean canSendSms = true;
	/**
	 * Replaced by a new timer on every request; the old reference is simply overwritten.
	 */
	SmsCountDownTimer countDownTimer = null;
	/**
	 * Built lazily on the first confirmed code and reused for every later confirmation.
	 */
	MessageDialog infoDialog = null;
	/**
	 * Number of times sendVerifyCode passed the send gate; only zero versus non-zero matters, to
	 * tell the automatic first send from user-triggered ones.
	 */
	private int sendCount = 0;
	/**
	 * Set when a countdown ends; nothing in this class clears it. After the first timeout, every
	 * later accepted tap goes through the choice dialog instead of sending directly.
	 */
	boolean smsNotReceived = false;
	/**
	 * Validates the typed code before any network call. An empty field or a value outside
	 * 100001..999999 only shows a notifier. For example, "123456" passes, while "012345" parses to
	 * 12345 and is rejected.
	 */
	class NextClickListener implements OnClickListener {
		private KlVerifyInfoOldUser activity = null;
		public NextClickListener(KlVerifyInfoOldUser a) {
			this.activity = a;
		}
		@Override
		public void onClick(View v) {
			// Check Sms Code
			int smsCode = -1;
			try {
				String smsStr = views.row6Input.getText().toString();
				// getText().toString() does not return null in practice; the empty check is what
				// catches an untouched field.
				if(smsStr == null || smsStr.equals("")) {
					activity.setNotifier(activity, "请输入验证码");
					return;
				}
				// Throws NumberFormatException for non-digits such as "12a456" or for values
				// beyond int range; the catch below turns both into the same error message.
				smsCode = Integer.parseInt(smsStr);
				if(smsCode < 100001 || smsCode > 999999) {
					activity.setNotifier(activity, "输入的验证码有误");
					return;
				}
			} catch (Exception e) {
				activity.setNotifier(activity, "输入的验证码有误");
				return;
			}
			// 验证码由服务器核对 (KLVERIFYINFOOLD701)，结果经 SmsHandler 交给 codeChecked
			klData.setSmsCode(smsCode+"");
			new Thread(new KlCommunicationThread("KLVERIFYINFOOLD701", activity)).start();
		}
	}

	/**
	 * Runs with the server's verdict on the code. On success it shows the fee notice, whose OK
	 * button leads on. On failure it shows the same error text as a malformed code, so the user
	 * cannot tell local rejection from server rejection.
	 */
	final void codeChecked(boolean confirmed) {
		KlVerifyInfoOldUser activity = this;
			if(confirmed) {
				// Creating the dialog once means repeated confirmations reuse one MessageDialog
				// and its NextPageListener.
				if (activity.infoDialog == null){
					activity.infoDialog = new MessageDialog(activity, R.style.mmdialog, 
							"但使用网银进行支付时，有可能银行方面会收取手续费，具体的收费标准需要咨询您的银行客服。",new NextPageListener(activity)
							, false , true);
					activity.infoDialog.setTitle("重要提示");
				}
				activity.infoDialog.show();
			} else {
				activity.setNotifier(activity, "输入的验证码有误");
				return;
			}						
	}
	 
	/**
	 * OK handler of the fee notice; ids other than s_ok_btn fall through the switch and do
	 * nothing.
	 */
	class NextPageListener implements OnClickListener {
		private KlVerifyInfoOldUser activity = null;
		public NextPageListener(KlVerifyInfoOldUser a) {
			this.activity = a;
		}				
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			// go next page
			case R.id.s_ok_btn: {
				// Dismissing before startActivity keeps the dialog from outliving the screen
				// change.
				activity.infoDialog.dismiss();
				// ACTION_MAIN with CATEGORY_LAUNCHER is set, but setClass makes the intent
				// explicit, so the named activity is what starts.
				Intent intent = new Intent(Intent.ACTION_MAIN);
				intent.addCategory(Intent.CATEGORY_LAUNCHER);
				// 登录后的去处: 已登录的借款首页 (KlAddPhone 别处无定义，老用户登录后同 KlVerifyInfoHandler 进 KlIndexLogged)
				intent.setClass(activity, KlIndexLogged.class);
				activity.startActivity(intent);
				break;
			}
			}
		}		
	}
	
	/**
	 * Swaps btnNext1's background between pressed and normal drawables to give press feedback.
	 */
	class NextTouchListener implements OnTouchListener {
		private KlVerifyInfoOldUser activity = null;
		public NextTouchListener(KlVerifyInfoOldUser a) {
			this.activity = a;
		}		
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			int action = event.getAction();
			switch (action) {
				case MotionEvent.ACTION_DOWN:
					activity.views.btnNext1.setBackgroundResource(R.drawable.pm_bgnext1_pressed);
					break;
				case MotionEvent.ACTION_UP:
					activity.views.btnNext1.setBackgroundResource(R.drawable.pm_bgnext1_normal);
					break;
			}
			// Returning false leaves the event unconsumed, so the OnClickListener on the same view
			// still fires.
			return false;
		}		
	}
	
	/**
	 * Requests another code when the SMS row (id l6) is clicked; sendVerifyCode decides whether
	 * anything is actually sent.
	 */
	class SmsClickListener implements OnClickListener {
		private KlVerifyInfoOldUser activity = null;
		public SmsClickListener(KlVerifyInfoOldUser a) {
			this.activity = a;
		}				
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			// request a new verification code
			case R.id.l6: {
				activity.sendVerifyCode();
				break;
			}
			}
		}		
	}
	
	/**
	 * Attached to row6, yet it restyles btnNext2, the element onFinish makes visible, so pressing
	 * the row gives feedback on that element.
	 */
	class SmsTouchListener implements OnTouchListener {
		private KlVerifyInfoOldUser activity = null;
		public SmsTouchListener(KlVerifyInfoOldUser a) {
			this.activity = a;
		}		
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			int action = event.getAction();
			switch (action) {
				case MotionEvent.ACTION_DOWN:
					activity.views.btnNext2.setBackgroundResource(R.drawable.pm_bgnext1_pressed);
					break;
				case MotionEvent.ACTION_UP:
					activity.views.btnNext2.setBackgroundResource(R.drawable.pm_bgnext1_normal);
					break;
			}
			return false;
		}		
	}
	
	/**
	 * Dialog button that plays the code over the phone instead of sending an SMS.
	 */
	class ServiceCallClickListener implements DialogInterface.OnClickListener {
		private KlVerifyInfoOldUser activity = null;
		public ServiceCallClickListener(KlVerifyInfoOldUser a) {
			this.activity = a;
		}
		public void onClick(DialogInterface dialog, int which) {
			activity.callServiceLine();
		}
	}
	
	/**
	 * Dialog button that sends another SMS. It starts a fresh countdown through requestSmsCode,
	 * bypassing the sendCount branch logic.
	 */
	class ResendSmsClickListener implements DialogInterface.OnClickListener {
		private KlVerifyInfoOldUser activity = null;
		public ResendSmsClickListener(KlVerifyInfoOldUser a) {
			this.activity = a;
		}
		public void onClick(DialogInterface dialog, int which) {
			activity.requestSmsCode();
		}
	}
	
	/**
	 * Plain holder for the views looked up in bindViews. Every field stays null until bindViews
	 * runs, so it must come first.
	 */
	class LayoutViews {
		public Activity activity = null;
		public LinearLayout rootLayout = null;
		public LinearLayout panelInfo = null;
		
		public LinearLayout row1 = null;
		public TextView    row1Title = null;
		public TextView    row1Value = null;
		
		public LinearLayout row2 = null;
		public TextView row2Text = null;
		
		public LinearLayout row3 = null;
		public RelativeLayout row3Container = null;
		public TextView row3Label2 = null;
		public TextView row3Label1 = null;
		public TextView row3Value = null;
		
		public LinearLayout row4 = null;
		public TextView row4Label = null;
		public TextView row4Value = null;
		
		public LinearLayout row5 = null;
		public TextView row5Label = null;
		public TextView row5Value = null;
		
		public LinearLayout row6 = null;
		public EditText row6Input = null;
		public TextView row6Action = null;		
		
		public LinearLayout row7 = null;
		public TextView row7Text = null;
		
		public LinearLayout btnNext1 = null;
		public LinearLayout btnNext2 = null;
		public TextView textNext = null;
		
		public LayoutViews(Activity a) {this.activity = a;}
	}
	
	/**
	 * Sizes every row as a fraction passed to ScreenUtil.toScreenWidth. Text sizes use
	 * COMPLEX_UNIT_PX, so fonts follow that same computed pixel value rather than sp scaling. It
	 * then fills in user data, triggers the first SMS and attaches the listeners.
	 */
	private void setupLayout() {
		Typeface kicon = Typeface.createFromAsset(this.getAssets(), "fonts/KKIcon.ttf");	
		Typeface bankIcon = Typeface.createFromAsset(this.getAssets(), "fonts/KKBankIcon.ttf");
		
		LinearLayout.LayoutParams params = null;
		params = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,ScreenUtil.toScreenWidth(0.85625));
		params.topMargin = ScreenUtil.toScreenWidth(0.1875);
		// This overrides the height given to the constructor two lines up, so 0.8625 is the value
		// that applies.
		params.height = ScreenUtil.toScreenWidth(0.8625);
		views.rootLayout.setLayoutParams(params);
		
		params = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
		params.topMargin = ScreenUtil.toScreenWidth(0.025);
		params.leftMargin = ScreenUtil.toScreenWidth(0.046875);
		params.rightMargin = params.leftMargin;
		views.panelInfo.setLayoutParams(params);

		params = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
		params.height = ScreenUtil.toScreenWidth(0.075);
		views.row1.setLayoutParams(params);

		params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		params.height = ScreenUtil.toScreenWidth(0.0625);
		views.row1Title.setLayoutParams(params);
		views.row1Title.setTypeface(kicon);
		views.row1Title.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.toScreenWidth(0.05625));
		// Set again further down; the later call is what finally shows.
		views.row1Value.setText("闪电借实名认证");
		params = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
		params.leftMargin = ScreenUtil.toScreenWidth(0.015625);
		views.row1Value.setLayoutParams(params);
		views.row1Value.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.toScreenWidth(0.05625));
		
		params = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
		params.topMargin = ScreenUtil.toScreenWidth(0.03125);
		params.height = ScreenUtil.toScreenWidth(0.125);
		views.row2.setLayoutParams(params);
		// Placeholder text; it is replaced by the version that includes the phone number below.
		views.row2Text.setText("我们已经给您发送确认码，请输入确认码完成借款实名认证。");
		
		params = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
		params.topMargin = ScreenUtil.toScreenWidth(0.00625);
		views.row2Text.setLayoutParams(params);
		views.row2Text.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.toScreenWidth(0.04375));
		
		params = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
		params.topMargin = ScreenUtil.toScreenWidth(0.05);
		params.leftMargin = ScreenUtil.toScreenWidth(0.025);
		params.height = ScreenUtil.toScreenWidth(0.065625);
		views.row3.setLayoutParams(params);
		
		params = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
		params.width = ScreenUtil.toScreenWidth(0.2);
		views.row3Container.setLayoutParams(params);
		views.row3Value.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.toScreenWidth(0.05));
		views.row3Label1.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.toScreenWidth(0.05));
		views.row3Label2.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.toScreenWidth(0.05));
		
		params = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
		params.topMargin = ScreenUtil.toScreenWidth(0.025);
		params.leftMargin = ScreenUtil.toScreenWidth(0.025);
		params.height = ScreenUtil.toScreenWidth(0.065625);
		views.row4.setLayoutParams(params);

		params = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
		params.width = ScreenUtil.toScreenWidth(0.2);
		views.row4Label.setLayoutParams(params);
		views.row4Label.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.toScreenWidth(0.05));
		views.row4Value.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.toScreenWidth(0.05));
		
		params = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
		params.topMargin = ScreenUtil.toScreenWidth(0.025);
		params.leftMargin = ScreenUtil.toScreenWidth(0.025);
		params.height = ScreenUtil.toScreenWidth(0.065625);
		views.row5.setLayoutParams(params);
		
		params = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
		params.width = ScreenUtil.toScreenWidth(0.2);
		views.row5Label.setLayoutParams(params);
		views.row5Label.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.toScreenWidth(0.05));
		views.row5Value.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.toScreenWidth(0.05));
				
		params = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
		params.topMargin = ScreenUtil.toScreenWidth(0.08125);
		params.height = ScreenUtil.toScreenWidth(0.11875);
		views.row6.setLayoutParams(params);
		
		params = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
		params.leftMargin = ScreenUtil.toScreenWidth(0.075);
		params.width = ScreenUtil.toScreenWidth(0.375);
		params.height = ScreenUtil.toScreenWidth(0.1125);
		views.row6Input.setLayoutParams(params);
		views.row6Input.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.toScreenWidth(0.05));
		
		params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		params.leftMargin = ScreenUtil.toScreenWidth(0.165625);
		params.height = ScreenUtil.toScreenWidth(0.0625);
		views.row6Action.setLayoutParams(params);
		views.row6Action.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.toScreenWidth(0.05));
		
		params = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
		params.topMargin = ScreenUtil.toScreenWidth(0.025);
		params.height = ScreenUtil.toScreenWidth(0.0875);
		views.row7.setLayoutParams(params);
		
		params = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
		params.width = ScreenUtil.toScreenWidth(0.625);
		params.height = ScreenUtil.toScreenWidth(0.053125);
		views.row7Text.setLayoutParams(params);
		views.row7Text.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.toScreenWidth(0.04375));
		
		params = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,ScreenUtil.toScreenWidth(0.1625));
		params.topMargin = ScreenUtil.toScreenWidth(0.03125);
		params.height = ScreenUtil.toScreenWidth(0.1625);
		views.btnNext1.setLayoutParams(params);
		
		params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		views.textNext.setLayoutParams(params);
		views.textNext.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.toScreenWidth(0.059375));		
	
		setBomBankIcon();
		views.row1Value.setText("闪电借实名认证");
		// Name, ID and phone all come from klData, which must already be filled by an earlier
		// screen.
		views.row2Text.setText("我们已经给您  "+klData.getMb()+" 的手机发送验证码，请输入验证码完成验证。");
		views.row3Value.setText(klData.getName());
		views.row4Value.setText(klData.getId());
		views.row5Value.setText(klData.getMb());
		
		// Sends the first code while the layout is still being set up. The SmsHandler has already
		// been registered in setThisView, so a reply has somewhere to go.
		sendVerifyCode();
		
		// Listeners are attached only after the first send, so a tap cannot race the initial
		// request through sendVerifyCode.
		views.btnNext1.setOnClickListener(new NextClickListener(this));
		views.btnNext1.setOnTouchListener(new NextTouchListener(this));
		
		views.row6.setOnClickListener(new SmsClickListener(this));
		views.row6.setOnTouchListener(new SmsTouchListener(this));
	}

	/**
	 * Counts down the resend lock and turns the action text into a live seconds counter.
	 */
	class SmsCountDownTimer extends CountDownTimer {
		private KlVerifyInfoOldUser activity = null; 
		public SmsCountDownTimer(KlVerifyInfoOldUser a,long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);		
			activity = a;
		}

		@Override
		public void onFinish() {
			// Reopens the gate and marks the SMS as possibly lost, so the next accepted tap shows
			// the choice dialog.
			activity.canSendSms = true;
			activity.smsNotReceived = true;
			// Switches back from the read-only background set by requestSmsCode and reshapes
			// row6Action for the resend label.
			activity.views.rootLayout.setBackgroundResource(R.drawable.pm_user_chk);
			LinearLayout.LayoutParams params = null;		
			params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
			params.leftMargin = ScreenUtil.toScreenWidth(0.10625);
			params.height = ScreenUtil.toScreenWidth(0.0625);
			activity.views.row6Action.setLayoutParams(params);
			activity.views.row6Action.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.toScreenWidth(0.046875));
			activity.views.row6Action.setText("重新发送");
			activity.views.btnNext2.setVisibility(View.VISIBLE);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// Integer division truncates the remaining time. For example, 59,400 ms shows as 59
			// and 999 ms as 0.
			activity.views.row6Action.setText("还剩  "+ millisUntilFinished / 1000+"  秒");
		}

	}
	
	/**
	 * Resolves every view from the layout returned by getThisLayout. A missing id leaves a null
	 * that setupLayout would dereference.
	 */
	private void bindViews() {
		views = new LayoutViews(this);
		views.rootLayout = (LinearLayout)this.findViewById(R.id.ol);
		views.panelInfo = (LinearLayout)this.findViewById(R.id.panel_info);
		views.row1 = (LinearLayout)this.findViewById(R.id.l1);
		views.row1Title = (TextView) this.findViewById(R.id.l1_i1);
		views.row1Value = (TextView) this.findViewById(R.id.l1_i2);
		views.row2 = (LinearLayout)this.findViewById(R.id.l2);
		views.row2Text = (TextView) this.findViewById(R.id.l2_i1);
		views.row3 = (LinearLayout)this.findViewById(R.id.l3);
		views.row3Container = (RelativeLayout) this.findViewById(R.id.l3_i1);
		views.row3Label1 = (TextView) this.findViewById(R.id.l3_i1_c1);
		views.row3Label2 = (TextView) this.findViewById(R.id.l3_i1_c2);
		views.row3Value = (TextView) this.findViewById(R.id.l3_i2);		
		views.row4 = (LinearLayout)this.findViewById(R.id.l4);
		views.row4Label = (TextView) this.findViewById(R.id.l4_i1);
		views.row4Value = (TextView) this.findViewById(R.id.l4_i2);		
		views.row5 = (LinearLayout)this.findViewById(R.id.l5);
		views.row5Label = (TextView) this.findViewById(R.id.l5_i1);
		views.row5Value = (TextView) this.findViewById(R.id.l5_i2);	
		views.row6 = (LinearLayout)this.findViewById(R.id.l6);
		views.row6Input = (EditText)this.findViewById(R.id.l6_i1);
		views.row6Action = (TextView)this.findViewById(R.id.l6_i2);
		views.row7 = (LinearLayout)this.findViewById(R.id.l7);
		views.row7Text = (TextView)this.findViewById(R.id.l7_i1);	
		views.btnNext1 = (LinearLayout)this.findViewById(R.id.btn_next_1);
		views.btnNext2 = (LinearLayout)this.findViewById(R.id.btn_next_2);
		views.textNext = (TextView) this.findViewById(R.id.text_next);
	}
	
	/**
	 * Sends the SMS request on a background thread, then locks further sends and restyles the row.
	 * Finally it starts a 60-second timer ticking once per second.
	 */
	final void requestSmsCode() {
		// The request reads pmData when the thread runs, not when this line executes.
		new Thread(new PmCommunicationThread("SMS_REQ_LOAN_UIC",pmData)).start();
		// Cleared right after starting the thread rather than on reply, so a second tap cannot
		// start a parallel request.
		canSendSms = false;
		views.rootLayout.setBackgroundResource(R.drawable.pm_user_chk_ro);
		LinearLayout.LayoutParams params = null;		
		params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		params.leftMargin = ScreenUtil.toScreenWidth(0.10625);
		params.height = ScreenUtil.toScreenWidth(0.0625);
		views.row6Action.setLayoutParams(params);
		views.row6Action.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.toScreenWidth(0.046875));		
	    // 60000 ms total with 1000 ms steps gives roughly 60 onTick calls before onFinish.
	    countDownTimer = new SmsCountDownTimer(this, 60000, 1000);
	    countDownTimer.start();
	}
	
	final void callServiceLine() {
		callphone(BaseActivity.PM_SMS_CALL_NUMBER);
	}
 
	/**
	 * Decides whether a tap sends an SMS. With no network, it only shows a tip. During the
	 * countdown, it does nothing. On the first send, it goes straight to requestSmsCode. After a
	 * timeout, it shows a dialog offering a call or another SMS.
	 */
	void sendVerifyCode() {
		if(!chkNetWork()) {
			setNetWorkTip(this);
		} else {
			if(canSendSms) {
				if(sendCount == 0)
					requestSmsCode();
				else {
					// The dialog defers the send to its buttons. If the user dismisses it, nothing
					// is sent, yet sendCount still rises below.
					if(smsNotReceived) {
						AlertDialog.Builder buyDialog = new AlertDialog.Builder(this);
						buyDialog.setIcon(R.drawable.icon)
						.setTitle("请选择获取验证码方式！")
						.setMessage("亲！没收到短信？\n您可以拨打客服电话直接收听验证码！\n或者再来一条短信试试？")
						.setPositiveButton("客服电话收听", new ServiceCallClickListener(this))
						.setNegativeButton("再来条短信", new ResendSmsClickListener(this))
						.create().show();						
					} else {
						requestSmsCode();
					}
				}		
				// Increments whenever the gate was open, whether a request went out or only the
				// dialog appeared.
				sendCount ++;
			}
		}
	}	
	
	@Override
	public int getThisLayout() {
		return R.layout.pmuserinfochk;
	}

	@Override
	public void setThisView() {
		setTitleBarResize();
		
		((TextView)findViewById(R.id.textView2)).setText("闪电借登陆");
		// Registered with the looper of the calling thread, before bindViews and setupLayout. The
		// first request sent by setupLayout therefore already has a handler.
		setKl_verify_infoold_h(new SmsHandler(this,Looper.myLooper()));
		// Must run before setupLayout, which reads every field of views.
		bindViews();
		setupLayout();
	}

	@Override
	public void onClick(View v) {
		int itemId = v.getId();
	}

}
