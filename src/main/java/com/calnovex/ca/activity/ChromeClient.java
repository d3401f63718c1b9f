package com.calnovex.ca.activity;

import android.content.Context;
import android.webkit.WebChromeClient;

/**
 * Chrome client of the notice window: WebChromeClient's own handling of the page's dialogs,
 * titles and progress, bound to the screen that shows it.
 */
class ChromeClient extends WebChromeClient {
	final Context context;

	ChromeClient(Context context) {
		this.context = context;
	}
}
