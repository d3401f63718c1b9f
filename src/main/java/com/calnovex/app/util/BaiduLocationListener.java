/*
 * Receives location callbacks from the Baidu location SDK and passes the results on. A non-null
 * fix is copied into the shared BaseActivity.locEntity, and then the owning BaiduLocation's client
 * is stopped, so each start of that client stores at most one fix through this listener. POI
 * callbacks are instead formatted into multi-line text and handed to
 * BaiduLocation.showLocationText.
 */
package com.calnovex.app.util;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.calnovex.ca.activity.BaseActivity;

public class BaiduLocationListener implements BDLocationListener {

	/**
	 * Owner whose locationClient is stopped after a fix and whose text display receives POI
	 * output.
	 */
	final BaiduLocation baiduLocation;

	public BaiduLocationListener(BaiduLocation location) {
		this.baiduLocation = location;
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		if (location == null)
			return;
		BaseActivity.locEntity.setLocType(location.getLocType());
		BaseActivity.locEntity.setLatitude(location.getLatitude());
		BaseActivity.locEntity.setLongitude(location.getLongitude());
		// Address and city code are rewritten only for types 61 and 161; for any other type they
		// keep their previous values, while coordinates, type and time are still overwritten.
		if (location.getLocType() == 61) {
			BaseActivity.locEntity.setAddress("\u672a\u77e5");
			BaseActivity.locEntity.setCityCode("\u672a\u77e5");
		} else if (location.getLocType() == 161) {
			BaseActivity.locEntity.setAddress(location.getAddrStr());
			BaseActivity.locEntity.setCityCode(location.getCityCode());
		}
		BaseActivity.locEntity.setTime(location.getTime());
		// Updates stop after the first non-null fix; a null fix returns early and leaves the
		// client running.
		this.baiduLocation.locationClient.stop();
	}

	@Override
	public void onReceivePoi(BDLocation location) {
		if (location == null)
			return;
		StringBuffer buffer = new StringBuffer(256);
		buffer.append("Poi time : ");
		buffer.append(location.getTime());
		buffer.append("\nerror code : ");
		buffer.append(location.getLocType());
		buffer.append("\nlatitude : ");
		buffer.append(location.getLatitude());
		buffer.append("\nlontitude : ");
		buffer.append(location.getLongitude());
		buffer.append("\nradius : ");
		buffer.append(location.getRadius());
		if (location.getLocType() == 161) {
			buffer.append("\naddr : ");
			buffer.append(location.getAddrStr());
		}
		if (location.hasPoi()) {
			buffer.append("\nPoi:");
			buffer.append(location.getPoi());
		} else {
			buffer.append("noPoi information");
		}
		this.baiduLocation.showLocationText(buffer.toString());
	}
}
