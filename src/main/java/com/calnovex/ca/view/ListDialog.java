/*
 * Shows a list dialog in a layout chosen by the caller, with the title in title_text and one
 * shared click listener on every direct child of listarea. The listener therefore tells items
 * apart by the View it receives, and a tap outside closes the dialog.
 */
package com.calnovex.ca.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnovex.ca.activity.R;

public class ListDialog extends Dialog {

	int layoutId;
	String title = "卡小二提示";
	View.OnClickListener itemClickListener;

	public ListDialog(Context context, int theme, int layoutId, String title, View.OnClickListener itemClickListener) {
		super(context, theme);
		this.layoutId = layoutId;
		this.title = title;
		this.itemClickListener = itemClickListener;
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(layoutId);
		TextView titleText = (TextView) findViewById(R.id.title_text);
		titleText.setText(title);
		LinearLayout listArea = (LinearLayout) findViewById(R.id.listarea);
		// Each direct child of listarea must be a LinearLayout, or the cast throws a
		// ClassCastException.
		for (int i = 0, len = listArea.getChildCount(); i < len; i++) {
			Log.e("ZLB", "Child Index : " + i);
			LinearLayout ln = (LinearLayout) listArea.getChildAt(i);
			ln.setOnClickListener(this.itemClickListener);
		}
		this.setCanceledOnTouchOutside(true);
	}
}
