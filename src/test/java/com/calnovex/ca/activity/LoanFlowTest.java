package com.calnovex.ca.activity;

import static com.calnovex.ca.activity.AppStart.waitUntil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.calnovex.stub.server.CompanyServer;

import com.icegreen.greenmail.user.GreenMailUser;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

import javax.net.ssl.SSLContext;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/** The loan application, from the amount and days through every verification step to the loan. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppStart.ShadowHostSurfaceView.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@ConscryptMode(ConscryptMode.Mode.OFF) // GreenMail's TLS server runs on the JDK's provider
public class LoanFlowTest {
	CompanyServer server;

	GreenMail mail;
	SSLContext sslBefore;

	@Before
	public void setUp() throws Exception {
		server = CompanyServer.shared();
		server.reset();
		// a phone that has not borrowed yet (settings and loan state outlive a test in this JVM)
		com.calnovex.ca.util.KlSharedPreference.clearKlSharedPreference();
		BaseActivity.klData = new KlCommon.KLDATA();
		BaseActivity.DEBIT_SDJ_CARD.clear();
		BaseActivity.CREDIT_SDJ_CARD.clear();
		KlVerify.verifyState1 = KlVerify.verifyState2 = KlVerify.verifyState3 = 0;
		KlVerify.verifyState4 = KlVerify.verifyState5 = KlVerify.verifyState6 = 0;
		KlVerify.cardList.clear();
		KlVerify.billList.clear();
		KlVerifyBill.bankCards.clear();
		KlDebitCardVerify.cardNumber = KlDebitCardVerify.cardType = null;
		server.mailHost("bill.test", "127.0.0.1");
		mail = new GreenMail(new ServerSetup(0, "127.0.0.1", ServerSetup.PROTOCOL_POP3S));
		mail.start();
		GreenMailUser user = mail.setUser(MailImportTest.USER, MailImportTest.USER, "pw");
		user.deliver(MailImportTest.bill("ccsvc@message.cmbchina.com", "招商银行信用卡电子账单", "7890", "1,234.50"));
		sslBefore = MailImportTest.trustGreenMail();
	}

	@After
	public void tearDown() {
		mail.stop();
		SSLContext.setDefault(sslBefore);
	}

	@Test
	public void flow() throws Exception {
		// from the app's start (its check syncs the rates and limits), then the host opens the loan page
		BaseActivity.activityList.clear();
		AppStart.runBoot(Robolectric.buildActivity(KLActivity.class).setup().visible().get(), 20000);
		// no photo and no ID number yet: the loan pages' header shows the logo letter
		for (Class<? extends BaseActivity> page : java.util.List.of(KlIndexLogged.class, KlLoanHistory.class))
			assertEquals("G", ((android.widget.TextView) Robolectric.buildActivity(page).setup().get().findViewById(R.id.tv_user)).getText().toString());
		KlIndexUnlog index = Robolectric.buildActivity(KlIndexUnlog.class).setup().get();
		EditText amount = (EditText) index.findViewById(R.id.borrow_et);
		EditText days = (EditText) index.findViewById(R.id.borrowTime_et);
		amount.setText("1000");
		// fewer days than the least loan is refused on the page
		days.setText("0");
		index.findViewById(R.id.apply_money_btn).performClick();
		assertNotNull(alert("借款天数不能小于" + com.calnovex.ca.util.KlConstantUtil.minDays + "天！"));
		assertNull(shadowOf(index).peekNextStartedActivity());
		days.setText("30");
		index.findViewById(R.id.apply_money_btn).performClick();
		assertEquals(100000, BaseActivity.klData.getLoanAmount());

		// step 1: name, ID number and mobile
		KlVerify first = open(index, KlVerify.class);
		first.findViewById(R.id.credit_verify_frame1).performClick();
		KlVerifyInfo info = open(first, KlVerifyInfo.class);
		((EditText) info.findViewById(R.id.eT_verify_name)).setText("张三");
		((EditText) info.findViewById(R.id.eT_verify_phone)).setText("13800138000");
		// an empty ID number is refused on the page itself: nothing goes to the server
		int asked = server.seen().size();
		info.findViewById(R.id.person_verify_nextbtn).performClick();
		assertNotNull(alert(info.getString(R.string.input_info)));
		Thread.sleep(200);
		assertEquals(asked, server.seen().size());
		((EditText) info.findViewById(R.id.eT_verify_id)).setText(ID);
		info.findViewById(R.id.person_verify_nextbtn).performClick();
		waitUntil(() -> shadowOf(info).peekNextStartedActivity() != null);
		assertEquals(1, com.calnovex.app.util.PreferenceStore.getFrame1());

		// step 2: a debit card, checked by the bank paying in and taking out 5 yuan
		KlVerify verify = open(info, KlVerify.class); // the verify page again (CLEAR_TOP)
		verify.findViewById(R.id.credit_verify_frame2).performClick();
		KlDebitCardVerify debit = open(verify, KlDebitCardVerify.class);
		debit.findViewById(R.id.dV_Linear).performClick();
		Intent forCard = shadowOf(debit).peekNextStartedActivity();
		KlVerifyAccount account = open(debit, KlVerifyAccount.class);
		((EditText) account.findViewById(R.id.account_card_no)).setText(DEBIT);
		((EditText) account.findViewById(R.id.account_card_loc)).setText("北京");
		account.findViewById(R.id.account_confirm).performClick();
		assertTrue(account.isFinishing());
		shadowOf(debit).receiveResult(forCard, shadowOf(account).getResultCode(), shadowOf(account).getResultIntent());
		debit.findViewById(R.id.debit_button).performClick();
		waitUntil(() -> server.seen().contains("/kxepbc/loan.do?ls_card_verify"));
		server.settleCardCheck(DEBIT, true);
		waitUntil(() -> debit.actionButton.getText().toString().equals("返回"));
		assertTrue(debit.headerTv.getText().toString().startsWith("招商银行借记卡7890收款和还款验证通过"));
		debit.findViewById(R.id.debit_button).performClick();
		assertEquals(1, com.calnovex.app.util.PreferenceStore.getFrame2());

		// step 3: a bill mailbox; its bills are imported and a credit card of them is checked
		verify.findViewById(R.id.credit_verify_frame3).performClick();
		KlVerifyBill bill = open(verify, KlVerifyBill.class);
		ManaEmailActivity mana = open(bill, ManaEmailActivity.class);
		addMailbox(mana);
		waitUntil(() -> bill.nextText.getText().toString().equals("确定"));
		// the bill's card is completed (its number ends in the bill's tail) and checked by the bank
		android.widget.ListView cards = (android.widget.ListView) bill.findViewById(R.id.creditBill_list);
		cards.getAdapter().getView(0, null, cards).findViewById(R.id.creditBill_linear2_1).performClick();
		waitUntil(() -> shadowOf(bill).peekNextStartedActivityForResult() != null);
		Intent forCredit = shadowOf(bill).peekNextStartedActivityForResult().intent;
		KlEveVerifyCreditCard credit = open(bill, KlEveVerifyCreditCard.class);
		((EditText) credit.findViewById(R.id.eveCredit_et1)).setText(CREDIT);
		((EditText) credit.findViewById(R.id.eveCredit_et2)).setText(CREDIT);
		credit.findViewById(R.id.evebill_startBtn).performClick();
		shadowOf(bill).receiveResult(forCredit, shadowOf(credit).getResultCode(), shadowOf(credit).getResultIntent());
		bill.findViewById(R.id.creditBill_verifyStart).performClick();
		waitUntil(() -> server.seen().contains("/kxepbc/loan.do?ls_card_verify"));
		server.settleCardCheck(CREDIT, true);
		waitUntil(() -> KlVerifyBill.billMode);
		// the bills of the mailbox are checked by the server
		bill.findViewById(R.id.creditBill_verifyStart).performClick();
		waitUntil(() -> KlVerify.verifyState3 == 1);
		bill.findViewById(R.id.creditBill_verifyStart).performClick();
		assertTrue(bill.isFinishing());

		// step 4: the Weibo account (signing in is a stand-in; this is what it leaves behind)
		signInWeibo(verify);
		verify.findViewById(R.id.credit_verify_frame4).performClick();
		KlVerifyWeibo weibo = open(verify, KlVerifyWeibo.class);
		weibo.findViewById(R.id.credit_weiboConfirm).performClick();
		waitUntil(() -> weibo.isFinishing());

		// step 5: the employer, its mailbox confirmed by a code mailed to it
		verify.findViewById(R.id.credit_verify_frame5).performClick();
		KlVerifyCareer career = open(verify, KlVerifyCareer.class);
		((EditText) career.findViewById(R.id.career_etName)).setText("示例科技有限公司");
		((EditText) career.findViewById(R.id.career_etPhone)).setText("010");
		((EditText) career.findViewById(R.id.career_etPhone_)).setText("62345678");
		((EditText) career.findViewById(R.id.career_etFax)).setText("010");
		((EditText) career.findViewById(R.id.career_etFax_)).setText("62345679");
		((EditText) career.findViewById(R.id.career_etEmail)).setText("hr@corp.test");
		career.findViewById(R.id.career_getVerifyBtn).performClick();
		waitUntil(() -> career.rowLayout4.getVisibility() == android.view.View.VISIBLE);
		((EditText) career.findViewById(R.id.career_etEC)).setText(server.emailCode("hr@corp.test"));
		career.findViewById(R.id.credit_careerConfirm).performClick();
		waitUntil(() -> career.isFinishing());

		// step 6: where the user is
		com.baidu.location.BDLocation here = new com.baidu.location.BDLocation();
		here.setLocType(161);
		here.setAddrStr("北京市海淀区");
		here.setCityCode("131");
		here.setTime(new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(System.currentTimeMillis() + 2000)));
		com.baidu.location.LocationClient.fix = here;
		verify.findViewById(R.id.credit_verify_frame6).performClick();
		waitUntil(() -> com.calnovex.app.util.PreferenceStore.getFrame6() == 1);
		// The location fix reaches the verification screen and the server
		assertEquals("北京市海淀区", ((android.widget.TextView) verify.findViewById(R.id.tv_frame6_)).getText().toString());
		assertEquals("131;北京市海淀区", server.location(ID));

		// every step passed: the application goes to the server, then the contract is signed
		verify.findViewById(R.id.verify_next_btn).performClick();
		waitUntil(() -> shadowOf(verify).peekNextStartedActivity() != null);
		KlLoanContract contract = open(verify, KlLoanContract.class);
		org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.agree).performClick();
		contract.findViewById(R.id.l4_t2).performClick(); // the code comes by SMS
		waitUntil(() -> server.smsCode("13800138000") != null);
		((EditText) contract.findViewById(R.id.l4_t1)).setText(server.smsCode("13800138000"));
		contract.findViewById(R.id.confirm).performClick();
		waitUntil(() -> shadowOf(contract).peekNextStartedActivity() != null);

		// the signed screen shows the loan; signing it leads to the confirmation
		KlLoanSigned signed = open(contract, KlLoanSigned.class);
		assertEquals("￥1000.00元", ((android.widget.TextView) signed.findViewById(R.id.l4_l1_t2)).getText().toString());
		assertEquals("30天", ((android.widget.TextView) signed.findViewById(R.id.l4_l3_t2)).getText().toString());
		// the fee: what is to be repaid (￥1037.0) less the loan
		assertEquals("￥37.0元", ((android.widget.TextView) signed.findViewById(R.id.l4_l2_t2)).getText().toString());
		assertEquals("￥1037.0", ((android.widget.TextView) signed.findViewById(R.id.l4_l7_t2)).getText().toString());
		signed.findViewById(R.id.sgined).performClick();
		KlLoanConfirm confirm = open(signed, KlLoanConfirm.class);
		waitUntil(() -> confirm.lenderArea.getVisibility() == android.view.View.VISIBLE);
		((android.widget.CheckBox) confirm.findViewById(R.id.credit_agree_checkBox1)).setChecked(true);
		((android.widget.CheckBox) confirm.findViewById(R.id.credit_agree_checkBox2)).setChecked(true);
		confirm.findViewById(R.id.credit_borrowConfirm).performClick();
		waitUntil(() -> alert("恭喜！借款成功！") != null);

		// the stand-in server keeps the loan: 1000 yuan for 30 days to the checked debit card
		assertTrue(KlCommon.klCheckIsPayLastLender());
		org.json.JSONObject loan = new org.json.JSONObject(BaseActivity.GET_LASTEST_UNPAY).getJSONObject("result");
		assertEquals(100000, loan.getInt("loanAmount"));
		assertEquals(30, loan.getInt("loanDays"));
		assertEquals(DEBIT, loan.getString("bindDebitCard"));
		// the loan is now to be repaid: the loan history opens
		alert("恭喜！借款成功！").getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		open(confirm, KlLoanHistory.class);
	}

	@Test
	public void aCardCheckErrorWithNoReplyShowsTheDefaultError() {
		Robolectric.buildActivity(KlVerify.class).setup();
		Robolectric.buildActivity(KlDebitCardVerify.class).setup();
		// what the card check sends when the server names no status
		android.os.Message m = BaseActivity.kl_debitcard_h.obtainMessage();
		m.arg1 = 101;
		BaseActivity.kl_debitcard_h.dispatchMessage(m);
		android.app.AlertDialog shown = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
		assertTrue(String.valueOf(shadowOf(shown).getMessage()).contains("验证失败"));
	}

	/** Adds the bill mailbox on the other-mailbox screen (POP3S on GreenMail). */
	void addMailbox(ManaEmailActivity mana) throws Exception {
		mana.findViewById(R.id.button2).performClick();
		ManaEmailOtherActivity other = open(mana, ManaEmailOtherActivity.class);
		EditText address = (EditText) other.findViewById(R.id.et1);
		EditText pwd = (EditText) other.findViewById(R.id.et2);
		EditText host = (EditText) other.findViewById(R.id.et3);
		address.requestFocus();
		address.setText(MailImportTest.USER);
		pwd.requestFocus();
		pwd.setText("pw");
		waitUntil(() -> host.getText().toString().equals("127.0.0.1"));
		((EditText) other.findViewById(R.id.et4)).setText("端口号:" + mail.getPop3s().getPort());
		other.findViewById(R.id.rl_btn_1).performClick();
	}

	/** What signing in to Weibo keeps: the account in lnWeiboEntry and its figures and token in the settings. */
	static void signInWeibo(BaseActivity a) {
		com.calnovex.ca.LnWeiboEntry wb = BaseActivity.lnWeiboEntry;
		wb.setWb("zhangsan");
		wb.setWb_nick("张三");
		wb.setWb_Name_ID("1234567");
		wb.setWb_regtime("2010-01-01");
		wb.setWb_regdays("5000");
		wb.setWb_fansNum("120");
		wb.setWb_weiboNum("300");
		wb.setWb_loc("北京");
		wb.setWb_rank("5");
		wb.setWb_vFansNum("3");
		wb.setWb_mutFunsN("20");
		com.calnovex.app.util.PreferenceStore.setWbRegDays("5000");
		com.calnovex.app.util.PreferenceStore.setWbFunsNum("120");
		com.calnovex.app.util.PreferenceStore.setWbNum("300");
		com.calnovex.app.util.PreferenceStore.setWbLoc("北京");
		com.calnovex.app.util.PreferenceStore.setWbVFuns("3");
		BaseActivity.u.setUserConf(a, "ACCESS_TOKEN", "token");
		BaseActivity.u.setUserConf(a, "WHICH_WEIBO", "sina");
	}

	static final String ID = "110101199001011237", DEBIT = "6225881234567890", CREDIT = "4391880000007890";

	/** The screen that from started last, created from its intent. */
	<T extends android.app.Activity> T open(android.app.Activity from, Class<T> cls) {
		Intent i = shadowOf(from).peekNextStartedActivity();
		assertNotNull("nothing started from " + from, i);
		shadowOf(from).getNextStartedActivity();
		assertEquals(cls.getName(), i.getComponent().getClassName());
		return Robolectric.buildActivity(cls, i).setup().get();
	}

	/** The alert that shows this message, if one was shown. */
	static android.app.AlertDialog alert(String message) {
		for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
			if (d instanceof android.app.AlertDialog && message.equals(String.valueOf(shadowOf((android.app.AlertDialog) d).getMessage())))
				return (android.app.AlertDialog) d;
		}
		return null;
	}
}
