/*
 * Runnable that asks the server whether to show an advert and, when told yes, hands the advert URL
 * to BaseActivity.sms_h. Nothing is sent when the network flag is off, the fetch returns null or
 * empty text, show is not yes, or the JSON fails to parse.
 */
package com.calnovex.app.util;

import com.calnovex.ca.util.ServerAddress;
import android.os.Message;

import com.calnovex.ca.activity.BaseActivity;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 广告提示
 */
public class WebAdvertTask implements Runnable {

	DateStringUtils adCache = new DateStringUtils();
	private BaseActivity activity;

	public WebAdvertTask(BaseActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void run() {
		if (BaseActivity.IS_NETWORK_OK) {
			//查询广告
			String url = (ServerAddress.ROOT + "/origin/utils.php?act=GETADV"
					+ activity.getUrlPara())
					.replaceAll(" ", "%20");
			// Spaces in the query were replaced by %20 before this fetch; 10 is the timeout
			// argument passed to TimedFetcher.
			String result = TimedFetcher.fetchWithTimeout(url, 10);
			if (result != null && result.length() > 0) {
				JSONObject jsonObject;
				try {
					JSONTokener jsonParser = new JSONTokener(result);
					jsonObject = (JSONObject) jsonParser.nextValue();
					String show = jsonObject.getString("show");
					// The comparison ignores case, so "YES" also shows the advert.
					if ("yes".equalsIgnoreCase(show)) {
						String adUrl = jsonObject.getString("url");
						Message m = BaseActivity.sms_h.obtainMessage();
						m.arg1 = 10001;
						m.obj = adUrl;
						BaseActivity.sms_h.sendMessage(m);
					}

				} catch (JSONException e) {
					e.printStackTrace();
				}

			}

		}
	}

}
