/*
 * Runs an identity-check screen where the user supplies the front and back of an ID card and a
 * photo holding it, then submits name, ID number and mobile. Captures are launched through
 * CardIOActivity or CameraActivity with distinct request codes, and onActivityResult routes each
 * result by code into klData, an on-screen preview and a static bitmap that saveFile writes under
 * the app's files directory. The capture that stores the face image also starts a
 * KlCommunicationThread, and MyHandler, created on the setup thread's looper, turns messages with
 * arg1 codes into success, error or finish handling. On a return visit setContent reloads saved
 * images through getDiskBitmap, which leaves the file bytes in the static field b for the caller
 * to read next. Tapping l6 checks that everything is present and matches the logged-in name before
 * moving on to KlVerifyInfomation.
 */
package com.calnovex.ca.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnovex.ca.util.KlCommunicationThread;
import com.calnovex.ca.util.Util;
import com.calnovex.ca.view.KlVerifyDialog;
import com.calnovex.ca.view.KxeDialog;
import com.calnovex.ca.view.NewTitleBar;

import io.card.payment.CardIOActivity;
import io.card.payment.CreditCard;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class MyScanActivity extends BaseActivity implements View.OnClickListener {

	final String TAG = getClass().getName();
	/**
	 * Scratch reference reused throughout setThisView: each view's LayoutParams object is fetched
	 * into it in turn and edited in place.
	 */
	LinearLayout.LayoutParams params;
	RelativeLayout.LayoutParams Rparams;
	// 最近一次从磁盘读取的图片字节
	public static byte[] b = null;

	/**
	 * Bytes of the most recent capture; every branch of onActivityResult that receives an image
	 * overwrites it, and the three capture launchers pass it back to CardIOActivity under the
	 * cardImageData extra.
	 */
	protected static byte[] front;

	private static final String MY_CARDIO_APP_TOKEN = "YOUR_CARDIO_APP_TOKEN";
	/**
	 * Each request code pairs launchers with one branch of onActivityResult: 99 comes from
	 * scanFrontSideCaptureOnly, 100 from scanFrontSide and onScanPress, 101 from scanBackSide and
	 * 102 from the CameraActivity opened by l5, so the values must stay distinct.
	 */
	private int MY_FRONT_CAPURE_SCAN_REQUEST_CODE = 99;
	private int MY_FRONT_SCAN_REQUEST_CODE = 100; // arbitrary int
	private int MY_BACK_SCAN_REQUEST_CODE = 101; // arbitrary int
	private int MY_IDCARD_REQUEST_CODE = 102; // arbitrary int
	private LinearLayout ol, pic_info, id_card1, l2_l1, l3_l1, l4_l1, l5_l1,
			l5, l4, l3, l2;
	private RelativeLayout id_card2, id_card3;
	private Button scanButton2, scanButton3;
	private TextView l1_l1_t1, l1_l2_t1, l1_l2_t2, l1_l3_t1, l1_l3_t2, text,
			l2_t1, l2_t3, l3_t1, l3_t3, l4_t1, l5_t0, l5_t1, l5_t3, next,
			l1_l1_t2;
	private TextView ol_t1, ol_t2;
	private BitmapDrawable bitmapDrawable;
	private TextView resultTextView;
	private EditText name_info, id_card_info;
	private TextView id_card_view;
	private TextView mobile_info;
	private LinearLayout l6;

	// 动画
	Animation animation;

	private Matrix matrix;

	private Context context;

	private KxeDialog kxedialog;

	public static Bitmap bitmap;
	/**
	 * Holds the most recently scaled preview before it is wrapped in a BitmapDrawable for a
	 * background.
	 */
	public static Bitmap image;
	/**
	 * Static bitmaps shared with the static saveFile: card2, card3, card4 and card5 are written as
	 * face.png, back.png, hold.png and card.png whenever non-null, and they keep their values
	 * across instances of this screen.
	 */
	public static Bitmap card2;
	public static Bitmap card3;
	public static Bitmap card4;
	public static Bitmap card5;
	/**
	 * Value of the LOGIN intent extra, read in setThisView.
	 */
	public static String loginF;
	private String personMobile;
	private String personName;
	private String personIDCard;
	/**
	 * Reused for every informational dialog; each new dialog replaces the reference, and the
	 * button listeners cancel whatever dialog the field holds when clicked.
	 */
	private KlVerifyDialog Kldialog;
	/**
	 * MyHandler dismisses this dialog, if it is showing, before handling any message.
	 */
	private KlVerifyDialog dialog;

	@Override
	public int getThisLayout() {
		context = this;
		return R.layout.myscan;
	}

	@Override
	public void setThisView() {
		// Creates the handler on the calling thread's looper; its branches are what bring the
		// screen back out of the recognizing state that the face-image capture puts it in.
		setKl_myscan_info_h(new MyHandler(Looper.myLooper()));
		setBomBankIcon();
		findViewById();
		setScrollClose(ol);
		
		NewTitleBar title_bar = (NewTitleBar) findViewById(R.id.title_bar);
		title_bar.setTitleContent("个人信息验证");
		title_bar.setMianTitleBar(true, false);

		loginF = getIntent().getStringExtra("LOGIN");

		// Shown on every entry to the screen; its only button just cancels it, so the user stays
		// on this page either way.
		Kldialog = new KlVerifyDialog(context);
		Kldialog.setTitle("升级闪电借账户");
		Kldialog.setMessage("根据央行征信系统要求，目前需要进行身份证照识别验证，请点击'确定'以升级闪电借个人信息验证级别。");
		Kldialog.setGreenButton("确定");
		Kldialog.setCanceledOnTouchOutside(false);
		Kldialog.show();
		Kldialog.getGreenButton().setOnClickListener(
				new android.view.View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Kldialog.cancel();
					}
				});

		// 设置字体
		Typeface typeFaceCard = Typeface.createFromAsset(getAssets(),
				"fonts/KuarkFinance_icon.ttf");
		context = this;
		// Applies the asset font only to these six views; all other text views keep their default
		// font.
		l1_l2_t1.setTypeface(typeFaceCard);
		l1_l3_t1.setTypeface(typeFaceCard);
		l2_t3.setTypeface(typeFaceCard);
		l3_t3.setTypeface(typeFaceCard);
		l5_t0.setTypeface(typeFaceCard);
		l5_t3.setTypeface(typeFaceCard);

		// 设置布局
		ol_t1.setTextSize(TypedValue.COMPLEX_UNIT_PX, Util.getSR(0.034375));
		// Every size and margin below comes from Util.getSR with a fractional argument, and text
		// sizes are passed with COMPLEX_UNIT_PX so the returned value is used as pixels without
		// further scaling.
		ol_t2.setTextSize(TypedValue.COMPLEX_UNIT_PX, Util.getSR(0.034375));
		l1_l1_t2.setTextSize(TypedValue.COMPLEX_UNIT_PX, Util.getSR(0.034375));
		l1_l2_t1.setTextSize(TypedValue.COMPLEX_UNIT_PX, Util.getSR(0.140625));
		l1_l2_t2.setTextSize(TypedValue.COMPLEX_UNIT_PX, Util.getSR(0.034375));
		l1_l3_t1.setTextSize(TypedValue.COMPLEX_UNIT_PX, Util.getSR(0.140625));
		l1_l3_t2.setTextSize(TypedValue.COMPLEX_UNIT_PX, Util.getSR(0.034375));
		text.setTextSize(TypedValue.COMPLEX_UNIT_PX, Util.getSR(0.034375));
		l2_t1.setTextSize(TypedValue.COMPLEX_UNIT_PX, Util.getSR(0.046875));
		l2_t3.setTextSize(TypedValue.COMPLEX_UNIT_PX, Util.getSR(0.078125));
		l3_t1.setTextSize(TypedValue.COMPLEX_UNIT_PX, Util.getSR(0.046875));
		l3_t3.setTextSize(TypedValue.COMPLEX_UNIT_PX, Util.getSR(0.078125));
		l4_t1.setTextSize(TypedValue.COMPLEX_UNIT_PX, Util.getSR(0.046875));
		l5_t0.setTextSize(TypedValue.COMPLEX_UNIT_PX, Util.getSR(0.09375));
		l5_t1.setTextSize(TypedValue.COMPLEX_UNIT_PX, Util.getSR(0.046875));
		l5_t3.setTextSize(TypedValue.COMPLEX_UNIT_PX, Util.getSR(0.078125));
		name_info.setTextSize(TypedValue.COMPLEX_UNIT_PX, Util.getSR(0.034375));
		mobile_info.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				Util.getSR(0.034375));
		id_card_info.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				Util.getSR(0.034375));
		id_card_view.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				Util.getSR(0.034375));
		next.setTextSize(TypedValue.COMPLEX_UNIT_PX, Util.getSR(0.05625));

		// Each LayoutParams object is edited in place without a setLayoutParams call, so new
		// margins and sizes apply at the views' next layout pass; the cast requires each view's
		// parent to be a LinearLayout.
		params = (LinearLayout.LayoutParams) ol.getLayoutParams();
		params.topMargin = Util.getSR(0.015625);
		params.leftMargin = Util.getSR(0.015625);
		params.rightMargin = params.leftMargin;

		// Padding is symmetric: the same value left and right, and the same value top and bottom.
		id_card2.setPadding(Util.getSR(0.0625), Util.getSR(0.046875),
				Util.getSR(0.0625), Util.getSR(0.046875));
		id_card3.setPadding(Util.getSR(0.0625), Util.getSR(0.046875),
				Util.getSR(0.0625), Util.getSR(0.046875));

		params = (LinearLayout.LayoutParams) ol_t1.getLayoutParams();
		params.leftMargin = Util.getSR(0.03125);
		params.bottomMargin = Util.getSR(0.015625);

		params = (LinearLayout.LayoutParams) ol_t2.getLayoutParams();
		params.leftMargin = Util.getSR(0.03125);

		params = (LinearLayout.LayoutParams) id_card1.getLayoutParams();
		// id_card1 becomes a square, while id_card2 and id_card3 only get the same height and keep
		// their width from the layout.
		params.width = Util.getSR(0.3125);
		params.height = Util.getSR(0.3125);

		params = (LinearLayout.LayoutParams) id_card2.getLayoutParams();
		params.height = Util.getSR(0.3125);

		params = (LinearLayout.LayoutParams) id_card3.getLayoutParams();
		params.leftMargin = Util.getSR(0.015625);
		params.height = Util.getSR(0.3125);

		params = (LinearLayout.LayoutParams) l1_l1_t1.getLayoutParams();
		params.topMargin = Util.getSR(0.084375);
		params.bottomMargin = Util.getSR(0.040625);
		params.width = Util.getSR(0.09375);
		params.height = Util.getSR(0.09375);

		params = (LinearLayout.LayoutParams) l1_l2_t1.getLayoutParams();
		params.topMargin = Util.getSR(0.046875);
		params.width = Util.getSR(0.09375);
		params.height = Util.getSR(0.09375);

		params = (LinearLayout.LayoutParams) l1_l2_t2.getLayoutParams();
		params.topMargin = Util.getSR(0.015625);

		params = (LinearLayout.LayoutParams) l1_l3_t1.getLayoutParams();
		params.topMargin = Util.getSR(0.046875);
		params.width = Util.getSR(0.09375);
		params.height = Util.getSR(0.09375);

		params = (LinearLayout.LayoutParams) l1_l3_t2.getLayoutParams();
		params.topMargin = Util.getSR(0.015625);

		params = (LinearLayout.LayoutParams) text.getLayoutParams();
		params.topMargin = Util.getSR(0.03125);
		params.bottomMargin = Util.getSR(0.03125);
		params.leftMargin = Util.getSR(0.03125);

		params = (LinearLayout.LayoutParams) l2.getLayoutParams();
		params.topMargin = Util.getSR(0.03125);
		params.height = Util.getSR(0.140625);

		params = (LinearLayout.LayoutParams) l2_l1.getLayoutParams();
		params.rightMargin = Util.getSR(0.046875);

		params = (LinearLayout.LayoutParams) l2_t1.getLayoutParams();
		params.leftMargin = Util.getSR(0.03125);

		params = (LinearLayout.LayoutParams) l2_t3.getLayoutParams();
		params.leftMargin = Util.getSR(0.03125);

		params = (LinearLayout.LayoutParams) l3.getLayoutParams();
		params.height = Util.getSR(0.140625);
		params.bottomMargin = Util.getSR(0.015625);

		params = (LinearLayout.LayoutParams) l3_l1.getLayoutParams();
		params.rightMargin = Util.getSR(0.046875);

		params = (LinearLayout.LayoutParams) l3_t1.getLayoutParams();
		params.leftMargin = Util.getSR(0.03125);

		params = (LinearLayout.LayoutParams) l3_t3.getLayoutParams();
		params.leftMargin = Util.getSR(0.03125);

		params = (LinearLayout.LayoutParams) l4.getLayoutParams();
		params.height = Util.getSR(0.140625);

		params = (LinearLayout.LayoutParams) l5.getLayoutParams();
		params.topMargin = Util.getSR(0.015625);
		params.bottomMargin = Util.getSR(0.03125);
		params.height = Util.getSR(0.140625);

		params = (LinearLayout.LayoutParams) l5_t0.getLayoutParams();
		params.leftMargin = Util.getSR(0.03125);

		params = (LinearLayout.LayoutParams) l5_l1.getLayoutParams();
		params.rightMargin = Util.getSR(0.046875);

		params = (LinearLayout.LayoutParams) l5_t1.getLayoutParams();
		params.leftMargin = Util.getSR(0.03125);

		params = (LinearLayout.LayoutParams) id_card_view.getLayoutParams();
		params.width = Util.getSR(0.15625);
		params.height = Util.getSR(0.09375);

		params = (LinearLayout.LayoutParams) l5_t3.getLayoutParams();
		params.leftMargin = Util.getSR(0.03125);

		params = (LinearLayout.LayoutParams) l6.getLayoutParams();
		params.height = Util.getSR(0.15625);

		// 设置旋转动画
		animation = new RotateAnimation(0, -359, Animation.RELATIVE_TO_SELF,
				0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

		// Linear interpolation keeps the rotation speed constant, so the endlessly repeated 1000
		// ms turn from 0 to -359 degrees about the view's centre reads as a steady
		// counter-clockwise spinner, which l2_t3 and l3_t3 run while the ID card is being
		// recognized.
		LinearInterpolator lin = new LinearInterpolator();
		animation.setInterpolator(lin);

		animation.setDuration(1000);// 设置动画持续时间
		animation.setRepeatCount(Animation.INFINITE);

		// Must run after findViewById, since it writes into the preview views and text fields.
		setContent();

		// Clicks on id_card1, id_card2 and id_card3 fall to the default case of onClick; only l5
		// and l6 lead somewhere.
		id_card1.setOnClickListener(this);
		id_card2.setOnClickListener(this);
		id_card3.setOnClickListener(this);
		l5.setOnClickListener(this);
		l6.setOnClickListener(this);

	}

	/**
	 * Looks every view up by id; setThisView calls it before using any view field, so those fields
	 * are null until then.
	 */
	public void findViewById() {

		this.ol = (LinearLayout) findViewById(R.id.ol);
		this.ol_t1 = (TextView) findViewById(R.id.ol_t1);
		this.ol_t2 = (TextView) findViewById(R.id.ol_t2);
		this.pic_info = (LinearLayout) findViewById(R.id.pic_info);
		this.id_card1 = (LinearLayout) findViewById(R.id.id_card1);
		this.id_card2 = (RelativeLayout) findViewById(R.id.id_card2);
		this.id_card3 = (RelativeLayout) findViewById(R.id.id_card3);
		this.l2 = (LinearLayout) findViewById(R.id.l2);
		this.l2_l1 = (LinearLayout) findViewById(R.id.l2_l1);
		this.l3 = (LinearLayout) findViewById(R.id.l3);
		this.l3_l1 = (LinearLayout) findViewById(R.id.l3_l1);
		this.l4 = (LinearLayout) findViewById(R.id.l4);
		this.l4_l1 = (LinearLayout) findViewById(R.id.l4_l1);
		this.l5 = (LinearLayout) findViewById(R.id.l5);
		this.l5_l1 = (LinearLayout) findViewById(R.id.l5_l1);
		this.scanButton2 = (Button) findViewById(R.id.scanButton2);
		this.scanButton3 = (Button) findViewById(R.id.scanButton3);
		this.l1_l1_t1 = (TextView) findViewById(R.id.l1_l1_t1);
		this.l1_l1_t2 = (TextView) findViewById(R.id.l1_l1_t2);
		this.l1_l2_t1 = (TextView) findViewById(R.id.l1_l2_t1);
		this.l1_l2_t2 = (TextView) findViewById(R.id.l1_l2_t2);
		this.l1_l3_t1 = (TextView) findViewById(R.id.l1_l3_t1);
		this.l1_l3_t2 = (TextView) findViewById(R.id.l1_l3_t2);
		this.resultTextView = (TextView) findViewById(R.id.resultTextView);
		this.text = (TextView) findViewById(R.id.text);
		this.l2_t1 = (TextView) findViewById(R.id.l2_t1);
		this.name_info = (EditText) findViewById(R.id.name_info);
		this.id_card_info = (EditText) findViewById(R.id.id_card_info);
		this.mobile_info = (TextView) findViewById(R.id.mobile_info);
		this.id_card_view = (TextView) findViewById(R.id.id_card_view);
		this.l3_t1 = (TextView) findViewById(R.id.l3_t1);
		this.l4_t1 = (TextView) findViewById(R.id.l4_t1);
		this.l5_t0 = (TextView) findViewById(R.id.l5_t0);
		this.l5_t1 = (TextView) findViewById(R.id.l5_t1);
		this.l2_t3 = (TextView) findViewById(R.id.l2_t3);
		this.l3_t3 = (TextView) findViewById(R.id.l3_t3);
		this.l5_t3 = (TextView) findViewById(R.id.l5_t3);
		this.l6 = (LinearLayout) findViewById(R.id.l6);
		this.next = (TextView) findViewById(R.id.next);

	}

	/**
	 * 设置内容
	 * 
	 */
	public void setContent() {

		// 根据传入的数据进行判断重新进去还是第一次进去
		if (klData.getName() != null && !klData.getName().equals("")
				&& klData.getId() != null && !klData.getId().equals("")) {

			
			// Only a returning user with both name and ID stored in klData reaches here. Each
			// getDiskBitmap call leaves the file's bytes in b, so the second call in each branch
			// is what fills b right before klData receives it; this order makes the face, back and
			// hold bytes each come from their own file. A missing file returns null and the branch
			// is skipped.
			if (getDiskBitmap(getFilesDir() + "/userCard/face.png") != null) {
				scanButton2.setBackgroundDrawable(getDiskBitmap(getFilesDir() + "/userCard/face.png"));
				l1_l2_t1.setVisibility(View.INVISIBLE);
				l1_l2_t2.setVisibility(View.INVISIBLE);
				name_info.setText(klData.getName());
				id_card_info.setText(klData.getId());
				// mobile_info is disabled for a returning user, while name and ID stay editable.
				mobile_info.setEnabled(false);
				klData.setIdImageFace(b);
			}

			if (getDiskBitmap(getFilesDir() + "/userCard/back.png") != null) {
				scanButton3.setBackgroundDrawable(getDiskBitmap(getFilesDir() + "/userCard/back.png"));
				l1_l3_t1.setVisibility(View.INVISIBLE);
				l1_l3_t2.setVisibility(View.INVISIBLE);
				klData.setIdImageBack(b);
				
			}

			if (getDiskBitmap(getFilesDir() + "/userCard/hold.png") != null) {
				id_card_view.setBackgroundDrawable(getDiskBitmap(getFilesDir() + "/userCard/hold.png"));
				// Clearing the text leaves the saved hold photo as the only content of
				// id_card_view.
				id_card_view.setText("");
				klData.setIdImageHold(b);
			}

			if (getDiskBitmap(getFilesDir() + "/userCard/card.png") != null) {
				getDiskBitmap(getFilesDir() + "/userCard/card.png");
			}

		}
		NewTitleBar title_bar = (NewTitleBar) findViewById(R.id.title_bar);
		// Opens KlVerifyInfoOldUser, the same destination as the btn2 case in onClick.
		title_bar.setSetting("老用户登录", new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(MyScanActivity.this, KlVerifyInfoOldUser.class);
				topage(intent);
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		CardIOActivity.canReadCardWithCamera();
	}

	// ----------------------------扫描-----------------------------

	public void onScanPress(View scanButton) {
		// Full card scan with expiry and CVV required and manual entry allowed; it shares request
		// code 100, and so the same result branch, with scanFrontSide.
		Intent scanIntent = new Intent(this, CardIOActivity.class);

		scanIntent.putExtra("io.card.payment.appToken",
				MY_CARDIO_APP_TOKEN);
		scanIntent.putExtra("io.card.payment.requireExpiry", true);
		scanIntent.putExtra("io.card.payment.requireCVV", true);
		scanIntent.putExtra("io.card.payment.suppressManual", false);
		startActivityForResult(scanIntent, MY_FRONT_SCAN_REQUEST_CODE);
	}

	// ----------------------------------------------------------------------
	// ----
	// ---- Get the message from the scanning activity
	// ----
	// ----------------------------------------------------------------------
	@Override
	protected void onActivityResult(final int requestCode, int resultCode,
			Intent data) {

		super.onActivityResult(requestCode, resultCode, data);

		String resultStr = "";
		// When CardIOActivity returned a scan, the captured image is re-encoded into front as a
		// 1366x768 JPEG; otherwise, including a cancelled scan, the capture-only back-side screen
		// is opened 10 ms later through a Handler on the main thread, chaining the two captures.
		if (requestCode == MY_FRONT_SCAN_REQUEST_CODE) {

			if (data != null && data.hasExtra("io.card.payment.scanResult")) {
				CreditCard scanResult = data
						.getParcelableExtra("io.card.payment.scanResult");

				if (data.getByteArrayExtra("io.card.payment.capturedCardImage") != null) {
					front = data
							.getByteArrayExtra("io.card.payment.capturedCardImage");
					front = convertToJpg(front);
					ByteArrayInputStream in2 = new ByteArrayInputStream(front);
					BitmapFactory.decodeStream(in2, null,
							new BitmapFactory.Options());
				}

			} else {
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						scanFrontSideCaptureOnly(new View(MyScanActivity.this));
					}
				}, 10);
			}
		} else if (requestCode == MY_BACK_SCAN_REQUEST_CODE) {
			// Result of scanBackSide, whose on-screen instructions ask for the front of the ID
			// card: the bytes are stored as the face image, previewed in scanButton2, saved as
			// face.png through card2, and recognition starts.
			if (data != null
					&& data.getByteArrayExtra("io.card.payment.capturedCardImage") != null) {
				front = data
						.getByteArrayExtra("io.card.payment.capturedCardImage");
				klData.setIdImageFace(front);

				ByteArrayInputStream in2 = new ByteArrayInputStream(front);
				Bitmap cartImg = BitmapFactory.decodeStream(in2, null,
						new BitmapFactory.Options());
				
				// The preview is stretched to scanButton2's current size, so the button must
				// already be laid out; card2 keeps the full-size decoded bitmap, not the preview,
				// for saving.
				image = zoomBitmap(cartImg, scanButton2.getWidth(),
						scanButton2.getHeight());
				bitmapDrawable = new BitmapDrawable(Bitmap.createBitmap(image,
						0, 0, image.getWidth(), image.getHeight(), matrix, true));
				
				scanButton2.setBackgroundDrawable(bitmapDrawable);
				card2 = cartImg;
				saveFile();
				// This placeholder also blocks submission: the l6 check refuses to continue while
				// name_info still shows it.
				name_info.setText("正在识别");
				id_card_info.setText("正在识别");
				// scanButton2 stays unclickable until a MyHandler message with arg1 100, 101 or
				// 102 re-enables it together with scanButton3.
				scanButton2.setClickable(false);
				l2_t3.startAnimation(animation);
				l3_t3.startAnimation(animation);
				ol_t2.setVisibility(View.VISIBLE);
				l2_t3.setVisibility(View.VISIBLE);
				l3_t3.setVisibility(View.VISIBLE);
				l1_l2_t1.setVisibility(View.INVISIBLE);
				l1_l2_t2.setVisibility(View.INVISIBLE);
				// Runs the IDCARDINFOVERIFY exchange on its own thread and hands it this activity;
				// the outcome handling shown here lives in MyHandler.
				Thread thread = new Thread(new KlCommunicationThread("IDCARDINFOVERIFY",this));
				thread.start();
			}

		} else if (requestCode == MY_FRONT_CAPURE_SCAN_REQUEST_CODE) {

			// Result of scanFrontSideCaptureOnly, whose instructions ask for the back of the card:
			// stored as the back image, previewed in scanButton3 and saved as back.png through
			// card3, with no recognition step.
			if (data != null
					&& data.getByteArrayExtra("io.card.payment.capturedCardImage") != null) {
				front = data
						.getByteArrayExtra("io.card.payment.capturedCardImage");
				
				ByteArrayInputStream in2 = new ByteArrayInputStream(front);
				Bitmap cartImg = BitmapFactory.decodeStream(in2, null,
						new BitmapFactory.Options());
				klData.setIdImageBack(front);
				
				image = zoomBitmap(cartImg, scanButton3.getWidth(),
						scanButton3.getHeight());
				bitmapDrawable = new BitmapDrawable(Bitmap.createBitmap(image,
						0, 0, image.getWidth(), image.getHeight(), matrix, true));
				scanButton3.setBackgroundDrawable(bitmapDrawable);
				card3 = cartImg;
				saveFile();
				l1_l3_t1.setVisibility(View.INVISIBLE);
				l1_l3_t2.setVisibility(View.INVISIBLE);

			}

		} else if (requestCode == MY_IDCARD_REQUEST_CODE) {
			// Hand-held photo from CameraActivity, read from the result key of the extras rather
			// than the card image extra; it becomes the hold image, fills id_card_view and is
			// saved as hold.png through card4.
			if (data != null && data.getExtras().getByteArray("result") != null) {
				front = data.getExtras().getByteArray("result");
				ByteArrayInputStream in2 = new ByteArrayInputStream(front);
				Bitmap cartImg = BitmapFactory.decodeStream(in2, null,
						new BitmapFactory.Options());
				klData.setIdImageHold(front);
				image = zoomBitmap(cartImg, id_card_view.getWidth(),
						id_card_view.getHeight());
				bitmapDrawable = new BitmapDrawable(Bitmap.createBitmap(image,
						0, 0, image.getWidth(), image.getHeight(), matrix, true));
				id_card_view.setText("");
				id_card_view.setBackgroundDrawable(bitmapDrawable);
				card4 = cartImg;

				// saveFile writes every non-null card bitmap, so the face and back images captured
				// earlier are written again here too.
				saveFile();

			}
		}
		// resultStr is not filled in any branch, so resultTextView ends up cleared after every
		// result.
		resultTextView.setText(resultStr);
	}

	/**
	 * Asks CardIOActivity, through its extras, to skip reading a card number and just return the
	 * captured image, showing front-side instructions over the back overlay layout; the image
	 * comes back under request code 101.
	 */
	public void scanBackSide(View withIgnoreDeprecationButton) {
		Intent localIntent = new Intent(this, CardIOActivity.class);
		localIntent
				.putExtra("io.card.payment.appToken", MY_CARDIO_APP_TOKEN);
		localIntent.putExtra("io.card.payment.suppressManual", true);
		localIntent.putExtra("io.card.payment.requireExpiry", false);
		localIntent.putExtra("io.card.payment.requireCVV", false);
		localIntent.putExtra("io.card.payment.requireZip", false);
		localIntent
				.putExtra("io.card.payment.guideColor", Color.CYAN);
		localIntent.putExtra("io.card.payment.hideLogo", true);
		localIntent.putExtra("io.card.payment.returnCardImage", true);
		localIntent.putExtra("io.card.payment.suppressScan", true);
		localIntent.putExtra("io.card.payment.scanInstructions",
				"将身份证正面对准取景器窗口\n以获取信息");
		localIntent.putExtra("io.card.payment.scanOverlayLayoutId",
				R.layout.scan_overlay_back);
		localIntent.putExtra("com.lemonhq.userinterface.util.cardImageData",
				front);
		localIntent.putExtra("io.card.payment.finishOnScanFailure", true);
		localIntent.putExtra("io.card.payment.RESULT_SCAN_SUPPRESSED", true);
		localIntent
				.putExtra("io.card.payment.allowScanWithoutNetwork", true);

		startActivityForResult(localIntent, MY_BACK_SCAN_REQUEST_CODE);
	}

	// 扫描反面
	public void scanFrontSideCaptureOnly(
			View withIgnoreDeprecationButton) {
		// Same capture-only setup as scanBackSide but with back-side instructions and without
		// RESULT_SCAN_SUPPRESSED; it is also reached automatically 10 ms after a card scan ends
		// without a result, and answers under request code 99.
		Intent localIntent = new Intent(this, CardIOActivity.class);
		localIntent
				.putExtra("io.card.payment.appToken", MY_CARDIO_APP_TOKEN);
		localIntent.putExtra("io.card.payment.suppressManual", true);
		localIntent.putExtra("io.card.payment.requireExpiry", false);
		localIntent.putExtra("io.card.payment.requireCVV", false);
		localIntent.putExtra("io.card.payment.requireZip", false);
		localIntent
				.putExtra("io.card.payment.guideColor", Color.CYAN);
		localIntent.putExtra("io.card.payment.hideLogo", true);
		localIntent.putExtra("io.card.payment.returnCardImage", true);
		localIntent.putExtra("io.card.payment.suppressScan", true);
		localIntent.putExtra("io.card.payment.scanInstructions",
				"将身份证反面对准取景器窗口\n以获取信息");
		localIntent.putExtra("io.card.payment.scanOverlayLayoutId",
				R.layout.scan_overlay_back);
		localIntent.putExtra("com.lemonhq.userinterface.util.cardImageData",
				front);
		localIntent.putExtra("io.card.payment.finishOnScanFailure", true);
		localIntent
				.putExtra("io.card.payment.allowScanWithoutNetwork", true);

		startActivityForResult(localIntent, MY_FRONT_CAPURE_SCAN_REQUEST_CODE);
	}

	public void scanFrontSide(View withIgnoreDeprecationButton) {

		// Unlike the two capture-only launchers, this keeps number scanning on with expiry and CVV
		// required, uses the front overlay and skips the confirmation screen; its result goes
		// through the request-100 branch and its JPEG conversion.
		Intent localIntent = new Intent(this, CardIOActivity.class);
		localIntent
				.putExtra("io.card.payment.appToken", MY_CARDIO_APP_TOKEN);
		localIntent.putExtra("io.card.payment.suppressManual", true);
		localIntent.putExtra("io.card.payment.requireExpiry", true);
		localIntent.putExtra("io.card.payment.requireCVV", true);
		localIntent.putExtra("io.card.payment.requireZip", false);
		localIntent
				.putExtra("io.card.payment.guideColor", Color.CYAN);
		localIntent.putExtra("io.card.payment.hideLogo", true);
		localIntent.putExtra("io.card.payment.returnCardImage", true);
		localIntent.putExtra("io.card.payment.scanInstructions",
				"将正面对准取景器窗口\n以获取卡号信息");
		localIntent
				.putExtra("io.card.payment.finishOnScanFailure", true);
		localIntent
				.putExtra("io.card.payment.allowScanWithoutNetwork", true);
		localIntent.putExtra("com.lemonhq.userinterface.util.cardImageData",
				front);
		localIntent.putExtra("io.card.payment.suppressScan", false);
		localIntent.putExtra("io.card.payment.scanOverlayLayoutId",
				R.layout.scan_overlay_front);

		localIntent.putExtra("io.card.payment.suppressConfirmation", true);
		startActivityForResult(localIntent, MY_FRONT_SCAN_REQUEST_CODE);
	}

	private byte[] convertToJpg(byte[] bitmapdata) {
		// Stretches any decoded image to a fixed 1366x768 regardless of aspect ratio, so a
		// 1000x630 capture is scaled by about 1.37 horizontally and 1.22 vertically, then encodes
		// it as JPEG at quality 100.
		int w = 1366;
		int h = 768;
		byte result[] = null;
		try {
			ByteArrayInputStream in2 = new ByteArrayInputStream(bitmapdata);
			Bitmap bitmap = BitmapFactory.decodeStream(in2, null,
					new BitmapFactory.Options());
			in2.close();
			bitmap = Bitmap.createScaledBitmap(bitmap, w, h, true);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
			result = out.toByteArray();
			out.close();
		} catch (IOException e) {
		}
		// An IOException from closing the input stream leaves result null; one from closing the
		// output stream comes after result is set, so the bytes are still returned.
		return result;
	}

	public static void saveFile() {
		// Static so it can run without an instance; it reaches the files directory through
		// BaseActivity.activity and writes into its userCard folder, creating it first, which is
		// the same folder setContent reads from.
		File savaDir = new File(BaseActivity.activity.getFilesDir() + "/userCard" + "/");
		if (!savaDir.exists()) {
			savaDir.mkdirs();
		}
		try {
			
			if (card2 != null) {
				
				// 前面正面照
				FileOutputStream fos = new FileOutputStream(savaDir.getPath()
						+ "/face.png");
				// PNG is lossless, so the quality argument 0 is ignored and the files keep full
				// detail.
				card2.compress(Bitmap.CompressFormat.PNG, 0, fos);
				fos.close();
			}
			if (card3 != null) {
				
				// 后面反面照
				FileOutputStream fos = new FileOutputStream(savaDir.getPath()
						+ "/back.png");
				card3.compress(Bitmap.CompressFormat.PNG, 0, fos);
				fos.close();
			}
			if (card4 != null) {
				
				// 手持照
				FileOutputStream fos = new FileOutputStream(savaDir.getPath()
						+ "/hold.png");
				card4.compress(Bitmap.CompressFormat.PNG, 0, fos);
				fos.close();
			}
			if (card5 != null) {
				
				FileOutputStream fos = new FileOutputStream(savaDir.getPath()
						+ "/card.png");
				card5.compress(Bitmap.CompressFormat.PNG, 0, fos);
				fos.close();
			}

		} catch (Exception e) {
			// One try block covers all four writes, so an exception on an earlier file skips the
			// later ones; it is printed and not rethrown.
			e.printStackTrace();
		}

	}

	/**
	 * * 读取磁盘上的图片，同时把文件字节存入 b *
	 * 
	 * @param pathString
	 * @return
	 */
	public static BitmapDrawable getDiskBitmap(String pathString) {

		// Returns null when the file does not exist and then leaves b as it was; otherwise it
		// decodes the file for the drawable and separately reads the raw bytes into a new b sized
		// to the file length, which callers read right after the call.
		BitmapDrawable drawable = null;

		InputStream in = null;

		try {

			File file = new File(pathString);

			if (file.exists()) {

				Bitmap bm = BitmapFactory.decodeFile(pathString);

				drawable = new BitmapDrawable(bm);

				try {

					in = new FileInputStream(file);

				} catch (FileNotFoundException e) {

					// If opening fails, in stays null, so the read below throws a
					// NullPointerException that the outer catch swallows, returning the drawable
					// with b allocated but unfilled.
					e.printStackTrace();

				}
				
				b = new byte[(int) file.length()];
				try {
					in.read(b);
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

		} catch (Exception e) {

		}

		return drawable;

	}

	/**
	 * * 对图片进行压缩 *
	 * 
	 * @param bitmapOrg
	 * @return
	 */
	public static Bitmap zoomBitmap(Bitmap bitmapOrg, final int newWidth,
			final int newHeight) {

		// 获取图片的原始宽度

		int width = bitmapOrg.getWidth();

		// 获取图片的原始高度

		int height = bitmapOrg.getHeight();

		// 创建操作图片的用的参数

		Matrix matrix = new Matrix();

		// 计算压缩的比率

		float scaleWidth = (float) newWidth / width;

		// Width and height are scaled independently, so aspect ratio is not kept: a 1366x768
		// bitmap into a 300x200 view gives factors of about 0.2196 and 0.2604 and a 300x200
		// result.
		float scaleHeight = (float) newHeight / height;

		// 设置缩放比率

		matrix.postScale(scaleWidth, scaleHeight);

		// 创建新的压缩图片

		Bitmap newBmp = Bitmap.createBitmap(bitmapOrg, 0, 0, width, height,
				matrix, true);

		return newBmp;
	}

	/**
	 * Turns arg1 codes into screen changes on the looper passed from setThisView: 1 closes the
	 * screen, 100 applies recognized data, 101 and 102 show an error dialog, and any other value
	 * only dismisses the dialog.
	 */
	public class MyHandler extends Handler {
		MyHandler(Looper l) {
			super(l);
		}

		@Override
		public void handleMessage(Message msg) {
			if (dialog != null && dialog.isShowing()) {
				dialog.dismiss();
			}
			
			if (msg.arg1 == 1) {
				
				finish();
			} else if (msg.arg1 == 100) {
				// msg.obj must be a JSON string with name and cardNo; if parsing fails the
				// exception is only printed, and the spinners, placeholder text and unclickable
				// scanButton2 stay as they are.
				String ret = (String) msg.obj;
				JSONObject jObj;
				try {
					jObj = new JSONObject(ret);
					
					name_info.setText(jObj.getString("name"));
					id_card_info.setText(jObj.getString("cardNo"));
					l2_t3.clearAnimation();
					l3_t3.clearAnimation();
					l2_t3.setVisibility(View.GONE);
					l3_t3.setVisibility(View.GONE);
					scanButton2.setClickable(true);
					scanButton3.setClickable(true);
					name_info.setEnabled(true);
					id_card_info.setEnabled(true);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}else if (msg.arg1 == 101) {
				// Error reply as JSON whose errTitle, errDesc and errPositiveBtn fill the dialog;
				// the fields are cleared so the user can rescan or type them in.
				String ret = (String) msg.obj;
				JSONObject jObj;
				try {
					jObj = new JSONObject(ret);
					String message = jObj.getString("errDesc");
					String errTitle = jObj.getString("errTitle");
					String errPositiveBtn = jObj.getString("errPositiveBtn");
					Kldialog = new KlVerifyDialog(context);
					Kldialog.setTitle(errTitle);
					Kldialog.setMessage(message);
					Kldialog.setBlueButton(errPositiveBtn);
					Kldialog.setCanceledOnTouchOutside(false);
					Kldialog.show();
					Kldialog.getBlueButton().setOnClickListener(
							new android.view.View.OnClickListener() {

								@Override
								public void onClick(View v) {
									Kldialog.cancel();
								}
							});
					name_info.setText("");
					id_card_info.setText("");
					l2_t3.clearAnimation();
					l3_t3.clearAnimation();
					l2_t3.setVisibility(View.GONE);
					l3_t3.setVisibility(View.GONE);
					scanButton2.setClickable(true);
					scanButton3.setClickable(true);
					name_info.setEnabled(true);
					id_card_info.setEnabled(true);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}else if (msg.arg1 == 102) {
				// Here msg.obj is plain text shown as-is rather than JSON; the reset of the screen
				// matches the 101 case.
				String ret = (String) msg.obj;
				Kldialog = new KlVerifyDialog(context);
				Kldialog.setTitle("卡小二提示");
				Kldialog.setMessage(ret);
				Kldialog.setBlueButton("确定");
				Kldialog.setCanceledOnTouchOutside(false);
				Kldialog.show();
				Kldialog.getBlueButton().setOnClickListener(
						new android.view.View.OnClickListener() {

							@Override
							public void onClick(View v) {
								Kldialog.cancel();
							}
						});
				name_info.setText("");
				id_card_info.setText("");
				l2_t3.clearAnimation();
				l3_t3.clearAnimation();
				l2_t3.setVisibility(View.GONE);
				l3_t3.setVisibility(View.GONE);
				scanButton2.setClickable(true);
				scanButton3.setClickable(true);
				name_info.setEnabled(true);
				id_card_info.setEnabled(true);
			}
		}
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.btn2:
			Intent intent1 = new Intent();
			intent1.setClass(this, KlVerifyInfoOldUser.class);
			topage(intent1);
			break;
		// Opens CameraActivity for the hand-held photo; its result lands in the request-102 branch
		// of onActivityResult.
		case R.id.l5:
			Intent intent = new Intent();
			intent.setClass(MyScanActivity.this,
					CameraActivity.class);
			startActivityForResult(intent, MY_IDCARD_REQUEST_CODE);
			break;
		case R.id.l6:
			
			// Without network only the tip is shown and nothing is checked.
			if (!chkNetWork()) {
				
				setNetWorkTip(this);
			} else {
				
				// res collects every problem found, and an empty res is the only way to proceed.
				String res = "";
				
				if (klData.getIdImageFace() == null
						|| klData.getIdImageBack() == null) {
					res = "请先识别身份证照片\n";

				}
				
				// Assigns instead of appending, so while recognition is running it replaces the
				// missing-photo message.
				if (name_info.getText().toString().equals("正在识别")) {
					res = "请等待识别完成\n";
				}
				if (klData.getIdImageHold() == null) {
					res = res + "请先拍摄手持身份证照";
				}
				if (name_info.getText().toString() != null
						&& name_info.getText().toString().length() > 0) {
					// A non-empty name must match pmData.name exactly, including any surrounding
					// whitespace, since this comparison is made before trimming.
					if (!pmData.name.equals(name_info.getText().toString())) {
						res = res + "闪电借个人信息必须与已登录的卡小二系统个人信息相同！";
					}
				}
				
				if (res.equals("") || res.length() <=0) {
					
					// Values are trimmed and saved into klData before leaving for
					// KlVerifyInfomation; these stored name and ID values are what setContent
					// checks to treat a later visit as a return.
					personName = (name_info.getText().toString().trim() == null) ? ""
							: name_info.getText().toString().trim();
					personIDCard = (id_card_info.getText().toString().trim() == null) ? ""
							: id_card_info.getText().toString().trim();
					personMobile = (mobile_info.getText().toString().trim() == null) ? ""
							: mobile_info.getText().toString().trim();

					// 保存手机号码、身份证号码、姓名输入框的信息
					klData.setId(personIDCard);
					klData.setMb(personMobile);
					klData.setName(personName);
					Intent intent2 = new Intent();
					intent2.setClass(this, KlVerifyInfomation.class);
					topage(intent2);
				}else{
					// Shows all collected problems in one dialog and leaves the screen as it is.
					Kldialog = new KlVerifyDialog(context);
					Kldialog.setTitle("温馨提示");
					Kldialog.setMessage(res);
					Kldialog.setBlueButton("确定");
					Kldialog.setCanceledOnTouchOutside(false);
					Kldialog.show();
					Kldialog.getBlueButton().setOnClickListener(
							new android.view.View.OnClickListener() {

								@Override
								public void onClick(View v) {
									Kldialog.cancel();
								}
							});
					
				}
			}
			break;

		default:
			break;
		}

	}

}
