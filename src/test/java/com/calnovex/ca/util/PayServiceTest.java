package com.calnovex.ca.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.calnovex.ca.History;
import com.calnovex.ca.activity.BaseActivity;
import com.calnovex.ca.activity.KlCommon;
import com.calnovex.ca.activity.KxeBonusHistory;
import com.calnovex.ca.activity.PaymentService;
import com.calnovex.ca.activity.PmCommon;
import com.calnovex.ca.db.DBCenter;
import com.calnovex.ca.db.PmHistoryList;
import com.calnovex.stub.server.CompanyServer;

import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Card repayment and invites through PmCommon and PaymentService: card repayment (pay.do, tool.do, bcc.php) and invite codes (promotion.do). */
@RunWith(RobolectricTestRunner.class)
public class PayServiceTest {
	CompanyServer server;

	@Before
	public void setUp() {
		server = CompanyServer.shared();
		server.reset();
		ServerAddress.ROOT = server.url();
	}

	@Test
	public void aRepaymentStaysUnpaidUntilTheBankSettlesIt() throws Exception {
		PmCommon.PAYDATA p = BaseActivity.pmData = user("110101199001011234", "张三", "13800138000");
		int eid = Integer.parseInt(PmCommon.payReq(p));
		assertEquals("1", PmCommon.payStatusReq(eid).split("__")[0]);
		assertFalse(PmCommon.hasThisCardPayed(p.id, p.c_no));

		server.settlePayment(eid, true);
		assertEquals("K", PmCommon.payStatusReq(eid).split("__")[0]);
		assertTrue(PmCommon.hasThisCardPayed(p.id, p.d_no));
		assertEquals(0, PmCommon.hasUsedKxePay_(p.id, p.name, p.mb));
		assertEquals(-3, PmCommon.hasUsedKxePay_(p.id, p.name, "13900000000"));
		assertTrue(PmCommon.getReceiptionTime("CMB", "2024-05-10 16:00:00").contains("2024-05-13"));

		// the repayment history comes down into the app's store
		PmCommon.payInfoSync(RuntimeEnvironment.getApplication());
		PmHistoryList hl = new PmHistoryList();
		DBCenter.getInstance(RuntimeEnvironment.getApplication()).getObjectForKey(hl);
		History h = hl.getGroups().get(0);
		assertEquals(eid + " 0 500 招商银行", h.get_eid() + " " + h.get_flag() + " " + h.get_amt() + " " + h.get_c_name());
	}

	@Test
	public void anInviterIsRewardedForTheFirstRepaymentOfTheFriendWhoUsedTheCode() throws Exception {
		BaseActivity.pmData = user("110101199001010001", "李四", "13800000001");
		assertEquals("NA", new JSONObject(PmCommon.pmICGenCode("LISI88", "6225881234567890")).getString("errCode"));
		assertEquals("LISI88__6225881234567890", PmCommon.pmICFecthCode());

		PmCommon.PAYDATA friend = user("110101199001010002", "王五", "13800000002");
		BaseActivity.pmData = friend;
		assertTrue(PmCommon.pmICUseCode("NOSUCH").contains("ERR:1056"));
		assertEquals("NA", new JSONObject(PmCommon.pmICUseCode("LISI88")).getString("errCode"));
		server.settlePayment(Integer.parseInt(PmCommon.payReq(friend)), true);

		BaseActivity.pmData.id = "110101199001010001";
		List<KxeBonusHistory> bonus = PmCommon.pmICFecthBonusHistory();
		assertEquals(1, bonus.size());
		assertEquals(5.0, bonus.get(0).getAmount(), 0);
		assertEquals("50.00", PmCommon.getRewardPercent());
	}

	@Test
	public void aCardTheLocalTableCannotPlaceIsLookedUpOnline() {
		// 622588 is a 16-digit card in the app's own table: a 19-digit one goes to bcc.php
		assertEquals("招商银行-1-na", PaymentService.lookupCardInfo("6225880000000000123"));
		assertEquals("ERR", PaymentService.lookupCardInfo("9999990000000000"));
	}

	/** A user who asked for and confirmed the SMS code, with a repayment form filled in. */
	PmCommon.PAYDATA user(String id, String name, String mb) throws Exception {
		assertTrue(KlCommon.sendSMSReq(id, mb, "PCC"));
		PmCommon.PAYDATA p = new PmCommon.PAYDATA();
		p.id = id;
		p.name = name;
		p.mb = mb;
		p.v_code = server.smsCode(mb);
		assertTrue(new JSONObject(KlCommon.chkConfirmCode(id, p.v_code)).getBoolean("confirmed"));
		p.c_no = "6225751234567890";
		p.d_no = "6225881234567890";
		p.c_loc = "北京";
		p.d_loc = "北京";
		p.c_logo = "CMB";
		p.amt = 500;
		p.imei = "imei";
		p.fp = "fp";
		return p;
	}
}
