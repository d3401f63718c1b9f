package com.weibo.sdk.android.api;

import com.weibo.sdk.android.Oauth2AccessToken;
import com.weibo.sdk.android.net.RequestListener;

/**
 * Stand-in for the Sina Weibo SDK's UsersAPI (see WeiboAPI).
 */
public class UsersAPI extends WeiboAPI {
	public UsersAPI(Oauth2AccessToken accessToken) {
		super(accessToken);
	}

	public void show(long uid, RequestListener listener) {
		request("users/show", listener);
	}

	public void rank(long uid, RequestListener listener) {
		request("users/rank", listener);
	}
}
