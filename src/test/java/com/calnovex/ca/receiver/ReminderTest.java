package com.calnovex.ca.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.calnovex.ca.activity.R;
import com.calnovex.ca.billing.BillNumberGroup;
import com.calnovex.ca.billing.DataManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Repayment reminders: the stored bills give the reminder list (KlNotificationActivity), a row
 * opens its card (KlNotifiItemActivity), whose button posts the reminder; its switch turns the
 * card's reminder off.
 */
@RunWith(RobolectricTestRunner.class)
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

	private static TextView rowStatus(KlNotificationActivity list) {
		ListView lv = (ListView) list.findViewById(R.id.noti_list);
		return (TextView) lv.getAdapter().getView(0, null, lv).findViewById(R.id.noti_item_tv3);
	}

	private static void touch(View v, int action, float x) {
		v.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, 1, 0));
	}

	@Test
	public void billDueInTwoDaysIsRemindedAndTheSwitchTurnsItOff() {
		Context context = RuntimeEnvironment.getApplication();
		Calendar due = Calendar.getInstance();
		due.add(Calendar.DATE, 2);
		BillNumberGroup bills = new BillNumberGroup();
		bills.parse(bill("1234-", "B", "平安银行", new SimpleDateFormat("yyyy/MM/dd").format(due.getTime())));
		DataManager.getInstance(context).save(bills);

		KlNotificationActivity list = Robolectric.buildActivity(KlNotificationActivity.class).setup().get();
		assertEquals("距还款日还有2天", rowStatus(list).getText().toString());
		ListView lv = (ListView) list.findViewById(R.id.noti_list);
		lv.performItemClick(lv.getAdapter().getView(0, null, lv), 0, 0);
		Intent open = shadowOf(list).getNextStartedActivity();
		assertEquals(KlNotifiItemActivity.class.getName(), open.getComponent().getClassName());

		KlNotifiItemActivity card = Robolectric.buildActivity(KlNotifiItemActivity.class, open).setup().get();
		card.findViewById(R.id.kl_notifi_btn).performClick();
		List<Notification> posted = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
				.getAllNotifications();
		assertEquals(1, posted.size());
		assertEquals("平安银行到期还款提醒", shadowOf(posted.get(0)).getContentTitle().toString());
		assertEquals("您尾号为1234的信用卡距还款日还有2天", shadowOf(posted.get(0)).getContentText().toString());

		// the card's switch, dragged to its off (left) side
		View off = card.findViewById(R.id.notify_switchBtn);
		touch(off, MotionEvent.ACTION_DOWN, 1);
		touch(off, MotionEvent.ACTION_UP, 1);
		assertEquals("尚未开启还款提醒", ((TextView) card.findViewById(R.id.noti_item_tv3)).getText().toString());

		KlNotificationActivity again = Robolectric.buildActivity(KlNotificationActivity.class).setup().get();
		assertEquals("尚未开启还款提醒", rowStatus(again).getText().toString());
		lv = (ListView) again.findViewById(R.id.noti_list);
		lv.performItemClick(lv.getAdapter().getView(0, null, lv), 0, 0);
		assertFalse(shadowOf(again).getNextStartedActivity().getBooleanExtra("notiFlag", true));
	}
}
