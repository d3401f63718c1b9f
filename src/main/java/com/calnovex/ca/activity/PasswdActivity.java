/*
 * Runs a four-slot PIN screen with a twelve-key pad in one of two modes, read from the launching
 * intent's "no_type" extra: "1" checks the typed digits against a stored PIN, and "2" sets a new
 * PIN by having it typed twice. setThisView sizes every view from getX(), loads the stored
 * "-"-joined PIN from PrefsUtil, wires a listener to each key and ends by calling clearInput. Each
 * key press reaches onDigitInput, which fills the first slot still showing "n" and records the
 * digit in the first-entry or the confirm fields, depending on confirming. verifyPassword compares
 * the collected digits and either saves, proceeds or shows a tip and shakes. All entry state is
 * held in static fields shared by every instance.
 */
package com.calnovex.ca.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Because every input field below is static, state outlives any one instance; setThisView must
 * finish with clearInput so that a new visit starts with empty slots.
 */
public class PasswdActivity extends BaseActivity {

	static boolean enabled = true;
	
	/**
	 * Becomes "Y" in setThisView only when the "SET_PASSWD" preference is "Y". While it stays
	 * empty, key "e" in onDigitInput runs the clear slide; once it is "Y", "e" falls through to
	 * slot filling like any other key.
	 */
	static String passwdSet = "";
	
	// Digits of the first entry
	static String firstDigit = "";
	static String secondDigit = "";
	static String thirdDigit = "";
	static String fourthDigit = "";
	
	// Digits of the repeated entry while setting a password
	static String confirmFirstDigit = "";
	static String confirmSecondDigit = "";
	static String confirmThirdDigit = "";
	static String confirmFourthDigit = "";
	
	// Digits of the stored password
	static String savedFirstDigit = "";
	static String savedSecondDigit = "";
	static String savedThirdDigit = "";
	static String savedFourthDigit = "";
	
	/**
	 * Empty during the first entry. verifyPassword sets it to "Y" after the first four digits in
	 * set mode, which sends later onDigitInput writes to the confirm fields. Only clearInput
	 * resets it.
	 */
	static String confirming = "";
	
	// "1" = enter password, "2" = set password
	static String mode = "";
	
	/**
	 * Picks one of three branches from mode and from whether the confirm entry is complete: finish
	 * the first entry in set mode, check the PIN in entry mode, or compare the two entries in set
	 * mode.
	 */
	public void verifyPassword() {

		TextView titleView = (TextView) this.findViewById(R.id.tv_title_m);
		
		// In set mode with no fourth confirm digit yet, the first entry has just ended. For
		// example, after typing 1,2,3,4 the first-entry fields hold 1..4 and confirmFourthDigit is
		// still "". The slots are reset to a transparent "n" so that onDigitInput treats them as
		// empty again.
		if (confirmFourthDigit.equalsIgnoreCase("") && !mode.equalsIgnoreCase("1")) {
			
			TextView firstDigitView = (TextView) this.findViewById(R.id.ptv_1);
			TextView secondDigitView = (TextView) this.findViewById(R.id.ptv_2);
			TextView thirdDigitView = (TextView) this.findViewById(R.id.ptv_3);
			TextView fourthDigitView = (TextView) this.findViewById(R.id.ptv_4);
			
			firstDigitView.setText("n");
			firstDigitView.setTextColor(Color.TRANSPARENT);
			secondDigitView.setText("n");
			secondDigitView.setTextColor(Color.TRANSPARENT);
			thirdDigitView.setText("n");
			thirdDigitView.setTextColor(Color.TRANSPARENT);
			fourthDigitView.setText("n");
			fourthDigitView.setTextColor(Color.TRANSPARENT);			
			
			titleView.setText("请再次输入密码");
			confirming = "Y";
			
			try {
				Thread.sleep(500);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}		
			
		} else if (mode.equalsIgnoreCase("1")) {
			
			// Entry mode: all four typed digits must match, case-insensitively, the saved digits
			// that setThisView split out of the stored string.
			if (firstDigit.equalsIgnoreCase(savedFirstDigit) && secondDigit.equalsIgnoreCase(savedSecondDigit)
					&& thirdDigit.equalsIgnoreCase(savedThirdDigit) && fourthDigit.equalsIgnoreCase(savedFourthDigit)) {
				
				titleView.setText("登录中...");
				try {
					Thread.sleep(400);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}					
				
				LinearLayout titleLayout = (LinearLayout) findViewById(R.id.ll_t1_tt1);

				RelativeLayout titleRelativeLayout = (RelativeLayout) this.findViewById(R.id.rl_t1_tt1);
				// Both animations move their view by its own height over 500 ms, the title layout
				// upward and the relative layout downward. Only the upward one carries a listener,
				// so LoginSlideListener receives the events that mark the end of this step.
				TranslateAnimation pushTitleDownAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
				pushTitleDownAnimation.setDuration(500);

				TranslateAnimation pushTitleUpAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f);
				pushTitleUpAnimation.setDuration(500);
				pushTitleUpAnimation.setAnimationListener(new LoginSlideListener(this));
					
				titleLayout.startAnimation(pushTitleUpAnimation);	
					
				titleRelativeLayout.startAnimation(pushTitleDownAnimation);	
				
				
			} else {
				// A wrong PIN only sets the title and shakes; the typed digits stay in the slots
				// until something calls clearInput.
				showWrongPasswordTip();
				shakeInput();
			}
			
		} else {

			// Set mode after the confirm entry: the two entries must agree slot by slot. For
			// example, 1-2-3-4 typed twice stores "1-2-3-4" under "PASS_WD_KEY", the same
			// "-"-joined form that setThisView and onDigitInput split on.
			if (firstDigit.equalsIgnoreCase(confirmFirstDigit) && secondDigit.equalsIgnoreCase(confirmSecondDigit)
					&& thirdDigit.equalsIgnoreCase(confirmThirdDigit) && fourthDigit.equalsIgnoreCase(confirmFourthDigit)) {
				
				
				PrefsUtil.saveString(PasswdActivity.this, "PASS_WD_KEY", 
						firstDigit + "-" + secondDigit + "-" + thirdDigit
						+ "-" + fourthDigit);
				
				titleView.setText("设置成功");
				
				try {
					Thread.sleep(500);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}					
				
				LinearLayout titleLayout = (LinearLayout) findViewById(R.id.ll_t1_tt1);

				RelativeLayout titleRelativeLayout = (RelativeLayout) this.findViewById(R.id.rl_t1_tt1);
				TranslateAnimation pushTitleDownAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
				pushTitleDownAnimation.setDuration(500);

				TranslateAnimation pushTitleUpAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f);
				pushTitleUpAnimation.setDuration(500);
				// Same slide pair as the login branch, but SetupSlideListener receives the upward
				// animation's events.
				pushTitleUpAnimation.setAnimationListener(new SetupSlideListener(this));
					
				titleLayout.startAnimation(pushTitleUpAnimation);	
					
				titleRelativeLayout.startAnimation(pushTitleDownAnimation);	
			} else {
				// A mismatch keeps confirming at "Y", so the first entry is not requested again
				// here.
				showMismatchTip();
				shakeInput();
			}
		}

	}
	
	/**
	 * Handles one key: "x" erases or cancels, "e" starts the clear slide, and anything else goes
	 * into the first empty slot. When all four slots are already filled, a further digit matches
	 * no branch and is dropped.
	 */
	public void onDigitInput(String digit) {
		
		// In set mode with a stored value that splits into at least four parts, every key except
		// "x" and "e" is refused with a title message and a shake. The stored PIN must first be
		// cancelled through "x" on empty slots before a new one can be typed.
		if (!digit.equalsIgnoreCase("x") && !digit.equalsIgnoreCase("e") && PrefsUtil.getString(this, "PASS_WD_KEY") != null && (new StringBuilder(String.valueOf(PrefsUtil.getString(this, "PASS_WD_KEY"))).toString()).split("-").length >= 4 && mode.equalsIgnoreCase("2")) {
			
			TextView titleView = (TextView) this.findViewById(R.id.tv_title_m);
			titleView.setText("已设置密码点击取消");
			shakeInput();
		} else {
			TextView firstDigitView = (TextView) this.findViewById(R.id.ptv_1);
			TextView secondDigitView = (TextView) this.findViewById(R.id.ptv_2);
			TextView thirdDigitView = (TextView) this.findViewById(R.id.ptv_3);
			TextView fourthDigitView = (TextView) this.findViewById(R.id.ptv_4);
			
			// "n" marks an empty slot
			String firstDigitText = firstDigitView.getText().toString();
			String secondDigitText = secondDigitView.getText().toString();
			String thirdDigitText = thirdDigitView.getText().toString();
			String fouthDigitText = fourthDigitView.getText().toString();
			
			// Erasing clears only the rightmost filled slot on screen. The matching digit field
			// keeps its value until the slot is filled again and overwrites it.
			if (digit.equalsIgnoreCase("x")) {
				if (fouthDigitText != null && !fouthDigitText.equalsIgnoreCase("n")) {
					fourthDigitView.setText("n");
					fourthDigitView.setTextColor(Color.TRANSPARENT);
				} else if (thirdDigitText != null && !thirdDigitText.equalsIgnoreCase("n")) {
					thirdDigitView.setText("n");
					thirdDigitView.setTextColor(Color.TRANSPARENT);
				} else if (secondDigitText != null && !secondDigitText.equalsIgnoreCase("n")) {
					secondDigitView.setText("n");
					secondDigitView.setTextColor(Color.TRANSPARENT);
				} else if (firstDigitText != null && !firstDigitText.equalsIgnoreCase("n")) {
					firstDigitView.setText("n");
					firstDigitView.setTextColor(Color.TRANSPARENT);
				} else {
					// With all four slots already empty, "x" acts as cancel. In set mode with a
					// stored PIN it saves an empty string, which later splits into one part and so
					// counts as no PIN in every length check here.
					String savedPasswdString = PrefsUtil.getString(this, "PASS_WD_KEY");
					
					if (savedPasswdString != null && savedPasswdString.split("-").length >= 4 && mode.equalsIgnoreCase("2")) {
						TextView titleView = (TextView) this.findViewById(R.id.tv_title_m);
						titleView.setText("取消成功");
						PrefsUtil.saveString(PasswdActivity.this, "PASS_WD_KEY", "");
						
						// A zero-distance translation moves nothing; it only supplies 400 ms of
						// animation events to CancelPasswdListener.
						TranslateAnimation  cancelAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
						cancelAnimation.setDuration(400);
						cancelAnimation.setAnimationListener(new CancelPasswdListener(this));
						firstDigitView.startAnimation(cancelAnimation);						
					}	
				}
			} else if (digit.equalsIgnoreCase("e") && passwdSet.equalsIgnoreCase("")) {
					
					LinearLayout titleLayout = (LinearLayout) findViewById(R.id.ll_t1_tt1);

					RelativeLayout titleRelativeLayout = (RelativeLayout) this.findViewById(R.id.rl_t1_tt1);
					TranslateAnimation pushTitleDownAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
					pushTitleDownAnimation.setDuration(500);

					TranslateAnimation pushTitleUpAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f);
					pushTitleUpAnimation.setDuration(500);
					pushTitleUpAnimation.setAnimationListener(new ClearInputSlideListener(this));
					
					titleLayout.startAnimation(pushTitleUpAnimation);	
						
					titleRelativeLayout.startAnimation(pushTitleDownAnimation);
					
			} else  if (firstDigitText != null && firstDigitText.equalsIgnoreCase("n")) {
				// Entry mode shows a bullet instead of the digit, and set mode shows the digit
				// itself. The white colour that follows makes the slot's text visible in place of
				// the transparent empty look.
				if (!mode.equals("1"))
				firstDigitView.setText(digit);
				else
					firstDigitView.setText("●");
				
				firstDigitView.setTextColor(Color.WHITE);
				// confirming decides which set of fields receives the digit; the same rule repeats
				// for each slot below.
				if (confirming.equalsIgnoreCase(""))
					firstDigit = digit;
				else
					confirmFirstDigit = digit;
				
			} else if (secondDigitText != null && secondDigitText.equalsIgnoreCase("n")) {
				if (!mode.equals("1"))
				secondDigitView.setText(digit);
				else
					secondDigitView.setText("●");
				
				secondDigitView.setTextColor(Color.WHITE);
				if (confirming.equalsIgnoreCase(""))
					secondDigit = digit;
				else
					confirmSecondDigit = digit;				
			} else if (thirdDigitText != null && thirdDigitText.equalsIgnoreCase("n")) {
				if (!mode.equals("1"))
				thirdDigitView.setText(digit);
				else
					thirdDigitView.setText("●");
				
				thirdDigitView.setTextColor(Color.WHITE);
				if (confirming.equalsIgnoreCase(""))
					thirdDigit = digit;
				else
					confirmThirdDigit = digit;				
			} else if (fouthDigitText != null && fouthDigitText.equalsIgnoreCase("n")) {
				if (!mode.equals("1"))
				fourthDigitView.setText(digit);
				else
					fourthDigitView.setText("●");
				
				
				fourthDigitView.setTextColor(Color.WHITE);
				if (confirming.equalsIgnoreCase(""))
					fourthDigit = digit;
				else
					confirmFourthDigit = digit;
				
				// Zero distance and 200 ms, so the animation only serves for timing; it is started
				// on the first slot, whatever slot was just filled.
				TranslateAnimation  wrightPasswdAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
				wrightPasswdAnimation.setDuration(200);	
				wrightPasswdAnimation.setAnimationListener(new DigitSlideListener(this));
				firstDigitView.startAnimation(wrightPasswdAnimation);				
			
			}		
		}

	}
	
	
	/**
	 * Starts a 300 ms zero-distance animation on the first slot; what happens on screen is left to
	 * ShakeListener, which receives its events.
	 */
	public void shakeInput() {
		TextView firstDigitView = (TextView) this.findViewById(R.id.ptv_1);
		TranslateAnimation  wrightPasswdAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
		wrightPasswdAnimation.setDuration(300);	
		wrightPasswdAnimation.setAnimationListener(new ShakeListener(this));
		firstDigitView.startAnimation(wrightPasswdAnimation);
		
	}
	
	public void showMismatchTip() {
		TextView titleView = (TextView) this.findViewById(R.id.tv_title_m);
		titleView.setText("输入不一致");
	
	}
	
	public void showWrongPasswordTip() {
		TextView titleView = (TextView) this.findViewById(R.id.tv_title_m);
		titleView.setText("密码错误!");
		
	}	
	
	/**
	 * Returns the screen to first-entry state: both digit sets and confirming are emptied, every
	 * slot shows a transparent "n", and the title and its background are restored for the current
	 * mode.
	 */
	public void clearInput() {
		
		firstDigit = "";
		secondDigit = "";
		thirdDigit = "";
		fourthDigit = "";
		
		confirmFirstDigit = "";
		confirmSecondDigit = "";
		confirmThirdDigit = "";
		confirmFourthDigit = "";
		
		confirming = "";
		
		TextView firstDigitView = (TextView) this.findViewById(R.id.ptv_1);
		TextView secondDigitView = (TextView) this.findViewById(R.id.ptv_2);
		TextView thirdDigitView = (TextView) this.findViewById(R.id.ptv_3);
		TextView fourthDigitView = (TextView) this.findViewById(R.id.ptv_4);
		
		firstDigitView.setText("n");
		firstDigitView.setTextColor(Color.TRANSPARENT);
		secondDigitView.setText("n");
		secondDigitView.setTextColor(Color.TRANSPARENT);
		thirdDigitView.setText("n");
		thirdDigitView.setTextColor(Color.TRANSPARENT);
		fourthDigitView.setText("n");
		fourthDigitView.setTextColor(Color.TRANSPARENT);
		
		TextView titleView = (TextView) this.findViewById(R.id.tv_title_m);
		
		if (mode.equalsIgnoreCase("1"))
			titleView.setText("请输入密码!");
		else
			titleView.setText("设置登录密码");
		
		LinearLayout titleLayout = (LinearLayout) findViewById(R.id.ll_t1_tt1);
		titleLayout.setBackgroundResource(R.drawable.tip_normail);	

		
	}		
	

	@Override
	public int getThisLayout() {
		return R.layout.passwdn;
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back is always consumed here. Set mode calls reBack at once, and entry mode shows a
		// confirm dialog whose buttons use ExitConfirmListener and ExitCancelListener.
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			if (!mode.equals("1")) {
				this.reBack();
			} else {
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle("星桥提示");
				builder.setIcon(R.drawable.icon);
				builder.setMessage("真的要退出?");
	
				builder.setPositiveButton("确定", new ExitConfirmListener(this))
						.setNegativeButton("取消", new ExitCancelListener(this));
				builder.show();				
			}
			return true;
		}
		
		return super.onKeyDown(keyCode, event);
	}
	
	
	@Override
	public void setThisView() {
		
		// When the intent carries no extras, mode keeps whatever value the static field already
		// holds.
		Intent intent = this.getIntent();
		if (intent != null && intent.getExtras() != null) {
			mode = intent.getExtras().getString("no_type");
		}
		
		// A stored value is used only if it splits on "-" into at least four parts. For example,
		// "1-2-3-4" gives saved digits 1, 2, 3 and 4, while "" splits into one part and leaves the
		// saved fields untouched.
		String savedPasswdString = PrefsUtil.getString(PasswdActivity.this, "PASS_WD_KEY");
		if (savedPasswdString != null && savedPasswdString.split("-").length >= 4) {
			
			savedFirstDigit = savedPasswdString.split("-")[0];
			savedSecondDigit = savedPasswdString.split("-")[1];
			savedThirdDigit = savedPasswdString.split("-")[2];
			savedFourthDigit = savedPasswdString.split("-")[3];	
		}
				
		// All sizes scale with getX(). With getX() = 640: topHeight and pHeight are 194,
		// parentHeight is 632, kHeight is 438, each key row is 109 (integer 438/4), and the top,
		// left and bottom margins are 44, 29 and 40.
		int topHeight = (new Double(0.303125 * (double) getX())).intValue();
		int parentHeight = (new Double(0.9875 * (double) getX())).intValue();
		int pHeight = (new Double(0.303125 * (double) getX())).intValue();
		int kHeight = parentHeight - pHeight;
		int pMarginTop = (new Double(0.23 * pHeight)).intValue();
		int pMarginLeft = (new Double(0.15 * pHeight)).intValue();
		int pMarginBottom = (new Double(0.21 * pHeight)).intValue();
		
		
		if (PrefsUtil.getString(PasswdActivity.this, "SET_PASSWD") != null && PrefsUtil.getString(PasswdActivity.this, "SET_PASSWD").equalsIgnoreCase("Y"))
			passwdSet = "Y";
		
		
		
		LinearLayout titleLayout = (LinearLayout) findViewById(R.id.ll_t1_tt1);

		// This height is replaced by topHeight further down in this method, so only the later
		// value takes effect.
		titleLayout.getLayoutParams().height = new Double(0.296875 *  (double) getX()).intValue();
		
		// Slides the title layout in from one own height above, over 500 ms.
		TranslateAnimation pushTitleInAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
		pushTitleInAnimation.setDuration(500);

		titleLayout.startAnimation(pushTitleInAnimation);		
		
		
		TextView titleView = (TextView) this.findViewById(R.id.tv_title_m);
		
		
		
		RelativeLayout relativeLayout = (RelativeLayout) this.findViewById(R.id.rl_t2);
		RelativeLayout titleRelativeLayout = (RelativeLayout) this.findViewById(R.id.rl_t1_tt1);
		
		LinearLayout rightLayout = (LinearLayout) this.findViewById(R.id.rl_key);
		LinearLayout leftLayout = (LinearLayout) this.findViewById(R.id.ll_rl_key);
		
		
		
		// Only entry mode sets a title here; the set-mode title comes from the final clearInput
		// call.
		if (mode.equalsIgnoreCase("1")) {
			titleView.setText("请输入密码!");
		}
			
		titleLayout.getLayoutParams().height = topHeight;

		((ViewGroup.MarginLayoutParams) leftLayout.getLayoutParams()).topMargin = pMarginTop;
		((ViewGroup.MarginLayoutParams) leftLayout.getLayoutParams()).bottomMargin = pMarginBottom;
		((ViewGroup.MarginLayoutParams) leftLayout.getLayoutParams()).leftMargin = pMarginLeft;

		rightLayout.getLayoutParams().height = pHeight;
		titleRelativeLayout.getLayoutParams().height = parentHeight;
		relativeLayout.getLayoutParams().height = kHeight;
		
		
		LinearLayout k1 = (LinearLayout) this.findViewById(R.id.ll_k1);
		LinearLayout k2 = (LinearLayout) this.findViewById(R.id.ll_k2);
		LinearLayout k3 = (LinearLayout) this.findViewById(R.id.ll_k3);
		LinearLayout k4 = (LinearLayout) this.findViewById(R.id.ll_k4);		
		
		k1.getLayoutParams().height = kHeight/4;
		k2.getLayoutParams().height = kHeight/4;
		k3.getLayoutParams().height = kHeight/4;
		k4.getLayoutParams().height = kHeight/4;		
		
		
		TextView firstDigitView = (TextView) this.findViewById(R.id.ptv_1);
		TextView secondDigitView = (TextView) this.findViewById(R.id.ptv_2);
		TextView thirdDigitView = (TextView) this.findViewById(R.id.ptv_3);
		TextView fourthDigitView = (TextView) this.findViewById(R.id.ptv_4);
		
		Button one = (Button) this.findViewById(R.id.bt_1);
		Button two = (Button) this.findViewById(R.id.bt_2);
		Button three = (Button) this.findViewById(R.id.bt_3);
		Button four = (Button) this.findViewById(R.id.bt_4);
		Button five = (Button) this.findViewById(R.id.bt_5);
		Button six = (Button) this.findViewById(R.id.bt_6);
		Button seven = (Button) this.findViewById(R.id.bt_7);
		Button eight = (Button) this.findViewById(R.id.bt_8);
		Button nine = (Button) this.findViewById(R.id.bt_9);
		Button ten = (Button) this.findViewById(R.id.bt_e);
		Button eleven = (Button) this.findViewById(R.id.bt_0);
		Button twelve = (Button) this.findViewById(R.id.bt_x);
		
		// Text sizes are in sp and also scale with getX(): 0.05 for the title, 0.04 for the keys
		// and 0.06 for the slots. With 640 that gives 32, 25.6 and 38.4.
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, new Float(0.05 * getX()).floatValue());
		
		one.setTextSize(TypedValue.COMPLEX_UNIT_SP, new Float(0.04 * getX()).floatValue());
		two.setTextSize(TypedValue.COMPLEX_UNIT_SP, new Float(0.04 * getX()).floatValue());
		three.setTextSize(TypedValue.COMPLEX_UNIT_SP, new Float(0.04 * getX()).floatValue());
		four.setTextSize(TypedValue.COMPLEX_UNIT_SP, new Float(0.04 * getX()).floatValue());
		five.setTextSize(TypedValue.COMPLEX_UNIT_SP, new Float(0.04 * getX()).floatValue());
		six.setTextSize(TypedValue.COMPLEX_UNIT_SP, new Float(0.04 * getX()).floatValue());
		seven.setTextSize(TypedValue.COMPLEX_UNIT_SP, new Float(0.04 * getX()).floatValue());
		eight.setTextSize(TypedValue.COMPLEX_UNIT_SP, new Float(0.04 * getX()).floatValue());
		nine.setTextSize(TypedValue.COMPLEX_UNIT_SP, new Float(0.04 * getX()).floatValue());
		ten.setTextSize(TypedValue.COMPLEX_UNIT_SP, new Float(0.04 * getX()).floatValue());
		eleven.setTextSize(TypedValue.COMPLEX_UNIT_SP, new Float(0.04 * getX()).floatValue());
		twelve.setTextSize(TypedValue.COMPLEX_UNIT_SP, new Float(0.04 * getX()).floatValue());
		
		
		firstDigitView.setTextSize(TypedValue.COMPLEX_UNIT_SP, new Float(0.06 * getX()).floatValue());
		// Slots start transparent, matching the empty look that clearInput and the "x" key
		// restore.
		firstDigitView.setBackgroundResource(R.drawable.ptv);
		firstDigitView.setTextColor(Color.TRANSPARENT);
		
		secondDigitView.setTextSize(TypedValue.COMPLEX_UNIT_SP, new Float(0.06 * getX()).floatValue());
		secondDigitView.setBackgroundResource(R.drawable.ptv);		
		secondDigitView.setTextColor(Color.TRANSPARENT);		
		
		thirdDigitView.setTextSize(TypedValue.COMPLEX_UNIT_SP, new Float(0.06 * getX()).floatValue());
		thirdDigitView.setBackgroundResource(R.drawable.ptv);		
		thirdDigitView.setTextColor(Color.TRANSPARENT);		
		
		fourthDigitView.setTextSize(TypedValue.COMPLEX_UNIT_SP, new Float(0.06 * getX()).floatValue());
		fourthDigitView.setBackgroundResource(R.drawable.ptv);		
		fourthDigitView.setTextColor(Color.TRANSPARENT);		

		
				
		// Each key is one third of getX() wide and one quarter of kHeight tall, the same height
		// given to the four rows above.
		one.getLayoutParams().height = kHeight/4;
		one.getLayoutParams().width = getX()/3;
		two.getLayoutParams().height = kHeight/4;
		two.getLayoutParams().width = getX()/3;
		three.getLayoutParams().height = kHeight/4;
		three.getLayoutParams().width = getX()/3;
		four.getLayoutParams().height = kHeight/4;
		four.getLayoutParams().width = getX()/3;
		five.getLayoutParams().height = kHeight/4;
		five.getLayoutParams().width = getX()/3;
		six.getLayoutParams().height = kHeight/4;
		six.getLayoutParams().width = getX()/3;
		seven.getLayoutParams().height = kHeight/4;
		seven.getLayoutParams().width = getX()/3;
		eight.getLayoutParams().height = kHeight/4;
		eight.getLayoutParams().width = getX()/3;
		nine.getLayoutParams().height = kHeight/4;
		nine.getLayoutParams().width = getX()/3;
		ten.getLayoutParams().height = kHeight/4;
		ten.getLayoutParams().width = getX()/3;
		eleven.getLayoutParams().height = kHeight/4;
		eleven.getLayoutParams().width = getX()/3;
		twelve.getLayoutParams().height = kHeight/4;
		twelve.getLayoutParams().width = getX()/3;
		

		// Slides the relative layout up from one own height below, over 500 ms, at the same time
		// as the title slides in.
		TranslateAnimation kInAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
		kInAnimation.setDuration(500);		
		
		titleRelativeLayout.startAnimation(kInAnimation);	
		
		

		// Each digit key gets its own click and touch listener, both given this activity.
		one.setOnClickListener(new Digit1ClickListener(this));
		one.setOnTouchListener(new Digit1TouchListener(this));
		two.setOnClickListener(new Digit2ClickListener(this));
		two.setOnTouchListener(new Digit2TouchListener(this));
		three.setOnClickListener(new Digit3ClickListener(this));
		three.setOnTouchListener(new Digit3TouchListener(this));
		
		four.setOnClickListener(new Digit4ClickListener(this));
		four.setOnTouchListener(new Digit4TouchListener(this));
		five.setOnClickListener(new Digit5ClickListener(this));
		five.setOnTouchListener(new Digit5TouchListener(this));
		six.setOnClickListener(new Digit6ClickListener(this));
		six.setOnTouchListener(new Digit6TouchListener(this));
		
		seven.setOnClickListener(new Digit7ClickListener(this));
		seven.setOnTouchListener(new Digit7TouchListener(this));
		eight.setOnClickListener(new Digit8ClickListener(this));
		eight.setOnTouchListener(new Digit8TouchListener(this));
		nine.setOnClickListener(new Digit9ClickListener(this));
		nine.setOnTouchListener(new Digit9TouchListener(this));
		
		// Only set mode wires key "e"; in entry mode its label is blanked and no listener is set
		// here, so it sends no input.
		if (mode.equalsIgnoreCase("2")) {
			ten.setOnClickListener(new ClearClickListener(this));
			ten.setOnTouchListener(new ClearTouchListener(this));
		} else
			ten.setText("");
		
		eleven.setOnClickListener(new Digit0ClickListener(this));
		eleven.setOnTouchListener(new Digit0TouchListener(this));
		// Key "x" always gets CancelClickListener, while its touch listener, label and size depend
		// on whether set mode already has a stored PIN.
		twelve.setOnClickListener(new CancelClickListener(this));
		
		// With a stored PIN in set mode, key "x" is relabelled, and the bottom three keys drop to
		// 0.03 × getX() text, with "x" also given its own background, size and
		// CancelTouchListener.
		if (savedPasswdString != null && savedPasswdString.split("-").length >= 4 && mode.equalsIgnoreCase("2")) {
			twelve.setText("取消密码");
			ten.setTextSize(TypedValue.COMPLEX_UNIT_SP, new Float(0.03 * getX()).floatValue());	
			eleven.setTextSize(TypedValue.COMPLEX_UNIT_SP, new Float(0.03 * getX()).floatValue());	
			twelve.setTextSize(TypedValue.COMPLEX_UNIT_SP, new Float(0.03 * getX()).floatValue());
			
			twelve.setBackgroundResource(R.drawable.rn);	
			twelve.setHeight(kHeight/4);
			twelve.setWidth(getX()/3);				
			twelve.setOnTouchListener(new CancelTouchListener(this));
			
		} else {
			
			twelve.setOnTouchListener(new BackspaceTouchListener(this));
		}
		// The digits are static: each visit starts with none, or the last visit's digits would be
		// the ones compared.
		clearInput();
	}
}
