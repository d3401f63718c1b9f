package com.weibo.sdk.android.api;

import com.weibo.sdk.android.Oauth2AccessToken;
import com.weibo.sdk.android.net.RequestListener;

/**
 * Stand-in for the Sina Weibo SDK's AccountAPI (see WeiboAPI).
 */
public class AccountAPI extends WeiboAPI {
	public AccountAPI(Oauth2AccessToken accessToken) {
		super(accessToken);
	}

	public void getUid(RequestListener listener) {
		request("account/get_uid", listener);
	}
}
