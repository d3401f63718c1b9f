package com.calnovex.ca.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.calnovex.stub.server.CompanyServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * User centre after the app's start: the sign-in screen (UCUserLogin) has the SMS code sent to the number
 * typed, and its 下一步 opens the user centre and asks the server; the account opens the withdrawal
 * screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppStart.ShadowHostSurfaceView.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UserCentreTest {
	static final String CHK = "/kxepbc/pay.do?ps_old_user_chk";

	@Test
	public void aNewUserGetsTheCodeAndTheAccountOpensTheWithdrawal() throws Exception {
		CompanyServer server = CardRepaymentTest.server();
		ScanTest.boot();
		UCUserLogin login = Robolectric.buildActivity(UCUserLogin.class).setup().get();

		// an empty number is refused: nothing is sent to the server and the account does not open
		login.findViewById(R.id.btn_next_1).performClick();
		assertNull(shadowOf(login).getNextStartedActivity());
		assertFalse(login.dialog.isShowing());

		((EditText) login.findViewById(R.id.l5_i1)).setText("13800138000");
		login.findViewById(R.id.l8_i2).performClick(); // 获取验证码
		AppStart.waitUntil(() -> login.smsReqResult);
		assertNotNull(server.smsCode("13800138000"));
		int asked = count(server);
		login.findViewById(R.id.btn_next_1).performClick();
		Intent account = shadowOf(login).getNextStartedActivity();
		assertEquals(UCAccount.class.getName(), account.getComponent().getClassName());
		assertTrue(login.dialog.isShowing());
		// the server does not know this user (-1): the login goes on to the repayment check
		AppStart.waitUntil(login::isFinishing);
		assertEquals(asked + 1, count(server));
		assertEquals(PmPayConfirmChkActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());

		Activity uc = Robolectric.buildActivity(UCAccount.class, account).setup().get();
		assertEquals("我的账户", title(uc));
		uc.findViewById(R.id.l2_t3).performClick();
		Intent next = shadowOf(uc).getNextStartedActivity();
		assertEquals(UCAccountwithdrawals.class.getName(), next.getComponent().getClassName());
		assertEquals("用户账户", title(Robolectric.buildActivity(UCAccountwithdrawals.class, next).setup().get()));
	}

	static int count(CompanyServer server) {
		int n = 0;
		for (String s : server.seen())
			n += s.equals(CHK) ? 1 : 0;
		return n;
	}

	static String title(Activity a) {
		return ((TextView) a.findViewById(R.id.tvTitleContent)).getText().toString();
	}
}
