package com.calnovex.ca.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.calnovex.ca.Debit;
import com.calnovex.ca.History;
import com.calnovex.ca.db.DBCenter;
import com.calnovex.ca.db.PmDebitList;
import com.calnovex.ca.db.PmHistoryList;
import com.calnovex.ca.db.ReceiveEmailGroup;
import com.calnovex.ca.util.ReceiveEmail;
import com.calnovex.model.DetailRecord;
import com.calnovex.model.ExpiryRecord;
import com.calnovex.model.NameInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The key-value store that both DataManager (the newer screens) and DBCenter (PmCommon, KlCommon)
 * read and write: each list under its own key, insert appends, update replaces.
 */
@RunWith(RobolectricTestRunner.class)
public class DataManagerTest {

	private final Context context = RuntimeEnvironment.getApplication();

	private static Debit debit(String no, String name) {
		Debit d = new Debit();
		d.set_d_loc("上海");
		d.set_d_logo("G");
		d.set_d_name(name);
		d.set_d_no(no);
		return d;
	}

	@Test
	public void cardSavedByPmCommonIsReadByTheDebitListScreenAndInsertAppends() {
		PmDebitList saved = new PmDebitList();
		saved.setGroups(new ArrayList<Debit>(Arrays.asList(debit("6222020200001111", "工商银行"))));
		DBCenter.getInstance(context).saveObjectAppend(saved);

		NameInfo more = new NameInfo();
		more.setCardNo("6228480000002222");
		more.setName("农业银行");
		more.setLocation("北京");
		more.setLogo("N");
		CardListRequest added = new CardListRequest();
		added.setEntries(Arrays.asList(more));
		DataManager.getInstance(context).insert(added);

		CardListRequest cards = new CardListRequest();
		DataManager.getInstance(context).load(cards);
		List<NameInfo> list = cards.getCardList();
		assertEquals(2, list.size());
		assertEquals("6222020200001111", list.get(0).getCardNumber());
		assertEquals("工商银行", list.get(0).getBankName());
		assertEquals("上海", list.get(0).getCardLocation());
		assertEquals("N", list.get(1).getLogo());
		assertTrue(cards.getKeyString().indexOf(more.toString()) >= 0);

		added.setEntries(Arrays.asList(more));
		DataManager.getInstance(context).update(added);
		CardListRequest replaced = new CardListRequest();
		DataManager.getInstance(context).loadCardList(replaced);
		assertEquals(1, replaced.getItems().size());
	}

	@Test
	public void mailboxSavedByTheNewScreensIsReadByTheOldOnesAndNotAddedTwice() {
		EmailCollection emails = new EmailCollection();
		emails.addEmail(new com.calnovex.app.util.ReceiveEmail("me@mail.example", "pw", "pop.mail.example",
				"110", "", null));
		assertEquals(false, emails.addEmail(new com.calnovex.app.util.ReceiveEmail("ME@mail.example", "pw",
				"pop.mail.example", "110", "", "")));
		DataManager.getInstance(context).update(emails);

		ReceiveEmailGroup group = new ReceiveEmailGroup();
		DBCenter.getInstance(context).getObjectForKey(group);
		ReceiveEmail mail = group.getRes().get(0);
		assertEquals("me@mail.example", mail.getUsername());
		assertEquals("pop.mail.example", mail.getSvr());
		assertEquals("110", mail.getPort());
		assertEquals("", mail.getLastupdate());

		mail.setLastupdate("2013-06-01 10:00:00");
		DBCenter.getInstance(context).saveObject(group);
		EmailCollection back = (EmailCollection) DataManager.getInstance(context).load(new EmailCollection());
		assertEquals("2013-06-01 10:00:00", back.getEmailList().get(0).getLastUpdate());
		assertEquals("pw", back.getEmails().get(0).getServer());
	}

	private static ExpiryRecord record(String month, String amount) {
		ExpiryRecord r = new ExpiryRecord();
		r.setAmount(amount);
		r.setRate("0");
		r.setMonth(month);
		r.setMonthDay("12月5日");
		r.setOffset("5");
		r.setDate("2013-" + month + "-20");
		r.setNote("1234");
		r.setExpiry("招商银行");
		r.setText("本期应还");
		return r;
	}

	@Test
	public void smsCardIsReadBackAsTheBootScreenLoadsItNewestMonthFirst() {
		BankCardInfo card = new BankCardInfo();
		card.setCardNumber("1234");
		card.setBankName("招商银行");
		card.setCardHolder("张三");
		card.setGraceDays("20");
		card.setCardStatus("招商银行信用卡");
		card.addRecord(record("10", "1500.00"));
		card.addRecord(record("11", "320.10"));
		BankCardInfoGroup group = new BankCardInfoGroup();
		group.addCard(card);
		DataManager.getInstance(context).update(group);

		BankCardInfoGroup read = (BankCardInfoGroup) DataManager.getInstance(context).load(new BankCardInfoGroup());
		assertEquals(1, read.getCards().size());
		BankCardInfo c = (BankCardInfo) read.getCards().get(0);
		assertEquals("1234", c.getCardNumber());
		assertEquals(2, read.countRecords());
		ExpiryRecord newest = (ExpiryRecord) c.getRecords().get(0);
		assertEquals("11", newest.getMonth());
		assertEquals("320.10", newest.getAmount());
		assertEquals("12", newest.getMonthNumber());
		assertEquals("本期应还", newest.getText());
		assertEquals("1500.00", ((ExpiryRecord) c.getRecords().get(1)).getAmount());

		// a record with no expiry and no text is still read back
		newest.setExpiry("");
		newest.setText("");
		DataManager.getInstance(context).update(read);
		BankCardInfoGroup again = (BankCardInfoGroup) DataManager.getInstance(context).load(new BankCardInfoGroup());
		assertEquals(2, again.countRecords());
		assertEquals("", ((ExpiryRecord) ((BankCardInfo) again.getCards().get(0)).getRecords().get(0)).getExpiry());
	}

	@Test
	public void repaymentRecordIsReadBackUnderItsOwnKeyOnlyAndClearEmptiesTheStore() {
		DetailRecord r = new DetailRecord();
		r.setCode("300");
		r.setProductName("6225880112345678");
		r.setBrand("招商银行");
		r.setColor("Z");
		r.setSize("6222020200001111");
		r.setMaterial("工商银行");
		r.setWeight("G");
		r.setRemark("还款成功");
		r.setUnit("42");
		r.setQuantity("0");
		r.setPrice("2013-06-01 10:00:00");
		BillQuery q = new BillQuery();
		q.setRecords(Arrays.asList(r));
		DataManager.getInstance(context).insert(q);

		BillQuery read = new BillQuery();
		DataManager.getInstance(context).query(read);
		assertEquals(r.toString(), read.getResults().get(0).toString());
		PmHistoryList old = new PmHistoryList();
		DBCenter.getInstance(context).getObjectForKey(old);
		History h = old.getGroups().get(0);
		assertEquals("300", h.get_amt());
		assertEquals("还款成功", h.get_desc());

		CardListQuery other = new CardListQuery();
		DataManager.getInstance(context).load(other);
		assertNull(other.getCards());

		new DBCenter(context).clearF();
		BillQuery gone = new BillQuery();
		DataManager.getInstance(context).load(gone);
		assertNull(gone.getRecords());
	}
}
