package com.calnovex.app.util;

import android.content.Context;

import com.calnovex.ca.util.KlCommunicationThread;

/**
 * 闪电借与服务器的一次通讯 (按 type)，与 ca.util.KlCommunicationThread 同为一物。
 */
public class RequestTask extends KlCommunicationThread {
	public RequestTask(String type, Context context) {
		super(type, context);
	}
}
