package com.calnovex.ca.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;

/**
 * Base of every screen: keeps the state that the screens share in statics, and runs the
 * lifecycle that they rely on: the layout of getThisLayout(), then setThisView(), then startBind().
 */
public abstract class BaseActivity extends Activity implements IBaseActivity {
	/** Screen width and height in pixels, read when a screen is created. */
	public static int Swidth;
	public static int Sheight;
	/** The main handler of the running screen. */
	public static Handler main_h;
	/** The screen that was created last. */
	public static BaseActivity activity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
		DisplayMetrics dm = getResources().getDisplayMetrics();
		Swidth = dm.widthPixels;
		Sheight = dm.heightPixels;
		setContentView(getThisLayout());
		setThisView();
		startBind();
	}

	@Override
	public void setThisView() {
	}

	@Override
	public void startBind() {
	}
}
