package com.calnovex.ca.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.calnovex.app.util.Base64Codec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * How request fields travel to the server: Base64, then DES with the app's key as upper-case hex;
 * bill lists go zipped; mail keys are MD5 hex.
 */
@RunWith(RobolectricTestRunner.class)
public class CodecTest {

	@Test
	public void requestFieldSurvivesBase64ThenDesAndBack() {
		String field = "张三 13800138000";
		String wire = Des.enCrypto(Base64.encode(field.getBytes()), Des.pass_key);
		assertTrue(wire.matches("([0-9A-F]{2})+"));
		assertEquals(field, new String(Base64Codec.decode(Des.deCrypto(wire, Des.pass_key))));
	}

	@Test
	public void zippedTextAndMd5KeysMatchTheirTwins() {
		String bills = "招商银行<>ccsvc@message.cmbchina.com<>2013-06-01\n";
		assertEquals(bills, ZipUtil.unzip(ZipUtil.zip(bills)));
		assertEquals("900150983cd24fb0d6963f7d28e17f72", new MD5Text().MD5Encode("abc"));
	}
}
