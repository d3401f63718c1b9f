/*
 * Runs the internet credit check screen: five verification rows whose status icons and labels come
 * from KlSharedPreference states, plus an email-code step driven by the confirm button.
 * setThisView registers a MyHandler, looks up the views, sizes them, fills in the statuses and
 * wires the click listeners. Row taps open other verification screens or start the Weibo login,
 * while the confirm button starts KlCommunicationThread jobs behind a progress dialog. MyHandler
 * reacts to the arg1 code of each message it receives. finish() folds the row states into one
 * summary state and posts arg1 3 to kl_credit_verify2_h.
 */
package com.calnovex.ca.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.calnovex.ca.util.KlCommunicationThread;
import com.calnovex.ca.util.KlSharedPreference;
import com.calnovex.ca.util.Util;
import com.calnovex.ca.view.KlVerifyDialog;
import com.calnovex.ca.view.KxeDialog;
import com.calnovex.ca.view.NewTitleBar;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *互联网征信
 *
 */
public class KlVerifyInternet extends BaseActivity implements View.OnClickListener {
	private LinearLayout career_linear2, career_linear3, career_linear4,
			career_linear5, career_linear6,
			career_linear1, career_linear7, linear1;
	private TextView career_tv1, career_tv2,
					 career_tv2_, career_tv3, career_tv3_, career_tv4,
					 career_tv4_, career_tv5, career_tv6, career_tv6_,
					 career_tv_2, career_tv_3, career_tv_4, career_tv_5,
					 career_tv_6, career_tv5_,career_tv7,career_tv7_;
	
	private TextView logo1,logo2,logo3,logo4,logo5,logo6,text;

	private KlVerifyDialog dialog;
	private Button careerConfirm;
	private AlertDialog.Builder alertDBGet;
	public static int frameState_5;
	Context context;
	/**
	 * Progress dialog created by each server request in onClick or in handler message 101; the
	 * handler branches 1, 2, 101 and 100 dismiss it, so they expect an earlier request to have
	 * created it.
	 */
	private KxeDialog kxeDialog;
	@Override
	public int getThisLayout() {
		return R.layout.kl_verify_internet;
	}

	@Override
	public void setThisView() {
		// The handler is handed to the inherited setkl_verify_internet_h first; it is bound to the
		// looper of the thread running setThisView, so handleMessage runs there.
		setkl_verify_internet_h(new MyHandler(Looper.myLooper()));
		// The view lookups must come before setWidgetSize and setEditText, because both
		// dereference the fields filled here and would hit null otherwise.
		findViewId();
		context = this;
		setWidgetSize();
		NewTitleBar btn = (NewTitleBar) findViewById(R.id.title_bar);
		btn.setTitleContent("闪电借·信用审核");
		setEditText();
		// Raised while this screen is open; finish() clears it again before closing.
		klintnet = true;
		logo1.setOnClickListener(this);
		career_linear2.setOnClickListener(this);
		career_linear3.setOnClickListener(this);
		career_linear4.setOnClickListener(this);
		career_linear5.setOnClickListener(this);
		career_linear6.setOnClickListener(this);
		career_tv7_.setOnClickListener(this);
		careerConfirm.setOnClickListener(this);
	}
/**
 * 根据各项的状态设置显示内容的方法
 */
	private void setEditText() {
		// Each row maps its stored state the same way: 2 shows passed in green, 3 shows not passed
		// in red, 4 shows filled in (verified for row 4), and any other value shows the glyph code
		// "0". For example, getFrame3_3Visible() returning 3 sets career_tv3_ to "未通过" and
		// career_tv_3 to "L" in red. The glyph codes render through the icon typeface set in
		// setWidgetSize.
		if (KlSharedPreference.getFrame3_2Visible() == 2) {
			career_tv2_.setText("已通过");
			career_tv_2.setText("6");
			career_tv_2.setTextColor(android.graphics.Color.GREEN);
		} else if(KlSharedPreference.getFrame3_2Visible() == 3){
			career_tv2_.setText("未通过");
			career_tv_2.setText("L");
			career_tv_2.setTextColor(android.graphics.Color.RED);
		}else if(KlSharedPreference.getFrame3_2Visible() == 4){
			career_tv2_.setText("已填写");
			career_tv_2.setText("0");
		}else {
			career_tv_2.setText("0");
		}
		
		if (KlSharedPreference.getFrame3_3Visible() == 2) {
			career_tv3_.setText("已通过");
			career_tv_3.setText("6");
			career_tv_3.setTextColor(android.graphics.Color.GREEN);
		} else if(KlSharedPreference.getFrame3_3Visible() == 3){
			career_tv3_.setText("未通过");
			career_tv_3.setText("L");
			career_tv_3.setTextColor(android.graphics.Color.RED);
		}else if(KlSharedPreference.getFrame3_3Visible() == 4){
			career_tv3_.setText("已填写");
			career_tv_3.setText("0");
		}else {
			career_tv_3.setText("0");
		}
		
		if (KlSharedPreference.getFrame3_4Visible() == 2) {
			career_tv4_.setText("已通过");
			career_tv_4.setText("6");
			career_tv_4.setTextColor(android.graphics.Color.GREEN);
		} else if(KlSharedPreference.getFrame3_4Visible() == 3){
			career_tv4_.setText("未通过");
			career_tv_4.setText("L");
			career_tv_4.setTextColor(android.graphics.Color.RED);
		}else if(KlSharedPreference.getFrame3_4Visible() == 4){
			career_tv4_.setText("已验证");
			career_tv_4.setText("0");
		}else {
			career_tv_4.setText("0");
		}
		// Row 5 takes no numeric state here: it is marked filled in only when getWb() returns a
		// non-empty string, and otherwise it keeps its layout text.
		if (KlSharedPreference.getWb()!=null&&KlSharedPreference.getWb().length()>0) {
			career_tv5_.setText("已填写");
		}
		
		if (KlSharedPreference.getFrame3_6Visible() == 2) {
			career_tv6_.setText("已通过");
			career_tv_6.setText("6");
			career_tv_6.setTextColor(android.graphics.Color.GREEN);
		} else if(KlSharedPreference.getFrame3_6Visible() == 3){
			career_tv6_.setText("未通过");
			career_tv_6.setText("L");
			career_tv_6.setTextColor(android.graphics.Color.RED);
		}else if(KlSharedPreference.getFrame3_6Visible() == 4){
			// For row 6, state 4 shows the passed label, but the status view gets the word "已上传"
			// instead of a glyph code.
			career_tv6_.setText("已通过");
			career_tv_6.setText("已上传");
		}else {
			career_tv_6.setText("0");
		}
	}
/**
 * 设置页面中的所有的空间的大小的方法
 */
	private void setWidgetSize() {

		// 根据字体包引入Typeface
		Typeface typef = Typeface.createFromAsset(getAssets(), "fonts/KuarkFinance_icon.ttf");
		
		//设置字体包ttf 显示 方向符号
		logo1.setText("@");
		logo1.setTypeface(typef);
		logo2.setTypeface(typef);
		logo3.setTypeface(typef);
		logo4.setTypeface(typef);
		logo5.setTypeface(typef);
		logo6.setTypeface(typef);
		//设置字体包ttf 显示 完成情况
		career_tv_2.setTypeface(typef);
		career_tv_3.setTypeface(typef);
		career_tv_4.setTypeface(typef);
		career_tv_5.setTypeface(typef);
		career_tv_6.setTypeface(typef);
		//设置自适应宽高
			logo1.setTextSize(TypedValue.COMPLEX_UNIT_PX, Util.getSR(0.0625));
			logo2.setTextSize(TypedValue.COMPLEX_UNIT_PX, Util.getSR(0.09375));
			logo3.setTextSize(TypedValue.COMPLEX_UNIT_PX, Util.getSR(0.09375));
			logo4.setTextSize(TypedValue.COMPLEX_UNIT_PX, Util.getSR(0.09375));
			logo5.setTextSize(TypedValue.COMPLEX_UNIT_PX, Util.getSR(0.09375));
			logo6.setTextSize(TypedValue.COMPLEX_UNIT_PX, Util.getSR(0.09375));
			career_tv2_.setTextSize(TypedValue.COMPLEX_UNIT_PX, Util.getSR(0.040625));
			career_tv3_.setTextSize(TypedValue.COMPLEX_UNIT_PX, Util.getSR(0.040625));
			career_tv4_.setTextSize(TypedValue.COMPLEX_UNIT_PX, Util.getSR(0.040625));
			career_tv5_.setTextSize(TypedValue.COMPLEX_UNIT_PX, Util.getSR(0.040625));
			career_tv6_.setTextSize(TypedValue.COMPLEX_UNIT_PX, Util.getSR(0.040625));
			career_tv_2.setTextSize(TypedValue.COMPLEX_UNIT_PX, Util.getSR(0.09375));
			career_tv_3.setTextSize(TypedValue.COMPLEX_UNIT_PX, Util.getSR(0.09375));
			career_tv_4.setTextSize(TypedValue.COMPLEX_UNIT_PX, Util.getSR(0.09375));
			career_tv_5.setTextSize(TypedValue.COMPLEX_UNIT_PX, Util.getSR(0.09375));
			career_tv_6.setTextSize(TypedValue.COMPLEX_UNIT_PX, Util.getSR(0.09375));
			career_tv5.setTextSize(TypedValue.COMPLEX_UNIT_PX, Util.getSR(0.034375));
			text.setTextSize(TypedValue.COMPLEX_UNIT_PX, Util.getSR(0.034375));
			career_tv1.setTextSize(TypedValue.COMPLEX_UNIT_PX, Util.getSR(0.046875));
			career_tv2.setTextSize(TypedValue.COMPLEX_UNIT_PX, Util.getSR(0.046875));
			career_tv3.setTextSize(TypedValue.COMPLEX_UNIT_PX, Util.getSR(0.046875));
			career_tv4.setTextSize(TypedValue.COMPLEX_UNIT_PX, Util.getSR(0.046875));
			career_tv5.setTextSize(TypedValue.COMPLEX_UNIT_PX, Util.getSR(0.046875));
			career_tv6.setTextSize(TypedValue.COMPLEX_UNIT_PX, Util.getSR(0.046875));
			career_tv7.setTextSize(TypedValue.COMPLEX_UNIT_PX, Util.getSR(0.040625));
			careerConfirm.setTextSize(TypedValue.COMPLEX_UNIT_PX, Util.getSR(0.05625));
			logo1.setPadding(Util.getSR(0.046875), 0, Util.getSR(0.03125), 0);
			career_linear2.setPadding(Util.getSR(0.046875), 0, Util.getSR(0.046875), 0);
			career_linear3.setPadding(Util.getSR(0.046875), 0, Util.getSR(0.046875), 0);
			career_linear4.setPadding(Util.getSR(0.046875), 0, Util.getSR(0.046875), 0);
			career_linear5.setPadding(Util.getSR(0.046875), 0, Util.getSR(0.046875), 0);
			career_linear6.setPadding(Util.getSR(0.046875), 0, Util.getSR(0.046875), 0);
			career_linear7.setPadding(Util.getSR(0.046875), 0, Util.getSR(0.03125), 0);
			career_tv2_.setPadding(Util.getSR(0.046875), 0, Util.getSR(0.046875), 0);
			career_tv3_.setPadding(Util.getSR(0.046875), 0, Util.getSR(0.046875), 0);
			career_tv4_.setPadding(Util.getSR(0.046875), 0, Util.getSR(0.046875), 0);
			career_tv5_.setPadding(Util.getSR(0.046875), 0, Util.getSR(0.046875), 0);
			career_tv6_.setPadding(Util.getSR(0.046875), 0, Util.getSR(0.046875), 0);
			career_tv7.setPadding(Util.getSR(0.046875), 0, Util.getSR(0.046875), 0);
			
			// The layout params objects are edited in place; no setLayoutParams call follows, so
			// these values take effect through the next layout pass of their views.
			LayoutParams layout1 = (LayoutParams) linear1.getLayoutParams();
			layout1.topMargin = Util.getSR(0.015625);
			layout1.leftMargin = Util.getSR(0.015625);
			layout1.rightMargin = Util.getSR(0.015625);

			LayoutParams Text = (LayoutParams) text.getLayoutParams();
			Text.leftMargin=Util.getSR(0.03125);
			Text.bottomMargin= Util.getSR(0.015625);

			LayoutParams lp1 = (LayoutParams) career_linear1
					.getLayoutParams();
			// A top margin of -1 pulls the row up by one pixel so it overlaps the view above it.
			lp1.topMargin = -1;
			lp1.height = Util.getSR(0.109375);
			
			LayoutParams lp2 = (LayoutParams) career_linear2
					.getLayoutParams();
			lp2.height = Util.getSR(0.140625);
			
			LayoutParams lp3 = (LayoutParams) career_linear3
					.getLayoutParams();
			lp3.height = Util.getSR(0.140625);
			
			LayoutParams lp4 = (LayoutParams) career_linear4
					.getLayoutParams();
			lp4.height = Util.getSR(0.140625);
			
			LayoutParams lp5 = (LayoutParams) career_linear5
					.getLayoutParams();
			lp5.height = Util.getSR(0.140625);
			
			LayoutParams lp6 = (LayoutParams) career_linear6
					.getLayoutParams();
			lp6.topMargin = -1;
			lp6.height = Util.getSR(0.140625);
			
			LayoutParams lp7 = (LayoutParams) career_linear7
					.getLayoutParams();
			lp7.topMargin = -1;
			lp7.height = Util.getSR(0.125);
			
			LayoutParams tv2 = (LayoutParams) career_tv2
					.getLayoutParams();
			tv2.leftMargin = Util.getSR(0.03125);

			LayoutParams tv3 = (LayoutParams) career_tv3
					.getLayoutParams();
			tv3.leftMargin = Util.getSR(0.03125);
			
			LayoutParams tv4 = (LayoutParams) career_tv4
					.getLayoutParams();
			tv4.leftMargin = Util.getSR(0.03125);
			
			LayoutParams tv5 = (LayoutParams) career_tv5
					.getLayoutParams();
			tv5.leftMargin = Util.getSR(0.03125);
			
			LayoutParams tv6 = (LayoutParams) career_tv6
					.getLayoutParams();
			tv6.leftMargin = Util.getSR(0.03125);
			
			LayoutParams tv7 = (LayoutParams) career_tv7
					.getLayoutParams();
			tv7.width=Util.getSR(0.546875);
			tv7.height=Util.getSR(0.109375);
			
			LayoutParams tv7_ = (LayoutParams) career_tv7_
					.getLayoutParams();
			tv7_.height=Util.getSR(0.109375);
			tv7_.leftMargin=Util.getSR(0.03125);
			
			LayoutParams Confirm = (LayoutParams) careerConfirm
					.getLayoutParams();
			Confirm.topMargin = Util.getSR(0.03125);
			Confirm.height = Util.getSR(0.15625);
			Confirm.leftMargin = Util.getSR(0.015625);
			Confirm.rightMargin = Util.getSR(0.015625);

		setBomBankIcon();

	}

	private void findViewId() {
		
		// Each cast assumes the view with that id in kl_verify_internet has the matching type; a
		// mismatch throws ClassCastException.
		careerConfirm = (Button) findViewById(R.id.careerConfirm);

		linear1 = (LinearLayout) findViewById(R.id.linear1);
		
		text = (TextView) findViewById(R.id.text);
		
		career_tv1 = (TextView) findViewById(R.id.career_tv1);
		career_tv2 = (TextView) findViewById(R.id.career_tv2);
		career_tv2_ = (TextView) findViewById(R.id.career_tv2_);
		career_tv_2 = (TextView) findViewById(R.id.career_tv_2);
		career_tv3 = (TextView) findViewById(R.id.career_tv3);
		career_tv3_ = (TextView) findViewById(R.id.career_tv3_);
		career_tv_3 = (TextView) findViewById(R.id.career_tv_3);
		career_tv4 = (TextView) findViewById(R.id.career_tv4);
		career_tv4_ = (TextView) findViewById(R.id.career_tv4_);
		career_tv_4 = (TextView) findViewById(R.id.career_tv_4);
		career_tv5 = (TextView) findViewById(R.id.career_tv5);
		career_tv5_ = (TextView) findViewById(R.id.career_tv5_);
		career_tv_5 = (TextView) findViewById(R.id.career_tv_5);
		career_tv6 = (TextView) findViewById(R.id.career_tv6);
		career_tv6_ = (TextView) findViewById(R.id.career_tv6_);
		career_tv_6 = (TextView) findViewById(R.id.career_tv_6);
		career_tv7 = (TextView) findViewById(R.id.career_tv7);
		career_tv7_ = (TextView) findViewById(R.id.career_tv7_);
		
		logo1=(TextView)findViewById(R.id.logo1);
		logo2=(TextView)findViewById(R.id.logo2);
		logo3=(TextView)findViewById(R.id.logo3);
		logo4=(TextView)findViewById(R.id.logo4);
		logo5=(TextView)findViewById(R.id.logo5);
		logo6=(TextView)findViewById(R.id.logo6);

		career_linear1 = (LinearLayout) findViewById(R.id.career_linear1);
		career_linear2 = (LinearLayout) findViewById(R.id.career_linear2);
		career_linear3 = (LinearLayout) findViewById(R.id.career_linear3);
		career_linear4 = (LinearLayout) findViewById(R.id.career_linear4);
		career_linear5 = (LinearLayout) findViewById(R.id.career_linear5);
		career_linear6 = (LinearLayout) findViewById(R.id.career_linear6);
		career_linear7 = (LinearLayout) findViewById(R.id.career_linear7);
	}
/**
 * 按钮点击事件处理方法
 */
	@Override
	public void onClick(View v) {
		// Dispatches on the id of the tapped view; ids with no case, such as career_tv7_, do
		// nothing.
		switch (v.getId()) {
		case R.id.logo1: {
			// Each tap flips the icon-font text between the two glyph codes "@" and "?".
			if(logo1.getText().equals("@")){
				logo1.setText("?");
			}else {
				logo1.setText("@");
			}
		}
			break;
			
		case R.id.career_linear2: {
			Intent intent = new Intent(KlVerifyInternet.this,
					KlVerifyCareer.class);
			topage(intent);
		}
			break;
		case R.id.career_linear3: {
			Intent intent = new Intent(KlVerifyInternet.this,
					KlVerifyLocation.class);// 地址页面跳转地址
			topage(intent);
		}
			break;
		case R.id.career_linear4: {
			Intent intent = new Intent(KlVerifyInternet.this,
					KlVerifyBill.class);
			// With CLEAR_TOP, if the bill activity is already in the task, the activities above it
			// are closed and it is brought forward rather than stacked again.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			topage(intent);
		}
			break;
		/**
		 * 微博认证,设置全局标记后调起微博
		 */
		case R.id.career_linear5: {
			
			isSdjWBLogin=true;
			isSdjWBLogin_IN=false;
			callWeibo();
		}
			break;
		case R.id.career_linear6: {
			Intent intent = new Intent(KlVerifyInternet.this,
					VideoActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			topage(intent);
		}
			break;
		case R.id.careerConfirm: {
			// The button label holds the step: a label containing "提 交" asks the server for an
			// email code, and handler message 2 relabels it "提交审核" so the next press sends the
			// code.
			if (careerConfirm.getText().toString().contains("提 交")) {
				new Thread(new KlCommunicationThread("KLGETVERIFYCODE", this))
						.start();
				kxeDialog = new KxeDialog(this, R.style.Kxe_note,"正在与服务器通信...");
					kxeDialog.setCanceledOnTouchOutside(false);
					kxeDialog.show();
			} else if (careerConfirm.getText().toString().contains("提交审核")) {
				// The code must be exactly six characters: "12345" or an empty field shows the
				// prompt dialog, while "123456" goes on to the upload.
				if (career_tv7.getText().equals("")
						|| career_tv7.getText().length() != 6) {
					Kldialog = new KlVerifyDialog(context);
					Kldialog.setTitle("卡小二提示");
					Kldialog.setMessage("请输入完整的邮箱验证码");
					Kldialog.setBlueButton("确定");
					Kldialog.setCanceledOnTouchOutside(false);
					Kldialog.show();
					Kldialog.getBlueButton().setOnClickListener(
							new View.OnClickListener() {
								
								@Override
								public void onClick(View v) {
									Kldialog.cancel();
								}
							});
				} else {
					// The code is stored in klData before the thread starts, so the
					// KLVERIFYCAREER_EMAILCODE job can read it from there.
					klData.setCareerEmailCode(career_tv7.getText().toString());
					new Thread(new KlCommunicationThread("KLVERIFYCAREER_EMAILCODE", this)).start();
					kxeDialog = new KxeDialog(this, R.style.Kxe_note,"正在上传企业信息...");
					kxeDialog.setCanceledOnTouchOutside(false);
					kxeDialog.show();
				}

			}
		}
			break;
		}
	}
/**
 * 关闭页面前汇总各项状态并通知上一页面
 */
	@Override
	public void finish() {
		// The summary state is picked in priority order from the states of rows 3_1, 3_2, 3_3, 3_4
		// and 3_6. Any 3 gives 2, all 2 give 1, all 1 give 4, and any other mix gives 3. For
		// example 2,2,3,1,2 gives 2, and 2,2,1,2,2 gives 3.
		if(KlSharedPreference.getFrame3_1Visible()==3
		||KlSharedPreference.getFrame3_2Visible()==3
		||KlSharedPreference.getFrame3_3Visible()==3
		||KlSharedPreference.getFrame3_4Visible()==3
		||KlSharedPreference.getFrame3_6Visible()==3
		){
			KlSharedPreference.setFrame3Visible(2);//有任一项未通过
			
		}else if (KlSharedPreference.getFrame3_1Visible()==2
				&&KlSharedPreference.getFrame3_2Visible()==2
				&&KlSharedPreference.getFrame3_3Visible()==2
				&&KlSharedPreference.getFrame3_4Visible()==2
				&&KlSharedPreference.getFrame3_6Visible()==2
				) {
			KlSharedPreference.setFrame3Visible(1);//全部通过
		}else if (KlSharedPreference.getFrame3_1Visible()==1
				&&KlSharedPreference.getFrame3_2Visible()==1
				&&KlSharedPreference.getFrame3_3Visible()==1
				&&KlSharedPreference.getFrame3_4Visible()==1
				&&KlSharedPreference.getFrame3_6Visible()==1) {
			KlSharedPreference.setFrame3Visible(4);
		}else {
			KlSharedPreference.setFrame3Visible(3);
		}
		// The summary is written before this message is sent, so the receiving handler can read
		// the new value when it handles arg1 3.
		Message m = kl_credit_verify2_h.obtainMessage();
		m.arg1 = 3;
		kl_credit_verify2_h.sendMessage(m);
		// The flag is cleared before super.finish() so it is already false while the activity
		// closes.
		klintnet = false;
		super.finish();
	}
/**
 * KlVerifyInternet的handler事件处理对象
 *
 */
	public class MyHandler extends Handler {
		/**
		 * The looper decides which thread handles messages. The constructor also prepares
		 * alertDBGet as an info dialog builder with a button whose click does nothing.
		 */
		MyHandler(Looper looper) {
			super(looper);
			alertDBGet = new AlertDialog.Builder(KlVerifyInternet.this);
			alertDBGet.setIcon(android.R.drawable.ic_dialog_info)
					.setTitle("消息对话框")
					.setPositiveButton("确定",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
								}
							});
		}

		@Override
		public void handleMessage( Message msg) {
			// Code 2 means a verification code was sent. After the notice dialog, which names the
			// stored company email, the code entry row becomes visible and the confirm button
			// turns blue and is relabelled, which switches onClick to its code-submission branch.
			if (msg.arg1 == 2) {
				if (kxeDialog.isShowing()) {
					kxeDialog.dismiss();
				}
				Kldialog = new KlVerifyDialog(context);
				Kldialog.setTitle("验证码已发送");
				Kldialog.setMessage("邮箱验证码已发往您的企业邮箱:\n"
						+ KlSharedPreference.getComEmail() + "\n请将6位验证码输入当前页面");
				Kldialog.setBlueButton("确定");
				Kldialog.setCanceledOnTouchOutside(false);
				Kldialog.show();
				Kldialog.getBlueButton().setOnClickListener(
						new View.OnClickListener() {
							
							@Override
							public void onClick(View v) {
								Kldialog.cancel();
							}
						});
				// career_linear7 holds the code field career_tv7 that onClick checks for six
				// characters.
				career_linear7.setVisibility(View.VISIBLE);
				careerConfirm.setBackgroundResource(R.drawable.bg_blue);
				career_linear1
						.setBackgroundResource(R.drawable.bg_center_rect1);
				careerConfirm.setText("提交审核");
			} else if (msg.arg1 == 1) {
				if (kxeDialog.isShowing()) {
					kxeDialog.dismiss();
				}
				// Code 1 carries a server reply string in msg.obj, parsed as JSON.
				String retStr = (String) msg.obj;
				// 判断返回的结果
				JSONObject jObj;
				try {
					jObj = new JSONObject(retStr);
					String errCode = jObj.getString("errCode");
					// An errCode of "NA" in any letter case means no error and shows nothing. Any
					// other value shows a dialog whose title, message and button text come from
					// errTitle, errDesc and errPositiveBtn.
					if (errCode != null && !errCode.equalsIgnoreCase("NA")) {
						String message, errTitle, errPositiveBtn;
						message = jObj.getString("errDesc");
						errTitle = jObj.getString("errTitle");
						errPositiveBtn = jObj.getString("errPositiveBtn");
						Kldialog = new KlVerifyDialog(context);
						Kldialog.setTitle(errTitle);
						Kldialog.setMessage(message);
						Kldialog.setBlueButton(errPositiveBtn);
						Kldialog.setCanceledOnTouchOutside(false);
						Kldialog.show();
						Kldialog.getBlueButton().setOnClickListener(
								new View.OnClickListener() {
									
									@Override
									public void onClick(View v) {
										Kldialog.cancel();
									}
								});
					}
				} catch (JSONException e) {
					// A reply that is not JSON, or that lacks any of the four keys read above,
					// ends here: the trace is printed and no dialog is shown, though the progress
					// dialog was already dismissed.
					e.printStackTrace();
				}

			}else if(msg.arg1 == 101){
				if (kxeDialog.isShowing()) {
					kxeDialog.dismiss();
				}
				// Code 101 replaces the current progress dialog with a new one and starts the
				// KLVERIFYCAREER_EMAILCODE job again, passing the stored context.
				new Thread(new KlCommunicationThread("KLVERIFYCAREER_EMAILCODE", context)).start();
				kxeDialog =  new KxeDialog(KlVerifyInternet.this, R.style.Kxe_note,"正在上传通讯地址信息...");
				kxeDialog.setCanceledOnTouchOutside(false);
				kxeDialog.show();
			} else if (msg.arg1 == 102) {

			} else if (msg.arg1 == 333) {
				// Code 333 re-reads all stored row states. Text colours are set only in the 2 and
				// 3 branches of setEditText, so the other branches leave the current colour as it
				// is.
				setEditText();
			} else if (msg.arg1 == 12) {
				// Code 12 marks the Weibo row as filled in on screen.
				career_tv5_.setText("已填写");
				// This stores the Weibo row's state, then saves the draft.
				KlSharedPreference.setFrame3_5Visible(2);
				saveDraft();
			} else if (msg.arg1 == 100) {
				if (kxeDialog.isShowing()) {
					kxeDialog.dismiss();
				}
				// Code 100 records the overall result with setFrame1Visible(1) and posts arg1 2 to
				// kl_credit_verify2_h.
				KlSharedPreference.setFrame1Visible(1);
				Message m = kl_credit_verify2_h.obtainMessage();
				m.arg1 = 2;
				kl_credit_verify2_h.sendMessage(m);
				// Closing goes through the overridden finish(), so kl_credit_verify2_h receives
				// arg1 2 from this branch and then arg1 3 with the recomputed summary.
				finish();
			}
		}
	}

}
