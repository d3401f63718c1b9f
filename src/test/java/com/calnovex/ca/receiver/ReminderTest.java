package com.calnovex.ca.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.calnovex.ca.activity.AppStart;
import com.calnovex.ca.activity.BaseActivity;
import com.calnovex.ca.activity.NewNotificationItemActivity;
import com.calnovex.ca.activity.R;
import com.calnovex.ca.billing.BillNumberGroup;
import com.calnovex.ca.billing.DataManager;
import com.calnovex.ca.util.ServerAddress;
import com.calnovex.stub.server.CompanyServer;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Reminders, from the app's start: the menu's reminder list (NewMenuActivity) shows the stored bill due
 * in two days, its row opens the card's reminder settings (NewNotificationItemActivity), and the
 * menu's remind switch turns the reminders off, which the server keeps for the mailbox. Nothing on
 * this path posts a notification.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppStart.ShadowHostSurfaceView.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReminderTest {

	/** One card's bill as DataManager stores it (BillNumber and BillMonth text), due on payDate. */
	private static String bill(String card, String icon, String bank, String payDate) {
		String[] item = new String[12];
		java.util.Arrays.fill(item, "0");
		String[] month = new String[19];
		java.util.Arrays.fill(month, "0");
		month[0] = payDate; // 账单月
		month[6] = payDate; // 还款日
		String m = String.join("-_@@@@@@_-", month) + "-_@@@@@@_-<-<<" + String.join("-_@@@@_-", item) + ">>->";
		String[] number = { "0", "0", "0", "0", "0", card, "0", icon, bank };
		return String.join("-_@@@@@@@@_-", number) + "-_@@@@@@@@_-<-<<" + m + ">>->";
	}

	/** The reminder row of the card, and the reminder settings screen that a tap on it opens. */
	private static NewNotificationItemActivity openRow(Activity menu, String status) {
		View row = ((LinearLayout) menu.findViewById(R.id.llRemind)).getChildAt(0);
		assertEquals(status, ((TextView) row.findViewById(R.id.tvRemindInfo)).getText().toString());
		row.performClick();
		Intent open = shadowOf(menu).getNextStartedActivity();
		return Robolectric.buildActivity(NewNotificationItemActivity.class, open).setup().get();
	}

	private static int remindChoice(Activity item) {
		return ((Spinner) item.findViewById(R.id.spChoseBeforeDay)).getSelectedItemPosition();
	}

	@Test
	public void billDueInTwoDaysIsInTheMenusReminderListAndTheSwitchTurnsRemindersOff() throws Exception {
		CompanyServer server = CompanyServer.shared();
		ServerAddress.ROOT = server.url(); // the switch tells the server
		Context context = RuntimeEnvironment.getApplication();
		Calendar due = Calendar.getInstance();
		due.add(Calendar.DATE, 2);
		BillNumberGroup bills = new BillNumberGroup();
		bills.parse(bill("1234-", "B", "平安银行", new SimpleDateFormat("yyyy/MM/dd").format(due.getTime())));
		DataManager.getInstance(context).save(bills);

		Activity menu = AppStart.openMenu();
		// the switch needs a bill mailbox
		((BaseActivity) menu).addEmail("me@bill.test", "pw", "127.0.0.1", "995", "995", "");
		assertEquals(View.VISIBLE, menu.findViewById(R.id.llRemind).getVisibility());
		NewNotificationItemActivity item = openRow(menu, "距还款日还有2天");
		assertEquals("平安银行 1234", ((TextView) item.findViewById(R.id.tvNotiTitle)).getText().toString());
		assertEquals(1, remindChoice(item)); // 提前3天

		// the remind switch, dragged to its off (left) side
		View off = menu.findViewById(R.id.svRemind);
		long t = SystemClock.uptimeMillis();
		off.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
		off.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, 1, 0));
		assertEquals(View.GONE, menu.findViewById(R.id.llRemind).getVisibility());
		// the server keeps it for the mailbox's address, all its cards
		long end = System.currentTimeMillis() + 20000;
		while (server.reminder("me@bill.test", "", "") == null && System.currentTimeMillis() < end)
			Thread.sleep(20);
		assertEquals("false", server.reminder("me@bill.test", "", ""));

		Activity again = AppStart.openMenu();
		assertEquals(View.GONE, again.findViewById(R.id.llRemind).getVisibility());
		assertEquals(0, remindChoice(openRow(again, "尚未开启还款提醒"))); // 关闭提醒
	}
}
