/*
 * Reads a Weibo user profile response, copies its fields onto the shared lnWeiboEntry, persists
 * them through PreferenceStore, then either starts follower paging on the owning task or reports
 * to the login handler. IO and API errors go to LnCommunicationThread.sendLoginDone instead.
 */
package com.calnovex.app.util;

import android.os.Message;

import com.calnovex.ca.activity.BaseActivity;
import com.weibo.sdk.android.Oauth2AccessToken;
import com.calnovex.ca.util.LnCommunicationThread;
import com.weibo.sdk.android.WeiboException;
import com.weibo.sdk.android.api.FriendshipsAPI;
import com.weibo.sdk.android.net.RequestListener;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

class UserInfoCallback implements RequestListener {
	final WeiboUserInfoTask owner;
	
	private final Oauth2AccessToken token;

	UserInfoCallback(WeiboUserInfoTask owner, Oauth2AccessToken token) {
		this.owner = owner;
		this.token = token;
	}

	@Override
	public void onComplete(String response) {
		JSONTokener jsonParser = new JSONTokener(response);
		try {
			JSONObject jsonObject = (JSONObject) jsonParser.nextValue();

			String tempRs = jsonObject.getString("created_at");
			String followersCount = jsonObject.getString("followers_count");
			// classId holds statuses_count and friendsCount holds bi_followers_count; below they
			// are stored as the weibo count and the mutual-fans count.
			String classId = jsonObject.getString("statuses_count");
			String loc = jsonObject.getString("location");
			String desc = jsonObject.getString("description");
			String idstr = jsonObject.getString("id");
			String friendsCount = jsonObject.getString("bi_followers_count");

			// created_at carries English weekday and month names, a numeric zone offset and a
			// trailing year, so the input locale is pinned to English.
			SimpleDateFormat sdfInput = new SimpleDateFormat(
					"EEE MMM dd HH:mm:ss Z yyyy", Locale.ENGLISH);
			SimpleDateFormat sdfOutput = new SimpleDateFormat(
					"yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);

			try {
				Date regDate = sdfInput.parse(tempRs);

				long start = regDate.getTime(); // 注册时的毫秒数
				Date now = new Date(); // 当前时间
				long end = now.getTime();
				// Integer division truncates: 36 hours is 129,600,000 ms, which divided by
				// 86,400,000 gives 1 day.
				long days = ((end - start) / (1000 * 60 * 60 * 24));
				tempRs = days + "";

				BaseActivity.lnWeiboEntry.setWb_regtime(sdfOutput.format(regDate));

			} catch (ParseException e) {
				// If parsing fails, tempRs keeps the raw created_at text and regtime keeps its
				// earlier value, and those are what get stored below.
				e.printStackTrace();
			}
			BaseActivity.lnWeiboEntry.setWb_mutFunsN(friendsCount);
			BaseActivity.lnWeiboEntry.setWb_Name_ID(idstr);
			BaseActivity.lnWeiboEntry.setWb_regdays(tempRs);
			BaseActivity.lnWeiboEntry.setWb_fansNum(followersCount);
			BaseActivity.lnWeiboEntry.setWb_weiboNum(classId);
			BaseActivity.lnWeiboEntry.setWb_loc(loc);
			BaseActivity.lnWeiboEntry.setWb_description(desc);
			// Preferences are written from the entry's getters after all setters have run, so they
			// match the entry.
			PreferenceStore.setWbRegTime(BaseActivity.lnWeiboEntry.getWb_regtime());
			PreferenceStore.setWbRegDays(BaseActivity.lnWeiboEntry.getWb_regdays());
			PreferenceStore.setWbFunsNum(BaseActivity.lnWeiboEntry.getWb_fansNum());

			PreferenceStore.setWbNum(BaseActivity.lnWeiboEntry.getWb_weiboNum());
			PreferenceStore.setWbLoc(BaseActivity.lnWeiboEntry.getWb_loc());
			PreferenceStore.setWbDesc(BaseActivity.lnWeiboEntry.getWb_description());
			PreferenceStore.setWbNameId(BaseActivity.lnWeiboEntry.getWb_Name_ID());
			PreferenceStore.setWbMutFunsN(BaseActivity.lnWeiboEntry.getWb_mutFunsN());

			// Success is reported with arg1 = 1 only while the login flag is set; the flag itself
			// stays set here.
			if (BaseActivity.isSdjWBLogin) {
				Message m = BaseActivity.kl_weibo_h.obtainMessage();
				m.arg1 = 1;
				BaseActivity.kl_weibo_h.sendMessage(m);
			}

			// With at least one follower, paging starts at cursor -1 with 65535 as the total; with
			// none, the flag is cleared and arg1 = 0 is sent.
			if (Integer.parseInt(followersCount) > 0) {
				FriendshipsAPI api = new FriendshipsAPI(token);
				owner.loadSinaFollowers(api, -1, 65535);
			} else {
				if (BaseActivity.isSdjWBLogin) {
					BaseActivity.isSdjWBLogin = false;
					Message m = BaseActivity.kl_weibo_h.obtainMessage();
					m.arg1 = 0;
					BaseActivity.kl_weibo_h.sendMessage(m);
				}
			}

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
