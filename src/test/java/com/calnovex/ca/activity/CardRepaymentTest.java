package com.calnovex.ca.activity;

import static com.calnovex.ca.activity.AppStart.waitUntil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnovex.ca.util.ServerAddress;
import com.calnovex.stub.server.CompanyServer;
import com.zxing.activity.CaptureActivity;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Card repayment from the app's start: a user signs in at UCUserLogin with the SMS code, reaches the repayment
 * home and repays a card; a wrong coupon is refused, a scanned one is taken and checked again on the
 * confirmation; the repayment stays in process until the bank (the test) settles it, then the
 * history lists it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppStart.ShadowHostSurfaceView.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CardRepaymentTest {
	static final String ID = "11010519491231002X", NAME = "张三", MB = "13800138000";
	static final String CREDIT = "4367681234567890"; // 广发 credit card (the app's BIN table; the stand-in's lacks it)
	static final String DEBIT = "6212261234567890123", EARLIER_DEBIT = "6222029876543210987"; // 工商 debit cards (the stand-in lacks 621226)

	@Test
	public void aSignedInUserRepaysACardWithACouponAndFindsItInTheHistory() throws Exception {
		CompanyServer server = server();
		server.issueCoupon("AB12CD34", 5);
		PmIndexActivity index = (PmIndexActivity) signIn(server, false);
		PmPayThurderActivity pay = (PmPayThurderActivity) open(index, "给其他信用卡还款");
		// 确认还款 before any card is chosen, with part of a yuan: the page refuses all three
		pay.views.amountInput.setText("12.5");
		pay.findViewById(R.id.l4).performClick();
		assertEquals("请填写信用卡号\n请填写借记卡号\n请填写还款金额\n", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());

		pay.findViewById(R.id.l1).performClick(); // the credit card
		AlertDialog typeCard = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(typeCard).getView()).setText(CREDIT);
		typeCard.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitUntil(() -> pay.views.cardNumber.getText().toString().equals("4367 6812 3456 7890"));
		assertTrue(pay.views.tipText.getText().toString().matches("预计 \\d{4}-\\d\\d-\\d\\d 24点 之前到账。\\(仅供参考\\)"));

		pay.findViewById(R.id.l2).performClick(); // the saved debit cards, then 添加新借记卡
		PmDebitListActivity debits = (PmDebitListActivity) next(pay);
		assertTrue(text(debits.findViewById(R.id.credit_no)).replaceAll(" ", "").equals(EARLIER_DEBIT));
		debits.findViewById(R.id.btn_next_1).performClick();
		PmDebitEditActivity edit = (PmDebitEditActivity) next(debits); // typed twice: unequal numbers are refused
		PmDebitEditActivity.viewHolder.cardNoInput.setText(DEBIT);
		PmDebitEditActivity.viewHolder.confirmInput.setText(DEBIT.substring(0, 18) + "4");
		PmDebitEditActivity.viewHolder.nextButton1.performClick();
		assertEquals("两次输入的卡号不一样!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		PmDebitEditActivity.viewHolder.confirmInput.setText(DEBIT);
		PmDebitEditActivity.viewHolder.nextButton1.performClick();
		waitUntil(() -> pay.views.debitCardNumber.getText().toString().replaceAll(" ", "").equals(DEBIT));
		assertTrue(edit.isFinishing());
		pay.views.amountInput.setText("500");

		coupon(pay, 0); // 输入激活码: a code that the company never issued is refused
		Dialog input = ShadowDialog.getLatestDialog();
		((EditText) input.findViewById(R.id.et)).setText("ZZ99ZZ99");
		input.findViewById(R.id.btn).performClick();
		waitUntil(() -> !pay.progressDialog.isShowing());
		assertEquals("错误码：1062\n错误原因：还款券无效", text(pay.errorDialog.findViewById(R.id.line1_text)));
		assertEquals("", BaseActivity.pmData.couponCode);
		coupon(pay, 1); // 扫描二维码: the issued one is taken
		Intent scanning = shadowOf(pay).getNextStartedActivity();
		CaptureActivity.code = "AB12CD34";
		Activity scanner = Robolectric.buildActivity(CaptureActivity.class, scanning).setup().get();
		shadowOf(pay).receiveResult(scanning, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
		waitUntil(() -> !pay.progressDialog.isShowing());
		assertEquals("+ 5元", text(pay.views.helpText));

		pay.findViewById(R.id.l4).performClick(); // 确认还款
		waitUntil(() -> shadowOf(pay).peekNextStartedActivity() != null);
		PmPayConfirmChkActivity confirm = (PmPayConfirmChkActivity) next(pay);
		waitUntil(() -> server.smsCode(MB) != null && confirm.viewHolder.row2Extra.getVisibility() == View.VISIBLE);
		assertEquals(" + 5元", text(confirm.viewHolder.row2Extra));
		confirm.viewHolder.codeInput.setText(server.smsCode(MB));
		confirm.viewHolder.nextButton1.performClick();
		waitUntil(() -> shadowOf(confirm).peekNextStartedActivity() != null);

		PmPayStatusActivity status = (PmPayStatusActivity) next(confirm);
		View progress = status.findViewById(R.id.paystatus_linear2);
		waitUntil(() -> text(status.tvFrame1).equals("还款处理中") && text(status.tvLinear2).equals("查询还款进度"));
		assertEquals("AB12CD34", server.coupon(BaseActivity.pmData.eid)); // the repayment carries the coupon
		server.settlePayment(BaseActivity.pmData.eid, true);
		progress.performClick(); // 查询还款进度
		waitUntil(() -> text(status.tvFrame1).equals("还款成功"));

		progress.performClick(); // 再还一笔哟: the cards and history are synced, the home lists them
		waitUntil(() -> shadowOf(status).peekNextStartedActivity() != null);
		PmHistoryActivity history = (PmHistoryActivity) open((PmIndexActivity) next(status), "还款记录");
		String records = text(history.findViewById(R.id.credit_list));
		assertTrue(records, records.contains(CREDIT) && records.contains("还款成功") && records.contains("还款 ￥500元"));
	}

	static CompanyServer server() {
		CompanyServer server = CompanyServer.shared();
		server.reset();
		ServerAddress.ROOT = server.url();
		return server;
	}

	/**
	 * From the app's start, a user who repaid before signs in. The phone keeps the identity given
	 * then (PM_ID, PM_NAME, PM_MB) and the server that repayment; the host opens UCUserLogin as a
	 * sign-in entry, storing OU_LOGIN as this version's entries to a sign-in screen do
	 * (LoginClickListener), with inviteShortcut as the invite page's does. The SMS code is checked on
	 * PmUserInfoChkActivity; the sync after it opens the repayment home, or the invite page.
	 */
	static Activity signIn(CompanyServer server, boolean inviteShortcut) throws Exception {
		PmCommon.PAYDATA earlier = new PmCommon.PAYDATA();
		earlier.id = ID;
		earlier.name = NAME;
		earlier.mb = MB;
		earlier.c_no = "6225751234567890";
		earlier.d_no = EARLIER_DEBIT;
		earlier.c_loc = earlier.d_loc = earlier.imei = earlier.fp = earlier.v_code = "";
		earlier.amt = 100;
		server.settlePayment(Integer.parseInt(PmCommon.payReq(earlier)), true);
		String[][] kept = { { "PM_ID", ID }, { "PM_NAME", NAME }, { "PM_MB", MB }, { "OU_LOGIN", "true" } };
		for (String[] pref : kept)
			PrefsUtil.savePreference(RuntimeEnvironment.getApplication(), pref[0], pref[1]);

		BaseActivity.activityList.clear();
		AppStart.runBoot(Robolectric.buildActivity(KLActivity.class).setup().visible().get(), 20000);
		Intent start = new Intent(RuntimeEnvironment.getApplication(), UCUserLogin.class).putExtra("inviteShortcut", inviteShortcut);
		UCUserLogin login = Robolectric.buildActivity(UCUserLogin.class, start).setup().get();
		((EditText) login.findViewById(R.id.l5_i1)).setText(MB);
		login.findViewById(R.id.btn_next_1).performClick();
		waitUntil(login::isFinishing);
		PmUserInfoChkActivity chk = (PmUserInfoChkActivity) next(login);
		assertEquals(UCAccount.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
		waitUntil(() -> server.smsCode(MB) != null);
		chk.views.clauseCheckText.setText(server.smsCode(MB));
		chk.views.clauseCheckRow.performClick();
		waitUntil(() -> shadowOf(chk).peekNextStartedActivity() != null);
		return next(chk);
	}

	/** 使用还款券 on the repayment page, then one of its options. */
	static void coupon(PmPayThurderActivity pay, int option) {
		pay.views.footerSection.performClick();
		((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.listarea)).getChildAt(option).performClick();
	}

	/** Taps the row of the repayment home that shows this text and opens the screen that it starts. */
	static Activity open(PmIndexActivity home, String row) throws Exception {
		LinearLayout rows = (LinearLayout) home.findViewById(R.id.pm_index_list);
		for (int i = 0; i < rows.getChildCount(); i++)
			if (text(rows.getChildAt(i)).contains(row))
				rows.getChildAt(i).performClick();
		return next(home);
	}

	/** The screen that the last one started, built from its intent. */
	static Activity next(Activity from) throws Exception {
		Intent intent = shadowOf(from).getNextStartedActivity();
		Class<? extends Activity> c = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(c, intent).setup().get();
	}

	static String text(View v) {
		if (v instanceof TextView)
			return ((TextView) v).getText().toString();
		StringBuilder b = new StringBuilder();
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++)
			b.append(text(((ViewGroup) v).getChildAt(i))).append('\n');
		return b.toString();
	}
}
