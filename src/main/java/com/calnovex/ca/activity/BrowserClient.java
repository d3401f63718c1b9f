package com.calnovex.ca.activity;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Web view client of the notice window: links open inside it (the web view loads them itself), and once the page has loaded the
 * window zooms in with zoomEnterAnimation.
 */
class BrowserClient extends WebViewClient {
	final Context context;
	final NotificationWebView activity;

	BrowserClient(Context context, NotificationWebView activity) {
		this.context = context;
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		return false;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		activity.webViewContainer.startAnimation(activity.zoomEnterAnimation);
	}
}
