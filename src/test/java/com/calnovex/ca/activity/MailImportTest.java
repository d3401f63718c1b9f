package com.calnovex.ca.activity;

import static com.calnovex.ca.activity.AppStart.waitUntil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnovex.app.util.BillUtil;
import com.calnovex.ca.util.ServerAddress;
import com.calnovex.stub.server.CompanyServer;
import com.icegreen.greenmail.user.GreenMailUser;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

import java.io.InputStream;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Properties;

import javax.mail.Message;
import javax.mail.Session;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * From the bills home (the app's start), 添加邮箱 opens the mailbox screen, and a mailbox is
 * added on its other-mailbox screen (its POP server found from the domain by
 * DomainChecker) on a local POP3S server (GreenMail) that holds two bank bill mails; the import
 * shows on ManaEmailAnimation and the bills parsed by the stand-in server show on the bills
 * home with their own due days, open their card and are listed by the menu, whose row opens the
 * card's reminder settings under its bank and number; a later bill mail
 * shows after 刷新. A wrong password is refused with the app's message and the mailbox is not kept.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppStart.ShadowHostSurfaceView.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@ConscryptMode(ConscryptMode.Mode.OFF) // GreenMail's TLS server runs on the JDK's provider
public class MailImportTest {
	static final String USER = "me@bill.test";

	GreenMail mail;
	GreenMailUser user;
	SSLContext sslBefore;
	CompanyServer server;

	@Before
	public void setUp() throws Exception {
		server = CompanyServer.shared();
		server.reset();
		ServerAddress.ROOT = server.url();
		server.mailHost("bill.test", "127.0.0.1");
		server.advert(server.url() + "/"); // the activity page of 卡小二活动
		mail = new GreenMail(new ServerSetup(0, "127.0.0.1", ServerSetup.PROTOCOL_POP3S));
		mail.start();
		user = mail.setUser(USER, USER, "pw");
		Date yesterday = new Date(System.currentTimeMillis() - 24 * 3600 * 1000L);
		user.deliver(bill("ccsvc@message.cmbchina.com", "招商银行信用卡电子账单", "7890", "1,234.50", yesterday, 13));
		user.deliver(bill("webmaster@icbc.com.cn", "中国工商银行信用卡对账单", "4321", "567.80", yesterday, 16));
		sslBefore = trustGreenMail();
	}

	/** The mailbox's certificate is GreenMail's own: TLS trusts it; gives back the default before. */
	static SSLContext trustGreenMail() throws Exception {
		KeyStore ks = KeyStore.getInstance("PKCS12");
		try (InputStream in = GreenMail.class.getResourceAsStream("/greenmail.p12")) {
			ks.load(in, "changeit".toCharArray());
		}
		TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		tmf.init(ks);
		SSLContext ctx = SSLContext.getInstance("TLS");
		ctx.init(null, tmf.getTrustManagers(), null);
		SSLContext before = SSLContext.getDefault();
		SSLContext.setDefault(ctx);
		return before;
	}

	@After
	public void tearDown() {
		mail.stop();
		SSLContext.setDefault(sslBefore);
	}

	/** A bank's bill mail of May 2024, sent yesterday. */
	static MimeMessage bill(String bank, String subject, String card, String due) throws Exception {
		return bill(bank, subject, card, due, new Date(System.currentTimeMillis() - 24 * 3600 * 1000L), "2024年05月08日", "2024年05月26日");
	}

	/** A bank's bill mail sent on its bill date, due dueDays days after today. */
	static MimeMessage bill(String bank, String subject, String card, String due, Date sent, int dueDays) throws Exception {
		SimpleDateFormat day = new SimpleDateFormat("yyyy年MM月dd日");
		return bill(bank, subject, card, due, sent, day.format(sent), day.format(dueDay(dueDays).getTime()));
	}

	static MimeMessage bill(String bank, String subject, String card, String due, Date sent, String billDay, String dueDay)
			throws Exception {
		MimeMessage m = new MimeMessage(Session.getInstance(new Properties()));
		m.setFrom(new InternetAddress(bank));
		m.setRecipients(Message.RecipientType.TO, USER);
		m.setSubject(subject, "UTF-8");
		m.setSentDate(sent);
		m.setContent("<html><body>" + subject + "<br>卡号：************" + card + "<br>账单日：" + billDay + "<br>"
				+ "到期还款日：" + dueDay + "<br>本期应还金额：" + due + "<br>最低还款额：100.00<br>信用额度：20,000</body></html>",
				"text/html; charset=gb2312");
		return m;
	}

	/** The start of the day days after today. */
	static Calendar dueDay(int days) {
		Calendar c = Calendar.getInstance();
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		c.add(Calendar.DATE, days);
		return c;
	}

	@Test
	public void importsTheBillMailsOfAMailboxAddedFromTheBillsHome() throws Exception {
		BaseActivity.activityList.clear();
		Activity home = AppStart.runBoot(Robolectric.buildActivity(KLActivity.class).setup().visible().get(), 20000).get(0);
		home.findViewById(R.id.rl_btn_1).performClick(); // 添加邮箱
		Intent open = shadowOf(home).getNextStartedActivity();
		ManaEmailActivity mana = Robolectric.buildActivity(ManaEmailActivity.class, open).setup().visible().get();
		ManaEmailOtherActivity other = addOnOtherScreen(mana, "pw");

		// the mailbox answers: the import shows on its own screen
		Intent started = null;
		long end = System.currentTimeMillis() + 20000;
		while (started == null && System.currentTimeMillis() < end) {
			if (!ShadowLooper.shadowMainLooper().isIdle())
				ShadowLooper.shadowMainLooper().runOneTask();
			else
				Thread.sleep(10);
			started = shadowOf(mana).getNextStartedActivity();
		}
		assertEquals(ManaEmailAnimation.class.getName(), started.getComponent().getClassName());
		assertTrue(other.isFinishing());
		ManaEmailAnimation anim = Robolectric.buildActivity(ManaEmailAnimation.class, started).setup().get();

		waitUntil(() -> mana.isFinishing()); // over: back to the bills home, which shows the mails' bills
		assertEquals("当前邮箱" + USER, ((TextView) anim.findViewById(R.id.tv_id)).getText().toString());
		assertTrue(anim.findViewById(R.id.ll_userinfo_line).getLayoutParams().width > 0);
		assertFalse(home.isFinishing());
		ShadowLooper.idleMainLooper();
		LinearLayout list = (LinearLayout) home.findViewById(R.id.ll_info_list);
		assertEquals(3, list.getChildCount()); // two cards, then the bottom buttons
		assertEquals("招商银行  7890", BillsHomeTest.text(list.getChildAt(0), R.id.email_ll_t1));
		assertEquals("￥1,234.50", BillsHomeTest.text(list.getChildAt(0), R.id.email_bb_t2));
		assertEquals("工商银行  4321", BillsHomeTest.text(list.getChildAt(1), R.id.email_ll_t1));
		assertEquals("￥567.80", BillsHomeTest.text(list.getChildAt(1), R.id.email_bb_t2));
		assertEquals(1, mana.getEmailsBySave().getEmails().size());
		// each with its own whole days to its due date
		long now = System.currentTimeMillis();
		assertEquals((dueDay(13).getTimeInMillis() - now) / 86400000L + "天", BillsHomeTest.text(list.getChildAt(0), R.id.email_bb_t4));
		assertEquals((dueDay(16).getTimeInMillis() - now) / 86400000L + "天", BillsHomeTest.text(list.getChildAt(1), R.id.email_bb_t4));

		// the redrawn 卡小二活动 button still opens the offered page
		home.findViewById(R.id.rl_btn_4).performClick();
		Intent page = shadowOf(home).getNextStartedActivity();
		assertEquals(NotificationWebView.class.getName(), page.getComponent().getClassName());
		assertEquals(server.url() + "/", page.getStringExtra("url"));

		// a card opens its detail, with the bill's period
		list.getChildAt(0).findViewById(R.id.rl_email_bank).performClick();
		CardInfoActivity card = Robolectric.buildActivity(CardInfoActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
		Calendar from = Calendar.getInstance();
		from.add(Calendar.DATE, -1);
		String to = new SimpleDateFormat("MM.dd").format(from.getTime());
		from.add(Calendar.MONTH, -1);
		from.add(Calendar.DATE, 1);
		assertEquals(new SimpleDateFormat("MM.dd").format(from.getTime()) + "-" + to,
				BillsHomeTest.text(((LinearLayout) card.findViewById(R.id.ll_root)).getChildAt(0), R.id.btn_root1_2));

		// the menu lists both for reminders
		Activity menu = AppStart.openMenu(home);
		LinearLayout remind = (LinearLayout) menu.findViewById(R.id.llRemind);
		assertEquals(2, remind.getChildCount());
		// and a card's row opens its reminder settings, titled with its bank and number
		remind.getChildAt(0).performClick();
		NewNotificationItemActivity item = Robolectric.buildActivity(NewNotificationItemActivity.class,
				shadowOf(menu).getNextStartedActivity()).setup().get();
		assertEquals("招商银行 7890", ((TextView) item.findViewById(R.id.tvNotiTitle)).getText().toString());

		// a later bill mail comes in, its bill HTML in an inner part (mixed holding alternative, then a
		// notice part, so the bill is not left to the all-text fallback): 刷新 fetches the mailbox again and shows it
		MimeMessage later = bill("citiccard@citiccard.com", "中信银行信用卡电子账单", "5555", "88.00", new Date(), 20);
		MimeBodyPart plain = new MimeBodyPart();
		plain.setText("中信银行信用卡电子账单", "UTF-8");
		MimeBodyPart html = new MimeBodyPart();
		html.setDataHandler(later.getDataHandler());
		MimeBodyPart inner = new MimeBodyPart();
		inner.setContent(new MimeMultipart("alternative", plain, html));
		MimeBodyPart notice = new MimeBodyPart();
		notice.setText("<p>本邮件由系统自动发出，请勿回复。</p>", "UTF-8", "html");
		later.setContent(new MimeMultipart(inner, notice));
		user.deliver(later);
		home.findViewById(R.id.tv_user_ref).performClick();
		waitUntil(() -> list.getChildCount() == 4);
		assertEquals("中信银行  5555", BillsHomeTest.text(list.getChildAt(2), R.id.email_ll_t1));
		assertEquals("￥88.00", BillsHomeTest.text(list.getChildAt(2), R.id.email_bb_t2));
	}

	@Test
	public void aWrongPasswordIsRefused() throws Exception {
		ManaEmailActivity mana = Robolectric.buildActivity(ManaEmailActivity.class).setup().visible().get();
		addOnOtherScreen(mana, "wrong");
		waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("邮箱用户名或密码错误，请重新输入！",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertEquals(0, mana.getEmailsBySave().getEmails().size());
		assertTrue(BillUtil.loadBills(mana).getNumbers() == null || BillUtil.loadBills(mana).getNumbers().isEmpty());
	}

	/** Opens the other-mailbox screen, types the address (the POP server comes from the domain), the password and the port, and submits. */
	ManaEmailOtherActivity addOnOtherScreen(ManaEmailActivity mana, String password) throws Exception {
		mana.findViewById(R.id.button2).performClick();
		Intent intent = shadowOf(mana).getNextStartedActivity();
		assertEquals(ManaEmailOtherActivity.class.getName(), intent.getComponent().getClassName());
		ManaEmailOtherActivity other = Robolectric.buildActivity(ManaEmailOtherActivity.class, intent).setup().visible().get();
		EditText address = (EditText) other.findViewById(R.id.et1);
		EditText pwd = (EditText) other.findViewById(R.id.et2);
		EditText host = (EditText) other.findViewById(R.id.et3);
		address.requestFocus();
		address.setText(USER);
		pwd.requestFocus();
		pwd.setText(password);
		waitUntil(() -> host.getText().toString().equals("127.0.0.1"));
		((EditText) other.findViewById(R.id.et4)).setText("端口号:" + mail.getPop3s().getPort());
		other.findViewById(R.id.rl_btn_1).performClick();
		return other;
	}
}
