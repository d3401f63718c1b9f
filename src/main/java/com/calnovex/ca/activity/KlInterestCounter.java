/*
 * Builds a repayment comparison screen from figures passed in the launching Intent. It shows the
 * bank interest on the unpaid part, the difference the user would borrow, the fee for that
 * borrowing and the share of interest saved, and lets the user step the payment amount with minus
 * and plus buttons. setThisView binds the views, fonts and screen-relative sizes, then fills the
 * panels from the extras. updateRepaymentInfo recomputes the figures from
 * PmPayThurderActivity.appState and LoanApi and swaps between the comparison panel and a warning
 * panel. The rounded balance field is what the submit button passes on.
 */
package com.calnovex.ca.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.calnovex.app.util.AmountDefaults;
import com.calnovex.app.util.KlPressButton;
import com.calnovex.app.util.PreferenceStore;
import com.calnovex.app.util.RequestTask;
import com.calnovex.app.util.ScreenUtils;
import com.calnovex.app.util.TextUtils;
import com.calnovex.ca.view.MessageDialog;

import java.text.DecimalFormat;

/**
 * The only click target is the submit button; the minus and plus buttons use long-press and touch
 * listeners bound in bindPressListeners.
 */
public class KlInterestCounter extends BaseActivity implements android.view.View.OnClickListener{
	/**
	 * 标题布局
	 */
	private TextView titleText;
	private TextView subtitleText;
	private LinearLayout titleLayout;
	/**
	 * 还款信息布局
	 */
	private LinearLayout balanceLayout;
	private RelativeLayout balanceRowLayout;
	private TextView bankIconText;
	private TextView cardNumberText;
	private TextView monthText;
	private RelativeLayout rateRowLayout;
	private ImageView rateIcon;
	private LinearLayout interestIconLayout;
	private TextView interestText;
	private TextView interestTag;
	private LinearLayout rateLayout;
	private TextView principalLabel;
	private TextView newBalanceText;
	private TextView interestLabel;
	private TextView amountText;
	private TextView differenceLabel;
	private TextView differenceText;
	/**
	 * 利息计算器
	 */
	private RelativeLayout interestLayout;
	private KlPressButton decreaseButton;
	private KlPressButton addButton;
	private LinearLayout amountLayout;
	private EditText amountEdit;
	private TextView amountTitle;
	private TextView titleHint;
	private View divider1;
	private View divider2;
	
	/**
	 * 结果布局
	 */
	private LinearLayout summaryLayout;
	private TextView summaryLabel;
	private TextView summaryValue;
	
	private LinearLayout resultLayout;
	private RelativeLayout resultHeaderLayout;
	private TextView resultLabel;
	private TextView resultDetail;
	private TextView resultTag;
	private RelativeLayout detailLayout;
	private ImageView detailIcon;
	private LinearLayout resultRowOneLayout;
	private TextView sdjInterestText;
	private TextView sdjInterestTag;
	private ImageView secondIcon;
	private LinearLayout resultRowTwoLayout;
	private TextView rateText;
	private TextView rateTag;
	private TextView noticeText;
	private Button submitButton;

	/**
	 * 错误信息
	 */
	private FrameLayout frameContainer;
	private ImageView pointerImage;
	private LinearLayout frameRowLayout;
	private TextView warningTitle;
	private TextView warningSubtitle;
	private LinearLayout warningLayout;
	
	/**
	 * Created anew on every submit by an old user and shown just before the RequestTask thread
	 * starts.
	 */
	MessageDialog loadingDialog;
	
	/**
	 * One Toast is created in setThisView and reused by both step methods, which only change its
	 * text.
	 */
	private Toast toast;
	/**
	 * Flipped on each limit hit, so two hits in a row show the toast and then cancel it.
	 */
	private boolean toastShowing;

	/**
	 * Both the amount and newBaAmount extras are later parsed with Double.parseDouble, so they
	 * must hold numeric text or setup throws NumberFormatException.
	 */
	private String amountIntent;
	private String cardNumber;
	private String newBalanceAmount;
	private String month;
	private double interest;
	private double sdjInterest;
	/**
	 * Whole-unit difference between the balance and the entered payment, rounded with Math.round;
	 * it is 0 in the over-payment case and is the value onClick sends as the "balance" extra.
	 */
	int balance;
	@Override
	public int getThisLayout() {
		return R.layout.kl_interest_counter;
	}

	/**
	 * Dereferences both buttons, so it has to run after findViews; setThisView calls it last.
	 */
	private void bindPressListeners(){
		this.decreaseButton.setOnLongPressListener(new CounterCallback(this));
		this.decreaseButton.setOnTouchListener(new CounterTouchListener(this));
		this.addButton.setOnLongPressListener(new CounterSecondCallback(this));
		this.addButton.setOnTouchListener(new CounterSecondTouchListener(this));
	}


	/**
	 * Steps the amount down by amountLimit. An empty field is first reset to
	 * AmountDefaults.defaultAmount so parseInt has a number to read; text that is not a whole
	 * number, such as "12.5", makes parseInt throw NumberFormatException.
	 */
	final void decreaseAmount(int amountLimit) {
		if (this.amountEdit.getText().toString().trim() == null || this.amountEdit.getText().toString().trim().equals("")) {
			this.amountEdit.setText(AmountDefaults.defaultAmount);
			this.amountEdit.setSelection(AmountDefaults.defaultAmount.length());
		}
		int currentAmount = Integer.parseInt(this.amountEdit.getText().toString().trim());
		int nextAmount = currentAmount - amountLimit;
		String nextText;
		// The floor is 5: a current 12 minus a step of 10 gives 2, so the field becomes "5" and
		// the toast text is set.
		if (nextAmount < 5) {
			nextText = "5";
			this.toast.setText("还款金额不能小于5元");
			if (this.toastShowing) {
				this.toast.cancel();
				this.toastShowing = false;
			} else {
				this.toast.show();
				this.toastShowing = true;
			}
		} else {
			nextText = String.valueOf(nextAmount);
		}
		// Moving the cursor to the end keeps further typing after the new digits.
		this.amountEdit.setText(nextText);
		this.amountEdit.setSelection(nextText.length());
	}
	/**
	 * Recomputes the comparison for the current field text; an empty field changes nothing.
	 */
	final void updateRepaymentInfo() {
		String amountText = this.amountEdit.getText().toString().trim();
		if (amountText != null && amountText.length() > 0) {
			double amountValue = Double.parseDouble(amountText);
			// A payment equal to or above the appState balance takes the over-payment branch. Only
			// a smaller amount leads to the borrowing comparison. In the bill, getCurrency holds the
			// amount due, getPeriod the minimum payment, getPenalty the due date and getItems the
			// entries.
			if (amountValue < Double.parseDouble(PmPayThurderActivity.appState.getCurrency())) {
				// The unpaid part, rounded to whole units: 1000 minus 299.6 is 700.4, stored as
				// 700. It is sent to LoanApi as text together with "30".
				this.balance = (int)Math.round(Double.parseDouble(PmPayThurderActivity.appState.getCurrency()) - amountValue);
				// The two trailing constants, 10 and -1, are fixed for every call; the result
				// becomes the interest that the fee is compared against below.
				this.interest = PmPayThurderActivity.instance.calcInterest(PmPayThurderActivity.appState.getCleanMonthKey(),Double.parseDouble(PmPayThurderActivity.appState.getPeriod()), amountValue, Double.parseDouble(PmPayThurderActivity.appState.getCurrency()), PmPayThurderActivity.appState.getPenalty(), PmPayThurderActivity.appState.getItems(), 10D, -1D);

				// The reply is underscore-separated text. Field index 1, minus the balance,
				// becomes sdjInterest, so a reply with fewer than two fields throws
				// ArrayIndexOutOfBoundsException and a non-numeric field throws
				// NumberFormatException.
				String s2 = LoanApi.calculateRepayInfo(this.balance+"", "30");
				String[] arrRepayInfo = s2.split("_");
				this.sdjInterest = Double.parseDouble(arrRepayInfo[1])-this.balance;
				// 只有银行利息高于闪电借费用时才展示对比结果
				if (this.interest > Double.parseDouble(arrRepayInfo[1]) - this.balance){
					this.detailLayout.setVisibility(View.VISIBLE);
					this.warningLayout.setVisibility(View.INVISIBLE);
					this.interestText.setText(new DecimalFormat("0.00").format(this.interest));
					// Here balance is recomputed from the Intent's newBalanceAmount rather than
					// from appState, so the value onClick sends follows that figure: 1000.50 minus
					// 300 gives 700.5, which rounds to 701 and is shown as "700.50".
					double d1 = Double.parseDouble(this.newBalanceAmount);
					double d3 = Double.parseDouble(amountText);
					this.balance = (int)Math.round(d1 - d3);
					this.differenceText.setText(new DecimalFormat("0.00").format(d1-d3));
					this.resultDetail.setText("闪电借借入"+new DecimalFormat("0.00").format(d1-d3)+"元");
					this.sdjInterestText.setText(new DecimalFormat("0.00").format(this.sdjInterest));
					// This is the share of the bank interest that borrowing saves. Interest 50 and
					// fee 20 give (50 - 20) / 50 = 0.6, shown as "60.00%". This branch requires
					// interest to exceed the fee, so with a fee of zero or more the divisor is
					// above zero.
					double d4 = (this.interest-this.sdjInterest)/this.interest;
					this.rateText.setText(new DecimalFormat("0.00").format(d4 * 100)+"%");
					this.amountText.setText(new DecimalFormat("0.00").format(amountValue));
				} else{
					// Fee not below the interest: the pointer margin is set to 0 and the warning
					// panel is shown with its subtitle visible.
					LinearLayout.LayoutParams params = (android.widget.LinearLayout.LayoutParams) this.pointerImage.getLayoutParams();
					params.leftMargin = 0;
					this.detailLayout.setVisibility(View.INVISIBLE);
					this.warningLayout.setVisibility(View.VISIBLE);
					this.noticeText.setText("说明：您的还款差额太大，相对来说银行罚息更划算。");
					this.warningSubtitle.setVisibility(View.VISIBLE);
					this.warningTitle.setText("差这么多钱还不上？");
					this.warningSubtitle.setText("闪电借帮不了你啦");
				}
			} else{
				// Over-payment case: balance becomes 0 and the subtitle is set to GONE, which,
				// unlike INVISIBLE, also frees its space; the pointer margin takes the same screen
				// fraction as the warning row's left margin.
				LinearLayout.LayoutParams params = (android.widget.LinearLayout.LayoutParams) this.pointerImage.getLayoutParams();
				params.leftMargin = ScreenUtils.toScreenWidth(0.046875);
				this.balance = 0;
				this.detailLayout.setVisibility(View.INVISIBLE);
				this.warningLayout.setVisibility(View.VISIBLE);
				this.warningTitle.setText("您的还款金额超过应还金额！");
				this.warningSubtitle.setVisibility(View.GONE);
				this.noticeText.setText("说明：您的还款金额超过应还金额，没有产生利息费用，不需要从闪电借借款！");
			}
		}
	}
	/**
	 * Mirrors decreaseAmount with an upper cap of TextUtils.timeoutMs. An empty field is reset to
	 * the default first, and a step past the cap pins the field to the cap and sets the toast
	 * text.
	 */
	final void increaseAmount(int amountLimit) {
		if (this.amountEdit.getText().toString().trim() == null || this.amountEdit.getText().toString().trim().equals("")) {
			this.amountEdit.setText(AmountDefaults.defaultAmount);
			this.amountEdit.setSelection(AmountDefaults.defaultAmount.length());
		}
		int updatedValue = Integer.parseInt(this.amountEdit.getText().toString().trim());
		int newValue = updatedValue + amountLimit;
		String displayText;
		if (newValue > (TextUtils.timeoutMs)) {
			displayText = String.valueOf(TextUtils.timeoutMs);
			this.toast.setText("还款金额最高不能大于"+TextUtils.timeoutMs+"元");
			if (this.toastShowing) {
				this.toast.cancel();
				this.toastShowing = false;
			} else {
				this.toast.show();
				this.toastShowing = true;
			}
		} else {
			displayText = String.valueOf(newValue);
		}
		this.amountEdit.setText(displayText);
		this.amountEdit.setSelection(displayText.length());
	}

	/**
	 * Every later setup step dereferences these fields, so this has to run before applyFonts,
	 * applyLayoutSizes and the Intent handling.
	 */
	private void findViews(){
		titleText = (TextView)findViewById(R.id.linear1_tv1);
		subtitleText = (TextView)findViewById(R.id.linear1_tv2);
		
		titleHint = (TextView)findViewById(R.id.linear1_tv);
		titleLayout = (LinearLayout)findViewById(R.id.linear1);
		
		balanceLayout = (LinearLayout)findViewById(R.id.linear2);
		balanceRowLayout = (RelativeLayout)findViewById(R.id.linear2_rela1);
		bankIconText = (TextView)findViewById(R.id.relaTv1);
		cardNumberText = (TextView)findViewById(R.id.relaTv2);
		monthText = (TextView)findViewById(R.id.relaTv3);
		rateRowLayout = (RelativeLayout)findViewById(R.id.linear2_rela2);
		rateIcon = (ImageView)findViewById(R.id.linear2_rela2_iv1);

		interestIconLayout = (LinearLayout)findViewById(R.id.rela_linear1);
		interestText = (TextView)findViewById(R.id.rela_linear1_tv1);
		interestTag = (TextView)findViewById(R.id.rela_linear1_tv2);

		rateLayout = (LinearLayout)findViewById(R.id.rela_linear2);
		principalLabel = (TextView)findViewById(R.id.rela_linear2_lin1_tv1);
		newBalanceText = (TextView)findViewById(R.id.rela_linear2_lin1_tv2);
		interestLabel = (TextView)findViewById(R.id.rela_linear2_lin2_tv1);
		amountText = (TextView)findViewById(R.id.rela_linear2_lin2_tv2);
		differenceLabel = (TextView)findViewById(R.id.rela_linear2_lin3_tv1);
		differenceText = (TextView)findViewById(R.id.rela_linear2_lin3_tv2);

		interestLayout = (RelativeLayout)findViewById(R.id.interest_rela);
		divider1 = findViewById(R.id.interest_view1);
		divider2 = findViewById(R.id.interest_view2);
		decreaseButton = (KlPressButton)findViewById(R.id.interest_decrease);
		addButton = (KlPressButton)findViewById(R.id.interest_add);
		amountLayout = (LinearLayout)findViewById(R.id.interest_linear);
		amountEdit = (EditText)findViewById(R.id.interest_et);
		amountTitle = (TextView)findViewById(R.id.interest_tv);

		summaryLayout = (LinearLayout)findViewById(R.id.interest_linear2);
		summaryLabel = (TextView)findViewById(R.id.interest_linear2_lin1_tv1);
		summaryValue = (TextView)findViewById(R.id.interest_linear2_lin1_tv2);

		resultLayout = (LinearLayout)findViewById(R.id.interest_linear3);
		resultHeaderLayout = (RelativeLayout)findViewById(R.id.interest_linear3_rela1);
		resultLabel = (TextView)findViewById(R.id.rela1Tv1);
		resultDetail = (TextView)findViewById(R.id.rela1Tv2);
		resultTag = (TextView)findViewById(R.id.rela1Tv3);
		detailLayout = (RelativeLayout)findViewById(R.id.interest_linear3_rela2);
		detailIcon = (ImageView)findViewById(R.id.interest_linear3_rela2_iv);

		resultRowOneLayout = (LinearLayout)findViewById(R.id.rela1_linear1);
		sdjInterestText = (TextView)findViewById(R.id.rela1_linear1_tv1);
		sdjInterestTag = (TextView)findViewById(R.id.rela1_linear1_tv2);
		secondIcon = (ImageView)findViewById(R.id.interest_linear3_rela2_iv1);

		resultRowTwoLayout = (LinearLayout)findViewById(R.id.rela1_linear2);
		rateText = (TextView)findViewById(R.id.rela1_linear2_tv1);
		rateTag = (TextView)findViewById(R.id.rela1_linear2_tv2);

		noticeText = (TextView)findViewById(R.id.linear3_tv);
		submitButton = (Button) findViewById(R.id.interest_btn);
		
		frameContainer = (FrameLayout)findViewById(R.id.frameLayout);
		pointerImage = (ImageView)findViewById(R.id.frame_linear_iv);
		frameRowLayout = (LinearLayout)findViewById(R.id.frame_linear2);
		warningTitle = (TextView)findViewById(R.id.frame_linear2_tv1);
		warningSubtitle = (TextView)findViewById(R.id.frame_linear2_tv2);
		warningLayout = (LinearLayout)findViewById(R.id.frame_linear1_2);
	}
	/**
	 * Sizes are fractions passed to ScreenUtils.toScreenWidth and applied in raw pixels
	 * (COMPLEX_UNIT_PX), so they follow the value that method returns rather than text scaling.
	 * Each cast to LinearLayout or RelativeLayout params must match the view's parent in the XML
	 * layout, or it throws ClassCastException.
	 */
	private void applyLayoutSizes() {
		this.titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toScreenWidth(0.078125));
		this.subtitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toScreenWidth(0.0625));
		this.titleLayout.setPadding(ScreenUtils.toScreenWidth(0.046875), ScreenUtils.toScreenWidth(0.03125), ScreenUtils.toScreenWidth(0.046875), ScreenUtils.toScreenWidth(0.03125));

		// Heights and widths are set by writing into the existing LayoutParams objects rather than
		// passing new ones.
		this.balanceLayout.getLayoutParams().height = ScreenUtils.toScreenWidth(0.40625);
		((android.widget.LinearLayout.LayoutParams) this.balanceLayout.getLayoutParams()).topMargin = ScreenUtils.toScreenWidth(0.03125);
		this.balanceLayout.setPadding(ScreenUtils.toScreenWidth(0.03125), ScreenUtils.toScreenWidth(0.015625), ScreenUtils.toScreenWidth(0.03125), 0);

		this.balanceRowLayout.getLayoutParams().height = ScreenUtils.toScreenWidth(0.134375);
		this.bankIconText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toScreenWidth(0.0625));
		this.cardNumberText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toScreenWidth(0.046875));
		((RelativeLayout.LayoutParams)this.cardNumberText.getLayoutParams()).leftMargin = ScreenUtils.toScreenWidth(0.03125);
		this.monthText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toScreenWidth(0.046875));

		((android.widget.LinearLayout.LayoutParams) this.rateRowLayout.getLayoutParams()).topMargin = ScreenUtils.toScreenWidth(0.03125);
		this.rateIcon.getLayoutParams().width = ScreenUtils.toScreenWidth(0.34375);
		this.rateIcon.getLayoutParams().height = ScreenUtils.toScreenWidth(0.171875);
		((RelativeLayout.LayoutParams) this.rateIcon.getLayoutParams()).topMargin = ScreenUtils.toScreenWidth(0.015625);

		this.interestIconLayout.getLayoutParams().width = ScreenUtils.toScreenWidth(0.34375);
		this.interestIconLayout.getLayoutParams().height = ScreenUtils.toScreenWidth(0.171875);
		((RelativeLayout.LayoutParams) this.interestIconLayout.getLayoutParams()).topMargin = ScreenUtils.toScreenWidth(0.015625);
		this.interestText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toScreenWidth(0.05625));
		((android.widget.LinearLayout.LayoutParams) this.interestText.getLayoutParams()).topMargin = ScreenUtils.toScreenWidth(0.021875);
		
		this.interestTag.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toScreenWidth(0.040625));
		((android.widget.LinearLayout.LayoutParams) this.interestTag.getLayoutParams()).rightMargin = ScreenUtils.toScreenWidth(0.021875);

		((RelativeLayout.LayoutParams) this.rateLayout.getLayoutParams()).leftMargin = ScreenUtils.toScreenWidth(0.046875);
		this.principalLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toScreenWidth(0.046875));
		this.newBalanceText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toScreenWidth(0.046875));
		this.interestLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toScreenWidth(0.046875));
		this.amountText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toScreenWidth(0.046875));
		this.differenceLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toScreenWidth(0.046875));
		this.differenceText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toScreenWidth(0.046875));

		this.interestLayout.getLayoutParams().height = ScreenUtils.toScreenWidth(0.09375);
		((android.widget.LinearLayout.LayoutParams) this.interestLayout.getLayoutParams()).topMargin = ScreenUtils.toScreenWidth(0.03125);

		this.decreaseButton.getLayoutParams().width = ScreenUtils.toScreenWidth(0.15625);
		this.decreaseButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toScreenWidth(0.0625));
		this.amountEdit.getLayoutParams().width = ScreenUtils.toScreenWidth(0.28125);
		this.amountEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toScreenWidth(0.05625));
		this.amountEdit.setPadding(0, 0, ScreenUtils.toScreenWidth(0.03125), 0);
		this.amountLayout.getLayoutParams().width = ScreenUtils.toScreenWidth(0.4375);
		this.amountTitle.getLayoutParams().width = ScreenUtils.toScreenWidth(0.15625);
		this.amountTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toScreenWidth(0.05625));
		this.addButton.getLayoutParams().width = ScreenUtils.toScreenWidth(0.15625);
		this.addButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toScreenWidth(0.0625));
		this.titleHint.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toScreenWidth(0.0375));
		((android.widget.LinearLayout.LayoutParams) this.titleHint.getLayoutParams()).topMargin = ScreenUtils.toScreenWidth(0.021875);
		
		this.divider1.getLayoutParams().height = ScreenUtils.toScreenWidth(0.0375);
		this.divider2.getLayoutParams().height = ScreenUtils.toScreenWidth(0.0375);

		this.summaryLayout.setPadding(ScreenUtils.toScreenWidth(0.046875), ScreenUtils.toScreenWidth(0.03125), ScreenUtils.toScreenWidth(0.046875), ScreenUtils.toScreenWidth(0.03125));
		this.summaryLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toScreenWidth(0.078125));
		this.summaryValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toScreenWidth(0.0625));

		this.resultLayout.getLayoutParams().height = ScreenUtils.toScreenWidth(0.40625);
		((android.widget.LinearLayout.LayoutParams) this.resultLayout.getLayoutParams()).topMargin = ScreenUtils.toScreenWidth(0.03125);
		this.resultLayout.setPadding(ScreenUtils.toScreenWidth(0.03125), ScreenUtils.toScreenWidth(0.015625), ScreenUtils.toScreenWidth(0.03125), 0);

		this.resultHeaderLayout.getLayoutParams().height = ScreenUtils.toScreenWidth(0.134375);
		this.resultLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toScreenWidth(0.0625));
		this.resultDetail.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toScreenWidth(0.046875));
		((RelativeLayout.LayoutParams)this.resultDetail.getLayoutParams()).leftMargin = ScreenUtils.toScreenWidth(0.03125);
		this.resultTag.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toScreenWidth(0.046875));

		this.detailIcon.getLayoutParams().width = ScreenUtils.toScreenWidth(0.34375);
		this.detailIcon.getLayoutParams().height = ScreenUtils.toScreenWidth(0.171875);

		this.resultRowOneLayout.getLayoutParams().width = ScreenUtils.toScreenWidth(0.34375);
		this.resultRowOneLayout.getLayoutParams().height = ScreenUtils.toScreenWidth(0.171875);
		
		this.sdjInterestText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toScreenWidth(0.05625));
		((android.widget.LinearLayout.LayoutParams) this.sdjInterestText.getLayoutParams()).topMargin = ScreenUtils.toScreenWidth(0.021875);
		this.sdjInterestTag.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toScreenWidth(0.040625));
		((android.widget.LinearLayout.LayoutParams) this.sdjInterestTag.getLayoutParams()).rightMargin = ScreenUtils.toScreenWidth(0.021875);
		
		this.secondIcon.getLayoutParams().width = ScreenUtils.toScreenWidth(0.34375);
		this.secondIcon.getLayoutParams().height = ScreenUtils.toScreenWidth(0.171875);

		this.resultRowTwoLayout.getLayoutParams().width = ScreenUtils.toScreenWidth(0.34375);
		this.resultRowTwoLayout.getLayoutParams().height = ScreenUtils.toScreenWidth(0.171875);
		
		this.rateText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toScreenWidth(0.05625));
		((android.widget.LinearLayout.LayoutParams) this.rateText.getLayoutParams()).topMargin = ScreenUtils.toScreenWidth(0.021875);
		this.rateTag.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toScreenWidth(0.040625));
		((android.widget.LinearLayout.LayoutParams) this.rateTag.getLayoutParams()).rightMargin = ScreenUtils.toScreenWidth(0.021875);
		
		this.noticeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toScreenWidth(0.0375));
		((android.widget.LinearLayout.LayoutParams) this.noticeText.getLayoutParams()).topMargin = ScreenUtils.toScreenWidth(0.021875);
		
		this.submitButton.getLayoutParams().height = ScreenUtils.toScreenWidth(0.171875);
		this.submitButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toScreenWidth(0.0625));
		
		this.frameContainer.getLayoutParams().height = ScreenUtils.toScreenWidth(0.171875);
		((android.widget.LinearLayout.LayoutParams) this.frameContainer.getLayoutParams()).topMargin = ScreenUtils.toScreenWidth(0.046875);
		this.pointerImage.getLayoutParams().width = ScreenUtils.toScreenWidth(0.203125);
		this.pointerImage.getLayoutParams().height = ScreenUtils.toScreenWidth(0.125);
		((android.widget.LinearLayout.LayoutParams) this.frameRowLayout.getLayoutParams()).leftMargin = ScreenUtils.toScreenWidth(0.046875);
		this.warningTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toScreenWidth(0.05625));
		this.warningSubtitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toScreenWidth(0.05625));
	}
	/**
	 * Both icon fonts are read from the APK assets; Typeface.createFromAsset throws if a file is
	 * missing, which would stop setup here.
	 */
	private void applyFonts() {
		Typeface iconTypeface = Typeface.createFromAsset(this.getAssets(), "fonts/KKIcon.ttf");          
		this.titleText.setTypeface(iconTypeface);
		this.decreaseButton.setTypeface(iconTypeface);
		this.addButton.setTypeface(iconTypeface);
		this.summaryLabel.setTypeface(iconTypeface);
		this.resultLabel.setTypeface(iconTypeface);		
		Typeface bankIconTypeface = Typeface.createFromAsset(this.getAssets(), "fonts/KKBankIcon.ttf");
		this.bankIconText.setTypeface(bankIconTypeface);
	}

	
	@Override
	public void setThisView() {
		this.setTitleBarResize();
		// The handler is bound to the looper of the thread running setThisView.
		this.setKl_interest_counter(new CounterHandler(this,Looper.myLooper()));
		this.findViews();
		this.applyFonts();
		this.applyLayoutSizes();
		this.setBomBankIcon();
		
		// Created with empty text; the step methods set the message before showing it.
		this.toast = Toast.makeText(KlInterestCounter.this, "", Toast.LENGTH_SHORT);
		Intent intent = this.getIntent();
		amountIntent = intent.getStringExtra("amountIntent");
		cardNumber = intent.getStringExtra("cardNumber");
		newBalanceAmount = intent.getStringExtra("newBaAmount");
		month = intent.getStringExtra("month");
		interest = intent.getDoubleExtra("interest", 0);
		sdjInterest = intent.getDoubleExtra("sdjInterest",0);
		// The extracted code picks the bank glyph and prefixes the card label, which ends with the
		// card's last four characters; a card number shorter than four characters makes substring
		// throw.
		String bankNo2 = TextUtils.extractCode(this.cardNumber);	
		this.bankIconText.setText(BankIcons.getIcon(bankNo2));
		this.cardNumberText.setText(bankNo2+" "+this.cardNumber.substring(this.cardNumber.length()-4));
		// The month text is shown with the 月 suffix appended.
		this.monthText.setText(this.month+"月");
		this.amountEdit.setText(amountIntent);
		this.interestText.setText(new DecimalFormat("0.00").format(interest));
		this.newBalanceText.setText(this.newBalanceAmount);
		// Initial figures come from the Intent, not appState. newBaAmount "1000.50" and
		// amountIntent "300" give the difference "700.50" and a balance of 701.
		double d1 = Double.parseDouble(this.newBalanceAmount);
		double d3 = Double.parseDouble(this.amountIntent);
		this.amountText.setText(new DecimalFormat("0.00").format(d3));
		this.balance = (int)Math.round(d1 - d3);
		this.differenceText.setText(new DecimalFormat("0.00").format(d1-d3));
		this.resultDetail.setText("闪电借借入"+new DecimalFormat("0.00").format(d1-d3)+"元");
		this.sdjInterestText.setText(new DecimalFormat("0.00").format(sdjInterest));
		// The same saved-share formula as in updateRepaymentInfo, applied to the interest and
		// sdjInterest extras.
		double d4 = (this.interest-this.sdjInterest)/this.interest;
		this.rateText.setText(new DecimalFormat("0.00").format(d4 * 100)+"%");
		
		this.submitButton.setOnClickListener(this);
		this.bindPressListeners();
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.interest_btn:
			if (PreferenceStore.isOldUser()) {
				this.loadingDialog = new MessageDialog(this, R.style.Kxe_note, "正在查询借款信息...");
				this.loadingDialog.setCanceledOnTouchOutside(false);
				this.loadingDialog.show();
				// The request runs on a new thread rather than on the UI thread, with the tag
				// "KL_INTERESTCOUNTER" and this activity as its target.
				Thread loginThread = new Thread(new RequestTask("KL_INTERESTCOUNTER",this));
				loginThread.start();
			} else {
				// A draft counts as present only when the stored value is non-null and non-empty.
				if(PreferenceStore.getDraftFp() != null && PreferenceStore.getDraftFp().length() > 0) {
					// 草稿保存超过一天则重新填写
					if(System.currentTimeMillis() - PreferenceStore.getDraftSaveTime() > 1000 * 60 * 60 * 24) {
						Intent togIntent = new Intent();
						togIntent.putExtra("balance", balance);
						togIntent.putExtra("days", 30);
						togIntent.setClass(KlInterestCounter.this, KlIndexUnlog.class);
						topage(togIntent);
					} else {
						Intent togIntent = new Intent();
						togIntent.setClass(KlInterestCounter.this, KlDraft.class);
						topage(togIntent);
					}
				} else {
					// With no draft, the flow takes the same route as a stale draft: KlIndexUnlog
					// with the current balance and 30 days.
					Intent togIntent = new Intent();
					togIntent.putExtra("balance", balance);
					togIntent.putExtra("days", 30);
					togIntent.setClass(KlInterestCounter.this, KlIndexUnlog.class);
					topage(togIntent);
				}
			}
			break;
		}
	}
}
