package com.calnovex.ca.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * The web page screen's handler (BaseActivity.myHandler_Page). Nothing sends it a message, so like
 * HelpHandler it falls through to Handler's default behaviour.
 */
public class PageHandler extends Handler {

	final PageActivity activity;

	PageHandler(PageActivity activity, Looper looper) {
		super(looper);
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
	}
}
