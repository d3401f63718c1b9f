package com.calnovex.ca.activity;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * What the card and identity screens show: masked numbers, card numbers in groups of four, and
 * the bank found from the card BIN table.
 */
@RunWith(RobolectricTestRunner.class)
public class MaskUtilTest {

	@Test
	public void numbersAreMaskedAndGrouped() {
		assertEquals("138****8000", MaskUtils.mask("13800138000", 3, 4));
		assertEquals("1101****002X", MaskUtil.mask("11010519491231002X", 4, 4));
		assertEquals("**** **** **** 5678", MaskUtil.maskCardNumber("6225880112345678"));
		assertEquals("6225 8801 1234 5678", MaskUtil.formatCardNo("6225880112345678"));
		assertEquals("5678", MaskUtil.lastDigits("6225880112345678"));
	}

	@Test
	public void cardBinGivesBankTypeAndIcon() {
		String info = MaskUtil.lookupCardInfo("6225880112345678");
		assertEquals("招商银行-1-na", info);
		assertEquals("CMB", MaskUtil.toBankIconCode(info.split("-")[0]));
		assertEquals("0", MaskUtil.lookupCardInfo("4392250012345678").split("-")[1]);
	}
}
