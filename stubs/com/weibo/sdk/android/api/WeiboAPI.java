package com.weibo.sdk.android.api;

import com.weibo.sdk.android.Oauth2AccessToken;
import com.weibo.sdk.android.WeiboException;
import com.weibo.sdk.android.net.RequestListener;

/**
 * Stand-in base of the Sina Weibo SDK's API classes (a sign-in part; the Weibo service is not
 * reachable here): every request is answered at once with onError, as the SDK does when the
 * service refuses the token.
 */
public abstract class WeiboAPI {
	protected final Oauth2AccessToken accessToken;

	protected WeiboAPI(Oauth2AccessToken accessToken) {
		this.accessToken = accessToken;
	}

	protected void request(String api, RequestListener listener) {
		listener.onError(new WeiboException("Weibo stand-in: " + api + " is not served"));
	}
}
