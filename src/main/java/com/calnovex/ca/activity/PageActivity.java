/*
 * Opens a titled in-app page. setThisView installs a PageHandler on the calling thread's looper,
 * builds the shared animation, copies url, title and args from the intent extras into static
 * fields, and loads url through the inherited setBrower.
 */
package com.calnovex.ca.activity;

import android.os.Looper;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

public class PageActivity extends BaseActivity {
	public static String url = "";
	public static String title = "";
	public static String args = "";
	public static Animation slideInAnimation=null;
	@Override
	public int getThisLayout() {
		return R.layout.page;
	}

	@Override
	public void setThisView() {
		setMyHandler_Page(new PageHandler(this,
				Looper.myLooper()));
		setTitleBarResize();
		
		// Moves the view from its own position one full width to the left over 300 ms.
		slideInAnimation = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, -1f,
				Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f);

		slideInAnimation.setDuration(300);
		slideInAnimation.setAnimationListener(new PageAnimationListener(this));

		// getExtras() must not be null, so the launching intent has to carry extras; a missing key
		// leaves that static field null.
		url = this.getIntent().getExtras().getString("url");
		title = this.getIntent().getExtras().getString("title");
		args = this.getIntent().getExtras().getString("args");
		TextView tv = (TextView) findViewById(R.id.textView2);
		tv.setText(title);
		setBrower(url,false);
	}

}
