package com.weibo.sdk.android.api;

import com.weibo.sdk.android.Oauth2AccessToken;
import com.weibo.sdk.android.net.RequestListener;

/**
 * Stand-in for the Sina Weibo SDK's FriendshipsAPI (see WeiboAPI).
 */
public class FriendshipsAPI extends WeiboAPI {
	public FriendshipsAPI(Oauth2AccessToken accessToken) {
		super(accessToken);
	}

	public void followers(long uid, int count, int cursor, boolean trimStatus, RequestListener listener) {
		request("friendships/followers", listener);
	}
}
