/*
 * Runs as a Runnable to look up an address's mail domain on the server. It keeps only the part
 * after the @, fetches a JSON reply with timeout 10, and when errCode is NA and pop is non-empty,
 * it posts pop to BaseActivity.email_other_h in a message with arg1 110. The last reply is kept in
 * a static field shared by all instances.
 */
package com.calnovex.app.util;

import com.calnovex.ca.util.ServerAddress;
import android.content.Context;
import android.os.Message;

import com.calnovex.ca.activity.BaseActivity;

import org.json.JSONObject;
import org.json.JSONTokener;

public class DomainChecker implements Runnable {

	private Context context;

	private static String lastResponse = "";

	private String domain = "";

	DateStringUtils validator = new DateStringUtils();

	public DomainChecker(Context ctx, String domain) {
		this.context = ctx;
		this.domain = domain;
	}

	public void run() {
		// Without an @, indexOf returns -1, so the whole string is used as the domain.
		domain = domain.substring(domain.indexOf("@") + 1);

		lastResponse = TimedFetcher
				.fetchWithTimeout(
						ServerAddress.ROOT + "/origin/mxrr.php?domain="
								+ domain, 10);
		if (lastResponse == "")
			return;
		// Parse errors and missing keys are swallowed, and then nothing is posted.
		try {
			JSONTokener jt = new JSONTokener(lastResponse);
			JSONObject jobjone = (JSONObject) jt.nextValue();
			String errCode = jobjone.getString("errCode");
			String pop = jobjone.getString("pop");
			if (DateStringUtils.isNotEmpty(errCode) && errCode.equalsIgnoreCase("NA")) {
				if (DateStringUtils.isNotEmpty(pop)) {
					BaseActivity.email_other_h.obtainMessage();
					Message msg = BaseActivity.email_other_h.obtainMessage();
					msg.arg1 = 110;
					msg.obj = pop;
					BaseActivity.email_other_h.sendMessage(msg);
				}
			}
		} catch (Exception e) {
		}

	}
}
