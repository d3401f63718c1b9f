package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK's position-reminder listener.
 */
public abstract class BDNotifyListener {
	public void onNotify(BDLocation location, float distance) {
	}
}
