package com.calnovex.ca.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calnovex.app.util.AmountDefaults;
import com.calnovex.ca.billing.BillMonth;
import com.calnovex.ca.util.KlLoanCalculator;
import com.calnovex.ca.util.ServerAddress;
import com.calnovex.stub.server.CompanyServer;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J8: the interest calculator compares bank interest with the loan fee for the rest of a bill. */
@RunWith(RobolectricTestRunner.class)
public class KlInterestCounterTest {
	static final long DAY = 24L * 60 * 60 * 1000;

	@Test
	public void aTypedAmountGivesTheLoanFeeOfTheRestAndAnEmptyOneTheDefault() {
		CompanyServer server = CompanyServer.shared();
		server.reset();
		ServerAddress.ROOT = server.url();
		BaseActivity.klData = new KlCommon.KLDATA();
		assertTrue(KlCommon.klSyncRate());
		// the card's bill: due 600.00 in 5 days, minimum 300, one entry of 600 from 60 days ago
		PmPayThurderActivity.instance = Robolectric.buildActivity(PmPayThurderActivity.class).get();
		PmPayThurderActivity.appState = new BillMonth().parseFields(bill(600, 300));
		Intent start = new Intent().putExtra("amountIntent", "100").putExtra("cardNumber", "6225881234567890")
				.putExtra("newBaAmount", "600").putExtra("month", "5").putExtra("interest", 30d).putExtra("sdjInterest", 20d);
		KlInterestCounter c = Robolectric.buildActivity(KlInterestCounter.class, start).setup().get();
		EditText amount = (EditText) c.findViewById(R.id.interest_et);

		amount.setText("200");
		press(c.findViewById(R.id.interest_add));
		assertEquals("201", amount.getText().toString());
		// fee of borrowing the rest 399 for 30 days, by the calculator at the server's rates
		double repay = KlLoanCalculator.calculateAll(39900, 30, 30, BaseActivity.klData.getCmFtf(), BaseActivity.klData.getCmAccMgrRate(),
				BaseActivity.klData.getCmPorRate(), BaseActivity.klData.getCmIRate(), BaseActivity.klData.getCmORate(),
				BaseActivity.klData.getCmOMRate()).getSummary() / 100d;
		assertEquals(new DecimalFormat("0.00").format(repay - 399), text(c, R.id.rela1_linear1_tv1));
		double bank = PmPayThurderActivity.instance.calcInterest(PmPayThurderActivity.appState.getCleanMonthKey(), 300, 201, 600,
				PmPayThurderActivity.appState.getPenalty(), PmPayThurderActivity.appState.getItems(), 10, -1);
		assertEquals(new DecimalFormat("0.00").format(bank), text(c, R.id.rela_linear1_tv1));
		assertEquals("399.00", text(c, R.id.rela_linear2_lin3_tv2));
		assertEquals(View.VISIBLE, c.findViewById(R.id.interest_linear3_rela2).getVisibility());

		// an empty amount starts again from the default, here above what is due
		amount.setText("");
		press(c.findViewById(R.id.interest_add));
		assertEquals(String.valueOf(Integer.parseInt(AmountDefaults.defaultAmount) + 1), amount.getText().toString());
		assertEquals("您的还款金额超过应还金额！", text(c, R.id.frame_linear2_tv1));
		assertEquals(View.VISIBLE, c.findViewById(R.id.frame_linear1_2).getVisibility());
	}

	static String text(KlInterestCounter c, int id) {
		return ((TextView) c.findViewById(id)).getText().toString();
	}

	static void press(View v) {
		long t = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, 1, 0));
	}

	/** A bill as BillNumber stores it: 19 fields, then its entries. */
	static String bill(int due, int minimum) {
		long now = System.currentTimeMillis();
		SimpleDateFormat d = new SimpleDateFormat("yyyy/MM/dd");
		String start = d.format(new Date(now - 20 * DAY));
		String[] f = { start, "m", "r", "RMB", "0", start + "-" + start, d.format(new Date(now + 5 * DAY)), String.valueOf(due),
				String.valueOf(minimum), "0", "0", "0", "0", "0", "0", "0", "", "0", "" };
		String item = "1-_@@@@_-消费-_@@@@_-x-_@@@@_-" + new SimpleDateFormat("yyyyMMdd").format(new Date(now - 60 * DAY))
				+ "-_@@@@_-0-_@@@@_--_@@@@_-600-_@@@@_-0-_@@@@_-0-_@@@@_-0-_@@@@_-0-_@@@@_-x";
		return String.join("-_@@@@@@_-", f) + "-_@@@@@@_-<-<<" + item + ">>->";
	}
}
