package com.calnovex.ca.activity;

import static com.calnovex.ca.activity.AppStart.waitUntil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.calnovex.ca.util.KlConstantUtil;
import com.calnovex.ca.util.KlSharedPreference;
import com.calnovex.ca.view.MessageDialog;
import com.calnovex.stub.server.CompanyServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * From the app's start an old borrower logs in on the loan page with the code sent to the
 * phone; the login brings back the loans from the server: listed, one opened with its contract,
 * and a full repayment that the bank has not settled yet.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppStart.ShadowHostSurfaceView.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LoanHistoryTest {
	static final String ID = "110101199001011237", MB = "13800138000", DEBIT = "6225881234567890";

	@Test
	public void oldUserLogsInAndFindsTheLoans() throws Exception {
		CompanyServer server = CompanyServer.shared();
		server.reset();
		server.registerUser(ID, "张三", MB);
		server.grantLoan(ID, DEBIT, 800, 20, 60, true);
		int eid = server.grantLoan(ID, DEBIT, 1000, 30, 5, false);
		BaseActivity.activityList.clear();
		AppStart.runBoot(Robolectric.buildActivity(KLActivity.class).setup().visible().get(), 20000);

		// 已有账户，请登录: name, ID number and mobile, then the code sent to the phone
		Activity unlog = Robolectric.buildActivity(KlIndexUnlog.class).setup().get();
		KlVerifyInfo info = (KlVerifyInfo) open(unlog, R.id.firstLoginIcon_layHeight);
		((EditText) info.findViewById(R.id.eT_verify_name)).setText("张三");
		((EditText) info.findViewById(R.id.eT_verify_id)).setText(ID);
		((EditText) info.findViewById(R.id.eT_verify_phone)).setText(MB);
		KlVerifyInfoOldUser login = (KlVerifyInfoOldUser) open(info, R.id.person_verify_nextbtn);
		waitUntil(() -> server.smsCode(MB) != null);
		String code = server.smsCode(MB);
		// a wrong code is refused by the server
		((EditText) login.findViewById(R.id.l6_i1)).setText(code.equals("999999") ? "100001" : "999999");
		login.findViewById(R.id.btn_next_1).performClick();
		waitUntil(() -> "输入的验证码有误".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(KlSharedPreference.getIsSDJOldUser());
		((EditText) login.findViewById(R.id.l6_i1)).setText(code);
		login.findViewById(R.id.btn_next_1).performClick();
		waitUntil(() -> login.infoDialog != null && login.infoDialog.isShowing());
		assertTrue(KlSharedPreference.getIsSDJOldUser());
		assertTrue(BaseActivity.HAS_TO_PAY);
		login.infoDialog.findViewById(R.id.s_ok_btn).performClick();
		Activity index = start(shadowOf(login).getNextStartedActivity());
		// the logged-in loan page refuses fewer days than the least loan
		((EditText) index.findViewById(R.id.borrowTime_et_loginAgain)).setText("0");
		index.findViewById(R.id.apply_money_btn_loginAgain).performClick();
		assertEquals("借款天数不能小于" + KlConstantUtil.minDays + "天！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		assertNull(shadowOf(index).peekNextStartedActivity());

		// 借款记录: both loans; the repaid one opens and its contract is downloaded
		Activity more = open(index, R.id.shandianjie_record_relative);
		ListView list = (ListView) more.findViewById(R.id.listView_record);
		assertEquals(2, list.getAdapter().getCount());
		String rows = text(list.getAdapter().getView(0, null, list)) + text(list.getAdapter().getView(1, null, list));
		assertTrue(rows, rows.contains("借款 ￥1000 元") && rows.contains("借款 ￥800 元"));
		list.performItemClick(null, 1, 1);
		ViewGroup row = (ViewGroup) list.getAdapter().getView(1, null, list);
		assertTrue(text(row).contains("还款 ￥826.0 元"));
		AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
		row.getChildAt(row.getChildCount() - 1).performClick();
		assertEquals("下载成功，请选择！", answer(shown));

		// the unpaid loan, as the app opens it when there is one to repay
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

	/** Taps the view and opens the screen that it starts (now or after the server answers). */
	static Activity open(Activity from, int id) throws Exception {
		from.findViewById(id).performClick();
		waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
		return start(shadowOf(from).getNextStartedActivity());
	}

	static Activity start(Intent next) throws Exception {
		return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
	}
}
