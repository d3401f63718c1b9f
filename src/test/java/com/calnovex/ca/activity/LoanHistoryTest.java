package com.calnovex.ca.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.calnovex.app.util.PreferenceStore;
import com.calnovex.ca.util.ServerAddress;
import com.calnovex.ca.view.MessageDialog;
import com.calnovex.stub.server.CompanyServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/** J10: the user's loans from the server, one opened, and a full repayment that the bank has not settled yet. */
@RunWith(RobolectricTestRunner.class)
public class LoanHistoryTest {
	static final String ID = "110101199001011234", DEBIT = "6225881234567890";

	@Test
	public void loansAreListedOneOpensAndARepaymentIsAnsweredUnpaid() throws Exception {
		CompanyServer server = CompanyServer.shared();
		server.reset();
		ServerAddress.ROOT = server.url();
		server.grantLoan(ID, DEBIT, 800, 20, 60, true);
		int eid = server.grantLoan(ID, DEBIT, 1000, 30, 5, false);
		// signed in on this phone: the identity, then what sign-in syncs
		BaseActivity.klData = new KlCommon.KLDATA();
		BaseActivity.klData.setId(ID);
		BaseActivity.klData.setName("张三");
		BaseActivity.klData.setMb("13800138000");
		PreferenceStore.setIdCard(ID);
		PreferenceStore.setName("张三");
		PreferenceStore.setMobile("13800138000");
		PreferenceStore.setPayEid(-1); // no repayment pending on this phone
		KlCommon.klSyncHistory(RuntimeEnvironment.getApplication());
		BaseActivity.HAS_TO_PAY = KlCommon.klCheckIsPayLastLender();

		Activity index = Robolectric.buildActivity(KlIndexLogged.class).setup().get();
		ListView list = (ListView) open(index, R.id.shandianjie_record_relative).findViewById(R.id.listView_record);
		assertEquals(2, list.getAdapter().getCount());
		String rows = text(list.getAdapter().getView(0, null, list)) + text(list.getAdapter().getView(1, null, list));
		assertTrue(rows, rows.contains("借款 ￥1000 元") && rows.contains("借款 ￥800 元"));
		list.performItemClick(null, 1, 1);
		assertTrue(text(list.getAdapter().getView(1, null, list)).contains("还款 ￥826.0 元"));

		// the unpaid loan, as the app opens it when there is one to repay
		assertTrue(BaseActivity.HAS_TO_PAY);
		KlLoanHistory history = Robolectric.buildActivity(KlLoanHistory.class).setup().get();
		assertEquals("￥1000 元", ((TextView) history.findViewById(R.id.success_linear3_Money)).getText().toString());
		history.findViewById(R.id.payAll_linear).performClick();
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertEquals("还款请求已发送，可以点击查询按钮查询状态!", answer(ask));
		assertEquals(eid, BaseActivity.payEid);
		assertEquals("查询还款状态", ((TextView) history.findViewById(R.id.payAll_btn)).getText().toString());
	}

	static String text(View v) {
		if (v instanceof TextView) return ((TextView) v).getText() + "\n";
		StringBuilder b = new StringBuilder();
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++)
			b.append(text(((ViewGroup) v).getChildAt(i)));
		return b.toString();
	}

	/** The message of the next dialog that is not a progress note, waiting up to 10 s. */
	static String answer(AlertDialog before) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < end) {
			ShadowLooper.idleMainLooper();
			AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
			if (d != before && !(d instanceof MessageDialog)) return shadowOf(d).getMessage().toString();
			Thread.sleep(20);
		}
		throw new AssertionError("no answer");
	}

	static Activity open(Activity from, int id) throws Exception {
		from.findViewById(id).performClick();
		Intent next = shadowOf(from).getNextStartedActivity();
		return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
	}
}
