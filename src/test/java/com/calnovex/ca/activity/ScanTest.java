package com.calnovex.ca.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zxing.activity.CaptureActivity;

import io.card.payment.CardIOActivity;
import io.card.payment.CreditCard;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Card scan after the app's start: the ID card and credit card scans (card.io, the camera) and the coupon
 * code scan on the bills home (zxing); the repayment page's scan is in CardRepaymentTest.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppStart.ShadowHostSurfaceView.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanTest {

	@Test
	public void scannedCardFillsTheCardNumberAndGoesOn() throws Exception {
		// signed in to the repayment service as 张三 (the name that the phone keeps), whose name the scan must carry
		PrefsUtil.savePreference(RuntimeEnvironment.getApplication(), "PM_NAME", "张三");
		boot(); // nothing opens MyScanActivity: the host starts it
		MyScanActivity scan = Robolectric.buildActivity(MyScanActivity.class).setup().get();
		ShadowLooper.idleMainLooper();
		// the ID card's two sides through card.io, the photo in hand through the camera
		scan.findViewById(R.id.scanButton2).performClick();
		handBack(scan, CardIOActivity.class, new Intent().putExtra("io.card.payment.capturedCardImage", jpeg()));
		scan.findViewById(R.id.scanButton3).performClick();
		handBack(scan, CardIOActivity.class, new Intent().putExtra("io.card.payment.capturedCardImage", jpeg()));
		scan.findViewById(R.id.l5).performClick();
		handBack(scan, CameraActivity.class, new Intent().putExtra("result", jpeg()));
		// the ID photos are kept in the app's own files, not on the storage that other apps read
		assertTrue(new File(scan.getFilesDir(), "userCard/hold.png").exists());
		assertFalse(new File(Environment.getExternalStorageDirectory(), "userCard").exists());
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
	public void aCouponCodeScannedOnTheBillsHomeIsKeptAsATypedOne() throws Exception {
		BankInfoActivity home = (BankInfoActivity) boot();
		home.findViewById(R.id.rl_btn_3).performClick(); // 使用还款券: 扫描二维码
		((ViewGroup) home.kld.findViewById(R.id.listarea)).getChildAt(1).performClick();
		assertFalse(home.kld.isShowing());
		CaptureActivity.code = "AB12CD34";
		handBack(home, CaptureActivity.class, shadowOf(Robolectric.buildActivity(CaptureActivity.class).setup().get()).getResultIntent());
		assertEquals("AB12CD34", BaseActivity.pmData.couponCode);
		assertTrue(home.knd.isShowing());
	}

	/** Boots the app; the screen on top (the bills home). */
	static Activity boot() throws Exception {
		BaseActivity.activityList.clear();
		List<Activity> shown = AppStart.runBoot(Robolectric.buildActivity(KLActivity.class).setup().visible().get(), 20000);
		return shown.get(shown.size() - 1);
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
