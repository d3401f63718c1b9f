package com.calnovex.ca.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The instalment plan shows each period, a period's header folds it, and booking confirms. */
@RunWith(RobolectricTestRunner.class)
public class KlInstallmentTest {
	@Test
	public void periodsFoldByTheirHeaderAndBookingConfirms() {
		KlInstallment a = Robolectric.buildActivity(KlInstallment.class).setup().get();
		for (int id : new int[] { R.id.first, R.id.second, R.id.third })
			assertEquals(View.VISIBLE, a.findViewById(id).getVisibility());
		a.findViewById(R.id.botttom_l4).performClick();
		assertEquals(View.GONE, a.findViewById(R.id.second).getVisibility());
		a.findViewById(R.id.botttom_l4).performClick();
		assertEquals(View.VISIBLE, a.findViewById(R.id.second).getVisibility());
		a.findViewById(R.id.confirm).performClick();
		assertTrue(a.Kldialog.isShowing());
		a.Kldialog.getBlueButton().performClick();
		assertTrue(!a.Kldialog.isShowing());
	}
}
