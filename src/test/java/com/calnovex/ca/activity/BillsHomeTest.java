package com.calnovex.ca.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.kirin.StatUpdateAgent;
import com.calnovex.ca.billing.BillNumberGroup;
import com.calnovex.ca.billing.DataManager;

import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The bill list (BankInfoActivity) and the card screen (CardInfoActivity), from the app's
 * start, with two cards' mail bills saved as the bill parse server returns them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppStart.ShadowHostSurfaceView.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BillsHomeTest {

	/** One statement line, in BillMonthItem's stored form. */
	static String item(String date, String amount, String usage) {
		return String.join("-_@@@@_-", "id", "消费", date, date, usage, "null", amount, "1234", "", "", "", "r");
	}

	/** One month's statement, in BillMonth's stored form, with one line. */
	static String month(String billDay, String cycle, String due, String amount, String line) {
		return String.join("-_@@@@@@_-", billDay, "m", "r", "RMB", billDay, cycle, due, amount, "p", "0", "0",
				amount, "0", amount, "0", "0", "0000-0000-0000-1234", "s", "n", "<-<<" + line + ">>->");
	}

	/** One card, in BillNumber's stored form: bank mail address, credit limit, bank icon and name. */
	static String card(String bankMail, String icon, String bank, String... months) {
		return String.join("-_@@@@@@@@_-", bank + "md5", "me@example.com", bankMail, "20000", "0", "1234",
				"2014-01-01", icon, bank, "<-<<" + String.join(">>-@@@@@@@@-<<", months) + ">>->");
	}

	@Test
	public void homeListsBothCardsWithTheirLatestDueAndACardOpensItsMonths() throws Exception {
		BaseActivity.activityList.clear();
		BillNumberGroup bills = new BillNumberGroup();
		bills.parse(card("ccsvc@message.cmbchina.com", "CMB", "招商银行",
				// stored newest first: the list must still show the latest month
				month("2014/03/05", "2014/02/06-2014/03/05", "2014/03/23", "1234.5", item("20140301", "1234.5", "超市")),
				month("2014/02/05", "2014/01/06-2014/02/05", "2014/02/23", "300", item("20140201", "300", "加油")))
				+ "<@@@@@@@@>"
				+ card("webmaster@icbc.com.cn", "ICBC", "工商银行",
						month("2014/03/10", "2014/02/11-2014/03/10", "2014/04/04", "880", item("20140305", "880", "餐饮"))));
		DataManager.getInstance(RuntimeEnvironment.getApplication()).save(bills);
		// the mail import leaves the list in email mode
		PrefsUtil.putOrRemovePreference(RuntimeEnvironment.getApplication(), "BANK_CARDINFO_STATE", "EMAIL");

		Activity launcher = Robolectric.buildActivity(KLActivity.class).setup().visible().get();
		List<Activity> shown = AppStart.runBoot(launcher, 20000);
		BankInfoActivity home = (BankInfoActivity) shown.get(0);

		LinearLayout list = (LinearLayout) home.findViewById(R.id.ll_info_list);
		// two card rows, then the bottom buttons
		assertEquals(3, list.getChildCount());
		assertEquals("招商银行  1234", text(list.getChildAt(0), R.id.email_ll_t1));
		assertEquals("3月应还", text(list.getChildAt(0), R.id.email_bb_t1));
		assertEquals("￥1,234.50", text(list.getChildAt(0), R.id.email_bb_t2));
		assertEquals("工商银行  1234", text(list.getChildAt(1), R.id.email_ll_t1));
		assertEquals("￥880.00", text(list.getChildAt(1), R.id.email_bb_t2));

		list.getChildAt(0).findViewById(R.id.rl_email_bank).performClick();
		Intent open = shadowOf(home).getNextStartedActivity();
		CardInfoActivity card = Robolectric.buildActivity(CardInfoActivity.class, open).setup().get();
		LinearLayout months = (LinearLayout) card.findViewById(R.id.ll_root);
		assertEquals(2, months.getChildCount());
		// newest first, and only it open
		assertEquals("3月", text(months.getChildAt(0), R.id.btn_root1_1));
		assertEquals("1,234.50", text(months.getChildAt(0), R.id.btn_root1_3));
		assertEquals(View.VISIBLE, months.getChildAt(0).findViewById(R.id.ll_list).getVisibility());
		assertEquals("2月", text(months.getChildAt(1), R.id.btn_root1_1));
		assertEquals(View.GONE, months.getChildAt(1).findViewById(R.id.ll_list).getVisibility());
		months.getChildAt(1).findViewById(R.id.rl_root_1).performClick();
		assertEquals(View.VISIBLE, months.getChildAt(1).findViewById(R.id.ll_list).getVisibility());
		ShadowLooper.idleMainLooper();
	}

	/** The update check at each start of the home, from the app's start. */
	@Test
	public void homeOffersTheNewerVersionThatTheCheckFinds() throws Exception {
		HashMap<String, String> newer = new HashMap<String, String>();
		newer.put("appurl", "https://download.example.com/app-2.0.apk");
		newer.put("note", "修复账单导入");
		StatUpdateAgent.newerVersion = newer;
		BaseActivity.activityList.clear();
		Activity home = AppStart.runBoot(Robolectric.buildActivity(KLActivity.class).setup().visible().get(), 20000).get(0);
		AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("修复账单导入", shadowOf(update).getMessage().toString());
		update.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertFalse(update.isShowing());
		assertNull(shadowOf(home).getNextStartedActivity());

		// the home's next start asks again; this time the user updates
		home = Robolectric.buildActivity(BankInfoActivity.class).setup().visible().get();
		ShadowLooper.idleMainLooper();
		update = ShadowAlertDialog.getLatestAlertDialog();
		update.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertFalse(update.isShowing());
		Intent download = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, download.getAction());
		assertEquals("https://download.example.com/app-2.0.apk", download.getDataString());

		// up to date: no dialog
		StatUpdateAgent.newerVersion = null;
		Robolectric.buildActivity(BankInfoActivity.class).setup().visible().get();
		ShadowLooper.idleMainLooper();
		assertSame(update, ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void couponButtonTakesOnlyAnEightCharacterActivationCode() {
		BankInfoActivity home = Robolectric.buildActivity(BankInfoActivity.class).setup().get();
		home.findViewById(R.id.rl_btn_3).performClick();
		// "item1": type the code
		((LinearLayout) home.kld.findViewById(R.id.listarea)).getChildAt(0).performClick();
		EditText code = (EditText) home.ked.findViewById(R.id.et);
		code.setText("1234567");
		home.ked.findViewById(R.id.btn).performClick();
		assertTrue(home.ked.isShowing());
		code.setText("12345678");
		home.ked.findViewById(R.id.btn).performClick();
		assertFalse(home.ked.isShowing());
		assertTrue(home.knd.isShowing());
		assertEquals("12345678", BaseActivity.pmData.couponCode);
	}

	static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}
}
