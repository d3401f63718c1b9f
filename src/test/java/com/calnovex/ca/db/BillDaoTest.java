package com.calnovex.ca.db;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Bills kept in the billNumber, billMonth and billMonthList tables through the DAOs.
 */
@RunWith(RobolectricTestRunner.class)
public class BillDaoTest {

	private final Context context = RuntimeEnvironment.getApplication();

	private static BillMonthList line(String md5, String postDate) {
		BillMonthList l = new BillMonthList();
		l.setB_md5(md5);
		l.setBl_md5(md5 + postDate);
		l.setPostDate(postDate);
		l.setRMB_Amount("10.00");
		return l;
	}

	private static BillMonth month(String email, String cards, String bDate, String... postDates) {
		BillMonth m = new BillMonth();
		m.setBankemail("bill@bank.example");
		m.setEmail_name(email);
		m.setCard_Numbers(cards);
		m.setB_date(bDate);
		m.setB_md5(email + bDate);
		m.setNewBalance("1200.50");
		List<BillMonthList> lines = new ArrayList<BillMonthList>();
		for (String p : postDates) {
			lines.add(line(m.getB_md5(), p));
		}
		m.setBml(lines);
		return m;
	}

	private static BillNumber number(String email, String cards, BillMonth... months) {
		BillNumber n = new BillNumber();
		n.setBn_md5(email + cards);
		n.setEmail_name(email);
		n.setBankemail("bill@bank.example");
		n.setCard_Numbers(cards);
		n.setBankname("招商银行");
		n.setBl(new ArrayList<BillMonth>(Arrays.asList(months)));
		return n;
	}

	@Test
	public void billIsStoredAndReadBackWithItsMonthsAndLinesNewestFirst() {
		BillNumber a = number("a@mail.example", "1234-5678-",
				month("a@mail.example", "1234-5678-", "2013/04/05", "2013/03/20", "2013/04/01"),
				month("a@mail.example", "1234-5678-", "2013/05/05", "2013/04/21"));
		new BillNumberDao(context).insertDebits(Arrays.asList(a));

		List<BillNumber> read = new BillNumberDao(context).getAllBillNumber();
		assertEquals(1, read.size());
		assertEquals("招商银行", read.get(0).getBankname());
		List<BillMonth> months = read.get(0).getBl();
		assertEquals("2013/05/05", months.get(0).getB_date());
		assertEquals("2013/04/05", months.get(1).getB_date());
		assertEquals("1200.50", months.get(1).getNewBalance());
		assertEquals("1234-5678-", months.get(1).getCns());
		assertEquals("2013/04/01", months.get(1).getBml().get(0).getPostDate());
		assertEquals("2013/03/20", months.get(1).getBml().get(1).getPostDate());
	}

	@Test
	public void monthQueryKeepsToOneMailboxAndCardSetAndDeleteByMailboxLeavesTheOthers() {
		BillNumber a = number("a@mail.example", "1234-",
				month("a@mail.example", "1234-", "2013/04/05", "2013/04/01"));
		BillNumber b = number("b@mail.example", "9999-",
				month("b@mail.example", "9999-", "2013/04/07", "2013/04/02"));
		BillNumberDao dao = new BillNumberDao(context);
		dao.insertDebits(Arrays.asList(a, b));

		List<BillMonth> onlyA = new BillMonthDao(context).getBillMonthByBillNumber(a);
		assertEquals(1, onlyA.size());
		assertEquals("2013/04/05", onlyA.get(0).getB_date());

		dao.delBankNumberByEmail("a@mail.example");
		List<BillNumber> left = dao.getAllBillNumber();
		assertEquals(1, left.size());
		assertEquals("b@mail.example", left.get(0).getEmail_name());
		assertEquals(0, new BillMonthListDao(context).getBillMonthListByb_md5(a.getBl().get(0).getB_md5()).size());
		assertEquals(1, new BillMonthListDao(context).getBillMonthListByb_md5(b.getBl().get(0).getB_md5()).size());
	}
}
