package com.tencent.weibo.sdk.android.api.util;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

import android.content.Context;

/**
 * Stand-in for the Tencent Weibo SDK's Util: the device's own IPv4 address, sent as clientip.
 */
public class Util {
	public static String getLocalIPAddress(Context context) {
		try {
			for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
				for (InetAddress a : Collections.list(ni.getInetAddresses())) {
					if (!a.isLoopbackAddress() && a.getAddress().length == 4) {
						return a.getHostAddress();
					}
				}
			}
		} catch (Exception e) {
		}
		return "127.0.0.1";
	}
}
