/*
 * For each message whose what is 5, increments the owner's pressCount and passes the new count to
 * the owner's longPressListener.
 */
package com.calnovex.app.util;

import android.os.Handler;
import android.os.Message;

class PressHandler extends Handler {
	final KlPressButton owner;
	PressHandler(KlPressButton owner) {
		this.owner = owner;
	}
	@Override
	public void handleMessage(Message msg) {			
		if (msg.what == 5) {
			owner.pressCount++;
			owner.longPressListener.onProgress(owner.pressCount);
		}
	}
}
