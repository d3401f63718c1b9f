/*
 * Shows a code-entry dialog in a layout chosen by the caller. onCreate sets the title in
 * title_text, sends clicks on btn to the confirm listener, and attaches the single shared
 * TextWatcher to the et field inside each child of listarea. setStatus and setButtonStyle look up
 * et_status and btn, so they work only after onCreate has set the content view.
 */
package com.calnovex.ca.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnovex.ca.activity.R;

public class CodeInputDialog extends Dialog {

	int layoutId;
	/**
	 * The constructor always overwrites this default, even when it is given null.
	 */
	String title = "卡小二提示";
	View.OnClickListener confirmListener;
	TextWatcher textWatcher;
	private int buttonStyle = 0;

	public CodeInputDialog(Context context, int theme, int layoutId, String title, View.OnClickListener confirmListener,
			TextWatcher textWatcher) {
		super(context, theme);
		this.layoutId = layoutId;
		this.title = title;
		this.confirmListener = confirmListener;
		this.textWatcher = textWatcher;
	}

	public int getButtonStyle() {
		return buttonStyle;
	}

	/**
	 * Flag 0 shows the fail icon and 1 the ok icon; any other value uses GONE, which also frees
	 * the icon's space.
	 */
	public void setStatus(int flag) {
		ImageView status = (ImageView) findViewById(R.id.et_status);
		if (flag == 0) {
			// 出错
			status.setVisibility(View.VISIBLE);
			status.setImageResource(R.drawable.pm_scode_verify_fail);
		} else if (flag == 1) {
			// 成功
			status.setVisibility(View.VISIBLE);
			status.setImageResource(R.drawable.pm_scode_verify_ok);
		} else {
			// 清空
			status.setVisibility(View.GONE);
		}
	}

	/**
	 * Style 1 gives the blue background, and 0 or any other value the default one; getButtonStyle
	 * returns the stored number, whatever it is.
	 */
	public void setButtonStyle(int buttonStyle) {
		LinearLayout ll_btn = (LinearLayout) findViewById(R.id.btn);
		this.buttonStyle = buttonStyle;
		if (buttonStyle == 0) {
			ll_btn.setBackgroundResource(R.drawable.button);
		} else if (buttonStyle == 1) {
			ll_btn.setBackgroundResource(R.drawable.button_blue);
		} else {
			ll_btn.setBackgroundResource(R.drawable.button);
		}
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(layoutId);
		TextView titleText = (TextView) findViewById(R.id.title_text);
		titleText.setText(title);
		LinearLayout ll_btn = (LinearLayout) findViewById(R.id.btn);
		ll_btn.setOnClickListener(confirmListener);
		// Edit绑定TextWatcher
		LinearLayout listArea = (LinearLayout) findViewById(R.id.listarea);
		// Each child of listarea needs a view with id et, or the cast fails. Because one watcher
		// serves every field, its callbacks alone cannot tell which field changed.
		for (int i = 0, len = listArea.getChildCount(); i < len; i++) {
			Log.e("ZLB", "Edit Child Index : " + i);
			View ln = listArea.getChildAt(i);
			((EditText) ln.findViewById(R.id.et)).addTextChangedListener(this.textWatcher);
		}
		// A tap outside the dialog closes it.
		this.setCanceledOnTouchOutside(true);
	}
}
