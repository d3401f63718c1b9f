package com.weibo.sdk.android;

/**
 * Stand-in for the Sina Weibo SDK's access token (sign-in part; no SDK is served here).
 */
public class Oauth2AccessToken {
	private String token = "";

	public void setToken(String token) {
		this.token = token;
	}

	public String getToken() {
		return token;
	}
}
