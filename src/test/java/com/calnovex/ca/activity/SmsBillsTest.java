package com.calnovex.ca.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;


import com.calnovex.ca.billing.BankCardInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Bank SMS in the host's inbox become bills on the bill list (SMS mode, the default): read at
 * the list's start, and again when a new SMS arrives (SmsObserver).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppStart.ShadowHostSurfaceView.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SmsBillsTest {

	/** The host's SMS store (content://sms), as the phone holds it: newest first, and it tells of each insert. */
	public static class HostSmsProvider extends ContentProvider {
		static final String[] COLUMNS = { "_id", "address", "person", "body", "date", "type" };
		final List<Object[]> rows = new ArrayList<Object[]>();

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
			String[] columns = projection != null ? projection : COLUMNS;
			MatrixCursor cursor = new MatrixCursor(columns);
			for (int i = rows.size() - 1; i >= 0; i--) {
				Object[] values = new Object[columns.length];
				for (int c = 0; c < columns.length; c++)
					values[c] = rows.get(i)[java.util.Arrays.asList(COLUMNS).indexOf(columns[c])];
				cursor.addRow(values);
			}
			return cursor;
		}

		@Override
		public Uri insert(Uri uri, ContentValues v) {
			rows.add(new Object[] { rows.size() + 1, v.getAsString("address"), null, v.getAsString("body"),
					v.getAsLong("date"), 1 });
			getContext().getContentResolver().notifyChange(uri, null);
			return ContentUris.withAppendedId(uri, rows.size());
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public int delete(Uri uri, String s, String[] a) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues v, String s, String[] a) {
			return 0;
		}
	}

	static void receive(String address, String body, long date) {
		ContentValues v = new ContentValues();
		v.put("address", address);
		v.put("body", body);
		v.put("date", date);
		RuntimeEnvironment.getApplication().getContentResolver().insert(Uri.parse("content://sms/inbox"), v);
	}

	@Test
	public void bankSmsInTheInboxBecomeBillsOnTheList() throws Exception {
		BaseActivity.activityList.clear();
		Robolectric.setupContentProvider(HostSmsProvider.class, "sms");
		long now = System.currentTimeMillis();
		receive("95555", "【招商银行】您尾号1234的招商银行信用卡3月账单金额人民币1,234.56元，美元10.00元，到期还款日4月5日。", now - 3000);
		receive("95588", "您尾号5678的工行信用卡2014年03月账单：人民币应还款额2,000.00元，最后还款日04月25日。【工商银行】", now - 2000);
		receive("10086", "您本月话费账单58.00元。", now - 1000);

		Activity launcher = Robolectric.buildActivity(KLActivity.class).setup().visible().get();
		Activity home = AppStart.runBoot(launcher, 20000).get(0);
		ShadowLooper.idleMainLooper();

		LinearLayout list = (LinearLayout) home.findViewById(R.id.ll_info_list);
		// the two bank cards, newest SMS first, then the bottom buttons; the phone bill is no bank's
		assertEquals(3, list.getChildCount());
		assertEquals("ICBC", text(list.getChildAt(0), R.id.tv_bank_name));
		assertEquals("03月", text(list.getChildAt(0), R.id.tv_bank_month));
		assertEquals("￥2,000.00", text(list.getChildAt(0), R.id.sms_ll_v1));
		assertEquals("CMB", text(list.getChildAt(1), R.id.tv_bank_name));
		assertEquals("￥1,234.56", text(list.getChildAt(1), R.id.sms_ll_v1));
		assertEquals("$10.00", text(list.getChildAt(1), R.id.sms_ll_v2));

		// a new bill SMS while the list is open: the card shows its new month
		receive("95555", "【招商银行】您尾号1234的招商银行信用卡4月账单金额人民币88.00元，到期还款日5月5日。", now);
		ShadowLooper.idleMainLooper();
		assertEquals(3, list.getChildCount());
		assertEquals("04月", text(list.getChildAt(1), R.id.tv_bank_month));
		assertEquals("￥88.00", text(list.getChildAt(1), R.id.sms_ll_v1));
		// each bill SMS is read once, however often the inbox is read again
		assertEquals(2, ((BankCardInfo) BaseActivity.bankCardSms.getCards().get(1)).getRecords().size());
	}

	static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}
}
