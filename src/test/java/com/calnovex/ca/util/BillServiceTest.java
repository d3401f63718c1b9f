package com.calnovex.ca.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.calnovex.app.util.WebAdvertTask;
import com.calnovex.ca.activity.BaseActivity;
import com.calnovex.ca.activity.MainActivity;
import com.calnovex.ca.activity.NewAboutUsActivity;
import com.calnovex.ca.db.BillMonth;
import com.calnovex.ca.db.BillNumber;
import com.calnovex.ca.db.BillNumberGroup;
import com.calnovex.stub.server.CompanyServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Mail bills through the ca.util callers: bank mails go up to the bill-parse service and come back as bills; the advert query. */
@RunWith(RobolectricTestRunner.class)
public class BillServiceTest {
	static final String USER = "me@bill.test";

	CompanyServer server;
	final List<Message> got = new ArrayList<Message>();

	@Before
	public void setUp() {
		server = CompanyServer.shared();
		server.reset();
		ServerAddress.ROOT = server.url();
		BaseActivity.sms_h = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message m) {
				got.add(Message.obtain(m));
			}
		};
	}

	@Test
	public void uploadedBillMailsComeBackAsBills() {
		Context ctx = RuntimeEnvironment.getApplication();
		MailContent mc = new MailContent("m1", "ccsvc@message.cmbchina.com", USER, null, "招商银行信用卡电子账单", "2024-05-08 10:00:00");
		mc.setEcon(new StringBuffer("<html>招商银行信用卡电子账单<br>卡号：6225 75** **** 7890<br>账单日：2024年05月08日<br>"
				+ "到期还款日：2024年05月26日<br>本期应还金额：1,234.50<br>最低还款额：123.45<br>信用额度：20,000<br>"
				+ "2024-04-10 2024-04-11 超市购物 234.50<br>2024-04-12 2024-04-13 餐饮 1,000.00</html>"));
		MainActivity.userbanks = new ArrayList<MailContent>();
		MainActivity.userbanks.add(mc);

		new BillAnalyticalThread("BLJX1").run();
		ShadowLooper.idleMainLooper();
		assertEquals(22222, got.get(0).arg1);
		assertEquals("ok", got.get(0).obj);

		ReceiveEmail reg = (ReceiveEmail) new ReceiveEmail().string2AO(USER + "-@-pw-@-pop.bill.test-@-110-@-0-@-");
		new BillAnalyticalThread(ctx, "JIEXI", reg).run();
		assertTrue(reg.getLastupdate(), reg.getLastupdate().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));

		BillNumberGroup bills = GetUserBillThread.getBillAll(USER, "", ctx);
		BillNumber card = bills.getGroups().get(0);
		BillMonth month = card.getBl().get(0);
		assertEquals("招商银行 7890- ccsvc@message.cmbchina.com", card.getBankname() + " " + card.getCard_Numbers() + " " + card.getBankemail());
		assertEquals("2024/05/26 1234.50 123.45 2", month.getPaymentDueDate() + " " + month.getNewBalance() + " "
				+ month.getMinPayment() + " " + month.getBml().size());
		// the month list and the bill list are each wrapped in four characters a side: none is left on the last bill
		assertEquals("2024-05-08 10:00:00", month.getBml().get(1).getC_date());
		// nothing uploaded after that time
		assertEquals(null, GetUserBillThread.getBillAll(USER, "2999-01-01 00:00:00", ctx));
	}

	@Test
	public void theAdvertComesFromTheServer() {
		BaseActivity screen = Robolectric.buildActivity(NewAboutUsActivity.class).get();
		new WebAdvertTask(screen).run();
		server.advert(server.url() + "/");
		new WebAdvertTask(screen).run();
		ShadowLooper.idleMainLooper();
		assertEquals(1, got.size());
		assertEquals(server.url() + "/", got.get(0).obj);
	}
}
