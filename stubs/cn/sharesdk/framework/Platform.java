// Stand-in for cn.sharesdk.framework.Platform (ShareSDK), which no registry reached here serves.
// A plain stand-in that lets the code run: no account is ever signed in (isValid() is false),
// and share or follow reports completion to the listener at once, reaching no outside site.
package cn.sharesdk.framework;

import java.util.HashMap;

public class Platform {
	public static final int ACTION_AUTHORIZING = 1;
	static final int ACTION_FOLLOWING_USER = 6;
	static final int ACTION_SHARE = 9;

	private PlatformActionListener listener;
	private boolean valid;

	public PlatformActionListener getPlatformActionListener() {
		return listener;
	}

	public void setPlatformActionListener(PlatformActionListener listener) {
		this.listener = listener;
	}

	public boolean isValid() {
		return valid;
	}

	public void removeAccount() {
		valid = false;
	}

	public void SSOSetting(boolean disable) {
	}

	public void followFriend(String account) {
		if (listener != null) {
			listener.onComplete(this, ACTION_FOLLOWING_USER, new HashMap<String, Object>());
		}
	}

	public void share(ShareParams params) {
		if (listener != null) {
			listener.onComplete(this, ACTION_SHARE, new HashMap<String, Object>());
		}
	}

	/** What is shared: the fields as the caller put them in the map. */
	public static class ShareParams {
		final HashMap<String, Object> params;

		public ShareParams(HashMap<String, Object> params) {
			this.params = params;
		}
	}
}
