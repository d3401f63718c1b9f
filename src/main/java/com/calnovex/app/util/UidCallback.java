package com.calnovex.app.util;

import com.calnovex.ca.util.LnCommunicationThread;
import com.weibo.sdk.android.WeiboException;
import com.weibo.sdk.android.net.RequestListener;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Reads the "uid" reply, stores it on the owner and then starts the user info request.
 */
class UidCallback implements RequestListener {

	final WeiboUserInfoTask owner;

	UidCallback(WeiboUserInfoTask owner) {
		this.owner = owner;
	}

	@Override
	public void onComplete(String response) {
		JSONTokener jsonParser = new JSONTokener(response);

		try {
			JSONObject jsonObject = (JSONObject) jsonParser.nextValue();

			// If "uid" is missing, a JSONException is thrown and no user info is requested. IO and
			// API errors end the login flow with arg1 = 0.
			owner.uid = jsonObject.getLong("uid");
			owner.loadSinaUserInfo(owner.accessToken, owner.uid);
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onIOException(IOException arg0) {
		LnCommunicationThread.sendLoginDone();
	}

	@Override
	public void onError(WeiboException arg0) {
		LnCommunicationThread.sendLoginDone();
	}

}
