// Stand-in for Baidu's mobstat analytics SDK (com.baidu.mobstat), which no registry serves here.
// A plain stand-in: events are dropped.
package com.baidu.mobstat;

import android.content.Context;

public class StatService {

	public static void setAppChannel(Context context, String channel, boolean withCmd) {
	}

	public static void onEvent(Context context, String eventId, String label) {
	}
}
