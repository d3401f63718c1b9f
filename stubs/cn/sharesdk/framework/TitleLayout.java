// Stand-in for ShareSDK's cn.sharesdk.framework.TitleLayout (no registry reached here serves
// ShareSDK): the title bar of the sign-in page, a back button and a title that an
// AuthorizeAdapter may hide or dress.
package cn.sharesdk.framework;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TitleLayout extends LinearLayout {
	private final ImageView btnBack;
	private final TextView tvTitle;

	public TitleLayout(Context context) {
		super(context);
		btnBack = new ImageView(context);
		tvTitle = new TextView(context);
		addView(btnBack);
		addView(tvTitle);
	}

	public ImageView getBtnBack() {
		return btnBack;
	}

	public TextView getTvTitle() {
		return tvTitle;
	}
}
