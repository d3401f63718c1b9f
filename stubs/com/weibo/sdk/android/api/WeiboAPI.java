package com.weibo.sdk.android.api;

import java.util.HashMap;

import com.weibo.sdk.android.Oauth2AccessToken;
import com.weibo.sdk.android.WeiboException;
import com.weibo.sdk.android.net.RequestListener;

/**
 * Stand-in base of the Sina Weibo SDK's API classes (a sign-in part; the Weibo service is not
 * reachable here): every request is answered at once, on the caller's thread, with the reply
 * that the run gave for its api in REPLIES (onComplete), or with onError, as the SDK does when the
 * service refuses, when none was given.
 */
public abstract class WeiboAPI {
	/** The JSON reply of each api ("account/get_uid", "users/show", ...): given by the run. */
	public static final HashMap<String, String> REPLIES = new HashMap<String, String>();

	protected final Oauth2AccessToken accessToken;

	protected WeiboAPI(Oauth2AccessToken accessToken) {
		this.accessToken = accessToken;
	}

	protected void request(String api, RequestListener listener) {
		String reply;
		synchronized (REPLIES) {
			reply = REPLIES.get(api);
		}
		if (reply != null) {
			listener.onComplete(reply);
		} else {
			listener.onError(new WeiboException("Weibo stand-in: " + api + " is not served"));
		}
	}
}
