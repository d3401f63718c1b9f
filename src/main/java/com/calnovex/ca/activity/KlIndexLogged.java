/*
 * Runs a loan-application screen for a signed-in user. It has two numeric fields, for amount and
 * days, and step buttons that move each field within the KlConstantUtil limits. It also shows a
 * repayment preview and rows that open the bill history and help screens. setThisView does the
 * setup in order: it copies stored identity into klData, fills the profile header, binds and sizes
 * the views, seeds the fields, and then attaches listeners, the tip strings and the dialog. The
 * four step methods share one Toast and the tipShowing flag. The apply click checks both fields,
 * then writes amount, days, total due and due date into klData, saves the typed strings to
 * PreferenceStore and opens KlVerify.
 */
package com.calnovex.ca.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.calnovex.ca.billing.DataManager;
import com.calnovex.ca.billing.HistoryGroup;
import com.calnovex.app.util.AmountDefaults;
import com.calnovex.app.util.DateStringUtils;
import com.calnovex.app.util.FeeBreakdown;
import com.calnovex.app.util.KlPressButton;
import com.calnovex.ca.util.KlConstantUtil;
import com.calnovex.app.util.PreferenceStore;
import com.calnovex.app.util.RateCalculator;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;

/**
 * Overrides the BaseActivity hooks getThisLayout and setThisView, and serves as the click listener
 * for the apply button and the record and help rows wired in setThisView.
 */
public class KlIndexLogged extends BaseActivity implements View.OnClickListener {
	/** 申请借款 */
	private Button applyButton;
	/** 我的账单 */
	private RelativeLayout recordLayout;
	/** 借款介绍 */
	private RelativeLayout principleLayout;
	/**金额输入框*/
	EditText borrowAmountInput ;
	/**时间输入框*/
	EditText borrowDaysInput ;
	
	private TextView dollarsIcon, calendarIcon, recordText, recordArrow;
	private TextView principleHelpIcon, principleArrow, recordLabel;

	private KlPressButton borrowDecreaseButton, borrowAddButton, 
			borrowTimeDecreaseButton, borrowTimeAddButton;
	private RelativeLayout buttonRow1, buttonRow2;
	private LinearLayout loginLayout, loginLayoutNew, layoutFourContainer;
	private LinearLayout amountRow, termRow;
	private TextView amountTitleText, maxLoanText, daysTitleText, maxDaysText;
	private View divider1, divider2, divider3, divider4, divider5, divider6;
	private TextView repaymentText, repaymentAmountText, noticeText, amountLabel, termLabel;
	private AlertDialog.Builder dialogBuilder;

	/**
	 * The tip strings are built in setThisView from the KlConstantUtil limits. maxDaysTip and
	 * minDaysTip are also used as dialog messages in onClick, while the amount tips only feed the
	 * step toasts.
	 */
	String maxAmountTip, maxDaysTip;
	private String minAmountTip, minDaysTip;
	/**
	 * One Toast, made in setThisView, is reused by every tip; setText swaps its message, so a new
	 * tip replaces the old one instead of stacking.
	 */
	Toast toast;
	/**
	 * Shared by all four step methods and changed only when a step hits a limit. If it is false,
	 * the toast is shown and the flag is set; if it is true, the toast is cancelled and the flag
	 * is cleared. Repeated capped presses therefore alternate between showing and hiding the tip.
	 */
	boolean tipShowing;

	@Override
	public int getThisLayout() {
		return R.layout.kl_index_logged;
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.apply_money_btn_loginAgain:
			// Checks run in this order: network, amount present, amount within both limits, then
			// days present and within both limits. Each is parsed only after its empty check.
			if(!chkNetWork()){
				setNetWorkTipAndThisFinish(this);
				return;
			}
			String amountStr = borrowAmountInput.getText().toString();
			String daysStr = borrowDaysInput.getText().toString();
			// An empty amount ends the click with a dialog before anything is parsed, so parseInt
			// is never handed an empty string here.
			if(amountStr==null||amountStr.length()==0){
				dialogBuilder.setMessage("请填写贷款金额!").show();
				return;
			}
			int amount = Integer.parseInt(amountStr);
			if(amount>KlConstantUtil.maxAmount){
				dialogBuilder.setMessage("不能超过最高贷款金额!").show();
				return;
			}
			if(amount<KlConstantUtil.minAmount){
				dialogBuilder.setMessage("不能低于最小贷款金额!").show();
				return;
			}
			if(daysStr==null||daysStr.length()==0){
				dialogBuilder.setMessage("请填写贷款时间!").show();
				return;
			}
			// Days are checked only after the amount passes. Their max and min messages are the
			// tip strings built in setThisView, while the amount messages are fixed text.
			if(Integer.parseInt(daysStr)>KlConstantUtil.maxDays){
				dialogBuilder.setMessage(maxDaysTip).show();
				return;
			}
			if(Integer.parseInt(daysStr)<KlConstantUtil.minDays){
				dialogBuilder.setMessage(minDaysTip).show();
				return;
			}
			// Both values are parsed again from the same strings read at the top of the click, so
			// they equal the values that passed the checks.
			int am = Integer.parseInt(amountStr);
			int day = Integer.parseInt(daysStr);
			// The stored loan amount is scaled by 100, so an entry of 500 is saved as 50000, and
			// the fee breakdown receives the same scaled value.
			klData.setLoanAmount(am*100);
			klData.setLoanDays(day);
			FeeBreakdown fees = RateCalculator.buildFeeBreakdown(am*100, day, day, klData.getCmFtf(),
					klData.getCmAccMgrRate(), klData.getCmPorRate(), klData.getCmIRate(), klData.getCmORate(),
					klData.getCmOMRate());
			// The due date is now plus day whole days, formatted as yyyy-MM-dd. The 24L makes the
			// product a long: 30 days is 2,592,000,000 ms, which is above the int maximum of
			// 2,147,483,647, and in int math 25 days would already exceed it.
			String returnDate = new SimpleDateFormat("yyyy-MM-dd")
					.format(new Timestamp(System.currentTimeMillis() + day
							* 24L * 60 * 60 * 1000));
			// The total due and the due date are written into klData before the intent is built,
			// so they are set by the time KlVerify starts.
			klData.setLoanRepayAmount(fees.getTotal());
			klData.setLoanRepayDate(returnDate);
			
			// Saving the raw strings lets bindViews load them into AmountDefaults the next time
			// this screen is built.
			PreferenceStore.setEditAmount(amountStr);
			PreferenceStore.setEditDays(daysStr);
			
			intent = new Intent(KlIndexLogged.this,KlVerify.class);
			// The extra carries the unscaled amount string as typed, not the value multiplied by
			// 100.
			intent.putExtra("Amount", amountStr);
			topage(intent);
			break;
		case R.id.shandianjie_record_relative:
			// loadHistory fills the fresh group in place. The history screen opens only when the
			// group holds at least one record; otherwise a toast reports that there are no loan
			// records and the click ends.
			HistoryGroup historyGroup = new HistoryGroup();
			DataManager.getInstance(this).loadHistory(historyGroup);
			if(historyGroup!=null&&historyGroup.getRecords()!=null&&historyGroup.getRecords().size()>0){
				intent = new Intent(this,KlHistoryMore.class);
				topage(intent);
			}else{
				toast.setText("没有借款记录");
				toast.show();
				return;
			}
			
			break;
		case R.id.shandianjie_principle_relative:
			intent = new Intent(this,KlHelp.class);
			topage(intent);
			break;
		}
	}
	
	@Override
	public void setThisView() {
		// Name, mobile and ID are copied into klData only when an ID card number is stored. This
		// must come before setTitleBarInfoResize, which reads all three from klData.
		if(PreferenceStore.getIdCard()!=null && PreferenceStore.getIdCard().length()>0){
			klData.setName(PreferenceStore.getName());
			klData.setId(PreferenceStore.getIdCard());
			klData.setMb(PreferenceStore.getMobile());
		}
		getWindowSize();
		setTitleBarResize();
		setTitleBarInfoResize();
		setKl_loginagain_h(new Handler(Looper.myLooper()));
		// bindViews must run before applyTypeface and applyLayoutSizes, because both read the
		// fields it assigns.
		bindViews();
		applyTypeface();
		applyLayoutSizes();
		// The toast is created before any press listener is attached, because the step methods
		// call setText on it.
		toast = Toast.makeText(this, "", Toast.LENGTH_SHORT);
		
		applyButton.setOnClickListener(this); 
		recordLayout.setOnClickListener(this);
		principleLayout.setOnClickListener(this);
		
		// Text watchers are added after bindViews has set the first field values, so those setText
		// calls do not reach the watchers.
		bindPressListeners();
		bindTextWatchers();
		
		// The limit labels and tip strings take the KlConstantUtil values as they stand when the
		// screen is created.
		maxLoanText.setText("单笔借款最高可达￥"+KlConstantUtil.maxAmount+"元");
		maxDaysText.setText("每笔最长可借"+KlConstantUtil.maxDays+"天");
		maxAmountTip = "借款金额最大不能超过" + KlConstantUtil.maxAmount+"元";
		minAmountTip = "借款金额不能小于" + KlConstantUtil.minAmount+"元！";
		maxDaysTip = "借款天数最长不能超过" + KlConstantUtil.maxDays+"天！";
		minDaysTip = "借款天数不能小于" + KlConstantUtil.minDays+"天！";

		// onClick reuses this builder: each failed check only swaps the message and shows a new
		// dialog with the same icon, title and OK button.
		dialogBuilder = new AlertDialog.Builder(this);
		dialogBuilder.setIcon(R.drawable.icon).setTitle("卡小二提示")
				.setPositiveButton("确定", new DialogOkListener(this));
	}

	@Override
	public void setTitleBarInfoResize() {
		// The header is filled only when the layout contains rl_userinfos. Every size is a
		// DateStringUtils.scale fraction, and the name and mobile heights are shares of the header
		// height, 0.32 and 0.24 of scale(0.21875).
		if(findViewById(R.id.rl_userinfos)!=null){
			String userPhoto = PrefsUtil.getString(this, "USER_PHOTO");
			((ViewGroup.MarginLayoutParams) ((RelativeLayout) findViewById(R.id.rl_userinfos))
					.getLayoutParams()).height = DateStringUtils.scale(0.21875);
			TextView userIcon = (TextView) findViewById(R.id.tv_user);
			ViewGroup.MarginLayoutParams iconParams = (ViewGroup.MarginLayoutParams) userIcon.getLayoutParams();
			iconParams.width = DateStringUtils.scale(0.21875);
			// The height copies the width, so the icon area stays square.
			iconParams.height = iconParams.width;
			userIcon.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/KKIcon.ttf"));
			userIcon.setTextSize(0, DateStringUtils.scale(0.140625));
			ImageView userPhotoView = (ImageView) findViewById(R.id.tv_user_iv);
			userPhotoView.getLayoutParams().height = (int) (DateStringUtils.scale(0.21875) * 0.32);
			ViewGroup.MarginLayoutParams photoParams = (ViewGroup.MarginLayoutParams) userPhotoView.getLayoutParams();
			photoParams.width = DateStringUtils.scale(0.15);
			photoParams.height = DateStringUtils.scale(0.15625);
			photoParams.leftMargin = DateStringUtils.scale(0.04375);
			photoParams.rightMargin = DateStringUtils.scale(0.015625);
			((ViewGroup.MarginLayoutParams) ((LinearLayout) findViewById(R.id.ll_userinfo))
					.getLayoutParams()).width = DateStringUtils.scale(0.56875);
			TextView nameText = (TextView) findViewById(R.id.tv_name);
			nameText.getLayoutParams().height = (int) (DateStringUtils.scale(0.21875) * 0.32);
			nameText.setTextSize(0, DateStringUtils.scale(0.04375));
			// Fallbacks: a null or empty name shows 卡小二, and a null or empty mobile or ID shows a
			// fixed run of asterisks in place of the masked value.
			nameText.setText(klData.getName()!=null && klData.getName().length()!=0
					? klData.getName() : "卡小二");
			ViewGroup.MarginLayoutParams nameParams = (ViewGroup.MarginLayoutParams) nameText.getLayoutParams();
			TextView mobileText = (TextView) findViewById(R.id.tv_mb);
			mobileText.getLayoutParams().height = (int) (DateStringUtils.scale(0.21875) * 0.24);
			mobileText.setTextSize(0, DateStringUtils.scale(0.0375));
			ViewGroup.MarginLayoutParams mobileParams = (ViewGroup.MarginLayoutParams) mobileText.getLayoutParams();
			mobileText.setText("手机号：" + (klData.getMb()!=null
					&& klData.getMb().length()!=0 ? MaskUtil.mask(klData.getMb(), 3, 4) : "***********"));
			TextView idText = (TextView) findViewById(R.id.tv_id);
			idText.getLayoutParams().height = (int) (DateStringUtils.scale(0.21875) * 0.24);
			idText.getLayoutParams().width = DateStringUtils.scale(0.8125);
			idText.setTextSize(0, DateStringUtils.scale(0.0375));
			ViewGroup.MarginLayoutParams idParams = (ViewGroup.MarginLayoutParams) idText.getLayoutParams();
			idText.setText("身份证：" + (klData.getId()!=null
					&& klData.getId().length()!=0 ? MaskUtil.mask(klData.getId(), 4, 4) : "***********"));
			((TextView) findViewById(R.id.tv_user_ref)).setVisibility(View.GONE);
			// With a stored photo key and a cached bitmap, the image is shown at once, the icon
			// view is hidden and ll_userinfo is anchored to the right of the image. Without a
			// cached bitmap, UserPhotoLoader runs on a new thread and the header keeps its current
			// state for now.
			if(userPhoto!=null && userPhoto.length()>0){
				if(DataManager.getCachedBitmap("userphoto")!=null){
					userPhotoView.setImageBitmap(DataManager.getCachedBitmap("userphoto"));
					userPhotoView.setVisibility(View.VISIBLE);
					findViewById(R.id.tv_user).setVisibility(View.GONE);
					((RelativeLayout.LayoutParams) findViewById(R.id.ll_userinfo).getLayoutParams())
							.addRule(RelativeLayout.RIGHT_OF, R.id.tv_user_iv);
				}else{
					new Thread(new UserPhotoLoader(this)).start();
				}
			}else if(secondLastIdDigitIsEven(klData.getId())){
				// 无头像时按身份证倒数第二位的奇偶选默认图标
				userIcon.setText("$");
			}else{
				userIcon.setText("G");
			}
		}
	}
	
	/**
	 * Raises the amount by difference. A blank field is first reset to
	 * AmountDefaults.defaultAmount so the parse has digits. A result above maxAmount is clamped:
	 * with a limit of 5000, 4900 plus 200 gives 5100, so the field shows 5000 with maxAmountTip.
	 * setSelection keeps the cursor at the end of the new text.
	 */
	final void increaseAmount(int difference) {
		if(borrowAmountInput.getText().toString().trim()==null||borrowAmountInput.getText().toString().trim().equals("")){
			borrowAmountInput.setText(AmountDefaults.defaultAmount);
			borrowAmountInput.setSelection(AmountDefaults.defaultAmount.length());
		}
		int amount = Integer.parseInt(borrowAmountInput.getText().toString()
				.trim()) + difference;
		String str = null;
		if(amount>KlConstantUtil.maxAmount){
			str = KlConstantUtil.maxAmount+"";
			toast.setText(maxAmountTip);
			if(tipShowing){
				toast.cancel();
				tipShowing = false;
            }else{
				toast.show();
				tipShowing = true;
            }
		}else{
			str = amount+"";
		}
		borrowAmountInput.setText(str);
		borrowAmountInput.setSelection(str.length());
	}

	/**
	 * Mirrors increaseAmount toward minAmount. With a minimum of 500, 600 minus 200 gives 400, so
	 * the field shows 500 and the toast carries minAmountTip.
	 */
	final void decreaseAmount(int difference) {
		if(borrowAmountInput.getText().toString().trim()==null||borrowAmountInput.getText().toString().trim().equals("")){
			borrowAmountInput.setText(AmountDefaults.defaultAmount);
			borrowAmountInput.setSelection(AmountDefaults.defaultAmount.length());
		}
		int moneyAmount = Integer.parseInt(borrowAmountInput.getText()
				.toString().trim()) - difference;
		String str = null;
		if(moneyAmount<KlConstantUtil.minAmount){
			str = KlConstantUtil.minAmount+"";
			toast.setText(minAmountTip);
			if(tipShowing){
				toast.cancel();
				tipShowing = false;
            }else{
				toast.show();
				tipShowing = true;
            }
		}else{
			str = moneyAmount+"";
		}
		borrowAmountInput.setText(str);
		borrowAmountInput.setSelection(str.length());
	}

	/**
	 * Applies the same clamp to days against maxDays, filling a blank field from
	 * AmountDefaults.defaultDays. With a 30-day limit, 28 plus 7 gives 35, so the field shows 30.
	 */
	final void increaseDays(int difference) {
		if(borrowDaysInput.getText().toString().trim()==null||borrowDaysInput.getText().toString().trim().equals("")){
			borrowDaysInput.setText(AmountDefaults.defaultDays);
			borrowDaysInput.setSelection(AmountDefaults.defaultDays.length());
		}
		int days = Integer.parseInt(borrowDaysInput.getText().toString()
				.trim()) + difference;
		String str = null;
		if(days>KlConstantUtil.maxDays){
			str = KlConstantUtil.maxDays+"";
			toast.setText(maxDaysTip);
			if(tipShowing){
				toast.cancel();
				tipShowing = false;
            }else{
				toast.show();
				tipShowing = true;
            }
		}else
		{
			str = days+"";
		}
		borrowDaysInput.setText(str);
		borrowDaysInput.setSelection(str.length());
	}

	/**
	 * Lowers days and clamps at minDays with minDaysTip, filling a blank field the same way as
	 * increaseDays.
	 */
	final void decreaseDays(int difference) {
		if(borrowDaysInput.getText().toString().trim()==null||borrowDaysInput.getText().toString().trim().equals("")){
			borrowDaysInput.setText(AmountDefaults.defaultDays);
			borrowDaysInput.setSelection(AmountDefaults.defaultDays.length());
		}
		int days = Integer.parseInt(borrowDaysInput.getText().toString()
				.trim()) - difference;
		String str = null;
		if(days<KlConstantUtil.minDays){
			str = KlConstantUtil.minDays+"";
			toast.setText(minDaysTip);
			if(tipShowing){
				toast.cancel();
				tipShowing = false;
            }else{
				toast.show();
				tipShowing = true;
            }
		}else{
			str = days+"";
		}
		borrowDaysInput.setText(str);
		borrowDaysInput.setSelection(str.length());
	}

	/**
	 * Rebuilds the preview from the current field text. calculateRepayInfo returns one string with
	 * the due date and the amount joined by an underscore. Index 0 feeds the date line and index 1
	 * the amount line, so the result must contain both parts.
	 */
	final void refreshRepayment() {
		String[] repaymentInfo = LoanApi.calculateRepayInfo(
				borrowAmountInput.getText().toString(), borrowDaysInput.getText().toString()).split(
				"_");
		repaymentText.setText("您需要在 " + repaymentInfo[0] + " 一次性归还");
		repaymentAmountText.setText("￥" + repaymentInfo[1] + "元");
	}

	/**
	 * Looks up every view field, then seeds both inputs and the first repayment preview. It must
	 * run before any method that reads these fields.
	 */
	private void bindViews() {
		applyButton = (Button) findViewById(R.id.apply_money_btn_loginAgain);
		recordLayout = (RelativeLayout) findViewById(R.id.shandianjie_record_relative);
		principleLayout = (RelativeLayout) findViewById(R.id.shandianjie_principle_relative);
		borrowAmountInput = (EditText)findViewById(R.id.borrow_et_loginAgain);
		borrowDaysInput   = (EditText)findViewById(R.id.borrowTime_et_loginAgain);
		dollarsIcon = (TextView) findViewById(R.id.tv_loginAgain_dollors);
		calendarIcon = (TextView) findViewById(R.id.tv_loginAgain_calendar);
		recordText = (TextView) findViewById(R.id.tv_record);
		recordArrow = (TextView) findViewById(R.id.tv_record_arrow);
		principleHelpIcon = (TextView) findViewById(R.id.tv_principle_help);
		principleArrow = (TextView) findViewById(R.id.tv_principle_arrow);
		
		borrowDecreaseButton = (KlPressButton) findViewById(R.id.borrow_decrease_loginAgain);
		borrowAddButton = (KlPressButton) findViewById(R.id.borrow_add_loginAgain);
		borrowTimeDecreaseButton = (KlPressButton) findViewById(R.id.borrowTime_decrease_loginAgain);
		borrowTimeAddButton = (KlPressButton) findViewById(R.id.borrowTime_add_loginAgain);
		
		loginLayout = (LinearLayout) findViewById(R.id.loginAgainLayout2);
		buttonRow1 = (RelativeLayout) findViewById(R.id.buttonAgain_relative1);
		buttonRow2 = (RelativeLayout) findViewById(R.id.buttonAgain_relative2);
		
		amountTitleText = (TextView) findViewById(R.id.linear2Again_tv1);
		maxLoanText = (TextView) findViewById(R.id.linear2Again_tv2);
		daysTitleText = (TextView) findViewById(R.id.linear3Again_tv1);
		maxDaysText = (TextView) findViewById(R.id.linear3Again_tv2);
		
		layoutFourContainer = (LinearLayout) findViewById(R.id.linearAgain_layout4);
		repaymentText = (TextView) findViewById(R.id.linear4Again_tv1);
		repaymentAmountText = (TextView) findViewById(R.id.linear4Again_tv2);
		noticeText = (TextView) findViewById(R.id.lastAgain_text);
		
		recordLabel = (TextView) findViewById(R.id.tv_record_tv);
		divider1 = (View) findViewById(R.id.loginAgain_line);
		divider2 = (View) findViewById(R.id.loginAgain_line1);
		divider3 = (View) findViewById(R.id.loginAgain_line2);
		divider4 = (View) findViewById(R.id.loginAgain_line3);
		divider5 = (View) findViewById(R.id.loginAgain_line4);
		divider6 = (View) findViewById(R.id.loginAgain_line5);
		loginLayoutNew = (LinearLayout) findViewById(R.id.loginAgainLayout2_new);
		amountRow = (LinearLayout) findViewById(R.id.et_linear1);
		amountLabel = (TextView) findViewById(R.id.et_linear_tv1);
		termRow = (LinearLayout) findViewById(R.id.et_linear2);
		termLabel = (TextView) findViewById(R.id.et_linear_tv2);
		// A saved amount from an earlier apply replaces both static AmountDefaults values. These
		// statics are shared, and the step methods use them later to reset blank fields.
		if(PreferenceStore.getEditAmount()!=null
				&&PreferenceStore.getEditAmount().length()>0){
			AmountDefaults.defaultAmount = PreferenceStore.getEditAmount();
			AmountDefaults.defaultDays = PreferenceStore.getEditDays();
		}
		// Intent extras win when balance is above 0, and then balance and days go straight into
		// the fields. A missing extra reads as 0, which falls through to the defaults.
		Intent intent = getIntent();
		int billAmount = intent.getIntExtra("balance", 0);
		int billDays = intent.getIntExtra("days",0);
		if(billAmount>0){
			borrowAmountInput.setText(billAmount+"");
			borrowAmountInput.setSelection((billAmount+"").length());
			borrowDaysInput.setText(billDays+"");
			borrowDaysInput.setSelection((billDays+"").length());
		}else{
			borrowAmountInput.setText(AmountDefaults.defaultAmount);
			borrowAmountInput.setSelection(AmountDefaults.defaultAmount.length());
			borrowDaysInput.setText(AmountDefaults.defaultDays);
			borrowDaysInput.setSelection(AmountDefaults.defaultDays.length());
		}
		
		// Uses the same split as refreshRepayment for the first values; this date line has no
		// spaces around the date, unlike the one refreshRepayment writes.
		String[] repaymentInfo = LoanApi.calculateRepayInfo(
				borrowAmountInput.getText().toString(), borrowDaysInput.getText().toString())
				.split("_");
		repaymentText.setText("您需要在" + repaymentInfo[0] + "一次性归还");
		repaymentAmountText.setText("￥" + repaymentInfo[1] + "元");
	}

	/**
	 * Loads the icon font from assets once and shares it among the icon labels and the four step
	 * buttons, whose text is drawn in it.
	 */
	private void applyTypeface() {
		Typeface iconFont = Typeface.createFromAsset(getAssets(),
				"fonts/KKIcon.ttf");
		dollarsIcon.setTypeface(iconFont);
		calendarIcon.setTypeface(iconFont);
		recordText.setTypeface(iconFont);
		recordArrow.setTypeface(iconFont);
		principleHelpIcon.setTypeface(iconFont);
		principleArrow.setTypeface(iconFont);
		borrowDecreaseButton.setTypeface(iconFont);
		borrowAddButton.setTypeface(iconFont);
		borrowTimeDecreaseButton.setTypeface(iconFont);
		borrowTimeAddButton.setTypeface(iconFont);
	}

	/**
	 * Sets heights, widths, paddings, margins and text sizes through DateStringUtils.scale
	 * fractions. setTextSize with unit 0 means TypedValue.COMPLEX_UNIT_PX, so text sizes are raw
	 * pixels. The amount and days blocks use the same numbers except two: the days input width is
	 * 0.25 against 0.28125, and the days label is 0.1875 against 0.15625.
	 */
	private void applyLayoutSizes() {
		divider1.getLayoutParams().height = DateStringUtils
				.scale(0.0375);
		divider2.getLayoutParams().height = DateStringUtils
				.scale(0.015625);
		divider3.getLayoutParams().height = DateStringUtils
				.scale(0.015625);
		divider4.getLayoutParams().height = DateStringUtils
				.scale(0.0375);
		divider5.getLayoutParams().height = DateStringUtils
				.scale(0.0375);
		divider6.getLayoutParams().height = DateStringUtils
				.scale(0.0375);

		loginLayout.getLayoutParams().height = DateStringUtils
				.scale(0.34375);
		loginLayout.setPadding(DateStringUtils
				.scale(0.0625), DateStringUtils
				.scale(0.025), DateStringUtils
				.scale(0.0625),DateStringUtils
				.scale(0.03125));
		dollarsIcon
				.setTextSize(0, DateStringUtils.scale(0.078125));
		amountTitleText.setTextSize(0, DateStringUtils
				.scale(0.0625));
		buttonRow1.getLayoutParams().height = DateStringUtils
				.scale(0.09375);
		((LinearLayout.LayoutParams) buttonRow1
						.getLayoutParams()).topMargin = DateStringUtils
				.scale(0.021875);
		borrowDecreaseButton.getLayoutParams().width = DateStringUtils
				.scale(0.15625);
		borrowDecreaseButton.setTextSize(0,
				DateStringUtils.scale(0.0625));
		borrowAmountInput.getLayoutParams().width = DateStringUtils.scale(0.28125);
		borrowAmountInput.setTextSize(0,DateStringUtils.scale(0.05625));
		borrowAmountInput.setPadding(0,0,DateStringUtils.scale(0.03125),0);
		amountRow.getLayoutParams().width = DateStringUtils.scale(0.4375);
		amountLabel.getLayoutParams().width = DateStringUtils.scale(0.15625);
		amountLabel.setTextSize(0,DateStringUtils.scale(0.05625));
		
		borrowAddButton.getLayoutParams().width = DateStringUtils
				.scale(0.15625);
		borrowAddButton.setTextSize(0,
				DateStringUtils.scale(0.0625));
		maxLoanText.setTextSize(0, DateStringUtils
				.scale(0.046875));
		((LinearLayout.LayoutParams) maxLoanText
						.getLayoutParams()).topMargin = DateStringUtils
				.scale(0.021875);

		/**新布局*/
		loginLayoutNew.getLayoutParams().height = DateStringUtils.scale(0.34375);
		loginLayoutNew.setPadding(DateStringUtils.scale(0.0625),
				DateStringUtils.scale(0.025), DateStringUtils.scale(0.0625),
				DateStringUtils.scale(0.03125));
		
		calendarIcon
				.setTextSize(0, DateStringUtils.scale(0.078125));
		daysTitleText.setTextSize(0, DateStringUtils
				.scale(0.0625));
		buttonRow2.getLayoutParams().height = DateStringUtils
				.scale(0.09375);
		((LinearLayout.LayoutParams) buttonRow2
						.getLayoutParams()).topMargin = DateStringUtils
				.scale(0.021875);
		borrowTimeDecreaseButton.getLayoutParams().width = DateStringUtils
				.scale(0.15625);
		borrowTimeDecreaseButton.setTextSize(0,
				DateStringUtils.scale(0.0625));
		borrowDaysInput.getLayoutParams().width = DateStringUtils.scale(0.25);
		borrowDaysInput.setTextSize(0,DateStringUtils.scale(0.05625));
		borrowDaysInput.setPadding(0,0,DateStringUtils.scale(0.03125),0);
		termRow.getLayoutParams().width = DateStringUtils.scale(0.4375);
		termLabel.getLayoutParams().width = DateStringUtils.scale(0.1875);
		termLabel.setTextSize(0,DateStringUtils.scale(0.05625));
		
		borrowTimeAddButton.getLayoutParams().width = DateStringUtils
				.scale(0.15625);
		borrowTimeAddButton.setTextSize(0,
				DateStringUtils.scale(0.0625));
		maxDaysText.setTextSize(0, DateStringUtils
				.scale(0.046875));
		((LinearLayout.LayoutParams) maxDaysText
						.getLayoutParams()).topMargin = DateStringUtils
				.scale(0.021875);

		// The repayment block comes next; the apply button, help row and record row below it share
		// the height scale(0.171875).
		layoutFourContainer.getLayoutParams().height = DateStringUtils
				.scale(0.2875);
		layoutFourContainer.setPadding(DateStringUtils
				.scale(0.0625), DateStringUtils
				.scale(0.025), DateStringUtils
				.scale(0.0625),DateStringUtils
				.scale(0.03125));
		repaymentText.setTextSize(0, DateStringUtils
				.scale(0.05625));
		((LinearLayout.LayoutParams) repaymentAmountText
						.getLayoutParams()).topMargin = DateStringUtils
				.scale(0.021875);
		repaymentAmountText.getLayoutParams().height = DateStringUtils
				.scale(0.125);
		repaymentAmountText.setTextSize(0, DateStringUtils
				.scale(0.05625));
		applyButton.getLayoutParams().height = DateStringUtils
				.scale(0.171875);
		applyButton.setTextSize(0, DateStringUtils
				.scale(0.0625));

		principleLayout.getLayoutParams().height = DateStringUtils
				.scale(0.171875);
		principleHelpIcon.setTextSize(0,
				DateStringUtils.scale(0.1));
		((android.widget.RelativeLayout.LayoutParams) principleHelpIcon
						.getLayoutParams()).leftMargin = DateStringUtils
				.scale(0.05625);
		noticeText
				.setTextSize(0, DateStringUtils.scale(0.0625));
		((android.widget.RelativeLayout.LayoutParams) noticeText
						.getLayoutParams()).leftMargin = DateStringUtils
				.scale(0.0375);
		principleArrow.setTextSize(0,
				DateStringUtils.scale(0.0875));
		((android.widget.RelativeLayout.LayoutParams) principleArrow
						.getLayoutParams()).rightMargin = DateStringUtils
				.scale(0.05625);
		
		recordLayout.getLayoutParams().height = DateStringUtils
				.scale(0.171875);
		recordText.setTextSize(0,
				DateStringUtils.scale(0.1));
		((android.widget.RelativeLayout.LayoutParams) recordText
						.getLayoutParams()).leftMargin = DateStringUtils.scale(0.05625);
		recordLabel
				.setTextSize(0, DateStringUtils.scale(0.0625));
		((android.widget.RelativeLayout.LayoutParams) recordLabel
						.getLayoutParams()).leftMargin = DateStringUtils.scale(0.0375);
		recordArrow.setTextSize(0,
				DateStringUtils.scale(0.0875));
		((android.widget.RelativeLayout.LayoutParams) recordArrow
						.getLayoutParams()).rightMargin = DateStringUtils
				.scale(0.05625);
		
		setBomBankIcon();
	}

	/**
	 * Each of the four step buttons gets a long-press listener and a touch listener, each built
	 * with this activity.
	 */
	private void bindPressListeners() {
		borrowDecreaseButton
				.setOnLongPressListener(new AmountLongPressListener(this));
		borrowDecreaseButton.setOnTouchListener(new AmountTouchListener(this));

		borrowAddButton
				.setOnLongPressListener(new DaysLongPressListener(this));
		borrowAddButton.setOnTouchListener(new DaysTouchListener(this));
		
		borrowTimeDecreaseButton
				.setOnLongPressListener(new TimeDecreaseLongPressListener(this));
		borrowTimeDecreaseButton.setOnTouchListener(new TimeDecreaseTouchListener(this));

		borrowTimeAddButton
				.setOnLongPressListener(new TimeAddLongPressListener(this));
		borrowTimeAddButton.setOnTouchListener(new TimeAddTouchListener(this));
	}

	/**
	 * Both inputs get their watchers only after bindViews has placed the first values.
	 */
	private void bindTextWatchers() {
		borrowAmountInput.addTextChangedListener(new AmountTextWatcher(this));
		borrowDaysInput.addTextChangedListener(new DaysTextWatcher(this));
	}
}
