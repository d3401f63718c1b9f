/*
 * Builds a dialog whose views are sized when it is created: onCreate inflates the layout, stores
 * its views in fields, then setThisView sets widths, heights and margins from fractions passed to
 * Util.getSR. setTitle must be called before the dialog is shown, because onCreate reads the
 * title. getBlueButton hands out the text view so a caller can attach its own handling.
 */
package com.calnovex.ca.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnovex.ca.activity.R;
import com.calnovex.ca.util.Util;

public class ApplicationDialog extends AlertDialog {

	private RelativeLayout button;
	private RelativeLayout yg_img;
	private TextView Blue;
	private ImageView image;
	private LinearLayout ll;

	private String title;

	public ApplicationDialog(Context context) {
		super(context);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yueguangdialog);
		findViewById();
		setThisView();
	}

	private void findViewById() {
		ll = (LinearLayout) findViewById(R.id.ll);
		yg_img = (RelativeLayout) findViewById(R.id.yg_img);
		Blue = (TextView)findViewById(R.id.blue);
		image = (ImageView) findViewById(R.id.image);
		button = (RelativeLayout)findViewById(R.id.button);
	}

	public void setThisView() {
		// Only the title "xjlc" swaps in the other text and picture; any other title keeps the
		// layout's defaults, and a null title throws here.
		if (!title.equals("mlb") && title.equals("xjlc")) {
			Blue.setText("点击下载  6M");
			image.setBackgroundResource(R.drawable.xjlc);
		}
		// Each size is Util.getSR of a fixed fraction; the image, button, yg_img and text all use
		// 0.6875, so their widths line up.
		ll.getLayoutParams().width = Util.getSR(0.809375);
		image.getLayoutParams().width = Util.getSR(0.6875);
		image.getLayoutParams().height = Util.getSR(0.65625);
		button.getLayoutParams().width = Util.getSR(0.6875);
		yg_img.getLayoutParams().width = Util.getSR(0.6875);
		Blue.getLayoutParams().height = Util.getSR(0.1125);
		Blue.getLayoutParams().width = Util.getSR(0.6875);
		((ViewGroup.MarginLayoutParams) button.getLayoutParams()).bottomMargin = Util
				.getSR(0.046875);
		((ViewGroup.MarginLayoutParams) yg_img.getLayoutParams()).topMargin = Util
				.getSR(0.0625);
		((ViewGroup.MarginLayoutParams) button.getLayoutParams()).topMargin = Util
				.getSR(0.0625);
	}

	public TextView getBlueButton() {
		return Blue;
	}

	public void setTitle(String title) {
		this.title = title;
	}

}
