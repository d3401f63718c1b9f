package com.calnovex.ca.activity;

import static com.calnovex.ca.activity.AppStart.waitUntil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.calnovex.stub.server.CompanyServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** Account registration (KlVerifyInfomation): the code goes to the phone typed on the page and the server checks the code typed back. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "io.card.payment") // card.io's classes need Robolectric's stack maps (as in ScanTest)
public class AccountSmsTest {
	static final String MB = "13900139000";

	@Test
	public void codeIsSentAndAWrongOneRefused() throws Exception {
		CompanyServer server = CompanyServer.shared();
		server.reset();
		BaseActivity.klData = new KlCommon.KLDATA();
		BaseActivity.klData.setId("110101199001011237");
		BaseActivity.klData.setName("张三");
		KlVerifyInfomation page = Robolectric.buildActivity(KlVerifyInfomation.class).setup().get();
		((TextView) page.findViewById(R.id.mobile_info)).setText("4391 8800 0000 7890"); // as the card scan leaves it
		((TextView) page.findViewById(R.id.id_card_view)).setText("12/28");
		((TextView) page.findViewById(R.id.l7_t2)).setText("123");
		((TextView) page.findViewById(R.id.l8_t2)).setText(MB);
		page.findViewById(R.id.l9_t1).performClick();
		page.Kldialog.getGreenButton().performClick(); // "我们将发送短信验证码到您的..." 确定
		waitUntil(() -> server.smsCode(MB) != null);

		String code = server.smsCode(MB);
		((TextView) page.findViewById(R.id.l9_i1)).setText(code.equals("999999") ? "100001" : "999999");
		page.findViewById(R.id.l6).performClick();
		waitUntil(() -> !page.dialog.isShowing());
		assertEquals("验证码验证失败", ((TextView) page.Kldialog.findViewById(R.id.content)).getText().toString());
	}
}
