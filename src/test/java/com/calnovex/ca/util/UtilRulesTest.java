package com.calnovex.ca.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.calnovex.app.util.IdCardValidator;
import com.calnovex.app.util.ScreenUtil;
import com.calnovex.ca.activity.BaseActivity;
import com.calnovex.ca.activity.PrefsUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Rules the screens rest on: sizes as fractions of the screen width, one user-settings store
 * under its several names, the bank-mail sender filter, the ID-card check.
 */
@RunWith(RobolectricTestRunner.class)
public class UtilRulesTest {

	@Test
	public void sizesAreScreenWidthFractionsTruncated() {
		BaseActivity.Swidth = 720;
		assertEquals(33, Util.getSR(0.046875));
		assertEquals(33, ScreenUtil.toScreenWidth(0.046875));
		assertEquals(720, Util.getSR(1));
	}

	@Test
	public void settingsWrittenUnderOneNameAreReadUnderTheOthers() {
		Context context = RuntimeEnvironment.getApplication();
		new Util().setUserConf(context, "PASS_WD_KEY", "1-2-3-4");
		assertEquals("1-2-3-4", PrefsUtil.getString(context, "PASS_WD_KEY"));
		PrefsUtil.putOrRemovePreference(context, "PASS_WD_KEY", "null");
		assertNull(new Util().getSharedPre(context, "PASS_WD_KEY"));
	}

	@Test
	public void onlyBankSendersGiveBillSubjectKeywords() {
		String keywords = Util.getBankFilterTitle("CCSVC@message.cmbchina.com");
		assertTrue("招商银行信用卡电子账单".contains(keywords.split("-")[0]));
		assertNull(Util.getBankFilterTitle("friend@example.com"));
	}

	@Test
	public void idCardNeedsValidBirthDateAndCheckDigit() {
		assertTrue(new IdCardValidator("11010519491231002X").isValid());
		assertTrue(new IdCardValidator("11010519491231002x").isValid());
		assertFalse(new IdCardValidator("110105194912310021").isValid());
		assertFalse(new IdCardValidator("110105194913310028").isValid());
		assertTrue(new IdCardValidator("110105491231002").isValid());
		assertFalse(new IdCardValidator("1101054912310").isValid());
	}
}
