/*
 * Fetches the signed-in Weibo user's profile and counts verified followers, saving results in
 * BaseActivity.lnWeiboEntry and KlSharedPreference. run picks the Sina or Tencent path from the
 * stored WHICH_WEIBO value. The Sina path chains asynchronous SDK callbacks: uid, then profile and
 * rank, then follower pages. The Tencent path fetches fan-list pages with blocking HTTP calls,
 * recursing once per page. While isSdjWBLogin is set, BaseActivity.kl_weibo_h gets arg1 1 after
 * the Sina profile is stored and arg1 0 when a flow ends; the flag is cleared before each 0, so
 * that message goes out once.
 */
package com.calnovex.ca.util;

import android.content.Context;
import android.os.Message;

import com.calnovex.ca.activity.BaseActivity;
import com.tencent.weibo.sdk.android.api.FriendAPI;
import com.tencent.weibo.sdk.android.model.AccountModel;
import com.weibo.sdk.android.Oauth2AccessToken;
import com.weibo.sdk.android.WeiboException;
import com.weibo.sdk.android.api.AccountAPI;
import com.weibo.sdk.android.api.FriendshipsAPI;
import com.weibo.sdk.android.api.UsersAPI;
import com.weibo.sdk.android.net.RequestListener;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class LnCommunicationThread implements Runnable  {
	
	String type;
	Context context;
	long uid;
	static final String API_SERVER = "https://api.weibo.com/2";
	Oauth2AccessToken oa;
	Util util = new Util();
	/**
	 * Running total of verified followers; each page adds to it and nothing resets it, so it spans
	 * every page this instance handles.
	 */
	int VFANSNUM = 0;
	FriendAPI friendAPI;
	
	/**
	 * Leaves context null, and run does nothing without one, so this form performs no fetch.
	 */
	public LnCommunicationThread(String type) {
		super();
		this.type = type;
	}
	public LnCommunicationThread(String type,Context context) {
		super();
		this.type = type;
		this.context = context;
	}

	@Override
	public void run() {
		// Any other type, or a WHICH_WEIBO value other than sina or tencent, makes run return
		// without a handler message.
		if(type!= null && context!= null ){
			//if we're calling to get weibo's user info
			if(type.equals("USER_INFO")){
				//if it's sina, get sina weibo's user info, otherwise, tencent's
				String ww = util.getSharedPre(context, "WHICH_WEIBO");
				if(ww!= null && ww.length()!=0   ){
					if(ww.equals("sina")){
						getSinaUI();
					}else if(ww.equals("tencent")){
						getTencentUI();
					}
				}
			}
		}
	}
	
	void getSinaUI(){
		//1. getAccess Token
		String access_token = util.getSharedPre(context, "ACCESS_TOKEN");
		oa = new Oauth2AccessToken();
		oa.setToken(access_token);
		//2. get uid from oa
		AccountAPI accountApi = new AccountAPI(oa);
		// The call is asynchronous, so the detail fetch is chained inside the callback to run only
		// once uid is known. On IO and API errors nothing is stored and only the final message is
		// sent.
		accountApi.getUid(new RequestListener() {
			
			@Override
			public void onIOException(IOException e) {
				sendLoginDone();
			}
			
			@Override
			public void onError(WeiboException e) {
				sendLoginDone();
			}
			
			@Override
			public void onComplete(String str) {
				
				JSONTokener jt = new JSONTokener(str);
				JSONObject jobj;
				try {
					jobj = (JSONObject)jt.nextValue();
					// Kept in the field because recursion pages followers by this uid, not by a
					// parameter.
					uid = jobj.getLong("uid");
					getSinaDetailUI(oa,uid);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				
			}
		});
	
	}
	void getTencentUI(){
		//1. getAccess Token
		String access_token = util.getSharedPre(context, "ACCESS_TOKEN");
		AccountModel account=new AccountModel(access_token);
		friendAPI = new FriendAPI(account);
		// hasNextPage 0 means not yet at the last page, and cursor -1 is turned into start index
		// 0.
		recursionTencent(0, -1, 65535);
		
	}
	
	/**
	 * Issues show and rank as independent requests whose callbacks may finish in either order;
	 * only show drives follower paging and handler messages.
	 */
	void getSinaDetailUI(final Oauth2AccessToken oa,long uid){
		UsersAPI uApi = new UsersAPI(oa);
		uApi.show(uid, new RequestListener() {
			
			@Override
			public void onIOException(IOException e) {
				sendLoginDone();
			}
			
			@Override
			public void onError(WeiboException e) {
				sendLoginDone();
			}
			
			@Override
			public void onComplete(String str) {
				JSONTokener jsonParser = new JSONTokener(str);
				String created_at;
				String followers_count;
				String statuses_count;
				String location;
				String personIntro;
				String id;
				String bi_followers_count;
				try {
					JSONObject jObj = (JSONObject) jsonParser.nextValue();
					created_at = jObj.getString("created_at");
					followers_count = jObj.getString("followers_count");
					statuses_count = jObj.getString("statuses_count");
					location = jObj.getString("location");
					personIntro = jObj.getString("description");
					id = jObj.getString("id");
					bi_followers_count = jObj.getString("bi_followers_count");
					//convert created_at into days ago
					SimpleDateFormat sdf = new SimpleDateFormat(
							"EEE MMM dd HH:mm:ss Z yyyy", Locale.ENGLISH);
					SimpleDateFormat localSDF = new SimpleDateFormat(
							"yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
					try {
						// Locale.ENGLISH keeps the English weekday and month names parseable on
						// devices set to other languages.
						Date translated = sdf.parse(created_at);
						Date now = new Date();
						// Integer division truncates to whole days: an account created 36 hours
						// ago gives 129600000 / 86400000 = 1.
						long days_ago = (now.getTime() - translated.getTime())/86400000;
						created_at = days_ago+"";
						BaseActivity.lnWeiboEntry.setWb_regtime(localSDF.format(translated));
					} catch (ParseException e) {
						// On a parse failure created_at keeps its raw text, which is then saved as
						// RegDays, and regtime is left unchanged.
						e.printStackTrace();
					}
					BaseActivity.lnWeiboEntry.setWb_mutFunsN(bi_followers_count);
					BaseActivity.lnWeiboEntry.setWb_Name_ID(id);
					BaseActivity.lnWeiboEntry.setWb_regdays(created_at);
					BaseActivity.lnWeiboEntry.setWb_fansNum(followers_count);
					BaseActivity.lnWeiboEntry.setWb_weiboNum(statuses_count);
					BaseActivity.lnWeiboEntry.setWb_loc(location);
					BaseActivity.lnWeiboEntry.setWb_description(personIntro);
					KlSharedPreference.setWb_RegTime(BaseActivity.lnWeiboEntry.getWb_regtime());
					KlSharedPreference.setWb_RegDays(BaseActivity.lnWeiboEntry.getWb_regdays());
					KlSharedPreference.setWb_FunsNum(BaseActivity.lnWeiboEntry.getWb_fansNum());
					KlSharedPreference.setWb_Num(BaseActivity.lnWeiboEntry.getWb_weiboNum());
					KlSharedPreference.setWb_Loc(BaseActivity.lnWeiboEntry.getWb_loc());
					KlSharedPreference.setWb_Desc(BaseActivity.lnWeiboEntry.getWb_description());
					KlSharedPreference.setWb_NameID(BaseActivity.lnWeiboEntry.getWb_Name_ID());
					KlSharedPreference.setWb_MutFunsN(BaseActivity.lnWeiboEntry.getWb_mutFunsN());
				
					// arg1 1 says the profile is saved; a later arg1 0 marks the end of the whole
					// flow.
					if(BaseActivity.isSdjWBLogin){
						Message message = BaseActivity.kl_weibo_h.obtainMessage();
						message.arg1 = 1;
						BaseActivity.kl_weibo_h.sendMessage(message);
					}
					

					
					//we know how many verified fans if we really have fans
					if(Integer.parseInt(followers_count)>0){
						FriendshipsAPI fApi = new FriendshipsAPI(oa);
						recursion(fApi, -1, 65535);
					}else{
						// With zero followers there is nothing to page, so the flow ends here.
						if(BaseActivity.isSdjWBLogin){
							BaseActivity.isSdjWBLogin = false;
							Message message = BaseActivity.kl_weibo_h.obtainMessage();
							message.arg1 = 0;
							BaseActivity.kl_weibo_h.sendMessage(message);
						}
					}
					
				} catch (JSONException e) {
					e.printStackTrace();
				}

			}
		});
		
		// IO failures leave the rank untouched; an API or parse error sets "0" only in the entry,
		// so stored WB_RANK keeps its old value.
		uApi.rank(uid, new RequestListener() {
			
			@Override
			public void onIOException(IOException e) {
				
			}
			
			@Override
			public void onError(WeiboException e) {
				BaseActivity.lnWeiboEntry.setWb_rank("0");
			}
			
			@Override
			public void onComplete(String str) {
				JSONTokener jsonParser = new JSONTokener(str);
				String rank;
				try {
					JSONObject jObj = (JSONObject) jsonParser.nextValue();
					rank = jObj.getString("rank");
					BaseActivity.lnWeiboEntry.setWb_rank(rank);
					KlSharedPreference.setWb_Rank(BaseActivity.lnWeiboEntry.getWb_rank());
				} catch (JSONException e) {
					e.printStackTrace();
					BaseActivity.lnWeiboEntry.setWb_rank("0");
				}
			}
		});
	}
	
	
	
	/** Ends a waiting login flow once: clears the flag and sends arg1 = 0. */
	public static void sendLoginDone(){
		if(BaseActivity.isSdjWBLogin){
			BaseActivity.isSdjWBLogin = false;
			Message message = BaseActivity.kl_weibo_h.obtainMessage();
			message.arg1 = 0;
			BaseActivity.kl_weibo_h.sendMessage(message);
		}
	}
	
	void recursion(final FriendshipsAPI fApi,int cursor,int total){
		// A next_cursor of 0 ends paging. Trace: -1 requests from 0, a reply with next_cursor 200
		// requests from 200, and a reply with 0 stores VFANSNUM and ends the flow.
		if(cursor ==0){
			BaseActivity.lnWeiboEntry.setWb_vFansNum(VFANSNUM+"");
			KlSharedPreference.setWb_VFuns(BaseActivity.lnWeiboEntry.getWb_vFansNum());
			if(BaseActivity.isSdjWBLogin){
				BaseActivity.isSdjWBLogin = false;
				Message message = BaseActivity.kl_weibo_h.obtainMessage();
				message.arg1 = 0;
				BaseActivity.kl_weibo_h.sendMessage(message);
			}
		}else{
			if(cursor ==-1){
				cursor = 0;
			}
			int c = cursor;
			// Requests 200 followers per page from cursor c; the listener recurses with the
			// reply's next_cursor and total_number.
			fApi.followers(uid, 200, c, false, new RequestListener() {
				
				@Override
				public void onIOException(IOException e) {
					sendLoginDone();
				}
				
				@Override
				public void onError(WeiboException e) {
					sendLoginDone();
				}
				
				@Override
				public void onComplete(String str) {
					JSONTokener jsonParser = new JSONTokener(str);
					JSONObject jObj = null;
					try {
						jObj = (JSONObject) jsonParser.nextValue();
						JSONArray users = jObj.getJSONArray("users");
						// isNull(0) is also true for an empty array, so an empty page adds nothing
						// but still moves on to next_cursor.
						if (!users.isNull(0)) {
							for (int i = 0; i < users.length(); i++) {
								// count the verified followers
								if (users.getJSONObject(i).getBoolean("verified") ){
									VFANSNUM ++;
								}
							}
						}
						recursion(fApi, jObj.getInt("next_cursor"), 
								jObj.getInt("total_number"));
					} catch (JSONException e) {
						e.printStackTrace();
						if(BaseActivity.isSdjWBLogin){
							BaseActivity.isSdjWBLogin = false;
							Message message = BaseActivity.kl_weibo_h.obtainMessage();
							message.arg1 = 0;
							BaseActivity.kl_weibo_h.sendMessage(message);
						}
					}

					
				}
			});
		}
	}
	
/**
 * hasNextPage carries the reply's hasnext: 0 means more pages, and 1 means the last page was read,
 * so the total is stored and the flow ends. Each page is fetched on this thread and adds a stack
 * frame.
 */
void recursionTencent(int hasNextPage,int cursor,int total){
	if(hasNextPage ==1){
			BaseActivity.lnWeiboEntry.setWb_vFansNum(VFANSNUM+"");
			KlSharedPreference.setWb_VFuns(BaseActivity.lnWeiboEntry.getWb_vFansNum());
			if(BaseActivity.isSdjWBLogin){
				BaseActivity.isSdjWBLogin = false;
				Message message = BaseActivity.kl_weibo_h.obtainMessage();
				message.arg1 = 0;
				BaseActivity.kl_weibo_h.sendMessage(message);
			}
		}else{
			if(cursor ==-1){
				cursor = 0;
			}
				// reqnum=30 asks for 30 fans per page: start index 0 first, then the nextstartpos
				// of each reply, such as 30 then 60.
				String c = cursor+"";
				String access_token = util.getSharedPre(context, "ACCESS_TOKEN");
				String openid = util.getSharedPre(context, "OPENID");
				// 腾讯微博接口也经服务器地址设置 (ServerAddress.ROOT) 访问
				String URL = ServerAddress.ROOT + "/api/friends/fanslist?format=json&reqnum=30" +
						"&startindex="+c+"&mode=0&install=0&sex=0"+"&oauth_consumer_key="+"YOUR_CONSUMER_KEY"+
						"&access_token="+access_token+"&openid="+openid+"&clientip="+
						com.tencent.weibo.sdk.android.api.util.Util.getLocalIPAddress(context)
						+"&oauth_version=2.a&scope=all";
				// Returns the reply text to this thread before parsing continues below.
				String text = HttpExecutorService.getHttpText(URL,20);
				JSONTokener jsonParser = new JSONTokener(text);
				String hasnext;//判断是否到尾页，0表示拉取成功，1表示到尾页了(isliast),
				String cs;//nextstartpos :下一页起始位置（第一页填0，继续向后拉取时传上回包中的nextstartpos值，没下一页时会返回-1）
				String dataStr; // data 数据列表（info结构体列表，没数据时为null）
				JSONArray info;
				JSONObject jObj;
				try {
						jObj = (JSONObject) jsonParser.nextValue();
						// The value is discarded; the call only throws a JSONException when
						// errcode is missing or not a number, which sends the flow to the error
						// path.
						jObj.getInt("errcode");
						
						if(jObj.getString("data") == null){
							dataStr= "";
						}else{
							dataStr = jObj.getString("data");
						}
						if ("".equals(dataStr) || dataStr == null || "null".equals(dataStr)) 
						{//说明没有数据
							// Empty data, or a JSON null data field, which getString returns as
							// the text null, ends the flow with arg1 0 without storing the
							// verified count.
							if (BaseActivity.isSdjWBLogin) {
								BaseActivity.isSdjWBLogin = false;
								Message message = BaseActivity.kl_weibo_h
										.obtainMessage();
								message.arg1 = 0;
								BaseActivity.kl_weibo_h.sendMessage(message);
							}
							return;
						} else {
							JSONObject data = new JSONObject(dataStr);
							hasnext = data.getInt("hasnext")+"";
							cs = data.getInt("nextstartpos")+"";
							info = data.getJSONArray("info");
							if (!info.isNull(0)) {
								for (int i = 0; i < info.length(); i++) {
									JSONObject o = info.getJSONObject(i);// o is already a follower
									int iv = o.getInt("isvip");
									// isvip 1 marks a verified fan, the counterpart of the
									// verified flag on the Sina path.
									if (iv == 1) {// if verified fans
										VFANSNUM++; // verified fans num ++!
									}																	
								}
							}
						}
						// A negative hasnext stops paging without storing the count or sending a
						// message.
						if(Integer.parseInt(hasnext) >=0 ){
							recursionTencent(Integer.parseInt(hasnext), Integer.parseInt(cs), 65535);
						}
				
				} catch (JSONException e) {
					// A malformed reply ends the flow with arg1 0; VFANSNUM keeps what earlier
					// pages added but is not stored.
					e.printStackTrace();
					if (BaseActivity.isSdjWBLogin) {
						BaseActivity.isSdjWBLogin = false;
						Message message = BaseActivity.kl_weibo_h
								.obtainMessage();
						message.arg1 = 0;
						BaseActivity.kl_weibo_h.sendMessage(message);
					}
				} 
		}
	}

	
}
