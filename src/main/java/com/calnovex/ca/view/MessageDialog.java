/*
 * Shows a message in R.layout.layout_dialog with text sized from the screen width, plus an
 * optional OK button whose clicks go to the listener that was passed in.
 */
package com.calnovex.ca.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnovex.ca.activity.R;
import com.calnovex.app.util.DateStringUtils;

public class MessageDialog extends AlertDialog {
	/**
	 * A null or empty message leaves the text unset and makes dialog_bg transparent.
	 */
	String message = "";
	View.OnClickListener okListener;
	boolean showOk;

	public MessageDialog(Context context, int theme, String message) {
		super(context, theme);
		this.message = message;
	}

	/** 带确定按钮 (s_ok_btn，点击交给 okListener) 的提示框；cancelable 为能否返回键/点外面关闭。 */
	public MessageDialog(Context context, int theme, String message, View.OnClickListener okListener,
			boolean cancelable, boolean showOk) {
		// The three-argument constructor leaves okListener null and showOk false, so no button is
		// shown.
		this(context, theme, message);
		this.okListener = okListener;
		this.showOk = showOk;
		setCancelable(cancelable);
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_dialog);
		LinearLayout ln = (LinearLayout) findViewById(R.id.dialog_bg);
		TextView msgView = (TextView) findViewById(R.id.message);
		msgView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DateStringUtils.toScreenWidth(0.043750d));
		if (message != null && message.length() > 0)
			msgView.setText(message);
		else
			ln.setBackgroundColor(0x00000000);
		// This code only ever makes s_ok_btn visible; when showOk is false, the button keeps
		// whatever visibility the layout gives it.
		if (showOk) {
			View ok = findViewById(R.id.s_ok_btn);
			ok.setVisibility(View.VISIBLE);
			ok.setOnClickListener(okListener);
		}
	}
}
