// Stand-in for ShareSDK's cn.sharesdk.framework.authorize.AuthorizeAdapter (no registry reached
// here serves ShareSDK): the app's hook into a platform's sign-in page. ShareSDKUIShell makes the
// class named in its "AuthorizeAdapter" meta-data, hands it the page and calls onCreate.
package cn.sharesdk.framework.authorize;

import android.app.Activity;

import cn.sharesdk.framework.TitleLayout;

public class AuthorizeAdapter {
	private Activity activity;
	private String platformName;
	private TitleLayout titleLayout;

	/** Called by the sign-in page (ShareSDKUIShell) before onCreate. */
	public void setUp(Activity activity, String platformName, TitleLayout titleLayout) {
		this.activity = activity;
		this.platformName = platformName;
		this.titleLayout = titleLayout;
	}

	public void onCreate() {
	}

	public Activity getActivity() {
		return activity;
	}

	public String getPlatformName() {
		return platformName;
	}

	public TitleLayout getTitleLayout() {
		return titleLayout;
	}

	/** The stand-in page shows no ShareSDK logo. */
	public void hideShareSDKLogo() {
	}

	/** The stand-in page has no pop-up animation. */
	public void disablePopUpAnimation() {
	}
}
