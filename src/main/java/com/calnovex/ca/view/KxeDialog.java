package com.calnovex.ca.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.calnovex.ca.util.Util;

/**
 * 与服务器通讯等耗时操作时显示的等待框: 转圈加一行提示文字。由调用者 show / dismiss。
 */
public class KxeDialog extends Dialog {
	private String message;

	public KxeDialog(Context context, int theme, String message) {
		super(context, theme);
		this.message = message;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout ll = new LinearLayout(getContext());
		ll.setOrientation(LinearLayout.HORIZONTAL);
		ll.setGravity(Gravity.CENTER_VERTICAL);
		ll.setPadding(Util.getSR(0.046875), Util.getSR(0.046875), Util.getSR(0.046875), Util.getSR(0.046875));
		ll.addView(new ProgressBar(getContext()));
		TextView text = new TextView(getContext());
		text.setText(message);
		text.setPadding(Util.getSR(0.03125), 0, 0, 0);
		ll.addView(text);
		setContentView(ll);
	}
}
