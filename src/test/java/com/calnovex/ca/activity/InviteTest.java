package com.calnovex.ca.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.calnovex.stub.server.CompanyServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Invites from the app's start: a signed-in user with no code makes one through 定制 and offers it to
 * the apps that share text; after a friend's first repayment with it, the ranking and the invited
 * friends show the server's bonus.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppStart.ShadowHostSurfaceView.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InviteTest {
	static final String FRIEND = "110101199202022345";

	@Test
	public void aCodeMadeThroughTheCustomiseRowIsSharedAndTheRankingAndFriendsShowTheBonus() throws Exception {
		CompanyServer server = CardRepaymentTest.server();
		Application app = RuntimeEnvironment.getApplication();
		ResolveInfo wechat = new ResolveInfo();
		wechat.activityInfo = new ActivityInfo();
		wechat.activityInfo.packageName = "com.tencent.mm";
		wechat.activityInfo.name = "com.tencent.mm.ui.tools.ShareImgUI";
		Intent send = new Intent(Intent.ACTION_SEND).addCategory(Intent.CATEGORY_DEFAULT).setType("text/plain");
		shadowOf(app.getPackageManager()).addResolveInfoForIntent(send, wechat);

		// signed in from the invite page's way in: the server has no code for me, 定制 makes one
		KlSendInviteCodeActivity invite = (KlSendInviteCodeActivity) CardRepaymentTest.signIn(server, true);
		waitFor(invite, R.id.sendInvite_tv4, "点击定制邀请码");
		invite.findViewById(R.id.sendInvite_linear2).performClick();
		Dialog customise = ShadowDialog.getLatestDialog();
		((EditText) customise.findViewById(R.id.dialog_et)).setText("ZHANG888");
		customise.findViewById(R.id.confirmBtn).performClick();
		waitFor(invite, R.id.sendInvite_tv3, "ZHANG888");
		assertEquals("您的邀请码", text(invite.findViewById(R.id.sendInvite_tv4)).trim());
		invite.findViewById(R.id.send_iviteCode).performClick();
		ListView targets = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listView);
		assertEquals(1, targets.getAdapter().getCount());
		targets.performItemClick(null, 0, 0);
		Intent shared = shadowOf(invite).getNextStartedActivity();
		assertEquals(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI"), shared.getComponent());
		assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).contains("ZHANG888"));

		// a friend used it and repaid a card for the first time; the page again shows my code and the bonus
		server.invitedRepaid("ZHANG888", FRIEND, "李四", "13900139000");
		app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		invite = Robolectric.buildActivity(KlSendInviteCodeActivity.class).setup().get();
		waitFor(invite, R.id.sendInvite_tv3, "ZHANG888");
		assertEquals("5.00", text(invite.findViewById(R.id.sendInvite_tv1)).trim());
		String ranking = text(open(invite, R.id.sendInvite_BtnSta).findViewById(R.id.kl_rankList));
		assertTrue(ranking, ranking.contains("张*") && ranking.contains("5.00元"));
		String friends = text(open(invite, R.id.sendInvite_linear1).findViewById(R.id.listView_friends));
		assertTrue(friends, friends.contains("尾号139****9000") && friends.contains("5.00"));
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
