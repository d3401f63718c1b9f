// Stand-in for com.umeng.analytics.MobclickAgent (Umeng analytics SDK), which no registry
// reached here serves. A plain stand-in that lets the code run: it sends nothing anywhere.
package com.umeng.analytics;

public class MobclickAgent {
	public static void setDebugMode(boolean debug) {
	}
}
