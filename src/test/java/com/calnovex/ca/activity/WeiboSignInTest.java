package com.calnovex.ca.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDKUIShell;

import com.calnovex.app.util.PreferenceStore;
import com.calnovex.ca.LnWeiboEntry;
import com.weibo.sdk.android.api.WeiboAPI;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Signing in with Weibo from the loan's verification steps, and the account read into step 4. */
@RunWith(RobolectricTestRunner.class)
public class WeiboSignInTest {

	@After
	public void forgetTheAccount() {
		Platform.ACCOUNTS.clear();
		WeiboAPI.REPLIES.clear();
	}

	@Test
	public void signingInReadsTheFollowersIntoTheWeiboStep() throws Exception {
		// what the Weibo service answers (the stand-ins answer with what the run gives them)
		Platform.ACCOUNTS.put("SinaWeibo", new PlatformDb("token-1", "1234567", "张三"));
		WeiboAPI.REPLIES.put("account/get_uid", "{\"uid\":1234567}");
		WeiboAPI.REPLIES.put("users/show", "{\"created_at\":\"Mon Jan 04 10:00:00 +0800 2010\","
				+ "\"followers_count\":\"120\",\"statuses_count\":\"300\",\"location\":\"北京\","
				+ "\"description\":\"\",\"id\":\"1234567\",\"bi_followers_count\":\"20\"}");
		WeiboAPI.REPLIES.put("users/rank", "{\"rank\":\"5\"}");
		WeiboAPI.REPLIES.put("friendships/followers",
				"{\"users\":[{\"verified\":true},{\"verified\":false}],\"next_cursor\":0,\"total_number\":2}");
		// steps 1 to 3 passed, no Weibo account yet
		BaseActivity.lnWeiboEntry = new LnWeiboEntry();
		BaseActivity.klData.setId("110101199001011237");
		PreferenceStore.setIdCard("110101199001011237");
		PreferenceStore.setFrame1(1);
		PreferenceStore.setFrame2(1);
		KlDebitCardVerify.cardNumber = "6225881234567890";
		KlVerify.verifyState3 = 1;

		KlVerify verify = Robolectric.buildActivity(KlVerify.class).setup().get();
		verify.findViewById(R.id.credit_verify_frame4).performClick();
		open(verify, ShareSDKUIShell.class);
		assertEquals("1234567", BaseActivity.lnWeiboEntry.getWb());
		assertEquals("张三", BaseActivity.lnWeiboEntry.getWb_nick());

		Intent next = shadowOf(verify).peekNextStartedActivity();
		assertTrue(next.getBooleanExtra("WBLogin", false));
		KlVerifyWeibo weibo = open(verify, KlVerifyWeibo.class);
		long end = System.currentTimeMillis() + 20000;
		while (!weibo.confirmButton.getText().toString().equals("确定")) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(20);
			ShadowLooper.idleMainLooper();
		}
		assertEquals("120", text(weibo, R.id.tv_weibo4_));
		assertEquals("是", text(weibo, R.id.tv_weibo2_));
		assertEquals("1", PreferenceStore.getWbVFuns());
		assertEquals("昵  称：张三", text(weibo, R.id.tv_name));
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** The screen that from started last, created from its intent. */
	static <T extends Activity> T open(Activity from, Class<T> cls) {
		Intent i = shadowOf(from).getNextStartedActivity();
		assertEquals(cls.getName(), i.getComponent().getClassName());
		return Robolectric.buildActivity(cls, i).setup().get();
	}
}
