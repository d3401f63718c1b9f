/*
 * Background task that runs only while BaseActivity.IS_NETWORK_OK is set. It fetches the GETADV
 * utility reply, using the activity's URL parameters and a timeout argument of 10. When the
 * reply's JSON field show equals yes in any case, it posts the url field to BaseActivity.sms_h
 * with arg1 10001. A null, empty or unparsable reply posts nothing.
 */
package com.calnovex.ca.util;

import android.os.Message;

import com.calnovex.ca.activity.BaseActivity;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class NotifThread implements Runnable{
	private BaseActivity baseActivity;
	Util u=new Util();
	
	public NotifThread(BaseActivity baseActivity){
		this.baseActivity=baseActivity;
	}
	
	@Override
	public void run() {
		if(BaseActivity.IS_NETWORK_OK){
			String respStr=HttpExecutorService.getHttpText(ServerAddress.ROOT + "/origin/utils.php?act=GETADV"+baseActivity.getUrlPara(),10);
			if(respStr!=null&&respStr.length()>0){
				try {
					JSONTokener jsonParser = new JSONTokener(respStr);
					JSONObject jObj=(JSONObject)jsonParser.nextValue();
					
					// getString throws JSONException when the key is absent; the catch below then
					// swallows it and nothing is posted.
					String show=jObj.getString("show");
					
					if("yes".equalsIgnoreCase(show)){
						String url=jObj.getString("url");
						Message m = BaseActivity.sms_h.obtainMessage();
						m.arg1 = 10001;
						m.obj = url;
						BaseActivity.sms_h.sendMessage(m);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
	}

}
