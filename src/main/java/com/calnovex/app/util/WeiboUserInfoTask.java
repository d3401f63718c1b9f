/*
 * Counts the VIP fans of the weibo account named by the WHICH_WEIBO preference when run with the
 * task "USER_INFO". For "sina" it looks up the uid through AccountAPI and passes this task to
 * UidCallback, while loadSinaUserInfo and loadSinaFollowers send further Sina requests whose
 * replies go to callback classes. For "tencent" it fetches fan pages over HTTP in loadTencentFans
 * and recurses until the server ends paging. Both paths add to the shared vipCount field, publish
 * the total to BaseActivity.lnWeiboEntry and PreferenceStore, and, if BaseActivity.isSdjWBLogin is
 * set, clear it and send arg1=0 to BaseActivity.kl_weibo_h.
 */
package com.calnovex.app.util;

import android.content.Context;
import android.os.Message;

import com.calnovex.ca.activity.BaseActivity;
import com.tencent.weibo.sdk.android.api.FriendAPI;
import com.tencent.weibo.sdk.android.api.util.Util;
import com.tencent.weibo.sdk.android.model.AccountModel;
import com.weibo.sdk.android.Oauth2AccessToken;
import com.weibo.sdk.android.api.AccountAPI;
import com.weibo.sdk.android.api.FriendshipsAPI;
import com.weibo.sdk.android.api.UsersAPI;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class WeiboUserInfoTask implements Runnable {
	String task ;
	Context context;
	Oauth2AccessToken accessToken;
	long uid;
	FriendAPI tencentFriendApi;
	/**
	 * Running total of VIP fans, added to on every fetched page and never reset here, so running
	 * the same instance twice adds to the earlier total.
	 */
	int vipCount =0;
	DateStringUtils prefs = new DateStringUtils();
	/**
	 * run returns at once if either the task name or the context is null.
	 */
	public WeiboUserInfoTask(String task,Context context){
		this.task = task;
		this.context = context;
	}
	/**
	 * Builds the token from the stored ACCESS_TOKEN preference; the getUid reply goes to
	 * UidCallback, which is handed this task.
	 */
	void loadSinaUser(){
		String accessToken = prefs.getPreference(context,"ACCESS_TOKEN");
		this.accessToken = new Oauth2AccessToken();
		this.accessToken.setToken(accessToken);
		AccountAPI aApi = new AccountAPI(this.accessToken);
		aApi.getUid(new UidCallback(this));
	}
	
	/**
	 * A hasNext of 1 ends paging and publishes vipCount; any other value fetches 30 fans from
	 * nextstartpos (-1 becomes 0), counts their VIPs and recurses with the server's hasnext and
	 * nextstartpos while hasnext is 0 or more. Example: the first call (0, -1) asks for
	 * startindex=0; a reply of hasnext 0 and nextstartpos 30 fetches the next page, and a later
	 * hasnext 1 publishes the count. A negative hasnext stops without publishing.
	 */
	void loadTencentFans(int hasNext, int nextstartpos, int retries) {

		if(hasNext==1){

			// The count is stored as a string on the entry and then copied into PreferenceStore
			// from that entry.
			BaseActivity.lnWeiboEntry.setWb_vFansNum(vipCount+"");
			PreferenceStore.setWbVFuns(BaseActivity.lnWeiboEntry.getWb_vFansNum());
			// 如何是设置的登录，获取微博积分之后
			if(BaseActivity.isSdjWBLogin){
				BaseActivity.isSdjWBLogin=false;
				Message msg = BaseActivity.kl_weibo_h.obtainMessage();
				msg.arg1=0;
				BaseActivity.kl_weibo_h.sendMessage(msg);
			}
			return;
		}else{
			int page=nextstartpos;
			if(nextstartpos==-1){
				page=0;
			}
			// 腾讯微博接口也经服务器地址设置 (ServerAddress.ROOT) 访问
			String url = com.calnovex.ca.util.ServerAddress.ROOT + "/api/friends/fanslist?" + "format=json&reqnum=30&startindex="+page+
					"&mode=0&install=0&sex=0" + "&oauth_consumer_key=" + "YOUR_APP_KEY" + "&access_token="
					+ prefs.getPreference(context,"ACCESS_TOKEN") + "&openid=" + prefs.getPreference(context,"OPENID")
					+ "&clientip=" + Util.getLocalIPAddress(context) + "&oauth_version=" + "2.a" + "&scope="
					+ "all";
			// A null result becomes "", which makes nextValue throw a JSONException and ends in
			// the catch block.
			String resultStr = TimedFetcher.fetchWithTimeout(url,20);
			JSONTokener parser = new JSONTokener(resultStr==null?"":resultStr);
			try {
				JSONObject data = (JSONObject) parser.nextValue();
				// The value is ignored, but a missing or non-numeric errcode throws and goes to
				// the catch block.
				data.getInt("errcode");
				String infostr=data.getString("data")==null?"":data.getString("data");
				// An empty or "null" data field means zero fans: only the login handler is
				// released, and no count is published.
				if("".equals(infostr)||infostr==null||"null".equals(infostr)){//用户粉丝数为0	
					if(BaseActivity.isSdjWBLogin){
						BaseActivity.isSdjWBLogin=false;
						Message msg = BaseActivity.kl_weibo_h.obtainMessage();
						msg.arg1=0;
						BaseActivity.kl_weibo_h.sendMessage(msg);
					}
					return;
				}
				JSONObject info = new JSONObject(infostr);
				hasNext=info.getInt("hasnext");
				nextstartpos=info.getInt("nextstartpos");
				JSONArray iconArr = info.getJSONArray("info");
				int len=iconArr.length();
				// isNull is also true for an empty array, so a page with no entries adds nothing.
				if(!iconArr.isNull(0)){
					for(int i=0;i<len;i++){
						JSONObject f= iconArr.getJSONObject(i);
						if(f.getInt("isvip")==1){
							vipCount++;
						}
					}
				}
				// The reply's hasnext of 1 makes the next call publish; 0 fetches another page.
				if(hasNext>=0){
					loadTencentFans(hasNext, nextstartpos, 65535);
				}
			} catch (JSONException e) {
				// On any parse failure paging stops without publishing the count, but a waiting
				// login still gets its handler message.
				e.printStackTrace();
				if(BaseActivity.isSdjWBLogin){
					BaseActivity.isSdjWBLogin=false;
					Message msg = BaseActivity.kl_weibo_h.obtainMessage();
					msg.arg1=0;
					BaseActivity.kl_weibo_h.sendMessage(msg);
				}
			}
			return;
		}
	}
	/**
	 * Sends two separate requests for the same uid, profile and rank, each with its own callback;
	 * this code does not order their replies.
	 */
	void loadSinaUserInfo(final Oauth2AccessToken accessToken, long uid){
		UsersAPI uApi = new UsersAPI(accessToken);
		uApi.show(uid,  new UserInfoCallback(this,accessToken));
		
		uApi.rank(uid, new RankCallback(this));
		
	}
	/**
	 * Reads the uid field, so it must be set before this is called; hasnext is the next cursor:
	 * 0 ends paging and -1 means the first page, requested 200 at a time.
	 */
	void loadSinaFollowers(FriendshipsAPI fApi, int hasnext, int nextcursor){
		if(hasnext==0){
			BaseActivity.lnWeiboEntry.setWb_vFansNum(vipCount+"");
			PreferenceStore.setWbVFuns(BaseActivity.lnWeiboEntry.getWb_vFansNum());
			// 如果是设置的登录，获取微博积分之后
			if(BaseActivity.isSdjWBLogin){
				BaseActivity.isSdjWBLogin=false;
				Message msg = BaseActivity.kl_weibo_h.obtainMessage();
				msg.arg1=0;
				BaseActivity.kl_weibo_h.sendMessage(msg);
			}
			return;
		}else{
			int next=hasnext;
			if(hasnext==-1){
				next=0;
			}
			// Asks for 200 followers of the uid from cursor next; FollowersCallback receives this
			// task and the same FriendshipsAPI.
			fApi.followers(uid, 200, next, false,new FollowersCallback(this,fApi));
		}
	}
	/**
	 * Keeps a FriendAPI in tencentFriendApi and starts counting at the first page (hasNext 0,
	 * cursor -1, which becomes startindex 0).
	 */
	void loadTencentUser(){
		String accessToken = prefs.getPreference(context,"ACCESS_TOKEN");
		AccountModel m = new AccountModel(accessToken);
		this.tencentFriendApi = new FriendAPI(m);
		// 查看粉丝
		loadTencentFans(0, -1, 65535);
	}
	@Override
	public void run() {
		if(task==null||context==null){
			return;
		}
		// Only "USER_INFO" does anything, and a WHICH_WEIBO value other than "sina" or "tencent"
		// leaves the task idle.
		if(task.equals("USER_INFO")){
			String kxe_wb_type = prefs.getPreference(context,"WHICH_WEIBO");
			if(kxe_wb_type == null || kxe_wb_type.length() == 0){
				return;
			}
			if(kxe_wb_type.equals("sina")){
				loadSinaUser();
			}else if(kxe_wb_type.equals("tencent")){
				loadTencentUser();
			}
		}
	}
}
