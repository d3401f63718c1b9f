package com.calnovex.ca.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calnovex.ca.util.ServerAddress;
import com.calnovex.stub.server.CompanyServer;
import com.zxing.activity.CaptureActivity;

import io.card.payment.CardIOActivity;
import io.card.payment.CreditCard;

import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** J15: the ID card and credit card scans (card.io, the camera) and the coupon code scan (zxing). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanTest {

	@Test
	public void scannedCardFillsTheCardNumberAndGoesOn() {
		BaseActivity.pmData.name = "张三";
		MyScanActivity scan = Robolectric.buildActivity(MyScanActivity.class).setup().get();
		ShadowLooper.idleMainLooper();
		// the ID card's two sides through card.io, the photo in hand through the camera
		scan.findViewById(R.id.scanButton2).performClick();
		handBack(scan, CardIOActivity.class, new Intent().putExtra("io.card.payment.capturedCardImage", jpeg()));
		scan.findViewById(R.id.scanButton3).performClick();
		handBack(scan, CardIOActivity.class, new Intent().putExtra("io.card.payment.capturedCardImage", jpeg()));
		scan.findViewById(R.id.l5).performClick();
		handBack(scan, CameraActivity.class, new Intent().putExtra("result", jpeg()));
		((TextView) scan.findViewById(R.id.name_info)).setText("张三");
		((TextView) scan.findViewById(R.id.id_card_info)).setText("110101199001011237");
		scan.findViewById(R.id.l6).performClick();

		Intent next = shadowOf(scan).getNextStartedActivity();
		assertEquals(KlVerifyInfomation.class.getName(), next.getComponent().getClassName());
		KlVerifyInfomation info = Robolectric.buildActivity(KlVerifyInfomation.class, next).setup().get();
		TextView cardNo = (TextView) info.findViewById(R.id.mobile_info);
		cardNo.requestFocus();
		handBack(info, CardIOActivity.class, new Intent()
				.putExtra("io.card.payment.scanResult", new CreditCard("4111111111111111", 12, 2030, "123", null, null))
				.putExtra("io.card.payment.capturedCardImage", jpeg()));
		assertEquals("4111 1111 1111 1111", cardNo.getText().toString());

		((TextView) info.findViewById(R.id.id_card_view)).setText("12/30");
		((TextView) info.findViewById(R.id.l7_t2)).setText("123");
		((TextView) info.findViewById(R.id.l8_t2)).setText("13800138000");
		info.findViewById(R.id.l9_t1).performClick();
		assertEquals("4111111111111111", BaseActivity.klData.bindCreditCard);
		assertTrue(ShadowDialog.getLatestDialog().isShowing()); // 确认手机号码, then the SMS code
	}

	@Test
	public void scannedCouponCodeReachesTheCouponCheck() throws Exception {
		CompanyServer server = CompanyServer.shared();
		server.reset();
		ServerAddress.ROOT = server.url();
		BaseActivity.pmDataInit();
		PmCommon.payInfoSync(RuntimeEnvironment.getApplication());
		PmIndexActivity index = Robolectric.buildActivity(PmIndexActivity.class).setup().get();
		((ViewGroup) index.findViewById(R.id.pm_index_list)).getChildAt(0).performClick();
		PmPayThurderActivity pay = (PmPayThurderActivity) CardRepaymentTest.next(index);

		pay.views.footerSection.performClick(); // 使用还款券: 扫描二维码
		Dialog options = ShadowDialog.getLatestDialog();
		((ViewGroup) options.findViewById(R.id.listarea)).getChildAt(1).performClick();
		assertTrue(!options.isShowing());
		Intent scanning = shadowOf(pay).getNextStartedActivity();
		assertEquals(CaptureActivity.class.getName(), scanning.getComponent().getClassName());
		CaptureActivity.code = "AB12CD34";
		Activity scanner = Robolectric.buildActivity(CaptureActivity.class, scanning).setup().get();
		CaptureActivity.code = null;
		shadowOf(pay).receiveResult(scanning, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());

		assertEquals("AB12CD34", BaseActivity.pmData.couponCode);
		assertTrue(pay.progressDialog.isShowing()); // 正在与服务器通讯...
	}

	/** The screen of cls that from started last hands back data, as the host does. */
	static void handBack(Activity from, Class<?> cls, Intent data) {
		Intent started = shadowOf(from).getNextStartedActivity();
		assertEquals(cls.getName(), started.getComponent().getClassName());
		shadowOf(from).receiveResult(started, Activity.RESULT_OK, data);
		ShadowLooper.idleMainLooper();
	}

	static byte[] jpeg() {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		return out.toByteArray();
	}
}
