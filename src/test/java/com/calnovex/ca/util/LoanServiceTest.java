package com.calnovex.ca.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.calnovex.app.util.HttpHelper;
import com.calnovex.ca.activity.BaseActivity;
import com.calnovex.ca.activity.KlCommon;
import com.calnovex.ca.activity.KlDebitCardVerify;
import com.calnovex.ca.activity.KlVerify;
import com.calnovex.stub.server.CompanyServer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Loan application and history through KlCommon and KlCommunicationThread: the loan service (cert.do, loan.do, sync.do, tool.do). */
@RunWith(RobolectricTestRunner.class)
public class LoanServiceTest {
	static final String ID = "110101199001011234", NAME = "张三", MB = "13800138000", DEBIT = "6225881234567890";

	CompanyServer server;
	Context ctx;
	final List<Message> got = new ArrayList<Message>();

	@Before
	public void setUp() {
		server = CompanyServer.shared();
		server.reset();
		ServerAddress.ROOT = server.url();
		ctx = RuntimeEnvironment.getApplication();
		BaseActivity.klData = new KlCommon.KLDATA();
		BaseActivity.klData.setId(ID);
		BaseActivity.klData.setName(NAME);
		BaseActivity.klData.setMb(MB);
		BaseActivity.DEBIT_SDJ_CARD.clear();
		Handler catcher = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message m) {
				got.add(Message.obtain(m));
			}
		};
		BaseActivity.kl_person_h = BaseActivity.kl_debitcard_h = BaseActivity.kl_verify_pass_h = BaseActivity.kl_success_h = catcher;
	}

	@Test
	public void aLoanIsGrantedOnAVerifiedDebitCard() throws Exception {
		borrow();
		assertTrue(BaseActivity.HAS_TO_PAY);
		JSONObject unpaid = new JSONObject(BaseActivity.GET_LASTEST_UNPAY).getJSONObject("result");
		// 1000 yuan for 30 days at the server's rates, as the app's own calculator shows it
		assertEquals(100000, unpaid.getInt("loanAmount"));
		assertEquals(KlCommon.setRepayInfo("1000", "30").split("_")[1], String.valueOf(unpaid.getInt("repayAmountExp") / 100d));
	}

	@Test
	public void aRepaymentClearsTheLoanOnlyWhenTheBankSettlesIt() throws Exception {
		BaseActivity.payEid = borrow();
		JSONObject pay = new JSONObject(KlCommon.klPay());
		assertEquals("OK", pay.getString("result"));
		BaseActivity.payTid = pay.getInt("tid");
		new KlCommunicationThread("KLLOANHISTORYREPAY_RESULT", ctx).run();
		assertEquals("PROCESSING", next(101).obj);
		got.clear();
		server.settleRepayment(BaseActivity.payTid, true);
		new KlCommunicationThread("KLLOANHISTORYREPAY_RESULT", ctx).run();
		assertEquals("SUCCESSED", next(101).obj);
		assertFalse(BaseActivity.HAS_TO_PAY);
		// the loan's contract
		new KlCommunicationThread("KLDOWNLOADPROTOCOL", ctx).run();
		String url = new JSONObject((String) next(102).obj).getString("url");
		assertTrue(new HttpHelper().getText(url).startsWith("%PDF"));
	}

	/** Identity, a debit card checked by the bank, then a loan of 1000 yuan for 30 days; returns its eid. */
	int borrow() throws Exception {
		assertTrue(KlCommon.klSyncRate());
		KlCommon.klGetLoanLimit();
		assertEquals(5000, KlConstantUtil.maxAmount);
		new KlCommunicationThread("KLVERIFYINFO", ctx).run();
		assertEquals(100, next(1).what);

		// the card check stays in progress until the bank answers
		KlDebitCardVerify.cardNumber = DEBIT;
		KlDebitCardVerify.cardLocation = "北京";
		BaseActivity.debitCardFlag = false;
		BaseActivity.sendCounts = 1;
		KlVerify.verifyState3 = 1;
		Thread check = new Thread(new KlCommunicationThread("KLDEBITCARDVERIFY", ctx));
		check.start();
		assertEquals("PAYPROCESSING", next(99).obj);
		server.settleCardCheck(DEBIT, true);
		check.join(20000);
		assertEquals("INCOMESUCCESS", next(100).obj);
		assertEquals(DEBIT, BaseActivity.DEBIT_SDJ_CARD.get(0).getCardNum());

		BaseActivity.klData.setBindDebitCardId(BaseActivity.DEBIT_SDJ_CARD.get(0).getCardId());
		BaseActivity.klData.setLoanAmount(100000);
		BaseActivity.klData.setLoanDays(30);
		BaseActivity.klData.setFp("fp");
		new KlCommunicationThread("KLNEWBORROW", ctx).run();
		JSONObject r = new JSONObject((String) next(302).obj);
		assertTrue(r.toString(), r.getBoolean("result"));
		return r.getInt("eid");
	}

	/** The first message with this arg1 that the handlers got, waiting for it up to 10 s. */
	Message next(int arg1) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		do {
			ShadowLooper.idleMainLooper();
			for (Message m : got) {
				if (m.arg1 == arg1) {
					return m;
				}
			}
			Thread.sleep(20);
		} while (System.currentTimeMillis() < end);
		fail("no message " + arg1 + " in " + got);
		return null;
	}
}
