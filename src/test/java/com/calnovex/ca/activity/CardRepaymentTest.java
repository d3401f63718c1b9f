package com.calnovex.ca.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnovex.ca.util.ServerAddress;
import com.calnovex.stub.server.CompanyServer;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * J11: a first repayment. From the repayment home the user types a credit card, enters a debit
 * card (typed twice; unequal numbers are refused), an amount, then identity, confirms with the SMS
 * code that the stand-in sent; the status screen shows the stand-in's answer (unpaid: processing)
 * and, back on the home, the history lists the attempt.
 */
@RunWith(RobolectricTestRunner.class)
public class CardRepaymentTest {
	static final String CREDIT = "4367681234567890"; // 广发 credit card (BIN table)
	static final String DEBIT = "6222021234567890123"; // 工商 debit card
	CompanyServer server;

	@Before
	public void setUp() {
		server = CompanyServer.shared();
		server.reset();
		ServerAddress.ROOT = server.url();
		KlCommon.klGetLoanLimit(); // the server's limits, as at the app's start
		BaseActivity.pmDataInit();
		PmCommon.payInfoSync(RuntimeEnvironment.getApplication()); // the sync the home waits for
	}

	@Test
	public void firstRepaymentIsConfirmedBySmsAndStaysUnpaid() throws Exception {
		PmIndexActivity index = Robolectric.buildActivity(PmIndexActivity.class).setup().get();
		LinearLayout list = (LinearLayout) index.findViewById(R.id.pm_index_list);
		list.getChildAt(0).performClick(); // 给其他信用卡还款
		PmPayThurderActivity pay = (PmPayThurderActivity) next(index);

		pay.findViewById(R.id.l1).performClick(); // the credit card
		AlertDialog typeCard = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(typeCard).getView()).setText(CREDIT);
		typeCard.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor(() -> pay.views.cardNumber.getText().toString().equals("4367 6812 3456 7890"));

		pay.findViewById(R.id.l2).performClick(); // the debit card
		PmDebitEditActivity edit = (PmDebitEditActivity) next(pay);
		PmDebitEditActivity.viewHolder.f.setText(DEBIT);
		PmDebitEditActivity.viewHolder.h.setText(DEBIT.substring(0, 18) + "4");
		PmDebitEditActivity.viewHolder.n.performClick();
		assertEquals("两次输入的卡号不一样!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		assertFalse(edit.isFinishing());
		PmDebitEditActivity.viewHolder.h.setText(DEBIT);
		PmDebitEditActivity.viewHolder.n.performClick();
		waitFor(() -> pay.views.debitCardNumber.getText().toString().replaceAll(" ", "").equals(DEBIT));
		assertTrue(edit.isFinishing());

		pay.views.amountInput.setText("500");
		pay.findViewById(R.id.l4).performClick(); // 确认还款: a new user gives identity first
		waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null);
		PmUserInfoActivity user = (PmUserInfoActivity) next(pay);
		PmUserInfoActivity.views.nameText.setText("张三");
		PmUserInfoActivity.views.idNumberText.setText("11010519491231002X");
		PmUserInfoActivity.views.mobileText.setText("13800138000");
		user.findViewById(R.id.btn_next_1).performClick();
		waitFor(() -> shadowOf(user).peekNextStartedActivity() != null);

		PmPayConfirmChkActivity confirm = (PmPayConfirmChkActivity) next(user);
		waitFor(() -> server.smsCode("13800138000") != null);
		confirm.viewHolder.codeInput.setText(server.smsCode("13800138000"));
		confirm.viewHolder.nextButton1.performClick();
		waitFor(() -> shadowOf(confirm).peekNextStartedActivity() != null);

		PmPayStatusActivity status = (PmPayStatusActivity) next(confirm);
		waitFor(() -> status.tvFrame1.getText().toString().equals("还款处理中"));
		assertEquals("查询还款进度", status.tvLinear2.getText().toString());

		status.reBack(); // 再还一笔: the cards and history are synced, the home lists them
		waitFor(() -> shadowOf(status).peekNextStartedActivity() != null);
		PmIndexActivity home = (PmIndexActivity) next(status);
		LinearLayout rows = (LinearLayout) home.findViewById(R.id.pm_index_list);
		assertEquals("4367 6812 3456 7890", ((TextView) rows.getChildAt(0).findViewById(R.id.l2_i2)).getText().toString());
		rows.getChildAt(rows.getChildCount() - 1).performClick(); // 还款记录
		PmHistoryActivity history = (PmHistoryActivity) next(home);
		LinearLayout cards = (LinearLayout) history.findViewById(R.id.credit_list);
		assertEquals(1, cards.getChildCount());
		assertEquals(CREDIT, ((TextView) cards.findViewById(R.id.credit_no)).getText().toString());
		assertEquals("还款处理中", ((TextView) cards.findViewById(R.id.debit_desc)).getText().toString());
		assertTrue(((TextView) cards.findViewById(R.id.debit_time)).getText().toString().endsWith("还款 ￥500元"));
	}

	/** The screen that the last one started, built from its intent. */
	static Activity next(Activity from) throws Exception {
		Intent intent = shadowOf(from).getNextStartedActivity();
		Class<? extends Activity> c = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(c, intent).setup().get();
	}

	static void waitFor(BooleanSupplier done) throws InterruptedException {
		long end = System.currentTimeMillis() + 20000;
		while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
			ShadowLooper.idleMainLooper();
			Thread.sleep(10);
		}
		assertTrue(done.getAsBoolean());
	}
}
