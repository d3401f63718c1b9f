package com.calnovex.ca.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.calnovex.ca.util.KlSharedPreference;
import com.calnovex.stub.server.CompanyServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** J9: an old borrower logs in with the code sent to the phone; the server checks it and the login brings back the unpaid loan. */
@RunWith(RobolectricTestRunner.class)
public class OldUserLoginTest {
	static final String ID = "110101199001011237", MB = "13800138000";

	@Test
	public void smsCodeLogsTheOldUserIn() throws Exception {
		CompanyServer server = CompanyServer.shared();
		server.reset();
		server.grantLoan(ID, "6225881234567890", 1000, 30, 3, false);
		KlSharedPreference.clearKlSharedPreference();
		BaseActivity.HAS_TO_PAY = false;
		BaseActivity.klData = new KlCommon.KLDATA();
		BaseActivity.klData.setId(ID);
		BaseActivity.klData.setName("张三");
		BaseActivity.klData.setMb(MB);
		KlVerifyInfoOldUser login = Robolectric.buildActivity(KlVerifyInfoOldUser.class).setup().get();
		waitUntil(() -> server.smsCode(MB) != null);

		// a wrong code is refused by the server
		String code = server.smsCode(MB);
		((EditText) login.findViewById(R.id.l6_i1)).setText(code.equals("999999") ? "100001" : "999999");
		login.findViewById(R.id.btn_next_1).performClick();
		waitUntil(() -> "输入的验证码有误".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(KlSharedPreference.getIsSDJOldUser());

		((EditText) login.findViewById(R.id.l6_i1)).setText(code);
		login.findViewById(R.id.btn_next_1).performClick();
		waitUntil(() -> login.infoDialog != null && login.infoDialog.isShowing());
		assertTrue(KlSharedPreference.getIsSDJOldUser());
		assertTrue(BaseActivity.HAS_TO_PAY);
		login.infoDialog.findViewById(R.id.s_ok_btn).performClick();
		assertEquals(KlIndexLogged.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
	}

	interface Cond {
		boolean ok() throws Exception;
	}

	static void waitUntil(Cond cond) throws Exception {
		long end = System.currentTimeMillis() + 20000;
		while (!cond.ok()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(20);
			ShadowLooper.idleMainLooper();
		}
	}
}
