// Stand-in for ShareSDK's cn.sharesdk.framework.PlatformDb (no registry reached here serves
// ShareSDK): the signed-in account of a platform.
package cn.sharesdk.framework;

public class PlatformDb {
	private final String token;
	private final String userId;
	private final String userName;

	public PlatformDb(String token, String userId, String userName) {
		this.token = token;
		this.userId = userId;
		this.userName = userName;
	}

	public String getToken() {
		return token;
	}

	public String getUserId() {
		return userId;
	}

	public String getUserName() {
		return userName;
	}
}
