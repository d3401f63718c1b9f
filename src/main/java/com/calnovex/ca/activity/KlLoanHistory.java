/*
 * Shows the user's latest unpaid loan and lets them repay it in full, check the repayment status,
 * ask for the loan agreement download, or open the help and history screens. setThisView does
 * setup in a fixed order: it installs a UiHandler, finds the views, applies the icon fonts, sizes
 * everything through ScreenUtil.toScreenWidth, and then fills the loan rows from the
 * GET_LASTEST_UNPAY JSON. The pay-all area acts as a two-state control keyed by the button text:
 * one state submits a repayment and the other polls its result, each on a background
 * KlCommunicationThread. payEid and payTid are inherited state, set either from the JSON or from
 * PreferenceStore.
 */
package com.calnovex.ca.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import com.calnovex.ca.cache.ImageCache;
import com.calnovex.app.util.PreferenceStore;
import com.calnovex.ca.util.KlCommunicationThread;
import com.calnovex.app.util.ScreenUtil;
import com.calnovex.app.util.StringUtil;
import com.calnovex.ca.view.MessageDialog;

/**
 * 还款页
 */
public class KlLoanHistory extends BaseActivity implements View.OnClickListener {

	private View successLine;
	private View successLine1;
	private View successLine2;
	private TextView label1;
	private TextView label2;
	private TextView label3;
	private TextView label4;
	private TextView label5;
	private TextView repayAmountText;
	private TextView repayDateText;
	private TextView loanAmountText;
	private TextView loanDateText;
	private TextView cardNoText;
	private TextView relativeText1;
	private TextView relativeText2;
	/**
	 * Points at the inherited alertDialog builder once setThisView runs. Every tip reuses it, and
	 * only the message changes between tips.
	 */
	AlertDialog.Builder tipDialog;
	/**
	 * Icon-font glyph that is made visible and spun with rotateAnimation while a status query is
	 * running.
	 */
	TextView refreshIcon;
	private Animation rotateAnimation;
	/**
	 * Time of the last status query in epoch milliseconds. Taps that come within 2000 ms of it are
	 * dropped.
	 */
	private long lastQueryTime;
	String text;
	/**
	 * Raw loan date string from the JSON. A value containing Chinese text is treated as a status
	 * message rather than a date, and onClick then refuses repayment.
	 */
	private String loanDate;
	/**
	 * Due date string, parsed with the pattern yyyy-MM-dd HH:mm:ss unless it holds Chinese text.
	 * It drives both the status line and the repay branch chosen in onClick.
	 */
	private String repayDate;
	private Button moreRecordButton;
	Button payAllButton;
	private RelativeLayout payAllLayout;
	private RelativeLayout principleLayout;
	private TextView bankIconText;
	private TextView arrowText;
	private TextView helpIconText;
	private TextView helpArrowText;
	private TextView successIconText;
	private RelativeLayout relativeLayout1;
	private TextView statusText;
	private TextView downloadText;
	private LinearLayout linear1;
	private LinearLayout linear2;
	private LinearLayout row1;
	private LinearLayout row2;
	private LinearLayout row3;
	private LinearLayout row4;
	private LinearLayout row5;
	private String note = "";

	/**
	 * Sizes every view from fixed ScreenUtil.toScreenWidth factors so the screen scales as one
	 * unit. The factors fit together: five rows of 0.08125 plus top and bottom padding of 0.03125
	 * give 0.40625 + 0.0625 = 0.46875, which is the height set for linear2. This must run after
	 * findViews and initTypefaces, because arrowText, helpIconText, helpArrowText and
	 * successIconText are only assigned in initTypefaces.
	 */
	private void applySizes() {

		successLine.getLayoutParams().height = ScreenUtil.toScreenWidth(0.0375);
		successLine1.getLayoutParams().height = ScreenUtil.toScreenWidth(0.0375);
		successLine2.getLayoutParams().height = ScreenUtil.toScreenWidth(0.0375);

		linear1.setPadding(ScreenUtil.toScreenWidth(0.0375), ScreenUtil.toScreenWidth(0.03125),
				ScreenUtil.toScreenWidth(0.0375), ScreenUtil.toScreenWidth(0.0375));
		statusText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.toScreenWidth(0.040625));

		linear2.getLayoutParams().height = ScreenUtil.toScreenWidth(0.46875);
		((LinearLayout.LayoutParams) linear2.getLayoutParams()).topMargin = ScreenUtil.toScreenWidth(0.03125);
		linear2.setPadding(ScreenUtil.toScreenWidth(0.03125), ScreenUtil.toScreenWidth(0.03125),
				ScreenUtil.toScreenWidth(0.03125), ScreenUtil.toScreenWidth(0.03125));
		row1.getLayoutParams().height = ScreenUtil.toScreenWidth(0.08125);
		row2.getLayoutParams().height = ScreenUtil.toScreenWidth(0.08125);
		row3.getLayoutParams().height = ScreenUtil.toScreenWidth(0.08125);
		row4.getLayoutParams().height = ScreenUtil.toScreenWidth(0.08125);
		row5.getLayoutParams().height = ScreenUtil.toScreenWidth(0.08125);

		// All labels and values in the five rows share one text size, so the two columns line up.
		label1.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.toScreenWidth(0.053125));
		label2.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.toScreenWidth(0.053125));
		label3.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.toScreenWidth(0.053125));
		label4.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.toScreenWidth(0.053125));
		label5.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.toScreenWidth(0.053125));
		repayAmountText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.toScreenWidth(0.053125));
		repayDateText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.toScreenWidth(0.053125));
		loanAmountText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.toScreenWidth(0.053125));
		loanDateText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.toScreenWidth(0.053125));
		cardNoText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.toScreenWidth(0.053125));
		bankIconText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.toScreenWidth(0.053125));

		((LinearLayout.LayoutParams) moreRecordButton.getLayoutParams()).topMargin = ScreenUtil.toScreenWidth(0.03125);
		// moreRecordButton and payAllLayout get the same height and top margin, so the two buttons
		// match.
		moreRecordButton.getLayoutParams().height = ScreenUtil.toScreenWidth(0.134375);

		moreRecordButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.toScreenWidth(0.05625));

		((LinearLayout.LayoutParams) payAllLayout.getLayoutParams()).topMargin = ScreenUtil.toScreenWidth(0.03125);
		payAllLayout.getLayoutParams().height = ScreenUtil.toScreenWidth(0.134375);

		payAllButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.toScreenWidth(0.05625));

		refreshIcon.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.toScreenWidth(0.05625));
		((LinearLayout.LayoutParams) downloadText.getLayoutParams()).topMargin = ScreenUtil.toScreenWidth(0.03125);

		downloadText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.toScreenWidth(0.0375));
		// Underlines the download text so it reads as a link.
		downloadText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

		// The two tappable rows, relativeLayout1 and principleLayout, share the height 0.171875
		// and use matching icon, text and arrow sizes.
		relativeLayout1.getLayoutParams().height = ScreenUtil.toScreenWidth(0.171875);
		successIconText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.toScreenWidth(0.1));
		((RelativeLayout.LayoutParams) successIconText.getLayoutParams()).leftMargin = ScreenUtil.toScreenWidth(0.05625);
		relativeText1.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.toScreenWidth(0.0375));
		relativeText1.setLineSpacing(ScreenUtil.toScreenWidth(0.05625), 0f);
		((RelativeLayout.LayoutParams) relativeText1.getLayoutParams()).leftMargin = ScreenUtil.toScreenWidth(0.0375);
		arrowText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.toScreenWidth(0.0875));
		((RelativeLayout.LayoutParams) arrowText.getLayoutParams()).rightMargin = ScreenUtil.toScreenWidth(0.05625);
		principleLayout.getLayoutParams().height = ScreenUtil.toScreenWidth(0.171875);
		helpIconText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.toScreenWidth(0.1));
		((RelativeLayout.LayoutParams) helpIconText.getLayoutParams()).leftMargin = ScreenUtil.toScreenWidth(0.05625);
		relativeText2.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.toScreenWidth(0.0625));
		((RelativeLayout.LayoutParams) relativeText2.getLayoutParams()).leftMargin = ScreenUtil.toScreenWidth(0.0375);
		helpArrowText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.toScreenWidth(0.0875));
		((RelativeLayout.LayoutParams) helpArrowText.getLayoutParams()).rightMargin = ScreenUtil.toScreenWidth(0.05625);
		setBomBankIcon();
	}

	/**
	 * Binds the fields by id and registers this activity as the click listener for the four views
	 * that onClick handles. It must run before initTypefaces, which sets a typeface on
	 * refreshIcon, a view found here.
	 */
	private void findViews() {
		this.moreRecordButton = ((Button) findViewById(R.id.moreRecord));
		this.principleLayout = ((RelativeLayout) findViewById(R.id.success_principle));
		this.successLine = findViewById(R.id.success_line);
		this.linear1 = ((LinearLayout) findViewById(R.id.success_linear1));
		this.statusText = ((TextView) findViewById(R.id.success_linear1_tv1));
		this.linear2 = ((LinearLayout) findViewById(R.id.success_linear2));
		this.row1 = ((LinearLayout) findViewById(R.id.success_linear3_1));
		this.row2 = ((LinearLayout) findViewById(R.id.success_linear3_2));
		this.row3 = ((LinearLayout) findViewById(R.id.success_linear3_3));
		this.row4 = ((LinearLayout) findViewById(R.id.success_linear3_4));
		this.row5 = ((LinearLayout) findViewById(R.id.success_linear3_5));
		this.label1 = ((TextView) findViewById(R.id.success_linear3_tv1));
		this.label2 = ((TextView) findViewById(R.id.success_linear3_tv2));
		this.label3 = ((TextView) findViewById(R.id.success_linear3_tv3));
		this.label4 = ((TextView) findViewById(R.id.success_linear3_tv4));
		this.label5 = ((TextView) findViewById(R.id.success_linear3_tv5));
		this.repayAmountText = ((TextView) findViewById(R.id.success_linear3_pay));
		this.repayDateText = ((TextView) findViewById(R.id.success_linear3_payDate));
		this.loanAmountText = ((TextView) findViewById(R.id.success_linear3_Money));
		this.loanDateText = ((TextView) findViewById(R.id.success_linear3_MoneyDate));
		this.cardNoText = ((TextView) findViewById(R.id.success_linear3_cardN));
		this.successLine1 = findViewById(R.id.success_line1);
		this.successLine2 = findViewById(R.id.success_line2);
		this.relativeLayout1 = ((RelativeLayout) findViewById(R.id.success_relative1));

		this.relativeText1 = ((TextView) findViewById(R.id.tv_relative1));

		this.relativeText2 = ((TextView) findViewById(R.id.tv_relative2));
		this.bankIconText = ((TextView) findViewById(R.id.tv_success_zhaoshang));
		this.payAllLayout = ((RelativeLayout) findViewById(R.id.payAll_linear));
		this.downloadText = ((TextView) findViewById(R.id.downLoadP));
		this.refreshIcon = ((TextView) findViewById(R.id.payAll_btn_refresh));
		this.payAllButton = ((Button) findViewById(R.id.payAll_btn));
		this.moreRecordButton.setOnClickListener(this);
		this.principleLayout.setOnClickListener(this);
		this.payAllLayout.setOnClickListener(this);
		this.downloadText.setOnClickListener(this);
	}

	/**
	 * Loads two icon fonts from assets. The first goes on the arrow, help, success and refresh
	 * glyphs; the second goes on the bank logo text, whose glyph string comes from
	 * bindDebitCardLogo in showLoanInfo. The arrow, help and success views are looked up here
	 * rather than in findViews.
	 */
	private void initTypefaces() {
		Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/KKIcon.ttf");
		this.arrowText = ((TextView) findViewById(R.id.success_arrow));
		this.helpIconText = ((TextView) findViewById(R.id.tv_success_help));
		this.helpArrowText = ((TextView) findViewById(R.id.tv_success_arrow));
		this.successIconText = ((TextView) findViewById(R.id.success_icon));

		this.arrowText.setTypeface(tf);

		this.helpArrowText.setTypeface(tf);
		this.helpIconText.setTypeface(tf);
		this.successIconText.setTypeface(tf);

		this.refreshIcon.setTypeface(tf);
		Typeface tf1 = Typeface.createFromAsset(getAssets(),
				"fonts/KKBankIcon.ttf");
		this.bankIconText = ((TextView) findViewById(R.id.tv_success_zhaoshang));
		this.bankIconText.setTypeface(tf1);

	}

	@Override
	public int getThisLayout() {
		return R.layout.kl_loan_history;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		default:
			return;
		case R.id.payAll_linear:
			String payAllBtnTxt = payAllButton.getText().toString();
			if (payAllBtnTxt.equals("立即全额还款")) {
				// A date holding Chinese text is a status from the server rather than a parseable
				// date, so repayment is refused with a tip to wait for the loan to be paid out.
				if (StringUtil.containsChinese(loanDate) || StringUtil.containsChinese(repayDate)) {
					tipDialog.setMessage("请等待放款完成后再还款!").show();
					return;
				}
				// payEid stays at 0 until showLoanInfo or the stored pay eid sets it. Zero or
				// below means no loan to repay.
				if (payEid > 0) {
					isRepaying = true;
					Calendar calendar = Calendar.getInstance();
					Calendar calendar2 = Calendar.getInstance();
					calendar.setTime(new Date());
					SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
							"yyyy-MM-dd HH:mm:ss");
					try {
						calendar2.setTime(simpleDateFormat.parse(repayDate));
						// Copies the current time of day onto the due date, so the difference
						// covers whole days only. For example, a due date three days ahead gives
						// l1 = 259,200,000 ms and l2 = 3.
						calendar2.set(Calendar.HOUR_OF_DAY,
								calendar.get(Calendar.HOUR_OF_DAY));
						calendar2.set(Calendar.MINUTE,
								calendar.get(Calendar.MINUTE));
						calendar2.set(Calendar.SECOND,
								calendar.get(Calendar.SECOND));
						calendar2.set(Calendar.MILLISECOND,
								calendar.get(Calendar.MILLISECOND));
						long l1 = calendar2.getTimeInMillis()
								- calendar.getTimeInMillis();
						// Truncates to whole days, so any difference under one day, including
						// zero, gives 0.
						long l2 = Math.abs(l1) / 86400000L;

						String title = "卡小二提示";
						String messageText = "";

						// When the loan is overdue by at least one day, the repayment is submitted
						// at once. A loading dialog that touches outside cannot dismiss stays up
						// while a worker thread tagged KLLOANHISTORYREPAY runs.
						if ((l1 < 0L) && (l2 != 0L)) {
							messageText = "";
							loadingDialog = new MessageDialog(this, R.style.Kxe_note,
									"正在提交还款...");
							loadingDialog.setCanceledOnTouchOutside(false);
							loadingDialog.show();
							Thread loantHistoryRepay = new Thread(
									new KlCommunicationThread("KLLOANHISTORYREPAY", this));
							loantHistoryRepay.start();
						} else if ((l1 > 0L) && (l2 != 0L)) {
							// repaying before the due date asks for confirmation first
							messageText = "您是否确定进行全额提前还款！";
							// Repaying before the due date asks for confirmation first. A yes goes
							// to LoanHistoryRepayListener and a no goes to
							// LoanHistoryCancelListener.
							new AlertDialog.Builder(this)
									.setIcon(R.drawable.icon)
									.setTitle(title)
									.setMessage(messageText)
									.setPositiveButton("是",
											new LoanHistoryRepayListener(this))
									.setNegativeButton("否",
											new LoanHistoryCancelListener(
													this)).show();
						} else {
							// Reached when l2 is 0, meaning the due date is today. It submits
							// directly, on the same path as the overdue case.
							messageText = "";
							loadingDialog = new MessageDialog(this, R.style.Kxe_note,
									"正在提交还款...");
							loadingDialog.setCanceledOnTouchOutside(false);
							loadingDialog.show();
							Thread loantHistoryRepay = new Thread(
									new KlCommunicationThread("KLLOANHISTORYREPAY", this));
							loantHistoryRepay.start();
						}
					} catch (ParseException e) {
						e.printStackTrace();
					}
				} else {
					tipDialog.setMessage("还款出错!").show();
					return;
				}
			} else if (payAllBtnTxt.equals("查询还款状态")) {
				// Throttles queries. For example, a tap 1,500 ms after the last accepted one
				// returns early without updating lastQueryTime, so the next tap is accepted only
				// at 2,000 ms or later.
				if (System.currentTimeMillis() - lastQueryTime < 2000L)
					return;
				lastQueryTime = System.currentTimeMillis();

				// The value 0 is View.VISIBLE. The spinning icon stays shown while the query is in
				// flight.
				refreshIcon.setVisibility(0);
				refreshIcon.startAnimation(rotateAnimation);
				Thread payState = new Thread(new KlCommunicationThread("KLLOANHISTORYREPAY_RESULT",
						this));
				payState.start();
			}
			break;
		case R.id.moreRecord:
			topage(new Intent(this, KlHistoryMore.class));
			break;
		case R.id.downLoadP:
			// The download request uses the same loading-dialog and worker-thread pattern, with
			// the tag KLDOWNLOADPROTOCOL.
			loadingDialog = new MessageDialog(this, R.style.Kxe_note,
					"正在提交下载请求...");
			loadingDialog.setCanceledOnTouchOutside(false);
			loadingDialog.show();
			Thread loantHistoryRepay = new Thread(new KlCommunicationThread("KLDOWNLOADPROTOCOL",
					this));
			loantHistoryRepay.start();
			break;
		case R.id.success_principle:
			Intent intent = new Intent(this, KlHelp.class);
			topage(intent);
			break;
		}

	}

	@Override
	public void setThisView() {
		setTitleBarResize();
		setTitleBarInfoResize();
		setKl_success_h(new UiHandler(this, Looper.myLooper()));
		findViews();
		initTypefaces();
		applySizes();
		showLoanInfo();
		// Aliases the inherited builder, setting its icon, title and confirm button once for every
		// later tip.
		tipDialog = alertDialog;
		tipDialog.setIcon(R.drawable.icon).setTitle("卡小二提示")
				.setPositiveButton("确定", new LoanHistoryNoopListener(this));
		// The rotation uses a linear interpolator so the refresh icon turns at a steady speed.
		rotateAnimation = AnimationUtils.loadAnimation(activity, R.anim.rotation);
		rotateAnimation.setInterpolator(AnimationUtils.loadInterpolator(this,
				android.R.anim.linear_interpolator));
		// A stored pay eid above zero replaces the values from the JSON and puts the pay-all
		// button into query mode.
		if (PreferenceStore.getPayEid() > 0) {
			payEid = PreferenceStore.getPayEid();
			payTid = PreferenceStore.getPayTid();
			payAllButton.setText("查询还款状态");

		}
	}

	/**
	 * Parses GET_LASTEST_UNPAY with a JSONTokener. Its "result" field is itself a JSON string and
	 * is parsed a second time. Any missing key throws JSONException, which is printed and leaves
	 * the fields not yet set as they were. Amounts arrive in hundredths of a yuan.
	 */
	private void showLoanInfo() {
		// An empty GET_LASTEST_UNPAY leaves every field blank and payEid unchanged. The view is
		// filled only when errCode equals "NA" in any case and a bound debit card is present.
		if (GET_LASTEST_UNPAY.length() > 0) {
			JSONTokener jsonParser = new JSONTokener(GET_LASTEST_UNPAY);
			try {
				JSONObject jsonObject = (JSONObject) jsonParser.nextValue();
				String errCode = jsonObject.getString("errCode");
				if ((errCode != null) && (errCode.length() > 0)
						&& (errCode.equalsIgnoreCase("NA"))) {
					String result = jsonObject.getString("result");
					JSONObject paramJSONData = new JSONObject(result);
					if (paramJSONData != null) {
						String bindDebitCard = paramJSONData
								.getString("bindDebitCard");
						if ((bindDebitCard != null)
								&& (bindDebitCard.length() > 0)) {
							int loanAmount = paramJSONData
									.getInt("loanAmount");
							this.loanDate = paramJSONData.getString("loanDate");
							this.repayDate = paramJSONData.getString("repayDateExp");
							double repayAmountExp = paramJSONData.getDouble("repayAmountExp");
							String bankLogo = paramJSONData.getString("bindDebitCardLogo");
							payEid = paramJSONData.getInt("eid");
							String shownDate = "";
							// Uses integer division, so a loanAmount of 12345 shows as "￥123 元".
							this.loanAmountText.setText("￥" + (loanAmount / 100) + " 元");
							if ((this.loanDate != null) && (!this.loanDate.equals(""))) {
								if (StringUtil.containsChinese(this.loanDate)) {
									this.loanDateText.setText(this.loanDate);
								} else {
									// Keeps the first ten characters, which is the yyyy-MM-dd part
									// of the full timestamp.
									shownDate = this.loanDate.substring(0, 10);
									this.loanDateText.setText(shownDate);
								}
							} else {
								this.loanDateText.setText("");
							}

							// Uses double division, which keeps the fraction, so 12345 shows as
							// "￥123.45 元".
							this.repayAmountText.setText("￥" + (repayAmountExp / 100d) + " 元");

							if ((this.repayDate != null) && (!this.repayDate.equals(""))) {
								if (StringUtil.containsChinese(this.repayDate)) {
									this.repayDateText.setText(this.repayDate);
								} else {
									shownDate = this.repayDate.substring(0, 10);
									this.repayDateText.setText(shownDate);
								}
							} else
								this.repayDateText.setText("");

							this.cardNoText.setText(bindDebitCard);
							this.bankIconText.setText(bankLogo);

							// Passes the full repayDate rather than the trimmed text, because
							// showRepayStatus parses the whole timestamp pattern.
							showRepayStatus(this.repayDate);
						}
					}
				}
				return;
			} catch (JSONException e) {
				e.printStackTrace();
				return;
			}
		}
	}

	/**
	 * Builds the status line from the due date using the same day arithmetic as onClick. A date
	 * containing Chinese text gives a plain unpaid notice. For example, a due date two days past
	 * shows "已逾期2天" (overdue by 2 days). A parse failure is printed and leaves statusText
	 * unchanged.
	 */
	private void showRepayStatus(String dateStr) {
		if (StringUtil.containsChinese(dateStr))
			this.statusText.setText("您现在有一笔借款未还");
		else {
			Calendar calendar = Calendar.getInstance();
			Calendar calendar2 = Calendar.getInstance();
			calendar.setTime(new Date());
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
					"yyyy-MM-dd HH:mm:ss");
			try {
				calendar2
						.setTime(simpleDateFormat.parse(dateStr));

				// Giving both calendars the same time of day makes l1 a whole number of days. For
				// example, a loan due tomorrow gives l1 = 86,400,000 and l2 = 1, which shows one
				// day left.
				calendar2.set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY));
				calendar2.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE));
				calendar2.set(Calendar.SECOND, calendar.get(Calendar.SECOND));
				calendar2.set(Calendar.MILLISECOND, calendar.get(Calendar.MILLISECOND));

				long l1 = calendar2.getTimeInMillis() - calendar.getTimeInMillis();
				long l2 = Math.abs(l1) / 86400000L;
				if ((l1 < 0L) && (l2 != 0L))
					this.statusText.setText("您现在有一笔借款未还，已逾期" + l2
							+ "天");
				else if ((l1 > 0L) && (l2 != 0L))
					this.statusText.setText("您现在有一笔借款未还，距还款日还有" + l2 + "天");
				else {
					this.statusText.setText("您现在有一笔借款未还，今天还款");
				}
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void setTitleBarInfoResize() {
		if (findViewById(R.id.rl_userinfos) != null) {
			String photoId = PrefsUtil.getString(this, "USER_PHOTO");
			((ViewGroup.MarginLayoutParams) ((RelativeLayout) findViewById(R.id.rl_userinfos))
					.getLayoutParams()).height = ScreenUtil.toScreenWidth(0.21875);

			// The text logo's height is copied from its width, so it stays square.
			TextView logo = (TextView) findViewById(R.id.tv_user);
			((ViewGroup.MarginLayoutParams) logo.getLayoutParams()).width = ScreenUtil.toScreenWidth(0.21875);
			((ViewGroup.MarginLayoutParams) logo.getLayoutParams()).height = ((ViewGroup.MarginLayoutParams) logo
					.getLayoutParams()).width;
			Typeface tf = Typeface.createFromAsset(getAssets(),
					"fonts/KKIcon.ttf");
			logo.setTypeface(tf);
			logo.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					ScreenUtil.toScreenWidth(0.140625));

			ImageView user_iv = (ImageView) findViewById(R.id.tv_user_iv);
			user_iv.getLayoutParams().height = (int) (ScreenUtil.toScreenWidth(0.21875) * 0.32);
			((ViewGroup.MarginLayoutParams) user_iv.getLayoutParams()).width = ScreenUtil.toScreenWidth(0.15);
			((ViewGroup.MarginLayoutParams) user_iv.getLayoutParams()).height = ScreenUtil.toScreenWidth(0.15625);
			((ViewGroup.MarginLayoutParams) user_iv.getLayoutParams()).leftMargin = ScreenUtil.toScreenWidth(0.04375);
			((ViewGroup.MarginLayoutParams) user_iv.getLayoutParams()).rightMargin = ScreenUtil.toScreenWidth(0.015625);

			((ViewGroup.MarginLayoutParams) ((LinearLayout) findViewById(R.id.ll_userinfo))
					.getLayoutParams()).width = ScreenUtil.toScreenWidth(0.56875);


			TextView tv_name = (TextView) findViewById(R.id.tv_name);
			tv_name.getLayoutParams().height = (int) (ScreenUtil.toScreenWidth(0.21875) * 0.32);
			tv_name.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.toScreenWidth(0.04375));
			// Falls back to a fixed default name when klData has no name or an empty one.
			tv_name.setText((klData.getName() != null) && (klData.getName().length() != 0) ? klData.getName()
					: "卡小二");
			ViewGroup.MarginLayoutParams tv_name_layoutParams = (ViewGroup.MarginLayoutParams) tv_name.getLayoutParams();

			final TextView tv_mb = (TextView) findViewById(R.id.tv_mb);
			tv_mb.getLayoutParams().height = (int) (ScreenUtil.toScreenWidth(0.21875) * 0.24);
			tv_mb.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.toScreenWidth(0.0375));
			ViewGroup.MarginLayoutParams tv_mb_layoutParams = (ViewGroup.MarginLayoutParams) tv_mb.getLayoutParams();
			// Shows the phone number masked through PaymentService.maskCardNo, or an all-asterisk
			// placeholder when none is set.
			if ((klData.getMb() != null) && (klData.getMb().length() != 0))
				tv_mb.setText("手机号："
						+ PaymentService.maskCardNo(klData.getMb(), 3, 4));
			else
				tv_mb.setText("手机号：***********");

			// 添加身份证号
			TextView tv_id = (TextView) findViewById(R.id.tv_id);
			tv_id.getLayoutParams().height = (int) (ScreenUtil.toScreenWidth(0.21875) * 0.24);
			tv_id.getLayoutParams().width = ScreenUtil.toScreenWidth(0.8125);
			tv_id.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.toScreenWidth(0.0375));
			ViewGroup.MarginLayoutParams tv_id_layoutParams = (ViewGroup.MarginLayoutParams) tv_id.getLayoutParams();
			// The ID number follows the same pattern, with masking when present and a starred
			// placeholder when missing.
			if ((klData.getId() != null)
					&& (klData.getId().length() != 0))
				tv_id.setText("身份证："
						+ PaymentService.maskCardNo(klData.getId(),
								4, 4));
			else {
				tv_id.setText("身份证：***********");
			}

			TextView tv_user_ref = (TextView) findViewById(R.id.tv_user_ref);
			tv_user_ref.setVisibility(View.GONE);
			// Chooses the avatar. A stored photo id with a cached bitmap shows the image, hides
			// the text logo and moves the info block to the right of the image. A photo id without
			// a cached bitmap starts LoanHistoryPhotoRunnable on a worker thread. No photo id
			// picks one of two icon-font glyphs by ID digit parity.
			if ((photoId != null) && (photoId.length() > 0))
				if (ImageCache.getBitmap("userphoto") != null) {
					user_iv.setImageBitmap(ImageCache.getBitmap(
							"userphoto"));
					user_iv.setVisibility(View.VISIBLE);
					findViewById(R.id.tv_user).setVisibility(View.GONE);
					((RelativeLayout.LayoutParams) findViewById(
							R.id.ll_userinfo).getLayoutParams())
							.addRule(RelativeLayout.RIGHT_OF, R.id.tv_user_iv);
				} else {
					new Thread(new LoanHistoryPhotoRunnable(this)).start();
				}
			else {
				// the second-to-last ID digit picks the default avatar icon
				if (secondLastIdDigitIsEven(klData.getId()))
					logo.setText("$");
				else
					logo.setText("G");
			}
		}
	}

}
