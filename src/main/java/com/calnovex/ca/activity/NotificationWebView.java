/*
 * Shows a URL passed in the launching intent inside a WebView framed as a centred card.
 * setThisView sizes the frame and registers this activity as notifActivity. Only when the url
 * extra is non-empty does it call setBrower, which configures the shared browser for scripts,
 * storage and caching and loads the page.
 */
package com.calnovex.ca.activity;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public class NotificationWebView extends BaseActivity {
	private WebView webView;
	LinearLayout webViewContainer;
	RelativeLayout rootLayout;
	Animation zoomEnterAnimation;
	@Override
	public int getThisLayout() {
		return R.layout.notification_webview;
	}
	
	@Override
	public void setBrower(String url, boolean isRef){
		// browser and webView both refer to the same R.id.mp view; isRef is not consulted in this
		// override.
		this.browser = (WebView) findViewById(R.id.mp);
		browser.setBackgroundColor(0x01000000);
		BrowserClient wvc = new BrowserClient(this,NotificationWebView.this);
		browser.setWebViewClient(wvc);
		// Exposes this activity to page scripts under the name addwvc.
		browser.addJavascriptInterface(this, "addwvc");
		browser.setWebChromeClient(new ChromeClient(this));
		WebSettings bset = browser.getSettings();
		bset.setJavaScriptEnabled(true);
		bset.setAllowFileAccess(true);

		bset.setDatabaseEnabled(true);

		// One database directory is shared by web database storage and the geolocation database.
		String dir = this.getApplicationContext().getDir("database", 0)
				.getPath();
		bset.setDatabasePath(dir);

		bset.setDomStorageEnabled(true);

		// 启用地理定位
		bset.setGeolocationEnabled(true);
		// 设置定位的数据库路径
		bset.setGeolocationDatabasePath(dir);

		bset.setAppCacheEnabled(true);
		// 设置 Application Caches 缓存目录
		String cachePath = this.getApplicationContext()
				.getDir("cache", 0).getPath();
		browser.getSettings().setAppCachePath(cachePath);
		browser.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
		// 设置大小
		browser.getSettings().setAppCacheMaxSize(8388608);

		try {

			// 加载网页
			browser.loadUrl(url);

			// 获取焦点
			browser.requestFocus();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void setThisView() {
		zoomEnterAnimation = AnimationUtils.loadAnimation(
				activity, R.anim.zoom_enter);
		webView=(WebView)findViewById(R.id.mp);
		webViewContainer=(LinearLayout)findViewById(R.id.webView_linear);
		rootLayout=(RelativeLayout)findViewById(R.id.rootViewbk);
		RelativeLayout.LayoutParams webViewContaine_parm=(RelativeLayout.LayoutParams)webViewContainer.getLayoutParams();
		webViewContaine_parm.leftMargin=(int) (0.05*Swidth);
		webViewContaine_parm.rightMargin=(int) (0.05*Swidth);
		// The card is 0.9 of Swidth wide and its height is taken as that width divided by 0.6,
		// with the rest of the height split evenly: 720 by 1280 gives (1280 - 1080) / 2 = 100
		// pixels above and below.
		webViewContaine_parm.topMargin=webViewContaine_parm.bottomMargin=(int) ((Sheight-((0.9*Swidth)/0.6))/2);
		
		notifActivity=this;
		
		String url = this.getIntent().getStringExtra("url");
		if (url!=null&& url.length()>0) {
			setBrower(url,false);
		}
	}

	
}
