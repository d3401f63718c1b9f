package com.calnovex.ca.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserCentreTest {

	/** Taps a view and opens the screen that the tap started. */
	private static Activity open(Activity from, int viewId) {
		from.findViewById(viewId).performClick();
		Intent next = shadowOf(from).getNextStartedActivity();
		try {
			return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
					.asSubclass(Activity.class), next).setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	private static String title(Activity a) {
		return ((TextView) a.findViewById(R.id.tvTitleContent)).getText().toString();
	}

	@Test
	public void accountOpensWithdrawal() {
		Activity account = Robolectric.buildActivity(UCAccount.class).setup().get();
		assertEquals("我的账户", title(account));
		Activity withdrawal = open(account, R.id.l2_t3);
		assertEquals(UCAccountwithdrawals.class, withdrawal.getClass());
		assertEquals("用户账户", title(withdrawal));
	}
}
