package com.calnovex.app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.calnovex.ca.activity.BaseActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The app's location client: one fix per start, copied into BaseActivity.locEntity, then stopped.
 */
@RunWith(RobolectricTestRunner.class)
public class BaiduLocationTest {

	@After
	public void clearFix() {
		LocationClient.fix = null;
	}

	@Test
	public void networkFixFillsTheSharedLocationAndStopsTheClient() {
		BDLocation fix = new BDLocation();
		fix.setLocType(161);
		fix.setLatitude(39.9);
		fix.setAddrStr("北京市海淀区");
		fix.setCityCode("131");
		LocationClient.fix = fix;

		BaiduLocation app = (BaiduLocation) RuntimeEnvironment.getApplication();
		app.mLocationClient.start();
		ShadowLooper.idleMainLooper();

		assertEquals("131", BaseActivity.locEntity.getCityCode());
		assertEquals("北京市海淀区", BaseActivity.locEntity.getAddr());
		assertEquals(39.9, BaseActivity.locEntity.getLatitude(), 0);
		assertFalse(app.locationClient.isStarted());
	}
}
