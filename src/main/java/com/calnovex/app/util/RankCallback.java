/*
 * Stores the rank field of a Weibo response on the shared lnWeiboEntry and persists it through
 * PreferenceStore.
 */
package com.calnovex.app.util;

import com.calnovex.ca.activity.BaseActivity;
import com.weibo.sdk.android.WeiboException;
import com.weibo.sdk.android.net.RequestListener;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

class RankCallback implements RequestListener {
	final WeiboUserInfoTask owner;

	RankCallback(WeiboUserInfoTask owner) {
		this.owner = owner;
	}

	@Override
	public void onComplete(String response) {
		JSONTokener jsonParser = new JSONTokener(response);
		try {
			JSONObject jsonObject = (JSONObject) jsonParser.nextValue();

			String rankFNum = jsonObject.getString("rank");

			BaseActivity.lnWeiboEntry.setWb_rank(rankFNum);
			// The value is read back from the entry, so the stored preference matches what the
			// entry holds.
			PreferenceStore.setWbRank(BaseActivity.lnWeiboEntry.getWb_rank());

		} catch (JSONException e) {
			e.printStackTrace();
			// A malformed response, like an API error below, sets "0" on the entry only; unlike
			// success, that value is not written to PreferenceStore.
			BaseActivity.lnWeiboEntry.setWb_rank("0");
		}

	}

	@Override
	public void onIOException(IOException arg0) {

	}

	@Override
	public void onError(WeiboException arg0) {
		BaseActivity.lnWeiboEntry.setWb_rank("0");
	}
}
