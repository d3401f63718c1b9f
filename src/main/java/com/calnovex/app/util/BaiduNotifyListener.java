/*
 * Vibrates the owning BaiduLocation's vibrator for one second each time the SDK reports a position
 * notification.
 */
package com.calnovex.app.util;

import com.baidu.location.BDLocation;
import com.baidu.location.BDNotifyListener;

public class BaiduNotifyListener extends BDNotifyListener {
	BaiduLocation location = null;

	@Override
	public void onNotify(BDLocation mlocation, float distance) {
		location.vibrator.vibrate(1000L);
	}
}
