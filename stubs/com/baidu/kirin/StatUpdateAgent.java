// Stand-in for com.baidu.kirin.StatUpdateAgent (Baidu kirin update SDK), which no registry
// reached here serves. A plain stand-in that lets the code run: it asks no outside server; the
// check hands on the newer version that the run sets (newerVersion), else ALREADY_UP_TO_DATE, and
// a reported choice is acknowledged; both answers come on the main thread, as the real agent's
// callbacks do.
package com.baidu.kirin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.kirin.objects.KirinCheckState;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

public class StatUpdateAgent {
	/** The newer version that checkUpdate reports (its "appurl", "note" ...); null reports none. */
	public static HashMap<String, String> newerVersion;

	public static void checkUpdate(Context context, boolean onlyWifi, final CheckUpdateListener listener) {
		final HashMap<String, String> found = newerVersion;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (found != null)
					listener.checkUpdateResponse(KirinCheckState.NEWER_VERSION_FOUND, new HashMap<String, String>(found));
				else
					listener.checkUpdateResponse(KirinCheckState.ALREADY_UP_TO_DATE, new HashMap<String, String>());
			}
		});
	}

	public static void postUserChoice(Context context, int choice, final PostChoiceListener listener) {
		final JSONObject json = new JSONObject();
		try {
			json.put("choice", choice);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.PostUpdateChoiceResponse(json);
			}
		});
	}
}
