/*
 * Sets up the user-info entry screen. setThisView, an override of BaseActivity, stores the
 * activity in static fields and installs a PmUserInfoHandler on the calling thread's looper. It
 * then gathers the screen's rows, labels and input fields into a PmUserInfoViews holder and wires
 * click and touch listeners onto them. The LOGINBTN intent extra decides whether the
 * invitation-code field is prefilled and locked. Every row height, margin and text size is then
 * set in pixels from DateStringUtils.toScreenWidth, and setBomBankIcon finishes the setup.
 */
package com.calnovex.ca.activity;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Looper;
import android.util.TypedValue;
import android.view.ViewGroup.LayoutParams;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.calnovex.app.util.DateStringUtils;
import com.calnovex.ca.view.MessageDialog;

public class PmUserInfoActivity extends BaseActivity {

	@Override
	public int getThisLayout() {return R.layout.pmuserinfo;}
	/**
	 * Static, so one value is shared by every instance of this activity and outlives any single
	 * instance.
	 */
	static boolean enabled = true;

	/**
	 * Both static fields are overwritten on every setThisView call, so once a second instance is
	 * set up they refer to the newest one.
	 */
	static PmUserInfoViews views = null;
	static Context context = null; //最上層Context
	MessageDialog titleBar = null;

	@Override
	public void setThisView(){

		// Assigned before anything else so that any code reading the static context during the
		// rest of setup already sees this activity.
		context = this;
        setTitleBarResize(); //標題列
        // Looper.myLooper() returns the looper of the thread running setThisView, so messages sent
        // to this handler are processed on that same thread.
        setUserInfoHandler(new PmUserInfoHandler(this, Looper.myLooper()));

		//取得元件
		views = new PmUserInfoViews(this);

		views.titleBar = (LinearLayout) findViewById(R.id.ol);
		views.idRowPanel = (LinearLayout) findViewById(R.id.panel_info);

        views.nameRow = (LinearLayout) findViewById(R.id.l1);
		views.nameLabel = (TextView) findViewById(R.id.l1_i1);
		views.idLabel = (TextView) findViewById(R.id.l1_i2);

		views.nameInputRow = (LinearLayout) findViewById(R.id.l2);
		views.nameHint = (TextView) findViewById(R.id.l2_i1);

		views.idInputRow = (LinearLayout) findViewById(R.id.l3);
		views.nameText = (EditText) findViewById(R.id.l3_i1);
		views.idInputRowB = (LinearLayout) findViewById(R.id.l4);
		views.idNumberText = (EditText) findViewById(R.id.l4_i1);
		views.mobileInputRow = (LinearLayout) findViewById(R.id.l5);
		views.mobileText = (EditText) findViewById(R.id.l5_i1);
		views.clauseRow = (LinearLayout) findViewById(R.id.l6);
		views.clauseLabel = (TextView) findViewById(R.id.l6_i1); //勾選用
		views.noticeText = (TextView) findViewById(R.id.l6_i2);
		views.hintText = (TextView) findViewById(R.id.l6_i3); //超連結按鈕

		views.inviteRow = (LinearLayout) findViewById(R.id.l7);
		views.inviteCodeInput = (EditText) findViewById(R.id.l7_i1);
		views.inviteButtonRow = (LinearLayout) findViewById(R.id.btn_next_1); //鈕
		views.submitRow = (LinearLayout) findViewById(R.id.btn_next_2);
		views.submitText = (TextView) findViewById(R.id.text_next);

		// The value is -1 when the intent has no LOGINBTN extra. Only 1 and 2 change the
		// invitation field; any other value leaves its focus state as the layout defines it.
		int loginBtnTag = getIntent().getIntExtra("LOGINBTN", -1);
		// With tag 1 the field shows fixed text and cannot take focus, so the user cannot type a
		// code into it.
		if(loginBtnTag == 1) {
			views.inviteCodeInput.setText("\u8001\u7528\u6237\u8bf7\u4ece\u9996\u9875\u8fdb\u5165\u5b9a\u5236\u9080\u8bf7\u7801");
			views.inviteCodeInput.setFocusable(false);
		} else if(loginBtnTag == 2){
			views.inviteCodeInput.setFocusable(true);
		}

		//設定按鈕效果
		views.inviteButtonRow.setOnTouchListener(new ButtonTouchListener(this));
		views.hintText.setOnClickListener(new TermsClickListener(this));
		views.hintText.setOnTouchListener(new ParentTouchListener(this));
		views.clauseLabel.setOnClickListener(new ToggleClickListener(this));
		views.inviteButtonRow.setOnClickListener(new SubmitClickListener(this));

		//字型、尺寸定義
		Typeface iconFont = Typeface.createFromAsset(getAssets(), "fonts/KKIcon.ttf");
		Typeface.createFromAsset(getAssets(), "fonts/KKBankIcon.ttf");

		// A new params object is built for each view, because a params instance passed to
		// setLayoutParams stays attached to that view, and reusing it would resize the earlier
		// view too.
		LinearLayout.LayoutParams l;

		//標題列
		l = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, DateStringUtils.toScreenWidth(0.85625));
		l.topMargin = DateStringUtils.toScreenWidth(0.09375);
		l.height = DateStringUtils.toScreenWidth(1.0625);
		views.titleBar.setLayoutParams(l);

		//建立框
		l = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		l.topMargin = DateStringUtils.toScreenWidth(0.025);
		l.leftMargin = DateStringUtils.toScreenWidth(0.046875);
		// Copying the left margin gives the panel an equal inset on both sides.
		l.rightMargin = l.leftMargin;
		views.idRowPanel.setLayoutParams(l);

		//姓名
		l = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		l.height = DateStringUtils.toScreenWidth(0.075);
		views.nameRow.setLayoutParams(l);

		//提示
		l = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		l.height = DateStringUtils.toScreenWidth(0.0625);
		views.nameLabel.setLayoutParams(l);
		views.nameLabel.setTypeface(iconFont);
		// COMPLEX_UNIT_PX makes setTextSize use the toScreenWidth result as raw pixels, so the
		// text scales on the same basis as the row sizes rather than with the system font-size
		// setting.
		views.nameLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, DateStringUtils.toScreenWidth(0.05625));

		//標題
		l = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		l.leftMargin = DateStringUtils.toScreenWidth(0.015625);
		views.idLabel.setLayoutParams(l);
		views.idLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, DateStringUtils.toScreenWidth(0.05625));

		//欄位1輸入框
		l = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		l.topMargin = DateStringUtils.toScreenWidth(0.0375);
		l.height = DateStringUtils.toScreenWidth(0.125);
		views.nameInputRow.setLayoutParams(l);
		views.nameHint.setTextSize(TypedValue.COMPLEX_UNIT_PX, DateStringUtils.toScreenWidth(0.04375));

		//欄位輸入框
		l = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		l.topMargin = DateStringUtils.toScreenWidth(0.03125);
		l.leftMargin = DateStringUtils.toScreenWidth(0.040625);
		l.height = DateStringUtils.toScreenWidth(0.125);
		views.idInputRow.setLayoutParams(l);
		views.nameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DateStringUtils.toScreenWidth(0.05));

		//欄位輸入框B
		l = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		l.topMargin = DateStringUtils.toScreenWidth(0.0375);
		l.leftMargin = DateStringUtils.toScreenWidth(0.040625);
		l.height = DateStringUtils.toScreenWidth(0.125);
		views.idInputRowB.setLayoutParams(l);
		views.idNumberText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DateStringUtils.toScreenWidth(0.05));

		//欄位輸入框C
		l = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		l.topMargin = DateStringUtils.toScreenWidth(0.0375);
		l.leftMargin = DateStringUtils.toScreenWidth(0.040625);
		l.height = DateStringUtils.toScreenWidth(0.125);
		views.mobileInputRow.setLayoutParams(l);
		views.mobileText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DateStringUtils.toScreenWidth(0.05));

		//欄位7
		l = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		l.topMargin = DateStringUtils.toScreenWidth(0.0375);
		l.leftMargin = DateStringUtils.toScreenWidth(0.040625);
		l.height = DateStringUtils.toScreenWidth(0.125);
		views.inviteRow.setLayoutParams(l);
		// Changes the width on the params the field already has instead of replacing them, so its
		// other layout attributes from the XML stay in place.
		views.inviteCodeInput.getLayoutParams().width = DateStringUtils.toScreenWidth(0.790625);
		views.inviteCodeInput.setTextSize(TypedValue.COMPLEX_UNIT_PX, DateStringUtils.toScreenWidth(0.05));

		//欄位6
		l = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		l.topMargin = DateStringUtils.toScreenWidth(0.01875);
		l.width = DateStringUtils.toScreenWidth(0.078125);
		l.height = DateStringUtils.toScreenWidth(0.0625);

		//欄位6B
		l = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		l.topMargin = DateStringUtils.toScreenWidth(0.04375);
		l.height = DateStringUtils.toScreenWidth(0.0875);
		views.clauseRow.setLayoutParams(l);

		// The explicit width and height override the MATCH_PARENT and WRAP_CONTENT passed to the
		// constructor, giving the checkbox label a square box of toScreenWidth(0.0625).
		l = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		l.leftMargin = DateStringUtils.toScreenWidth(0.0125);
		l.width = DateStringUtils.toScreenWidth(0.0625);
		l.height = DateStringUtils.toScreenWidth(0.0625);
		views.clauseLabel.setLayoutParams(l);
		views.clauseLabel.setTypeface(iconFont);
		views.clauseLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, DateStringUtils.toScreenWidth(0.05));

		l = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		l.leftMargin = DateStringUtils.toScreenWidth(0.015625);
		l.width = DateStringUtils.toScreenWidth(0.625);
		l.height = DateStringUtils.toScreenWidth(0.0625);
		views.noticeText.setLayoutParams(l);
		views.noticeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DateStringUtils.toScreenWidth(0.04375));

		l = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		l.leftMargin = DateStringUtils.toScreenWidth(0.1);
		l.width = DateStringUtils.toScreenWidth(0.078125);
		l.height = DateStringUtils.toScreenWidth(0.0625);
		views.hintText.setLayoutParams(l);
		views.hintText.setTypeface(iconFont);
		views.hintText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DateStringUtils.toScreenWidth(0.05));

		//按鈕列
		l = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, DateStringUtils.toScreenWidth(0.1625));
		l.topMargin = DateStringUtils.toScreenWidth(0.0375);
		l.height = DateStringUtils.toScreenWidth(0.1625);
		views.inviteButtonRow.setLayoutParams(l);

		//按鈕文字
		l = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		views.submitText.setLayoutParams(l);
		views.submitText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DateStringUtils.toScreenWidth(0.059375));

		// Called last, after every view has been sized.
		setBomBankIcon();
	}
}
