package com.calnovex.ca.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ScrollView;
import com.calnovex.ca.billing.BillNumberGroup;
import com.calnovex.ca.billing.DataManager;
import java.util.List;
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
 * On a phone of 360 x 740 dp, walks by touch from the start through the bills home, a card's
 * months and its statement, the menu, the mailbox screen and the coupon dialog. On each screen
 * every control that shows has a size, lies on the screen (or in a scrolling list) and is the
 * view that a touch on its centre reaches.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppStart.ShadowHostSurfaceView.class, qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenWalkTest {
	@Test
	public void eachControlOnTheWayFromTheStartHasASizeLiesOnTheScreenAndTakesATouch() throws Exception {
		BaseActivity.activityList.clear();
		BillNumberGroup bills = new BillNumberGroup();
		bills.parse(BillsHomeTest.card("ccsvc@message.cmbchina.com", "CMB", "招商银行",
				BillsHomeTest.month("2014/03/05", "2014/02/06-2014/03/05", "2014/03/23", "1234.5",
						BillsHomeTest.item("20140301", "1234.5", "超市"))));
		DataManager.getInstance(RuntimeEnvironment.getApplication()).save(bills);
		PrefsUtil.putOrRemovePreference(RuntimeEnvironment.getApplication(), "BANK_CARDINFO_STATE", "EMAIL");
		List<Activity> shown = AppStart.runBoot(Robolectric.buildActivity(KLActivity.class).setup().visible().get(), 20000);
		Activity home = shown.get(shown.size() - 1);

		Activity card = open(home, R.id.rl_email_bank, CardInfoActivity.class);
		open(card, R.id.rl_btn_1, Cardinfolist.class);
		Activity menu = open(home, R.id.button2, NewMenuActivity.class);
		open(menu, R.id.llMenuLine5, ManaEmailActivity.class);
		open(menu, R.id.llMenuLine7, NewCommonProblemActivity.class);
		// the lock switch turns on by a drag from its left end to its right end
		View lock = menu.findViewById(R.id.svPwd);
		drag(lock, 1, lock.getWidth() - 1, 1);
		Intent setLock = shadowOf(menu).getNextStartedActivity();
		assertEquals(NewPasswdActivity.class.getName(), setLock.getComponent().getClassName());
		checkControls(Robolectric.buildActivity(NewPasswdActivity.class, setLock).setup().visible().get()
				.getWindow().getDecorView());

		touch(home.findViewById(R.id.rl_btn_3));
		Dialog coupon = ShadowDialog.getLatestDialog();
		assertTrue(coupon.isShowing());
		checkControls(coupon.getWindow().getDecorView());
	}

	/** Checks the screen, touches the control and opens the screen that the touch starts. */
	static Activity open(Activity from, int id, Class<? extends Activity> expected) {
		checkControls(from.getWindow().getDecorView());
		touch(from.findViewById(id));
		Intent next = shadowOf(from).getNextStartedActivity();
		assertNotNull("a touch on " + name(from.findViewById(id)) + " opens nothing", next);
		assertEquals(expected.getName(), next.getComponent().getClassName());
		Activity a = Robolectric.buildActivity(expected, next).setup().visible().get();
		ShadowLooper.idleMainLooper();
		return a;
	}

	static void touch(View v) {
		drag(v, v.getWidth() / 2f, v.getWidth() / 2f, v.getHeight() / 2f);
	}

	/** A finger put down at (fromX, y) in the view and lifted at (toX, y), sent through the window. */
	static void drag(View v, float fromX, float toX, float y) {
		int[] at = new int[2];
		v.getLocationOnScreen(at);
		long t = SystemClock.uptimeMillis();
		View root = v.getRootView();
		root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0] + fromX, at[1] + y, 0));
		root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, at[0] + toX, at[1] + y, 0));
		ShadowLooper.idleMainLooper();
	}

	static void checkControls(View root) {
		ShadowLooper.idleMainLooper();
		check(root, root, false);
	}

	static void check(View root, View v, boolean scrolls) {
		if (v.getVisibility() != View.VISIBLE)
			return;
		if (v.isClickable()) {
			assertTrue(name(v) + " is 0 px", v.getWidth() > 0 && v.getHeight() > 0);
			int[] at = new int[2];
			v.getLocationOnScreen(at);
			int x = at[0] + v.getWidth() / 2, y = at[1] + v.getHeight() / 2;
			boolean onScreen = x >= 0 && y >= 0 && x < root.getWidth() && y < root.getHeight();
			assertTrue(name(v) + " is off the screen", onScreen || scrolls);
			if (onScreen)
				assertTrue(name(v) + " is covered", within(touched(root, x, y), v));
		}
		if (v instanceof ViewGroup) {
			boolean inner = scrolls || v instanceof ScrollView || v instanceof AbsListView;
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				check(root, ((ViewGroup) v).getChildAt(i), inner);
		}
	}

	/** The clickable view that a touch at x, y reaches: the last drawn child that holds the point. */
	static View touched(View v, int x, int y) {
		int[] at = new int[2];
		v.getLocationOnScreen(at);
		if (v.getVisibility() != View.VISIBLE || x < at[0] || y < at[1] || x >= at[0] + v.getWidth()
				|| y >= at[1] + v.getHeight())
			return null;
		if (v instanceof ViewGroup)
			for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
				View hit = touched(((ViewGroup) v).getChildAt(i), x, y);
				if (hit != null)
					return hit;
			}
		return v.isClickable() ? v : null;
	}

	static boolean within(View hit, View v) {
		for (View p = hit; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null)
			if (p == v)
				return true;
		return false;
	}

	static String name(View v) {
		return v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : v.getClass().getSimpleName();
	}
}
