package com.calnovex.ca.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.calnovex.ca.History;
import com.calnovex.ca.HistoryDao;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Repayment records in the history table: card numbers are kept encrypted, reads come newest
 * first, the amount text stays as written.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryDaoTest {

	private static History history(String time, String amt) {
		History h = new History();
		h.set_c_no("6225880112345678");
		h.set_d_no("6222020200001111");
		h.set_amt(amt);
		h.set_time(time);
		h.set_flag("0");
		h.set_eid("42");
		return h;
	}

	@Test
	public void recordsAreReadBackNewestFirstWithCardNumbersDecrypted() {
		Context context = RuntimeEnvironment.getApplication();
		HistoryDao dao = new HistoryDao(context);
		dao.insertHistoryList(Arrays.asList(history("2013-05-01 10:00:00", "100.00"),
				history("2013-06-01 10:00:00", "20.50")));

		List<History> read = dao.getAllHistory();
		assertEquals(2, read.size());
		assertEquals("2013-06-01 10:00:00", read.get(0).get_time());
		assertEquals("100.00", read.get(1).get_amt());
		assertEquals("6225880112345678", read.get(1).get_c_no());
		assertEquals("6222020200001111", read.get(1).get_d_no());

		SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath("KXEDB.db").getPath(), null,
				SQLiteDatabase.OPEN_READONLY);
		Cursor c = db.rawQuery("select c_no from history", null);
		c.moveToFirst();
		assertNotEquals("6225880112345678", c.getString(0));
		c.close();
		db.close();

		dao.delAllHistory();
		assertEquals(0, dao.getAllHistory().size());
	}
}
