package com.calnovex.ca.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.calnovex.app.util.PreferenceStore;
import com.calnovex.ca.util.ServerAddress;
import com.calnovex.stub.server.CompanyServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** J12: the user's invite code from the server offered to the apps that share text, the ranking and the invited friends. */
@RunWith(RobolectricTestRunner.class)
public class InviteTest {
	static final String ME = "110101199001011234", FRIEND = "110101199202022345";

	@Test
	public void theInviteCodeIsSharedAndTheRankingAndFriendsShowTheServersBonus() throws Exception {
		CompanyServer server = CompanyServer.shared();
		server.reset();
		ServerAddress.ROOT = server.url();
		Application app = RuntimeEnvironment.getApplication();
		// earlier I repaid a card and made my code; a friend used it and repaid a card for the first time
		as(ME, "张三", "13800138000");
		server.settlePayment(repay("6222021234567890123", "6225881234567890"), true);
		PmCommon.pmICGenCode("ZHANG888", "6225881234567890");
		as(FRIEND, "李四", "13900139000");
		PmCommon.pmICUseCode("ZHANG888");
		server.settlePayment(repay("6222029876543210987", "6225887654321098"), true);

		// signed in to the repayment service on this phone
		as(ME, "张三", "13800138000");
		PreferenceStore.setLogged(true);
		PrefsUtil.savePreference(app, "HAS_PAYED", "true");
		BaseActivity.rankList.clear();
		app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		ResolveInfo wechat = new ResolveInfo();
		wechat.activityInfo = new ActivityInfo();
		wechat.activityInfo.packageName = "com.tencent.mm";
		wechat.activityInfo.name = "com.tencent.mm.ui.tools.ShareImgUI";
		Intent send = new Intent(Intent.ACTION_SEND).addCategory(Intent.CATEGORY_DEFAULT).setType("text/plain");
		shadowOf(app.getPackageManager()).addResolveInfoForIntent(send, wechat);

		KlSendInviteCodeActivity invite = Robolectric.buildActivity(KlSendInviteCodeActivity.class).setup().get();
		waitFor(invite, R.id.sendInvite_tv3, "ZHANG888");
		assertEquals("5.00", text(invite.findViewById(R.id.sendInvite_tv1)).trim());
		invite.findViewById(R.id.send_iviteCode).performClick();
		ListView targets = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listView);
		assertEquals(1, targets.getAdapter().getCount());
		targets.performItemClick(null, 0, 0);
		Intent shared = shadowOf(invite).getNextStartedActivity();
		assertEquals(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI"), shared.getComponent());
		assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).contains("ZHANG888"));

		String ranking = text(open(invite, R.id.sendInvite_BtnSta).findViewById(R.id.kl_rankList));
		assertTrue(ranking, ranking.contains("张*") && ranking.contains("5.00元"));
		String friends = text(open(invite, R.id.sendInvite_linear1).findViewById(R.id.listView_friends));
		assertTrue(friends, friends.contains("尾号139****9000") && friends.contains("5.00"));
	}

	/** A repayment of 500 yuan from the debit card to the credit card; its eid. */
	static int repay(String credit, String debit) {
		BaseActivity.pmData.c_no = credit;
		BaseActivity.pmData.d_no = debit;
		BaseActivity.pmData.amt = 500;
		return Integer.parseInt(PmCommon.payReq(BaseActivity.pmData));
	}

	/** Signed in to the repayment service as this person (what PM_ID, PM_NAME, PM_MB and pmData hold after sign-in). */
	static void as(String id, String name, String mb) {
		PrefsUtil.savePreference(RuntimeEnvironment.getApplication(), "PM_ID", id);
		BaseActivity.pmDataInit();
		BaseActivity.pmData.id = id;
		BaseActivity.pmData.name = name;
		BaseActivity.pmData.mb = mb;
	}

	static void waitFor(Activity a, int id, String want) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (!text(a.findViewById(id)).contains(want) && System.currentTimeMillis() < end) {
			ShadowLooper.idleMainLooper();
			Thread.sleep(20);
		}
		assertEquals(want, text(a.findViewById(id)).trim());
	}

	static String text(View v) {
		if (v instanceof ListView) {
			ListView l = (ListView) v;
			StringBuilder b = new StringBuilder();
			for (int i = 0; i < l.getAdapter().getCount(); i++) b.append(text(l.getAdapter().getView(i, null, l)));
			return b.toString();
		}
		if (v instanceof TextView) return ((TextView) v).getText() + "\n";
		StringBuilder b = new StringBuilder();
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++)
			b.append(text(((ViewGroup) v).getChildAt(i)));
		return b.toString();
	}

	static Activity open(Activity from, int id) throws Exception {
		from.findViewById(id).performClick();
		Intent next = shadowOf(from).getNextStartedActivity();
		return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
	}
}
