/*
 * Collects a mailbox address, password, POP host and port for a user-supplied mail provider,
 * checks them, and hands a new ReceiveEmail to startEmail. setThisView sizes every widget as a
 * fraction of screen width and installs a fresh EmailOtherHandler and countdown timer. It also
 * wires the field focus handlers, which clear placeholder text on focus and start a DomainChecker
 * thread when the address field loses focus holding an @ after its first character. The submit
 * area calls submitEmail, which depends on the handler, timer and animation set up in setThisView;
 * an accepted submission shows a spinning refresh icon and starts the timer.
 */
package com.calnovex.ca.activity;

import android.app.AlertDialog;
import android.os.Looper;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.MarginLayoutParams;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.calnovex.app.util.DomainChecker;
import com.calnovex.app.util.ReceiveEmail;

public class ManaEmailOtherActivity extends BaseActivity {
	public static String url = "";
	public static String title = "";
	public static String args = "";

	/**
	 * Cleared by submitEmail on every rejected submission, whether validation fails or the mailbox
	 * is a duplicate; left untouched when a submission goes ahead.
	 */
	public static boolean isAdding=false;
	
	@Override
	public void setThisView() {
		rotateAnimation = AnimationUtils.loadAnimation(activity,
				R.anim.rotation);
		
		// The inherited handler reference is cleared before a new EmailOtherHandler is built on
		// the calling thread's looper, so the handler installed below, also kept as
		// currend_handler, is the one this screen uses.
		email_other_h = null;
		
		final EmailOtherHandler j = new EmailOtherHandler(this, Looper.myLooper());
		currend_handler=j;
		setEmailOtherHandler(j);

		setTitleBarResize();

		// Created once here and recreated in submitEmail only if it has become null, so repeated
		// submissions start the same timer instance again.
		other_mc=new EmailCountDownTimer(ManaEmailOtherActivity.this, 15000, 1000);
		
		LinearLayout root = (LinearLayout) findViewById(R.id.ll_mana);
		MarginLayoutParams rootparm = (MarginLayoutParams) root.getLayoutParams();
		// All sizes below are fractions of screen width via u.toScreenWidth, so the form keeps its
		// proportions on any device; the four fields share height 0.125 and width 0.8875 and
		// differ only in top margin.
		rootparm.height = u.toScreenWidth(0.828125);
		rootparm.topMargin = u.toScreenWidth(0.09375);

		EditText et1 = (EditText) findViewById(R.id.et1);
		MarginLayoutParams et1parm = (MarginLayoutParams) et1.getLayoutParams();
		et1parm.height = u.toScreenWidth(0.125);
		et1parm.width = u.toScreenWidth(0.8875);
		et1parm.leftMargin = u.toScreenWidth(0.0625);
		et1parm.topMargin = u.toScreenWidth(0.046875);
		et1.setOnFocusChangeListener(new OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					String act = ((EditText) v).getText().toString();
					// Clears the field only while it still holds the placeholder text, ignoring
					// case, so input the user has typed survives a refocus.
					if (act.equalsIgnoreCase("请填入电子账单邮箱地址")) {
						((EditText) v).setText("");
					}
				} else {
					// 填完邮箱地址：按域名向服务器查 POP 服务器 (EmailOtherHandler 填入)
					String act = ((EditText) v).getText().toString();
					// indexOf must be above 0, so an address that starts with @ or has none never
					// triggers the lookup; a new thread is started every time the field loses
					// focus with a qualifying address.
					if (act.indexOf("@") > 0) {
						new Thread(new DomainChecker(ManaEmailOtherActivity.this, act)).start();
					}
				}
			}
		});

		EditText et2 = (EditText) findViewById(R.id.et2);
		MarginLayoutParams et2parm = (MarginLayoutParams) et2.getLayoutParams();
		et2parm.height = u.toScreenWidth(0.125);
		et2parm.width = u.toScreenWidth(0.8875);
		et2parm.leftMargin = u.toScreenWidth(0.0625);
		et2parm.topMargin = u.toScreenWidth(0.05);
		et2.setOnFocusChangeListener(new OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					String act = ((EditText) v).getText().toString();
					if (act.equalsIgnoreCase("请填入电子账单邮箱密码")) {
						((EditText) v).setText("");
					}
				}
			}
		});
		
		EditText et3 = (EditText) findViewById(R.id.et3);
		MarginLayoutParams et3parm = (MarginLayoutParams) et3.getLayoutParams();
		et3parm.height = u.toScreenWidth(0.125);
		et3parm.width = u.toScreenWidth(0.8875);
		et3parm.leftMargin = u.toScreenWidth(0.0625);
		et3parm.topMargin = u.toScreenWidth(0.040625);
		et3.setOnFocusChangeListener(new OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					String act = ((EditText) v).getText().toString();
					if (act.equalsIgnoreCase("POP邮件服务器地址")) {
						((EditText) v).setText("");
					}
				}
			}
		});
		
		// The port field gets no focus handler; submitEmail instead strips label characters from
		// whatever it holds.
		EditText et4 = (EditText) findViewById(R.id.et4);
		MarginLayoutParams et4parm = (MarginLayoutParams) et4.getLayoutParams();
		et4parm.height = u.toScreenWidth(0.125);
		et4parm.width = u.toScreenWidth(0.8875);
		et4parm.leftMargin = u.toScreenWidth(0.0625);
		et4parm.topMargin = u.toScreenWidth(0.040625);

		LinearLayout ll_cb1 = (LinearLayout) findViewById(R.id.ll_tb_1);
		MarginLayoutParams cb1llparm = (MarginLayoutParams) ll_cb1.getLayoutParams();
		cb1llparm.height = u.toScreenWidth(0.140625);
		cb1llparm.topMargin = 0;
		
		final ToggleButton cb1 = (ToggleButton) findViewById(R.id.tb_1);
		cb1.setChecked(true);
		MarginLayoutParams cb1parm = (MarginLayoutParams) cb1.getLayoutParams();
		cb1parm.height = u.toScreenWidth(0.140625);
		cb1parm.width = u.toScreenWidth(0.1875);
		cb1parm.leftMargin = u.toScreenWidth(0.04375);
		cb1parm.topMargin = 0;
		cb1.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton btn, boolean isChecked) {
				
				if (isChecked) {
					
					cb1.setChecked(true);				
				} else {
					
					cb1.setChecked(false);
					
				}
			}
		});

		TextView tv_cb1 = (TextView) findViewById(R.id.tv_tb_1);
		tv_cb1.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				(float) (u.toScreenWidth(0.05)));

		final RelativeLayout btn_reg = (RelativeLayout) findViewById(R.id.rl_btn_1);
		final MarginLayoutParams btn_regparm = (MarginLayoutParams) btn_reg
				.getLayoutParams();
		btn_regparm.height = (int) (getX() * 0.165625);
		btn_reg.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					v.setBackgroundDrawable(DrawableManager.getDrawable(
							BaseActivity.activity, "btn_01_n.png"));
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					v.setBackgroundDrawable(DrawableManager
							.getDrawable(BaseActivity.activity,
									"btn_01_up.png"));
				}
				// Returning false leaves the event unconsumed, so after the pressed and released
				// backgrounds are swapped the click listener below still fires submitEmail.
				return false;
			}
		});
		btn_reg.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				submitEmail();
			}

		});

		ImageView debit_refresh = ((ImageView) findViewById(R.id.debit_refresh));
		MarginLayoutParams debit_refreshparm = (MarginLayoutParams) debit_refresh
				.getLayoutParams();
		// The icon is only sized here; submitEmail makes it visible and starts its rotation once a
		// submission is accepted.
		debit_refreshparm.rightMargin = u.toScreenWidth(0.05);
		debit_refreshparm.topMargin = u.toScreenWidth(0.025);
		debit_refreshparm.height = u.toScreenWidth(0.09375);
		debit_refreshparm.width = u.toScreenWidth(0.09375);
	}

	@Override
	public int getThisLayout() {
		return R.layout.manamailother;
	}

	Animation rotateAnimation = null;

	public void submitEmail() { // 提交邮箱
		// Reset at the start of every submission, before any validation runs.
		isBankActivityRef=false;

		String emailAddress = ((EditText) findViewById(R.id.et1)).getText().toString();
		String emailPwd = ((EditText) findViewById(R.id.et2)).getText().toString();
		String popHost = ((EditText) findViewById(R.id.et3)).getText().toString();
		String popPort = ((EditText) findViewById(R.id.et4)).getText().toString();

		// Each failed check clears isSuc and appends its message, with a newline before every
		// message except the first, so a blank address and blank password give two lines;
		// placeholder text counts as blank.
		boolean isSuc = true;

		String errorMessage = "";
		if (!u.isNotEmpty(emailAddress) || emailAddress.equalsIgnoreCase("请填入电子账单邮箱地址")) {
			isSuc = false;
			errorMessage += "账单用户名不能为空";
		}
		if (!u.isNotEmpty(emailPwd) || emailPwd.equalsIgnoreCase("请填入电子账单邮箱密码")) {
			isSuc = false;
			errorMessage = errorMessage.length() > 0 ? errorMessage + "\n" : errorMessage;
			errorMessage += "邮箱密码不能为空";
		}
		if (!u.isNotEmpty(popHost) || popHost.equalsIgnoreCase("POP邮件服务器地址")) {
			isSuc = false;
			errorMessage = errorMessage.length() > 0 ? errorMessage + "\n" : errorMessage;
			errorMessage += "请选填写pop地址";
		}

		// Removes the characters of the field's label and any colon, so an entry such as 端口号:995
		// reduces to 995; a field holding only those characters becomes empty and fails the next
		// check.
		popPort = popPort.replaceAll("端", "").replaceAll("口", "").replaceAll("号", "").replaceAll(":", "");
		
		if (!u.isNotEmpty(popPort)) {
			isSuc = false;
			errorMessage = errorMessage.length() > 0 ? errorMessage + "\n" : errorMessage;
			errorMessage += "请选填写端口号";
		}

		if (!isSuc) {
			AlertDialog.Builder builder = new AlertDialog.Builder(
					ManaEmailOtherActivity.this);
			builder.setTitle("卡小二提示")
					.setMessage(errorMessage)
					.setIcon(R.drawable.icon)
					.setPositiveButton("确定", null).show();
			isAdding=false;
			return;
		} else {
			// This fixed value goes in as the fourth argument of addEmail, while the user's
			// cleaned port is the fifth.
			String tSmtpPort="110";
			
			ReceiveEmail email = addEmail(emailAddress, emailPwd, popHost, tSmtpPort, popPort, "");
			// isaddEamil decides whether the built ReceiveEmail is already present; if so only a
			// warning dialog is shown and nothing is started.
			if (isaddEamil(email)) {
				AlertDialog.Builder builder = new AlertDialog.Builder(
						ManaEmailOtherActivity.this);
				builder.setTitle("卡小二提示")
						.setMessage("请不要重复添加邮箱！")
						.setIcon(R.drawable.icon)
						.setPositiveButton("确定", null).show();
				isAdding=false;
			} else {
				// On acceptance the email is started, the refresh icon is shown and rotated with
				// the animation loaded in setThisView, and the countdown timer is started, after
				// recreating it if it is null.
				this.startEmail(email);
				ImageView ref = (ImageView) findViewById(R.id.debit_refresh);
				ref.setVisibility(View.VISIBLE);
				ref.startAnimation(rotateAnimation);
				if(other_mc==null)
					other_mc=new EmailCountDownTimer(ManaEmailOtherActivity.this, 15000, 1000);
				other_mc.start();
				
			}
		}

	}
}
