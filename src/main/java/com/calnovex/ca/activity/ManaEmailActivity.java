/*
 * Manages the mailboxes that bills are received from: it lists the accounts already saved and lays
 * out a form where the user types a user name, picks a provider from a spinner and enters a
 * password. setThisView sets up the rotation animation, a message handler and a 15 second
 * count-down timer, then calls showEmailList and sizes each control as a fraction of screen width.
 * submitEmailAccount validates the form, builds a ReceiveEmail from the provider table, rejects
 * duplicates and starts verification, showing a spinning icon while the timer runs. The integer
 * "SDJ" extra (sourceType) switches the form to credit-card verification texts and changes what
 * the back key does. Several static fields are shared with other classes.
 */
package com.calnovex.ca.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.os.Message;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.MarginLayoutParams;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.calnovex.ca.billing.EmailCollection;
import com.calnovex.app.util.AmountDefaults;
import com.calnovex.app.util.DateStringUtils;
import com.calnovex.app.util.ReceiveEmail;
import com.calnovex.ca.view.EmailSpinnerAdapter;

import java.util.List;

public class ManaEmailActivity extends BaseActivity {
	
	/**
	 * Within this class it is only ever set to true, in setThisView, when the activity is opened
	 * with the "Notification" extra.
	 */
	public static boolean notificationRequested;	//从通知设置页面跳转时置为true
	public static String accountName = "";
	public static String accountPassword = "";
	public static String accountDomain = "";
	/**
	 * Reset to false on a validation failure, on a duplicate mailbox, and whenever sourceType is
	 * positive.
	 */
	public static boolean submitting = false;
	/**
	 * Static reference assigned in setThisView, which hides the view and gives it a click
	 * listener.
	 */
	public static ImageView advBarView = null;
	/**
	 * Read from the "SDJ" extra, default 0. Values 1 and 2 hide the row selection markers and swap
	 * in verification texts; only 1 changes the back key.
	 */
	int sourceType;
	private boolean fromNotification;						//表示是否从电子账单通知页面点击跳转
	/**
	 * Stays null until showEmailList finds saved emails; a later call that finds none leaves the
	 * previous array in place.
	 */
	public String[] emailList = null;
	/**
	 * Row index into AmountDefaults.emailProviders, -1 until chosen. submitEmailAccount treats any
	 * value <= 0 as no choice, so row 0 is never used for a submission.
	 */
	public int selectedProvider = -1;
	/**
	 * Loaded in setThisView; submitEmailAccount starts it on the refresh icon, so setThisView must
	 * run first.
	 */
	Animation refreshAnimation = null;
	
	/**
	 * 显示邮箱列表
	 */
	final void showEmailList() {
		// A null collection or an empty list leaves emailList unchanged, and the list section is
		// hidden below if it is still null or empty.
		EmailCollection existingMails = getEmailsBySave();
		if (existingMails != null && DateStringUtils.isNotEmpty(existingMails.getEmails())) {
			List<ReceiveEmail> mlist = existingMails.getEmails();
			// One account string per saved ReceiveEmail, in list order.
			emailList = new String[mlist.size()];		//用于存储已绑定的电子账单信息
			for (int i = 0; i < mlist.size(); i++) {
				ReceiveEmail aEmail = (ReceiveEmail) mlist.get(i);
				emailList[i] = aEmail.getAccount();
			}
		}
		LinearLayout emailWrapper = (LinearLayout) findViewById(R.id.rll_trl_1);
		if (emailList != null && emailList.length > 0) {
			RelativeLayout titlerl = (RelativeLayout) findViewById(R.id.trl_btn_1);
			TextView message = (TextView) findViewById(R.id.ll_tv1);
			message.setTextSize(TypedValue.COMPLEX_UNIT_PX, DateStringUtils.toScreenWidth(0.04375));
			message.setText("您现在已经设置了 " + emailList.length + " 个电子账单邮箱");
			MarginLayoutParams p = (MarginLayoutParams) message.getLayoutParams();
			p.leftMargin = DateStringUtils.toScreenWidth(0.04375);
			Typeface nfont = Typeface.createFromAsset(getAssets(), "fonts/KKIcon.ttf");
			// Cleared first so a repeated call rebuilds the rows instead of appending duplicates.
			emailWrapper.removeAllViews();
			for (int i = 0; i < emailList.length; i++) {
				String aEmail = emailList[i];
				View itemView = LayoutInflater.from(this).inflate(R.layout.mana_item, null);
				emailWrapper.addView(itemView);
				// This view gets the account string unchanged, while the numbered label below
				// strips the prefix.
				TextView em_tv = (TextView) itemView.findViewById(R.id.clickvalue_email);
				em_tv.setText(aEmail);
				TextView em_tv1 = (TextView) itemView.findViewById(R.id.ll_ll_tv1);
				MarginLayoutParams lp = (MarginLayoutParams) em_tv1.getLayoutParams();
				em_tv1.setText((i+1) + "." + aEmail.replaceAll("recent:", ""));
				em_tv1.setTextSize(TypedValue.COMPLEX_UNIT_PX, DateStringUtils.toScreenWidth(0.04375));
				lp.leftMargin = DateStringUtils.toScreenWidth(0.03125);
				lp.height = DateStringUtils.toScreenWidth(0.09375);
				lp.width = DateStringUtils.toScreenWidth(0.75625);
				TextView selected = (TextView) itemView.findViewById(R.id.ll_ll_tv2);
				selected.setText("N");
				selected.setTypeface(nfont);
				selected.setTextSize(TypedValue.COMPLEX_UNIT_PX, DateStringUtils.toScreenWidth(0.0625));
				// The marker is visible only when more than one mailbox exists and sourceType is
				// neither 1 nor 2, and only then do rows get touch and click listeners.
				if (emailList.length <= 1) {
					selected.setVisibility(View.INVISIBLE);
				} else {
					if (sourceType == 1 || sourceType == 2) {
						selected.setVisibility(View.INVISIBLE);
					} else {
						itemView.setOnTouchListener(new EmailItemTouchListener(this));
						itemView.setOnClickListener(new EmailItemClickListener(this));
					}
				}
				MarginLayoutParams lp1 = (MarginLayoutParams) selected.getLayoutParams();
				lp1.height = DateStringUtils.toScreenWidth(0.125);
				LinearLayout ll = (LinearLayout) itemView.findViewById(R.id.ll_ll_trl_1);
				MarginLayoutParams lp11 = (MarginLayoutParams) ll.getLayoutParams();
				lp11.leftMargin = DateStringUtils.toScreenWidth(0.04375);
				lp11.topMargin = DateStringUtils.toScreenWidth(0.0125);
				lp11.bottomMargin = DateStringUtils.toScreenWidth(0.0125);
				lp11.width = DateStringUtils.toScreenWidth(0.890625);
				lp11.height = DateStringUtils.toScreenWidth(0.125);
			}
		} else {
			// With no saved mailbox, the whole list section is removed from layout.
			View v = findViewById(R.id.ll_mail_1);
			v.setVisibility(View.GONE);
		}
	}
	
	/**
	 * 电子账单添加框体：提交按钮监听事件
	 */
	public void submitEmailAccount() {
		// Cleared before validation, so it is false whether or not the submission goes ahead.
		BaseActivity.isBankActivityRef = false;
		EditText tex = (EditText) findViewById(R.id.et1);
		String na = tex.getText().toString();
		EditText tey = (EditText) findViewById(R.id.et2);
		String pw = tey.getText().toString();
		// Each failed check appends its own line; for example, an empty name and no provider give
		// a two-line message in one alert.
		String msg = "";
		if (!DateStringUtils.isNotEmpty(na)) {
			msg = "账单用户名不能为空";
		}
		if (!DateStringUtils.isNotEmpty(pw)) {
			if (msg.length() > 0) msg += "\n";
			msg += "邮箱密码不能为空";
		}
		// Catches both the initial -1 and row 0.
		if (this.selectedProvider <= 0) {
			if (msg.length() > 0) msg += "\n";
			msg +="请选择邮箱";
		}
		if (msg.length() > 0) {
			new AlertDialog.Builder(this).setTitle("卡小二提示").setMessage(msg)
					.setIcon(R.drawable.icon).setPositiveButton("确定", null).show();
			// Reset so the user can correct the form and submit again.
			submitting = false;
		} else {
			String[] param = AmountDefaults.emailProviders[this.selectedProvider];
			ReceiveEmail mbean = addEmail(na + "@" + param[1], pw, param[2], param[3], param[4].equalsIgnoreCase("n")?"":param[4], "");
			// The duplicate check runs before any verification starts, so a repeated mailbox never
			// reaches startEmail.
			if(isaddEamil(mbean)){
				new AlertDialog.Builder(this).setTitle("卡小二提示").setMessage("请不要重复添加邮箱！").setIcon(R.drawable.icon)
	            .setPositiveButton("确定", null).show();
				submitting = false;
			}else{
				// Starts verification of the new mailbox; the icon and timer below only show
				// progress while it runs.
				startEmail(mbean);
				//显示验证中的旋转图标
				ImageView imgview = (ImageView) findViewById(R.id.debit_refresh);
				imgview.setVisibility(View.VISIBLE);
				imgview.startAnimation(refreshAnimation);	
				// Normally already created in setThisView with the same values: 15000 ms in 1000
				// ms ticks, which is 15 ticks.
				if (mc == null) {
					mc = new VerifyCountDownTimer(this, 15000L, 1000L);
				}
				mc.start();
			}
		}
	}
	
	@Override
	public int getThisLayout() {
		return R.layout.manamail;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is always reported as handled; every other key goes to the base class.
		boolean consumed = true;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (sourceType == 1) {
				// Posts a message whose arg1 is 55555 on kl_credit_verify_h before finishing,
				// which happens only when sourceType is 1.
				Message msg = kl_credit_verify_h.obtainMessage();
				msg.arg1 = 55555;
				kl_credit_verify_h.sendMessage(msg);
				finish();
			} else {
				// All other sources, including 2, leave through reBack.
				reBack();
			}
		} else {
			consumed = super.onKeyDown(keyCode, event);
		}
		return consumed;
	}

	@Override
	public void setThisView() {
		// 邮箱添加部分设置
		//创建邮箱验证动画
		refreshAnimation = AnimationUtils.loadAnimation(activity, R.anim.rotation);
		// A linear interpolator keeps the rotation at a steady speed instead of easing at each
		// turn.
		Interpolator lir = AnimationUtils.loadInterpolator(this, android.R.anim.linear_interpolator);
		refreshAnimation.setInterpolator(lir);
		// Cleared before the new handler is registered, so no earlier handler stays in that field.
		BaseActivity.email_h = null;
		// Bound to the calling thread's Looper, so its messages run on the thread that built the
		// view.
		ActivityMessageHandler handler = new ActivityMessageHandler(this, Looper.myLooper());
		currend_handler = handler;
		setEmailHandler(handler);
		Intent intent = this.getIntent();
		this.sourceType = intent.getIntExtra("SDJ", 0);
		this.fromNotification = intent.getBooleanExtra("Notification", false);
		// Any positive source resets the shared submitting and ManaEmailOtherActivity.isAdding
		// flags, so a fresh form can submit.
		if(this.sourceType>0){
			submitting = false;
			ManaEmailOtherActivity.isAdding = false;
		}
		if (this.fromNotification) {
			notificationRequested = true;
			Toast.makeText(this, "通知设置需要先绑定您的账单邮箱！", Toast.LENGTH_SHORT).show();
		}
		this.setTitleBarResize();
		// Created before the list is rendered and the form wired, so submitEmailAccount finds it
		// ready.
		mc = new VerifyCountDownTimer(this, 15000L, 1000L);//等待15秒，1秒为单位
		//渲染邮箱列表
		this.showEmailList();
		RelativeLayout addaccountmask = (RelativeLayout) findViewById(R.id.rl_madd);
		MarginLayoutParams rllp = (MarginLayoutParams) addaccountmask.getLayoutParams();
		// All sizes below are screen-width fractions applied as pixels, so the layout scales with
		// the screen; text sizes use COMPLEX_UNIT_PX for the same reason.
		rllp.height = DateStringUtils.toScreenWidth(0.78125);
		rllp.topMargin = DateStringUtils.toScreenWidth(0.15625);
		TextView tv1 = (TextView) findViewById(R.id.tv1);
		tv1.setTextSize(TypedValue.COMPLEX_UNIT_PX, DateStringUtils.toScreenWidth(0.05625));
		MarginLayoutParams ll1 = (MarginLayoutParams) tv1.getLayoutParams();
		ll1.leftMargin = DateStringUtils.toScreenWidth(0.05);
		ll1.topMargin = DateStringUtils.toScreenWidth(0.03125);
		TextView tv1_1 = (TextView) findViewById(R.id.tv2);
		tv1_1.setTextSize(TypedValue.COMPLEX_UNIT_PX, DateStringUtils.toScreenWidth(0.04375));
		MarginLayoutParams ll2 = (MarginLayoutParams) tv1_1.getLayoutParams();
		ll2.leftMargin = DateStringUtils.toScreenWidth(0.04375);
		ll2.topMargin = DateStringUtils.toScreenWidth(0.0125);
		EditText et1 = (EditText) findViewById(R.id.et1);
		et1.setTextSize(TypedValue.COMPLEX_UNIT_PX, DateStringUtils.toScreenWidth(0.05));
		MarginLayoutParams ll3 = (MarginLayoutParams) et1.getLayoutParams();
		ll3.leftMargin = DateStringUtils.toScreenWidth(0.078125);
		ll3.topMargin = DateStringUtils.toScreenWidth(0.01875);
		ll3.height = DateStringUtils.toScreenWidth(0.125);
		ll3.width = DateStringUtils.toScreenWidth(0.375);
		TextView tv1_3_1 = (TextView) findViewById(R.id.tv3);
		tv1_3_1.setText("@");
		tv1_3_1.setTextSize(TypedValue.COMPLEX_UNIT_PX, DateStringUtils.toScreenWidth(0.0625));
		MarginLayoutParams llt1_3 = (MarginLayoutParams) tv1_3_1.getLayoutParams();
		llt1_3.leftMargin = DateStringUtils.toScreenWidth(0.0375);
		llt1_3.topMargin = DateStringUtils.toScreenWidth(0.0125);
		Spinner emailSpinner = (Spinner) findViewById(R.id.sp1);
		MarginLayoutParams spinnerl = (MarginLayoutParams) emailSpinner.getLayoutParams();
		spinnerl.width = DateStringUtils.toScreenWidth(0.375);
		spinnerl.leftMargin = DateStringUtils.toScreenWidth(0.03125);
		spinnerl.topMargin = DateStringUtils.toScreenWidth(0.0125);
		MarginLayoutParams llt2 = (MarginLayoutParams) ((RelativeLayout) findViewById(R.id.rl_ll_1)).getLayoutParams();
		llt2.height = DateStringUtils.toScreenWidth(0.15);
		TextView t1 = (TextView) findViewById(R.id.tv4);
		MarginLayoutParams ll3True = (MarginLayoutParams) t1.getLayoutParams();
		ll3True.width = DateStringUtils.toScreenWidth(0.375);
		ll3True.leftMargin = DateStringUtils.toScreenWidth(0.025);
		ll3True.topMargin = DateStringUtils.toScreenWidth(0.0125);
		t1.setTextSize(TypedValue.COMPLEX_UNIT_PX, DateStringUtils.toScreenWidth(0.05));

		emailSpinner.setOnTouchListener(new SpinnerTouchListener(this));
		// The adapter supplies the provider rows; the item-selected listener below reacts to the
		// user's choice.
		emailSpinner.setAdapter(new EmailSpinnerAdapter(this));
		emailSpinner.setPrompt("点选邮箱");
		emailSpinner.setOnItemSelectedListener(new SpinnerItemSelectedListener(this));
		emailSpinner.setOnTouchListener(new SpinnerOpenTouchListener(this));

		// 填写密码
		EditText et2 = (EditText) findViewById(R.id.et2);
		et2.setTextSize(TypedValue.COMPLEX_UNIT_PX, DateStringUtils.toScreenWidth(0.05625));
		MarginLayoutParams ll5 = (MarginLayoutParams) et2.getLayoutParams();
		ll5.leftMargin = DateStringUtils.toScreenWidth(0.078125);
		ll5.topMargin = DateStringUtils.toScreenWidth(0.0375);
		ll5.height = DateStringUtils.toScreenWidth(0.125);
		ll5.width = DateStringUtils.toScreenWidth(0.875);
		// 下一步按钮
		RelativeLayout rl1 = (RelativeLayout) findViewById(R.id.rl_btn_1);
		MarginLayoutParams lr1 = (MarginLayoutParams) rl1.getLayoutParams();
		// The result is truncated to an int; for example, getX() of 640 gives 640 * 0.165625 =
		// 106.
		lr1.height = (int) (getX() * 0.165625);
		rl1.setOnTouchListener(new AddButtonTouchListener(this));
		rl1.setOnClickListener(new AddButtonClickListener(this));
		ImageView imgview = (ImageView) findViewById(R.id.debit_refresh);
		MarginLayoutParams imgviewp = (MarginLayoutParams) imgview.getLayoutParams();
		imgviewp.rightMargin = DateStringUtils.toScreenWidth(0.05);
		MarginLayoutParams imgviews = (MarginLayoutParams) imgview.getLayoutParams();
		imgviews.topMargin = DateStringUtils.toScreenWidth(0.025);
		MarginLayoutParams imgviewqp = (MarginLayoutParams) imgview.getLayoutParams();
		imgviewqp.height = DateStringUtils.toScreenWidth(0.09375);
		MarginLayoutParams imgviewp1 = (MarginLayoutParams) imgview.getLayoutParams();
		imgviewp1.width = DateStringUtils.toScreenWidth(0.09375);

		// The view is hidden straight away; the try block only catches an exception from
		// setVisibility.
		ManaEmailActivity.advBarView = (ImageView) findViewById(R.id.adv_bar);
		MarginLayoutParams advBarParam = (MarginLayoutParams) advBarView.getLayoutParams();
		try {
			ManaEmailActivity.advBarView.setVisibility(View.GONE);
		} catch (Exception e) {
			e.printStackTrace();
		}	
		ManaEmailActivity.advBarView.setOnClickListener(new AdvBarClickListener(this));
		
		TextView wonderfultext = (TextView) findViewById(R.id.btn_t_1);
		// For sources 1 and 2, the panel becomes a verification form: the title, description and
		// background change, its height grows from 0.78125 to 0.875 of the width, spacing shifts
		// and the button text changes.
		if (this.sourceType == 1 || this.sourceType == 2) {
			addaccountmask.setBackgroundResource(R.drawable.kl_addm_n);
			tv1.setText("信用卡账单验证");
			tv1_1.setText("您需要首先通过这里将您的信用卡电子邮件账单收取下来并进行信用卡号绑定和验证。");
			tv1_1.setGravity(Gravity.LEFT);
			rllp.height = DateStringUtils.toScreenWidth(0.875);
			// This cast needs ll_1's parent in the layout to be a RelativeLayout.
			RelativeLayout.LayoutParams llt3 =  (RelativeLayout.LayoutParams) ((LinearLayout) findViewById(R.id.ll_1)).getLayoutParams();
			llt3.topMargin = DateStringUtils.toScreenWidth(0.025);
			MarginLayoutParams t41 = (MarginLayoutParams) et2.getLayoutParams();
			t41.leftMargin = DateStringUtils.toScreenWidth(0.078125);
			t41.topMargin = DateStringUtils.toScreenWidth(0.040625);
			t41.height = DateStringUtils.toScreenWidth(0.125);
			t41.width = DateStringUtils.toScreenWidth(0.875);
			MarginLayoutParams llt4 =  (MarginLayoutParams) ((LinearLayout) findViewById(R.id.ll_t)).getLayoutParams();
			llt4.topMargin = DateStringUtils.toScreenWidth(0.03125);
			wonderfultext.setText("确定");
		}
	}

	@Override
	public void setTitleBarResize() {
		// Layouts without a title bar skip all resizing and listener setup.
		if (findViewById(R.id.title_bar)!= null) {
			RelativeLayout rlt = (RelativeLayout) findViewById(R.id.title_bar);
			// Each bar button is a square 0.125 of screen width, inset 0.015625 of the width from
			// its edge.
			rlt.getLayoutParams().height = DateStringUtils.toScreenWidth(0.140625);
			rlt.invalidate();
			TextView txt1 = (TextView) findViewById(R.id.textView1);
			txt1.setTextSize(TypedValue.COMPLEX_UNIT_PX, DateStringUtils.toScreenWidth(0.05));
			TextView txt2 = (TextView) findViewById(R.id.textView2);
			txt2.setTextSize(TypedValue.COMPLEX_UNIT_PX, DateStringUtils.toScreenWidth(0.05));
			Button btn1 = (Button) findViewById(R.id.button1);
			btn1.getLayoutParams().width = DateStringUtils.toScreenWidth(0.125);
			btn1.getLayoutParams().height = DateStringUtils.toScreenWidth(0.125);
			MarginLayoutParams x1 = (MarginLayoutParams) btn1.getLayoutParams();
			x1.leftMargin = DateStringUtils.toScreenWidth(0.015625);
			btn1.invalidate();
			btn1.setOnClickListener(new BackButtonClickListener(this));
			btn1.setOnTouchListener(new BackButtonTouchListener(this));
			Button btn2 = (Button) findViewById(R.id.button2);
			btn2.getLayoutParams().width = DateStringUtils.toScreenWidth(0.125);
			btn2.getLayoutParams().height = DateStringUtils.toScreenWidth(0.125);
			MarginLayoutParams x2 = (MarginLayoutParams) btn2.getLayoutParams();
			x2.rightMargin = DateStringUtils.toScreenWidth(0.015625);
			btn2.invalidate();
			btn2.setOnClickListener(new ForwardButtonClickListener(this));
			btn2.setOnTouchListener(new ForwardButtonTouchListener(this));
			btn2.setOnClickListener(new ForwardButtonSecondClickListener(this));
		}
	}
	
}
