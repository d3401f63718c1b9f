// Stand-in for cn.sharesdk.framework.Platform (ShareSDK), which no registry reached here serves.
// A plain stand-in that lets the code run: share or follow reports completion to the listener at
// once, reaching no outside site. Sign-in (authorize) opens the sign-in page (ShareSDKUIShell),
// which signs in the account that the run gave in ACCOUNTS, or is backed out of when none.
package cn.sharesdk.framework;

import android.content.Context;
import android.content.Intent;

import java.util.HashMap;

public class Platform {
	public static final int ACTION_AUTHORIZING = 1;
	static final int ACTION_FOLLOWING_USER = 6;
	static final int ACTION_SHARE = 9;

	/** The account that each platform's sign-in answers with, by platform name: given by the run. */
	public static final HashMap<String, PlatformDb> ACCOUNTS = new HashMap<String, PlatformDb>();

	private PlatformActionListener listener;
	private boolean valid;
	String name;
	Context context;
	private PlatformDb db = new PlatformDb("", "", "");

	public String getName() {
		return name;
	}

	public PlatformDb getDb() {
		return db;
	}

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
		db = new PlatformDb("", "", "");
	}

	public void SSOSetting(boolean disable) {
	}

	/** Sign-in: opens the sign-in page; the listener hears how it ended. */
	public void authorize() {
		Intent intent = new Intent(context, ShareSDKUIShell.class).putExtra("platform", name);
		context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
	}

	/** The end of the sign-in page: the account given for this platform signs in, or none does. */
	void finishAuthorize() {
		PlatformDb account = ACCOUNTS.get(name);
		if (account == null) {
			if (listener != null) {
				listener.onCancel(this, ACTION_AUTHORIZING);
			}
			return;
		}
		db = account;
		valid = true;
		if (listener != null) {
			HashMap<String, Object> res = new HashMap<String, Object>();
			res.put("id", account.getUserId());
			res.put("name", account.getUserName());
			listener.onComplete(this, ACTION_AUTHORIZING, res);
		}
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
