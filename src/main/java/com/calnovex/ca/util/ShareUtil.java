/*
 * Collects share parameters in a map, with shareType starting at 1, and passes them to a ShareSDK
 * platform. This object listens for the outcome. Each callback builds a message with what 1, the
 * platform's action code in arg2 and a "shareInfo" text. UIHandler returns that message to
 * handleMessage, which shows it as a toast using the constructor's context. Setters must be called
 * before share, which reads the map at that moment.
 */
package com.calnovex.ca.util;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.framework.utils.UIHandler;

import java.util.HashMap;

public class ShareUtil implements PlatformActionListener, Handler.Callback {
	/**
	 * Keys and values are handed unchanged to Platform.ShareParams in share.
	 */
	private HashMap<String, Object> reqMap;
	private Handler uiHandler;
	private Context context;
	
	public ShareUtil(Context context) {
		this.context = context;
		reqMap = new HashMap<String, Object>();
		reqMap.put("shareType", 1);
	}
	
	public void setAddress(String address) {
		reqMap.put("address", address);
	}
	
	public void setTitle(String title) {
		reqMap.put("title", title);
	}

	public void setTitleUrl(String titleUrl) {
		reqMap.put("titleUrl", titleUrl);
	}

	public void setText(String text) {
		reqMap.put("text", text);
	}
	
	public String getText() {
		// Returns null when text was never set. After setText(null), String.valueOf turns the
		// stored null into the string "null".
		return reqMap.containsKey("text") ? String.valueOf(reqMap.get("text")) : null;
	}
	
	public void setImagePath(String imagePath) {
		// An empty or null path is ignored, so any earlier path stays in place.
		if (!TextUtils.isEmpty(imagePath)) {
			reqMap.put("imagePath", imagePath);
		}
	}
	
	public void setImageUrl(String imageUrl) {
		if (!TextUtils.isEmpty(imageUrl)) {
			reqMap.put("imageUrl", imageUrl);
		}
	}
	
	public void setUrl(String url) {
		reqMap.put("url", url);
	}
	
	public void setFilePath(String filePath) {
		reqMap.put("filePath", filePath);
	}

	public void setComment(String comment) {
		reqMap.put("comment", comment);
	}

	public void setSite(String site) {
		reqMap.put("site", site);
	}

	public void setSiteUrl(String siteUrl) {
		reqMap.put("siteUrl", siteUrl);
	}

	public void setVenueName(String venueName) {
		reqMap.put("venueName", venueName);
	}

	public void setVenueDescription(String venueDescription) {
		reqMap.put("venueDescription", venueDescription);
	}

	public void setLatitude(float latitude) {
		reqMap.put("latitude", latitude);
	}
	
	public void setLongitude(float longitude) {
		reqMap.put("longitude", longitude);
	}
	
	/**
	 * Returns the live map, so changes made through it change what share sends.
	 */
	public HashMap<String, Object> getReqMap() {
		return this.reqMap;
	}
	
	/**
	 * ctx is used only to look up the platform. Toasts still use the constructor's context.
	 */
	public void share(Context ctx, String platform) {
		Platform plat = ShareSDK.getPlatform(ctx, platform);
		plat.SSOSetting(false);
		Platform.ShareParams sp = new Platform.ShareParams(reqMap);
		// The listener is attached before share so that the outcome callbacks reach this object.
		plat.setPlatformActionListener(this);
		plat.share(sp);
	}

	@Override
	public void onError(Platform platform, int arg1, Throwable arg2) {

		Message msg = new Message();
		msg.getData().putCharSequence("shareInfo", "分享失败");
		msg.what = 1;
		msg.arg1 = 1;
		msg.arg2 = arg1;
		// Unlike the other callbacks, obj carries the throwable rather than the platform.
		msg.obj = arg2;
		UIHandler.sendMessage(msg, this);
	}

	@Override
	public void onComplete(Platform platform, int arg1,
			HashMap<String, Object> arg2) {
		Message msg = new Message();
		msg.getData().putCharSequence("shareInfo", "分享完成");
		msg.what = 1;
		msg.arg1 = 1;
		msg.arg2 = arg1;
		msg.obj = platform;
		UIHandler.sendMessage(msg, this);
	}

	@Override
	public void onCancel(Platform platform, int arg1) {
		Message msg = new Message();
		msg.what = 1;
		msg.arg1 = 1;
		msg.arg2 = arg1;
		msg.obj = platform;
		// Stored with putString, while the other callbacks use putCharSequence. getString still
		// reads all three because the stored values are String literals.
		msg.getData().putString("shareInfo", "取消分享");
		UIHandler.sendMessage(msg, this);
	}

	@Override
	public boolean handleMessage(Message msg) {
		// All three callbacks use what 1, so every outcome produces a toast.
		if (msg.what == 1) {
			String content = msg.getData().getString("shareInfo");
			Toast.makeText(context, content, Toast.LENGTH_SHORT).show();
		}
		return false;
	}

}
