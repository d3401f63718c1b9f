/*
 * Shows a confirm dialog in a layout chosen by the caller, filling title_text, line1_text and
 * btn_text and sending clicks on the btn view to the given listener. The three constructors differ
 * only in how many texts they take; any text not passed keeps its field default.
 */
package com.calnovex.ca.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnovex.ca.activity.R;

public class ConfirmDialog extends Dialog {

	int layoutId;
	/**
	 * The first constructor keeps both the line1Text and buttonText defaults, and the second keeps
	 * only the buttonText default.
	 */
	String title = "卡小二提示";
	String line1Text = "卡小二提示";
	String buttonText = "确定使用";
	View.OnClickListener clickListener;

	public ConfirmDialog(Context context, int theme, int layoutId, String title, View.OnClickListener clickListener) {
		super(context, theme);
		this.layoutId = layoutId;
		this.title = title;
		this.clickListener = clickListener;
	}
        
	public ConfirmDialog(Context context, int theme, int layoutId, String title, String line1Text,
			View.OnClickListener clickListener) {
		super(context, theme);
		this.layoutId = layoutId;
		this.title = title;
		this.line1Text = line1Text;
		this.clickListener = clickListener;
	}

	public ConfirmDialog(Context context, int theme, int layoutId, String title, String line1Text, String buttonText,
			View.OnClickListener clickListener) {
		super(context, theme);
		this.layoutId = layoutId;
		this.title = title;
		this.line1Text = line1Text;
		this.clickListener = clickListener;
		this.buttonText = buttonText;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(layoutId);
		TextView titleText = (TextView) findViewById(R.id.title_text);
		titleText.setText(title);

		TextView line1 = (TextView) findViewById(R.id.line1_text);
		line1.setText(line1Text);

		TextView bt = (TextView) findViewById(R.id.btn_text);
		bt.setText(buttonText);

		// The listener is on the whole btn layout, so taps on btn_text inside it also reach it.
		LinearLayout listArea = (LinearLayout) findViewById(R.id.btn);
		listArea.setOnClickListener(this.clickListener);
		this.setCanceledOnTouchOutside(true);
	}
}
