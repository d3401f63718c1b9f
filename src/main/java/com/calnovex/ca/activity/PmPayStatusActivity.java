/*
 * Shows a repayment-status screen and starts status requests in the background. setThisView drives
 * setup: it registers a PayStatusHandler on the current looper, binds views, sizes them, and shows
 * the first panel with two of four step indicators. It then starts a spinner and a GSTATUS
 * request, and picks a panel from the HAS_PAYED preference. Afterwards onClick chooses its action
 * from the current text of tvLinear2, so that label decides what the status row does. The static
 * isQuerying and isRequesting flags are shared by all instances and reset on each setup.
 */
package com.calnovex.ca.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.calnovex.app.util.DateStringUtils;
import com.calnovex.app.util.PaymentRequestTask;
import com.calnovex.ca.view.MessageDialog;

public class PmPayStatusActivity extends BaseActivity implements OnClickListener {
	private LinearLayout rootLinear;
	private FrameLayout frameLayout;
	ImageView ivFrame1;
	TextView tvFrame1;
	TextView tvLinear1;
	
	private LinearLayout linear1Row1;
	private LinearLayout linear1Row2;
	
	private ImageView ivStep1;
	ImageView ivStep2, ivStep3, ivStep4;
	
	private TextView tvLinear2Item1;
	private TextView tvLinear2Item2;
	TextView tvLinear2Item3;
	TextView tvLinear2Item4;
	private View viewDivider2;
	TextView tvLinear2;
	
	private RelativeLayout linear2;
	ImageView ivRefreshSpinner;
	
	private LinearLayout linear3;
	private ImageView ivLinear3Icon;
	
	private TextView tvLinear3;
	
	private View viewDivider3;
	private TextView tvFrame2Title;
	
	private LinearLayout frame2Linear;
	
	private ImageView ivFrame2Left;
	private TextView tvFrame2Value;
	
	private ImageView ivFrame2Right;
	TextView tvFrame3;
	TextView tvFrame1Time;
	MessageDialog dialog = null;
	long startTime = 0;
	/**
	 * Any task held here is cancelled before a manual status query starts a new request thread.
	 */
	PayStatusPollTask pollTask = null;
	Animation rotateAnimation;
	Handler handler;
	LinearLayout linear3Panel;
	RelativeLayout frame1Panel, frame2Panel;
	Runnable pollRunnable;
	/**
	 * Static, so both flags are shared by every instance of this activity; setThisView sets
	 * isQuerying true and isRequesting false on each setup, and onClick refuses a new query while
	 * isRequesting is true.
	 */
	public static boolean isQuerying = false;
	public static boolean isRequesting = false;
	
	private FrameLayout frame1Container;
	
	// Formats a duration in milliseconds as HH:mm:ss; 100 hours or more gives 00:00:00
	final String formatTime(long time) {
		String _time = null;
		
		// The limit is 360,000,000 ms (100 hours), because the two-character padding below would
		// turn an hour count of 100 into "00".
		if (time >= 1000 * 60 * 60 * 100) {
			_time = "00:00:00";
			return _time;
		} else {
			
			// Worked example: 3,723,000 ms gives hour 1, minute (3,723,000 - 3,600,000) / 60,000 =
			// 2, second 3,000 / 1000 = 3, so "01:02:03".
			long hour = time / (1000 * 60 * 60);
			
			String _hour = "0" + hour;
			// Prefixing "0" and keeping the last two characters pads single digits: 5 becomes
			// "05", while 12 becomes "012" and then "12".
			_hour = _hour.substring(_hour.length() - 2, _hour.length());
			
			long minute = (time - hour * 1000 * 60 * 60) / (1000 * 60);
			String _minute = "0" + minute;
			_minute = _minute.substring(_minute.length() - 2, _minute.length());
			
			long second = (time - hour * 1000 * 60 * 60 - minute * 1000 * 60)
					/ 1000;
			String _second = "0" + second;
			_second = _second.substring(_second.length() - 2, _second.length());
			
			_time = _hour + ":" + _minute + ":" + _second;
			
		}
		return _time;
	}
	
	/**
	 * Every size, margin and text size comes from DateStringUtils.toScreenWidth with a fractional
	 * argument, so the layout scales with that helper's result. The casts to
	 * LinearLayout.LayoutParams or RelativeLayout.LayoutParams must match each view's parent in
	 * the layout file, or a ClassCastException is thrown. Fields must already be bound by
	 * bindViews.
	 */
	private void applyLayoutSizes() {
		rootLinear.setPadding(0, 0, 0, DateStringUtils.toScreenWidth(0.03125));
		frameLayout.getLayoutParams().width = DateStringUtils
				.toScreenWidth(0.8125);
		frameLayout.getLayoutParams().height = DateStringUtils
				.toScreenWidth(0.5);
		((LinearLayout.LayoutParams) frameLayout.getLayoutParams()).topMargin = DateStringUtils
				.toScreenWidth(0.05);
		
		ivFrame1.getLayoutParams().width = DateStringUtils
				.toScreenWidth(0.2125);
		ivFrame1.getLayoutParams().height = DateStringUtils
				.toScreenWidth(0.2125);
		// Text sizes are given in raw pixels (COMPLEX_UNIT_PX) so they match the pixel values
		// returned by the helper instead of being scaled again as sp.
		tvFrame1.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				DateStringUtils.toScreenWidth(0.0625));
		((LinearLayout.LayoutParams) tvFrame1.getLayoutParams()).topMargin = DateStringUtils
				.toScreenWidth(0.0625);
		
		tvLinear1.getLayoutParams().width = DateStringUtils
				.toScreenWidth(0.8125);
		tvLinear1.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				DateStringUtils.toScreenWidth(0.046875));
		((LinearLayout.LayoutParams) tvLinear1.getLayoutParams()).topMargin = DateStringUtils
				.toScreenWidth(0.0625);
		
		linear1Row1.getLayoutParams().width = DateStringUtils
				.toScreenWidth(0.8125);
		linear1Row1.getLayoutParams().height = DateStringUtils
				.toScreenWidth(0.0625);
		((LinearLayout.LayoutParams) tvLinear1.getLayoutParams()).topMargin = DateStringUtils
				.toScreenWidth(0.0625);
		
		ivStep1.getLayoutParams().width = DateStringUtils
				.toScreenWidth(0.0625);
		ivStep1.getLayoutParams().height = DateStringUtils
				.toScreenWidth(0.0625);
		
		ivStep2.getLayoutParams().width = DateStringUtils
				.toScreenWidth(0.0625);
		ivStep2.getLayoutParams().height = DateStringUtils
				.toScreenWidth(0.0625);
		((LinearLayout.LayoutParams) ivStep2.getLayoutParams()).leftMargin = DateStringUtils
				.toScreenWidth(0.1875);
		
		ivStep3.getLayoutParams().width = DateStringUtils
				.toScreenWidth(0.0625);
		ivStep3.getLayoutParams().height = DateStringUtils
				.toScreenWidth(0.0625);
		((LinearLayout.LayoutParams) ivStep3.getLayoutParams()).leftMargin = DateStringUtils
				.toScreenWidth(0.1875);
		
		ivStep4.getLayoutParams().width = DateStringUtils
				.toScreenWidth(0.0625);
		ivStep4.getLayoutParams().height = DateStringUtils
				.toScreenWidth(0.0625);
		((LinearLayout.LayoutParams) ivStep4.getLayoutParams()).leftMargin = DateStringUtils
				.toScreenWidth(0.1875);
		
		((LinearLayout.LayoutParams) linear1Row2.getLayoutParams())
				.topMargin = DateStringUtils.toScreenWidth(0.0375);
		
		tvLinear2Item1.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				DateStringUtils.toScreenWidth(0.046875));
		((LinearLayout.LayoutParams) tvLinear2Item1.getLayoutParams()).leftMargin = DateStringUtils
				.toScreenWidth(0.078125);
		
		tvLinear2Item2.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				DateStringUtils.toScreenWidth(0.046875));
		((LinearLayout.LayoutParams) tvLinear2Item2.getLayoutParams()).leftMargin = DateStringUtils
				.toScreenWidth(0.15625);
		
		tvLinear2Item3.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				DateStringUtils.toScreenWidth(0.046875));
		((LinearLayout.LayoutParams) tvLinear2Item3.getLayoutParams()).leftMargin = DateStringUtils
				.toScreenWidth(0.15625);
		
		tvLinear2Item4.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				DateStringUtils.toScreenWidth(0.046875));
		((LinearLayout.LayoutParams) tvLinear2Item4.getLayoutParams()).leftMargin = DateStringUtils
				.toScreenWidth(0.15625);
		
		viewDivider2.getLayoutParams().height = DateStringUtils
				.toScreenWidth(0.046875);
		
		linear2.getLayoutParams().height = DateStringUtils
				.toScreenWidth(0.171875);
		
		tvLinear2.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				DateStringUtils.toScreenWidth(0.06875));
		
		ivRefreshSpinner.getLayoutParams().width = DateStringUtils
				.toScreenWidth(0.0625);
		ivRefreshSpinner.getLayoutParams().height = DateStringUtils
				.toScreenWidth(0.0625);
		
		linear3.getLayoutParams().height = DateStringUtils
				.toScreenWidth(0.171875);
		
		ivLinear3Icon.getLayoutParams().width = DateStringUtils
				.toScreenWidth(0.140625);
		ivLinear3Icon.getLayoutParams().height = DateStringUtils
				.toScreenWidth(0.140625);
		
		tvLinear3.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				DateStringUtils.toScreenWidth(0.06875));
		
		((LinearLayout.LayoutParams) tvLinear3.getLayoutParams()).leftMargin = DateStringUtils
				.toScreenWidth(0.03125);
		
		viewDivider3.getLayoutParams().height = DateStringUtils
				.toScreenWidth(0.046875);
		
		tvFrame2Title.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				DateStringUtils.toScreenWidth(0.046875));
		((RelativeLayout.LayoutParams) tvFrame2Title.getLayoutParams()).topMargin = DateStringUtils
				.toScreenWidth(0.140625);
		
		((RelativeLayout.LayoutParams) frame2Linear.getLayoutParams()).topMargin = DateStringUtils
				.toScreenWidth(0.078125);
		
		ivFrame2Left.getLayoutParams().width = DateStringUtils
				.toScreenWidth(0.09375);
		ivFrame2Left.getLayoutParams().height = DateStringUtils
				.toScreenWidth(0.09375);
		
		tvFrame2Value.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				DateStringUtils.toScreenWidth(0.05625));
		
		((LinearLayout.LayoutParams) tvFrame2Value.getLayoutParams()).leftMargin = DateStringUtils
				.toScreenWidth(0.0375);
		
		ivFrame2Right.getLayoutParams().width = DateStringUtils
				.toScreenWidth(0.09375);
		ivFrame2Right.getLayoutParams().height = DateStringUtils
				.toScreenWidth(0.05625);
		
		((RelativeLayout.LayoutParams) ivFrame2Right.getLayoutParams()).bottomMargin = DateStringUtils
				.toScreenWidth(0.01875);
		
		tvFrame3.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				DateStringUtils.toScreenWidth(0.140625));
		
		frame1Container.getLayoutParams().height = DateStringUtils
				.toScreenWidth(0.0625);
		((RelativeLayout.LayoutParams) frame1Container.getLayoutParams()).leftMargin = DateStringUtils
				.toScreenWidth(0.03125);
		
		tvFrame1Time.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				DateStringUtils.toScreenWidth(0.046875));
		
		// Leaves only linear3Panel visible; setThisView overrides this right after the call by
		// showing frame1Panel again.
		frame1Panel.setVisibility(View.GONE);
		frame2Panel.setVisibility(View.GONE);
		linear3Panel.setVisibility(View.VISIBLE);
	}
	
	private void loadFonts() {
		Typeface.createFromAsset(getAssets(),
				"fonts/KKIcon.ttf");
	}
	
	/**
	 * Must run before applyLayoutSizes and before any click, since those dereference every field
	 * assigned here. It also routes clicks on linear2 and linear3 to onClick.
	 */
	private void bindViews() {
		rootLinear = (LinearLayout) findViewById(R.id.paystatus_linear1);
		frameLayout = (FrameLayout) findViewById(R.id.paystatus_frame);
		
		ivFrame1 = (ImageView) findViewById(R.id.frame1_iv);
		tvFrame1 = (TextView) findViewById(R.id.frame1_tv);
		tvLinear1 = (TextView) findViewById(R.id.ps_linear1_tv);
		
		linear1Row1 = (LinearLayout) findViewById(R.id.ps_linear1_1);
		ivStep1 = (ImageView) findViewById(R.id.ps_linear1_1_iv1);
		ivStep2 = (ImageView) findViewById(R.id.ps_linear1_1_iv2);
		ivStep3 = (ImageView) findViewById(R.id.ps_linear1_1_iv3);
		ivStep4 = (ImageView) findViewById(R.id.ps_linear1_1_iv4);
		
		linear1Row2 = (LinearLayout) findViewById(R.id.ps_linear1_2);
		
		tvLinear2Item1 = (TextView) findViewById(R.id.ps_linear1_2_tv1);
		tvLinear2Item2 = (TextView) findViewById(R.id.ps_linear1_2_tv2);
		tvLinear2Item3 = (TextView) findViewById(R.id.ps_linear1_2_tv3);
		tvLinear2Item4 = (TextView) findViewById(R.id.ps_linear1_2_tv4);
		
		viewDivider2 = findViewById(R.id.paystatus_view2);
		linear2 = (RelativeLayout) findViewById(R.id.paystatus_linear2);
		tvLinear2 = (TextView) findViewById(R.id.paystatus_linear2_tv);
		ivRefreshSpinner = (ImageView) findViewById(R.id.paystatus_linear2_iv);
		
		linear3 = (LinearLayout) findViewById(R.id.paystatus_linear3);
		ivLinear3Icon = (ImageView) findViewById(R.id.paystatus_linear3_iv1);
		tvLinear3 = (TextView) findViewById(R.id.paystatus_linear3_tv2);
		viewDivider3 = findViewById(R.id.paystatus_view3);
		tvFrame2Title = (TextView) findViewById(R.id.frame2_tv1);
		frame2Linear = (LinearLayout) findViewById(R.id.frame2_linear);
		ivFrame2Left = (ImageView) findViewById(R.id.frame2_iv1);
		tvFrame2Value = (TextView) findViewById(R.id.frame2_tv2);
		ivFrame2Right = (ImageView) findViewById(R.id.frame2_iv2);
		tvFrame3 = (TextView) findViewById(R.id.frame3_tv);
		frame1Panel = (RelativeLayout) findViewById(R.id.frame_linear1);
		frame2Panel = (RelativeLayout) findViewById(R.id.frame_rela2);
		linear3Panel = (LinearLayout) findViewById(R.id.frame_linear3);
		// Initial state: only the first frame panel is shown.
		frame1Panel.setVisibility(View.VISIBLE);
		frame2Panel.setVisibility(View.GONE);
		linear3Panel.setVisibility(View.GONE);
		tvFrame1Time = (TextView) findViewById(R.id.frame1_tvTime);
		frame1Container = (FrameLayout) findViewById(R.id.frame1_frame);
		
		linear2.setOnClickListener(this);
		linear3.setOnClickListener(this);
	}
	
	@Override
	public int getThisLayout() {
		// Supplies the layout resource id this activity's views are looked up in.
		return R.layout.pmpaystatus_new;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.paystatus_linear2:
			// The action depends on the exact current label text; a label matching none of the
			// four strings does nothing.
			String strLinear2 = tvLinear2.getText().toString();
			if (strLinear2.equals("查询还款进度")) {
				// A new status query starts only when no request is flagged as running and
				// canClick allows it; disableClick follows so repeated taps do not start more
				// threads.
				if (!isRequesting) {
					if (canClick()) {
						ivRefreshSpinner.setVisibility(View.VISIBLE);
						
						ivRefreshSpinner.startAnimation(rotateAnimation);
						
						// The time label is hidden and reset to "0" while the new query runs.
						tvFrame1Time.setVisibility(View.INVISIBLE);
						tvFrame1Time.setText("0");
						if (pollTask != null) {
							pollTask.cancel();
						}
						Thread t = new Thread(new PaymentRequestTask("GSTATUS",
								pmData));
						t.start();
						
						disableClick();
					}
				}
			} else if (strLinear2.equals("查看还款历史")) {
				// The dialog can't be dismissed by touching outside it, so it stays up while the
				// history request runs on its own thread; unlike the status query, this request
				// also receives the activity.
				dialog = new MessageDialog(this, R.style.Kxe_dialog,
						"正在查询还款历史信息...");
				dialog.setCanceledOnTouchOutside(false);
				dialog.show();
				Thread t = new Thread(new PaymentRequestTask(
						"GSTATUS_HISTORY", pmData,this));
				t.start();
			} else if (strLinear2.equals("联系卡小二客服")) {
				// Calls the service number through callphone.
				callphone("4000000000");
			} else if (strLinear2.equals("再还一笔哟")) {
				reBack();
			}
			break;
			
		case R.id.paystatus_linear3:
			// The second row opens KlSendInviteCodeActivity through topage.
			Intent intent = new Intent();
			intent.setClass(this, KlSendInviteCodeActivity.class);
			topage(intent);
			break;
		}
	}
	
	@Override
	public void reBack() {
		// Replaces any earlier reference in dialog, then runs the PIS1 request on a new thread
		// with the activity passed in.
		dialog = new MessageDialog(PmPayStatusActivity.this, R.style.Kxe_dialog,
				"正在获取卡片信息...");
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
		Thread t = new Thread(
				new PaymentRequestTask("PIS1", pmData,this));
		t.start();
	}
	
	@Override
	public void setThisView() {
		this.setTitleBarResize();
		// The handler is built on the looper of the thread running setup, before any request
		// thread starts below.
		setPayStatusHandler(new PayStatusHandler(this, Looper.myLooper()));
		current_pm_handler = pm_ps_h;
		// Order matters: views must be bound before sizing, and applyLayoutSizes hides
		// frame1Panel, so the visibility calls below restore the starting panel.
		bindViews();
		
		loadFonts();
		
		applyLayoutSizes();
		setBomBankIcon();
		frame1Panel.setVisibility(View.VISIBLE);
		frame2Panel.setVisibility(View.GONE);
		linear3Panel.setVisibility(View.GONE);
		
		// Starts with the first two step indicators shown, the second marked as in progress. The
		// last two labels are dimmed to white at alpha 128 of 255.
		ivStep2.setBackgroundResource(R.drawable.paystatus_going);
		ivStep1.setVisibility(View.VISIBLE);
		ivStep2.setVisibility(View.VISIBLE);
		ivStep3.setVisibility(View.GONE);
		ivStep4.setVisibility(View.GONE);
		tvLinear2Item3.setTextColor(Color.argb(128, 255, 255, 255));
		tvLinear2Item4.setTextColor(Color.argb(128, 255, 255, 255));
		
		// The linear interpolator makes the spinner turn at a constant speed; onClick reuses this
		// same animation for manual queries.
		rotateAnimation = AnimationUtils.loadAnimation(activity,
				R.anim.rotation);
		Interpolator lin = AnimationUtils
				.loadInterpolator(this, android.R.anim.linear_interpolator);
		rotateAnimation.setInterpolator(lin);
		
		isQuerying = true;
		isRequesting = false;
		
		ivRefreshSpinner.setVisibility(View.VISIBLE);
		ivRefreshSpinner.startAnimation(rotateAnimation);
		
		// The first status request starts right away on a background thread, with the spinner
		// already running.
		new Thread(new PaymentRequestTask("GSTATUS", pmData)).start();
		String payFlag = PrefsUtil.getString(this,
				"HAS_PAYED");
		// "true" keeps frame1Panel, any other non-empty value shows frame2Panel instead, and a
		// missing or empty value leaves the panels as set above.
		if (payFlag != null && payFlag.length() > 0) {
			if (payFlag.equals("true")) {
				
				frame1Panel.setVisibility(View.VISIBLE);
				frame2Panel.setVisibility(View.GONE);
				linear3Panel.setVisibility(View.GONE);
			} else {
				frame1Panel.setVisibility(View.GONE);
				frame2Panel.setVisibility(View.VISIBLE);
				linear3Panel.setVisibility(View.GONE);
			}
		}
		// new Handler() binds to the looper of the thread calling setThisView.
		handler = new Handler();
	}
}
