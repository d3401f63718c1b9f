/*
 * Handles one page of a followers request: counts the verified users on that page into the owning
 * task's vipCount, then passes the returned next cursor and total back to the task's
 * loadSinaFollowers. A malformed response notifies the login handler, while IO and API errors go
 * to LnCommunicationThread.sendLoginDone.
 */
package com.calnovex.app.util;

import android.os.Message;

import com.calnovex.ca.activity.BaseActivity;
import com.calnovex.ca.util.LnCommunicationThread;
import com.weibo.sdk.android.WeiboException;
import com.weibo.sdk.android.api.FriendshipsAPI;
import com.weibo.sdk.android.net.RequestListener;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

class FollowersCallback implements RequestListener {
	final WeiboUserInfoTask owner;
	
	private final FriendshipsAPI friendshipsApi;

	FollowersCallback(WeiboUserInfoTask owner, FriendshipsAPI friendshipsApi) {
		this.owner = owner;
		this.friendshipsApi = friendshipsApi;
	}

	@Override
	public void onComplete(String response) {
		JSONTokener jsonParser = new JSONTokener(response);
		try {
			JSONObject jsonObject = (JSONObject) jsonParser.nextValue();
			JSONArray userArray = jsonObject.getJSONArray("users");

			// An empty users array makes isNull(0) true, since an out-of-range index reads as
			// null, so the loop is skipped.
			if (!userArray.isNull(0)) {
				for (int i = 0; i < userArray.length(); i++) {
					JSONObject user = userArray.getJSONObject(i);
					Boolean ifVerify = user.getBoolean("verified");
					if (ifVerify) {
						owner.vipCount++;
					}
				}
			}

			int nextCursor = jsonObject.getInt("next_cursor");

			int totalNum = jsonObject.getInt("total_number");

			owner.loadSinaFollowers(friendshipsApi, nextCursor, totalNum);

		} catch (JSONException e) {
			e.printStackTrace();
			// The handler is only told of a bad response while the login flag is set, and the flag
			// is cleared first so the failure is reported once.
			if (BaseActivity.isSdjWBLogin) {
				BaseActivity.isSdjWBLogin = false;
				Message m = BaseActivity.kl_weibo_h.obtainMessage();
				m.arg1 = 0;
				BaseActivity.kl_weibo_h.sendMessage(m);
			}
		}

	}

	@Override
	public void onIOException(IOException arg0) {
		arg0.printStackTrace();
		LnCommunicationThread.sendLoginDone();
	}

	@Override
	public void onError(WeiboException arg0) {
		arg0.printStackTrace();
		LnCommunicationThread.sendLoginDone();
	}

}
