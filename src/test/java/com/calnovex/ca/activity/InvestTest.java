package com.calnovex.ca.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Invest, from the invest home (nothing in the app starts it): the list shows the products,
 * one opens with its borrower, a bid beyond the balance goes to the no-balance screen, a recharge
 * covers it, the bid is bought and the balance spent, and the investment log opens.
 */
@RunWith(RobolectricTestRunner.class)
public class InvestTest {

	@Test
	public void listBorrowerNoBalanceRechargeAndBid() {
		InvestIndexActivity index = Robolectric.buildActivity(InvestIndexActivity.class).setup().get();
		// 老用户登录, then the credit list
		index.findViewById(R.id.tvEndButton).performClick();
		index.findViewById(R.id.rlBtn1).performClick();
		InvestLoginedListActivity list = open(index, InvestLoginedListActivity.class);
		ListView lv = (ListView) list.findViewById(R.id.lvInvest);
		assertEquals(5, lv.getAdapter().getCount() - lv.getFooterViewsCount());

		// a product opens with its borrower
		lv.performItemClick(lv.getAdapter().getView(0, null, lv), 0, 0);
		InvestBorrowManDetailInfoActivity man = open(list, InvestBorrowManDetailInfoActivity.class);
		assertEquals("张三", text(man, R.id.tvManName));

		// one share of 500 with an empty account goes to the no-balance screen
		select(lv);
		list.findViewById(R.id.btnConfirm).performClick();
		InvestNoBalanceConfirmActivity noBalance = open(list, InvestNoBalanceConfirmActivity.class);
		assertEquals("本次预计投资金额: 500元", text(noBalance, R.id.tvInvestMoney));

		// buy without ticking the agreement: no dialog, the balance untouched
		String balanceBefore = BaseActivity.u.getUserConf(noBalance, "Balance");
		noBalance.findViewById(R.id.btnInvestBuy).performClick();
		assertNull(noBalance.Kldialog);
		assertEquals(balanceBefore, BaseActivity.u.getUserConf(noBalance, "Balance"));

		// ticked, from there to the recharge of the missing 500
		((CheckBox) noBalance.findViewById(R.id.cbInvest)).setChecked(true);
		noBalance.findViewById(R.id.btnInvestBuy).performClick();
		noBalance.Kldialog.getBlueButton().performClick();
		InvestRechargeActivity recharge = open(noBalance, InvestRechargeActivity.class);
		assertEquals("500.0", ((EditText) recharge.findViewById(R.id.etRecharge)).getText().toString());
		recharge.findViewById(R.id.btnRecharge).performClick();
		recharge.Kldialog.getBlueButton().performClick();
		open(recharge, InvestRechargeSuccessActivity.class);

		// now the same bid goes to the exchange confirm and is bought
		list = Robolectric.buildActivity(InvestLoginedListActivity.class, new Intent().putExtra("mode", 0)).setup().get();
		lv = (ListView) list.findViewById(R.id.lvInvest);
		select(lv);
		list.findViewById(R.id.btnConfirm).performClick();
		InvestExchangeConfirmActivity exchange = open(list, InvestExchangeConfirmActivity.class);
		assertEquals("账户余额: 500.0元", text(exchange, R.id.tvBalance));
		((CheckBox) exchange.findViewById(R.id.cbInvest)).setChecked(true);
		((EditText) exchange.findViewById(R.id.etSmsConfirm)).setText("123456");
		exchange.findViewById(R.id.btnInvestBuy).performClick();
		exchange.Kldialog.getBlueButton().performClick();
		InvestCenterActivity center = open(exchange, InvestCenterActivity.class);
		assertEquals("0.0", BaseActivity.u.getUserConf(center, "Balance"));

		// the investment log
		center.findViewById(R.id.btnCheckInvestProject).performClick();
		InvestLogActivity log = open(center, InvestLogActivity.class);
		assertTrue(((ListView) log.findViewById(R.id.lvInvestLog)).getAdapter().getCount() > 0);
	}

	@Test
	public void holdingTheIncreaseButtonAndLettingGoAddsOneShare() {
		InvestLoginedListActivity list = Robolectric.buildActivity(InvestLoginedListActivity.class, new Intent().putExtra("mode", 0)).setup().get();
		ShadowLooper.idleMainLooper();
		View row = ((ListView) list.findViewById(R.id.lvInvest)).getChildAt(0);
		row.findViewById(R.id.llInvestSelect).performClick();
		View more = row.findViewById(R.id.btnInvestIncrease);
		long down = SystemClock.uptimeMillis();
		more.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1, 1, 0));
		more.dispatchTouchEvent(MotionEvent.obtain(down, down + 600, MotionEvent.ACTION_UP, 1, 1, 0));
		ShadowLooper.idleMainLooper();
		assertEquals("02", ((TextView) row.findViewById(R.id.tvInvestInfo)).getText().toString());
	}

	@Test
	public void aSwipeBackDuringTheSlideShowsOnePage() {
		InvestIndex2Activity invest = Robolectric.buildActivity(InvestIndex2Activity.class).setup().get();
		swipe(invest, 20, 220); // from page 1 round to page 3
		swipe(invest, 220, 20); // at once, before the slide ends: round to page 1
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		assertEquals(View.VISIBLE, invest.findViewById(R.id.invest_view1).getVisibility());
		assertEquals(View.GONE, invest.findViewById(R.id.invest_view2).getVisibility());
		assertEquals(View.GONE, invest.findViewById(R.id.invest_view3).getVisibility());
	}

	private static void swipe(InvestIndex2Activity invest, float from, float to) {
		View area = invest.findViewById(R.id.llInvestViewAll);
		long down = SystemClock.uptimeMillis();
		invest.onTouch(area, MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, from, 50, 0));
		invest.onTouch(area, MotionEvent.obtain(down, down + 10, MotionEvent.ACTION_MOVE, to, 50, 0));
		invest.onTouch(area, MotionEvent.obtain(down, down + 20, MotionEvent.ACTION_UP, to, 50, 0));
	}

	/** Taps the first row's select panel, as the user picks one share of it. */
	private static void select(ListView lv) {
		View row = lv.getAdapter().getView(0, null, lv);
		row.findViewById(R.id.llInvestSelect).performClick();
	}

	private static <T extends Activity> T open(Activity from, Class<T> cls) {
		ShadowLooper.idleMainLooper();
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(cls.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(cls, next).setup().get();
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}
}
