package com.calnovex.ca.activity;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 短信验证确认页 (PmPayConfirmChkActivity) 的视图引用。rootLayout 的底色随能否重发验证码变化，
 * sendCodeButtonText 显示重发倒计时。
 */
public final class PmPayConfirmChkViewHolder {

	public LinearLayout rootLayout;
	public LinearLayout infoPanel;

	public LinearLayout row1;
	public TextView row1Label;
	public TextView row1Value;

	public LinearLayout row2;
	public TextView row2Label;
	public TextView row2Value;
	public TextView row2Extra;
	public TextView row2Bonus;

	public RelativeLayout row3;
	public TextView row3Label;
	public TextView row3Value;
	public TextView row3Icon;

	public RelativeLayout row4;
	public TextView row4Label;
	public TextView row4Value;

	public RelativeLayout row5;
	public TextView row5Label;
	public TextView row5Value;
	public TextView row5Icon;

	public RelativeLayout row6;
	public TextView row6Label;
	public TextView row6Value;

	public RelativeLayout row7;
	public TextView row7Label;
	public TextView row7Value;

	public RelativeLayout row8;
	public TextView row8Label;
	public TextView row8Value;

	public LinearLayout inputRow;
	public EditText codeInput;
	public TextView sendCodeButtonText;

	public LinearLayout tipRow;
	public TextView tipText;

	public LinearLayout nextButton1;
	public LinearLayout nextButton2;
	public TextView nextText;

	final PmPayConfirmChkActivity activity;

	public PmPayConfirmChkViewHolder(PmPayConfirmChkActivity activity) {
		this.activity = activity;
	}
}
