/*
 * Finds the POP server for an email address's domain: run queries mxrr.php, parses the JSON reply
 * and, on success, posts the pop value to BaseActivity.email_other_h as a Message with arg1 110.
 * It blocks for up to 10 seconds on the shared HTTP pool, so it belongs on a worker thread.
 */
package com.calnovex.ca.util;

import android.content.Context;
import android.os.Message;

import com.calnovex.ca.activity.BaseActivity;

import org.json.JSONObject;
import org.json.JSONTokener;

public class GetPopThread implements Runnable 
{

	private Context context ;
	private String domain = "";
	private static String json = "";
	Util util = new Util();
	
	public GetPopThread(Context context,String domain)
	{
		this.context = context;
		this.domain = domain;
	}
	
	@Override
	public void run() {
		
		// Keeps the text after the first '@'; with no '@', indexOf gives -1, so the whole string
		// is used.
		domain = domain.substring(domain.indexOf("@")+1);
		
		json = HttpExecutorService.getHttpText(
				ServerAddress.ROOT + "/origin/mxrr.php?domain="+domain,10);
		
		if(json != "")
		{
			try
			{	      
				JSONTokener jsonParser = new JSONTokener(json);   
				JSONObject jsonObj = (JSONObject) jsonParser.nextValue();
				String errCode = jsonObj.getString("errCode");
				String pop = jsonObj.getString("pop");
				
				if(util.isNotNull(errCode) && errCode.equalsIgnoreCase("NA") && util.isNotNull(pop))
				{
					BaseActivity.email_other_h.obtainMessage();
					Message msg = BaseActivity.email_other_h.obtainMessage();
					msg.arg1 = 110;
					msg.obj = pop;
					BaseActivity.email_other_h.sendMessage(msg);
					
			
				}
			}
			catch (Exception e)
			{
				
			}
		}
	
	}

}
