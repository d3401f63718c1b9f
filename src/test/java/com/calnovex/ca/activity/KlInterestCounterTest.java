package com.calnovex.ca.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calnovex.app.util.AmountDefaults;
import com.calnovex.ca.billing.BillMonth;
import com.calnovex.ca.billing.BillNumber;
import com.calnovex.ca.billing.BillNumberGroup;
import com.calnovex.ca.billing.DataManager;
import com.calnovex.ca.util.KlLoanCalculator;
import com.calnovex.stub.server.CompanyServer;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * From the app's start: the repayment page of a card with a saved bill offers the interest
 * calculator, which compares bank interest with the loan fee for the rest of the bill.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppStart.ShadowHostSurfaceView.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class KlInterestCounterTest {
	static final long DAY = 24L * 60 * 60 * 1000;

	@Test
	public void theRepaymentPageOpensTheCalculatorForTheCardsBill() throws Exception {
		CompanyServer server = CardRepaymentTest.server();
		// the phone keeps a bill of the card ending 7890 from an earlier mail import
		String month = bill(600, 300);
		BillNumberGroup saved = new BillNumberGroup();
		saved.addNumber(new BillNumber().parseFields(String.join("-_@@@@@@@@_-", "1", "张三", "", "", "me@bill.test",
				"0000-7890", "", "GDB", "广发银行", "<-<" + month + ">->")));
		DataManager.getInstance(RuntimeEnvironment.getApplication()).save(saved);
		PmIndexActivity index = (PmIndexActivity) CardRepaymentTest.signIn(server, false);
		PmPayThurderActivity pay = (PmPayThurderActivity) CardRepaymentTest.open(index, "给信用卡 7890 还款");

		pay.views.amountInput.setText("200");
		pay.views.payButton.performClick(); // 还款利息计算
		KlInterestCounter c = (KlInterestCounter) CardRepaymentTest.next(pay);
		BillMonth b = new BillMonth().parseFields(month);
		assertEquals(money(pay.calcInterest(b.getCleanMonthKey(), 300, 200, 600, b.getPenalty(), b.getItems(), 10, -1)),
				text(c, R.id.rela_linear1_tv1));
		assertEquals(money(fee(400)), text(c, R.id.rela1_linear1_tv1));
		EditText amount = (EditText) c.findViewById(R.id.interest_et);
		assertEquals("200", amount.getText().toString());

		// one more yuan: the rest 399 for 30 days by the calculator at the server's rates
		press(c.findViewById(R.id.interest_add));
		assertEquals("201", amount.getText().toString());
		assertEquals(money(fee(399)), text(c, R.id.rela1_linear1_tv1));
		assertEquals(money(pay.calcInterest(b.getCleanMonthKey(), 300, 201, 600, b.getPenalty(), b.getItems(), 10, -1)),
				text(c, R.id.rela_linear1_tv1));
		assertEquals("399.00", text(c, R.id.rela_linear2_lin3_tv2));
		assertEquals(View.VISIBLE, c.findViewById(R.id.interest_linear3_rela2).getVisibility());

		// the part the payment covers counts the days to yesterday, the rest the longer days to next
		// month's statement: paying more of the 600 entry leaves less bank interest
		amount.setText("100");
		press(c.findViewById(R.id.interest_add));
		assertEquals("101.00", text(c, R.id.rela_linear2_lin2_tv2)); // the comparison is shown for it
		double smaller = Double.parseDouble(text(c, R.id.rela_linear1_tv1));
		amount.setText("250");
		press(c.findViewById(R.id.interest_add));
		assertEquals("251.00", text(c, R.id.rela_linear2_lin2_tv2));
		assertTrue(Double.parseDouble(text(c, R.id.rela_linear1_tv1)) < smaller);

		// an empty amount starts again from the default, here above what is due
		amount.setText("");
		press(c.findViewById(R.id.interest_add));
		assertEquals(String.valueOf(Integer.parseInt(AmountDefaults.defaultAmount) + 1), amount.getText().toString());
		assertEquals("您的还款金额超过应还金额！", text(c, R.id.frame_linear2_tv1));
		assertEquals(View.VISIBLE, c.findViewById(R.id.frame_linear1_2).getVisibility());
	}

	/** The loan fee of borrowing rest yuan for 30 days at the server's rates (synced at the app's start). */
	static double fee(int rest) {
		KlCommon.KLDATA k = BaseActivity.klData;
		return KlLoanCalculator.calculateAll(rest * 100, 30, 30, k.getCmFtf(), k.getCmAccMgrRate(), k.getCmPorRate(), k.getCmIRate(),
				k.getCmORate(), k.getCmOMRate()).getSummary() / 100d - rest;
	}

	static String money(double v) {
		return new DecimalFormat("0.00").format(v);
	}

	static String text(KlInterestCounter c, int id) {
		return ((TextView) c.findViewById(id)).getText().toString();
	}

	static void press(View v) {
		long t = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, 1, 0));
	}

	/** A bill month as BillNumber stores it, due in 5 days: 19 fields, then one entry of 600 from 60 days ago. */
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
