package com.tencent.weibo.sdk.android.api;

import com.tencent.weibo.sdk.android.model.AccountModel;

/**
 * Stand-in for the Tencent Weibo SDK's FriendAPI (sign-in part; no SDK is served here). The app
 * only builds it; the fan list is fetched over HTTP by the app itself, through the server
 * setting (ServerAddress.ROOT), so nothing reaches Tencent's site.
 */
public class FriendAPI {
	public FriendAPI(AccountModel account) {
	}
}
