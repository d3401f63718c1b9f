/*
 * Runs the debit-card verification step of a loan flow. The screen shows the applicant's name,
 * loan amount and term, the chosen debit card, and two status rows, one for the incoming-payment
 * check and one for the deduction check. setThisView binds and sizes the views, merges stored and
 * inherited cards into KlVerify.cardList, and then picks which card to show. The action button's
 * label serves as the screen's state: onClick branches on it, and onActivityResult rewrites it
 * when the card-entry or card-selection screens return. Starting a check runs a
 * KlCommunicationThread, and a VerifyResultHandler on this thread's Looper is registered to
 * receive its results.
 */
package com.calnovex.ca.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.calnovex.model.NameInfo;
import com.calnovex.ca.billing.CardListRequest;
import com.calnovex.ca.billing.DataManager;
import com.calnovex.app.util.DateStringUtils;
import com.calnovex.ca.util.KlSdjKxeDebitInfo;
import com.calnovex.app.util.PreferenceStore;
import com.calnovex.ca.util.KlCommunicationThread;
import com.calnovex.app.util.TextUtils;

public class KlDebitCardVerify extends BaseActivity implements
		View.OnClickListener {

	private TextView titleTvLeft, nameTvLeft, amountTvLeft, amountTvRight,
			dateTvLeft, dateTvRight;
	private TextView statusTvRight;
	TextView headerTv, statusTvLeft, statusIconTv, statusTvLeft2,
			statusIconTv2, bankNameTv, statusTvRight2, cardButtonTv;
	Button actionButton;
	private ImageView iconLeftSmall, iconRightSmall;
	ImageView ivStatusLeft,ivStatusRight;
	private LinearLayout bodyLayout, rowLayout1, rowLayout2, rowLayout3,
			topLayout, infoLayout;
	private View dividerLine1, dividerLine2;
	private RelativeLayout cardRelativeLayout;
	/**
	 * These are static, so the selected card survives between visits to this screen and decides
	 * which branch setThisView takes; cardType "1" renders the not-yet-verified state and "2"
	 * renders the verified state.
	 */
	public static String cardNumber, cardType, cardLocation;
	/**
	 * Only read and written in onClick's in-progress branch; it flips on each press there.
	 */
	private boolean cancelRequested;
	LinearLayout cardSelectLayout;
	Animation loadingAnimation;
	/**
	 * Created once in bindViews with empty text and then reused, so repeated presses update one
	 * toast instead of queuing new ones.
	 */
	private Toast toast;

	@Override
	public int getThisLayout() {
		Log.i("goto", "welcome to KlDebitCardVerify---借记卡验证验证");
		return R.layout.kl_debitcard_verify;
	}

	/**
	 * All sizes are given as fractions passed to DateStringUtils.toScreenWidth, not as fixed
	 * values; this must run after bindViews, because every field touched here is assigned there
	 * and would otherwise be null.
	 */
	private void applyDimensions() {
		dividerLine1.getLayoutParams().height = DateStringUtils
				.toScreenWidth(0.0375);
		dividerLine2.getLayoutParams().height = DateStringUtils
				.toScreenWidth(0.0375);

		topLayout.setPadding(DateStringUtils.toScreenWidth(0.046875),
				DateStringUtils.toScreenWidth(0.046875),
				DateStringUtils.toScreenWidth(0.046875),
				DateStringUtils.toScreenWidth(0.03125));

		infoLayout.setPadding(DateStringUtils.toScreenWidth(0.03125),
				DateStringUtils.toScreenWidth(0.028125),
				DateStringUtils.toScreenWidth(0.03125),
				DateStringUtils.toScreenWidth(0.028125));
		infoLayout.getLayoutParams().height = DateStringUtils
				.toScreenWidth(0.275);
		rowLayout1.getLayoutParams().height = DateStringUtils
				.toScreenWidth(0.078125);

		rowLayout2.getLayoutParams().height = DateStringUtils
				.toScreenWidth(0.078125);

		rowLayout3.getLayoutParams().height = DateStringUtils
				.toScreenWidth(0.078125);
		// All six info-row labels get the same size fraction so that the three rows line up.
		titleTvLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				DateStringUtils.toScreenWidth(0.053125));
		nameTvLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				DateStringUtils.toScreenWidth(0.053125));
		amountTvLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				DateStringUtils.toScreenWidth(0.053125));
		amountTvRight.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				DateStringUtils.toScreenWidth(0.053125));
		dateTvLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				DateStringUtils.toScreenWidth(0.053125));
		dateTvRight.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				DateStringUtils.toScreenWidth(0.053125));

		cardSelectLayout.getLayoutParams().height = DateStringUtils
				.toScreenWidth(0.15625);
		// The LayoutParams casts below assume each view's parent type (LinearLayout or
		// RelativeLayout); moving a view into another parent type in the layout file throws
		// ClassCastException.
		cardSelectLayout.setPadding(DateStringUtils.toScreenWidth(0.046875), 0,
				0, 0);
		((LinearLayout.LayoutParams) cardSelectLayout.getLayoutParams()).topMargin = DateStringUtils
				.toScreenWidth(0.03125);

		((LinearLayout.LayoutParams) cardButtonTv.getLayoutParams()).leftMargin = DateStringUtils
				.toScreenWidth(0.046875);
		bankNameTv.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				DateStringUtils.toScreenWidth(0.09375));
		cardButtonTv.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				DateStringUtils.toScreenWidth(0.05));
		bodyLayout.setPadding(DateStringUtils.toScreenWidth(0.046875),
				DateStringUtils.toScreenWidth(0.03125),
				DateStringUtils.toScreenWidth(0.046875),
				DateStringUtils.toScreenWidth(0.03125));

		statusTvRight.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				DateStringUtils.toScreenWidth(0.05625));

		statusTvLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				DateStringUtils.toScreenWidth(0.046875));
		((RelativeLayout.LayoutParams) statusTvLeft.getLayoutParams()).leftMargin = DateStringUtils
				.toScreenWidth(0.015625);

		ivStatusLeft.getLayoutParams().height = DateStringUtils
				.toScreenWidth(0.05625);

		ivStatusLeft.getLayoutParams().width = DateStringUtils
				.toScreenWidth(0.05625);

		statusIconTv.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				DateStringUtils.toScreenWidth(0.05625));

		iconLeftSmall.getLayoutParams().width = DateStringUtils
				.toScreenWidth(0.05625);
		iconLeftSmall.getLayoutParams().height = DateStringUtils
				.toScreenWidth(0.05625);
		iconRightSmall.getLayoutParams().width = DateStringUtils
				.toScreenWidth(0.05625);
		iconRightSmall.getLayoutParams().height = DateStringUtils
				.toScreenWidth(0.05625);

		statusTvRight2.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				DateStringUtils.toScreenWidth(0.05625));

		statusTvLeft2.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				DateStringUtils.toScreenWidth(0.046875));
		((RelativeLayout.LayoutParams) statusTvLeft2.getLayoutParams()).leftMargin = DateStringUtils
				.toScreenWidth(0.015625);

		ivStatusRight.getLayoutParams().height = DateStringUtils
				.toScreenWidth(0.05625);

		ivStatusRight.getLayoutParams().width = DateStringUtils
				.toScreenWidth(0.05625);

		statusIconTv2.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				DateStringUtils.toScreenWidth(0.05625));

		((LinearLayout.LayoutParams) cardRelativeLayout.getLayoutParams()).topMargin = DateStringUtils
				.toScreenWidth(0.009375);

		headerTv.setPadding(DateStringUtils.toScreenWidth(0.0375),
				DateStringUtils.toScreenWidth(0.0375),
				DateStringUtils.toScreenWidth(0.0375),
				DateStringUtils.toScreenWidth(0.0375));

		headerTv.getLayoutParams().height = DateStringUtils
				.toScreenWidth(0.384375);

		headerTv.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				DateStringUtils.toScreenWidth(0.046875));

		// A multiplier of 0 makes each line's height just the added amount, so the line spacing
		// follows screen width rather than font metrics.
		headerTv.setLineSpacing(DateStringUtils.toScreenWidth(0.0625), 0);

		actionButton.getLayoutParams().height = DateStringUtils
				.toScreenWidth(0.171875);

		actionButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				DateStringUtils.toScreenWidth(0.0625));
		setBomBankIcon();

	}

	/**
	 * Rebuilds KlVerify.cardList from two sources: cards returned by the local DataManager query
	 * (type "1", status "2", id -1) and the inherited DEBIT_SDJ_CARD list (type "2", status "1",
	 * real card id). The second loop runs last, so a number present in both ends up as a type "2"
	 * entry carrying its real id.
	 */
	private void loadCardsIntoList(Context context) {
		CardListRequest cardListRequest = new CardListRequest();
		// query fills the request object in place; getCards is read from it afterwards.
		DataManager.getInstance(context).query(cardListRequest);
		if (cardListRequest.getCards() != null && cardListRequest.getCards().size() > 0) {
			for (NameInfo ni : cardListRequest.getCards()) {
				KlSdjKxeDebitInfo item = new KlSdjKxeDebitInfo();
				item.setCardType("1");
				item.setCardIcon(ni.getBankCode());
				item.setCardName(ni.getBankName());
				item.setCardNum(ni.getCardNumber());
				item.setCardLocation(ni.getCardLocation());
				// A card id of -1 flows into onClick's "返回" branch, where it becomes the bound
				// card id for cards known only from local storage.
				item.setCardId(-1);
				item.setCardStatus("2");
				// replace an existing entry for the same card
				for (int i = 0; i < KlVerify.cardList.size(); i++) {
					if (KlVerify.cardList.get(i).getCardNumber().equals(ni.getCardNumber()))
						KlVerify.cardList.remove(i);
				}
				KlVerify.cardList.add(item);
			}
		}
		if (DEBIT_SDJ_CARD != null && DEBIT_SDJ_CARD.size() > 0) {
			for (int i = 0; i < DEBIT_SDJ_CARD.size(); i++) {
				KlSdjKxeDebitInfo item = new KlSdjKxeDebitInfo();
				String cardNumber = DEBIT_SDJ_CARD.get(i).getCardNumber();
				item.setCardType("2");
				// The icon code is derived from the bank name here, whereas the first loop copies
				// the stored bank code directly.
				item.setCardIcon(MaskUtil.findBankCode(DEBIT_SDJ_CARD.get(i).getBankName()));
				item.setCardName(DEBIT_SDJ_CARD.get(i).getBankName());
				item.setCardNum(cardNumber);
				item.setCardLocation(DEBIT_SDJ_CARD.get(i).getCardLocation());
				item.setCardId(DEBIT_SDJ_CARD.get(i).getCardId());
				item.setCardStatus("1");
				for (int j = 0; j < KlVerify.cardList.size(); j++) {
					if (KlVerify.cardList.get(j).getCardNumber().equals(cardNumber))
						KlVerify.cardList.remove(j);
				}
				KlVerify.cardList.add(item);
			}

		}
	}

	/**
	 * Must run first in setThisView; it also registers this activity as the click listener for the
	 * action button and the card selector, so both reach onClick.
	 */
	private void bindViews() {
		headerTv = (TextView) findViewById(R.id.debitVerify_tv1);
		bodyLayout = (LinearLayout) findViewById(R.id.debitVerify_linear2);
		topLayout = (LinearLayout) findViewById(R.id.debitVerify_linear1);

		statusTvLeft = (TextView) findViewById(R.id.debit_linear4_tv1);
		statusIconTv = (TextView) findViewById(R.id.debit_linear4_tv2);
		statusTvLeft2 = (TextView) findViewById(R.id.debit_linear4_1_tv1);
		statusIconTv2 = (TextView) findViewById(R.id.debit_linear4_1_tv2);

		dividerLine1 = (View) findViewById(R.id.debit_line1);
		dividerLine2 = (View) findViewById(R.id.debit_line2);
		actionButton = (Button) findViewById(R.id.debit_button);
		ivStatusLeft= (ImageView) findViewById(R.id.debit_linear4_iv1);
		ivStatusRight= (ImageView) findViewById(R.id.debit_linear4_iv2);
		actionButton.setOnClickListener(this);
		infoLayout = (LinearLayout) findViewById(R.id.debitVerify_linear1_);
		rowLayout1 = (LinearLayout) findViewById(R.id.debitVerify_linear1_1);
		rowLayout2 = (LinearLayout) findViewById(R.id.debitVerify_linear1_2);
		rowLayout3 = (LinearLayout) findViewById(R.id.debitVerify_linear1_3);
		titleTvLeft = (TextView) findViewById(R.id.dV_linear1_tv1);
		nameTvLeft = (TextView) findViewById(R.id.dV_linear1_tv1_);
		amountTvLeft = (TextView) findViewById(R.id.dV_linear1_tv2);
		amountTvRight = (TextView) findViewById(R.id.dV_linear1_tv2_);
		dateTvLeft = (TextView) findViewById(R.id.dV_linear1_tv3);
		dateTvRight = (TextView) findViewById(R.id.dV_linear1_tv3_);
		cardSelectLayout = (LinearLayout) findViewById(R.id.dV_Linear);
		cardButtonTv = (TextView) findViewById(R.id.dV_Btn1);
		cardSelectLayout.setOnClickListener(this);

		bankNameTv = (TextView) findViewById(R.id.dV_tv);

		statusTvRight = (TextView) findViewById(R.id.debit_linear4_tv1_);
		statusTvRight2 = (TextView) findViewById(R.id.debit_linear4_1_tv1_);

		cardRelativeLayout = (RelativeLayout) findViewById(R.id.debit_rela4_2);

		iconLeftSmall = (ImageView) findViewById(R.id.debit_linear4_iv1_);
		iconRightSmall = (ImageView) findViewById(R.id.debit_linear4_1_iv1_);

		// A single toast instance is created here for onClick to reuse.
		toast = Toast.makeText(KlDebitCardVerify.this, "", Toast.LENGTH_SHORT);

	}

	/**
	 * Both fonts are icon fonts, so short text placed in these views (such as "K" in statusIconTv)
	 * renders as a glyph. Typeface.createFromAsset throws if either asset file is missing.
	 */
	private void applyTypefaces() {
		Typeface tf = Typeface.createFromAsset(getAssets(),
				"fonts/KKIcon.ttf");
		statusIconTv.setTypeface(tf);
		statusIconTv2.setTypeface(tf);
		statusTvRight.setTypeface(tf);
		statusTvRight2.setTypeface(tf);
		Typeface tf2 = Typeface.createFromAsset(getAssets(),
				"fonts/KKBankIcon.ttf");
		bankNameTv.setTypeface(tf2);
	}

	/**
	 * Used when a previous visit left both static cardNumber and cardType set. The bank name is
	 * the text before the first "-" in MaskUtil.lookupCardInfo's result; for example, "ABC-xyz"
	 * yields "ABC". Status rows use the last four digits, so "6222001234567890" shows "7890".
	 */
	private void showCardState() {
		String cardName = MaskUtil.lookupCardInfo(cardNumber).substring(0, (MaskUtil.lookupCardInfo(cardNumber).indexOf("-")));
		if (cardName != null && !cardName.equals("") && !cardName.equalsIgnoreCase("na")) {
			bankNameTv.setVisibility(View.VISIBLE);
			bankNameTv .setText(MaskUtil.findBankCode(cardName));
		}
		bankNameTv.setVisibility(View.VISIBLE);
		bankNameTv.setText(MaskUtil.findBankCode(cardName));
		cardButtonTv.setText(cardName + "借记卡" + "\n" + cardNumber);
		// Only "1" and "2" are handled; any other cardType leaves the status rows, header and
		// button as the layout defined them.
		if (cardType.equals("1")) {
			statusTvLeft.setText(cardName
					+ cardNumber.substring(cardNumber.length() - 4)
					+ "未进行收款验证");
			ivStatusLeft.setVisibility(View.VISIBLE);
			statusIconTv.setVisibility(View.INVISIBLE);

			statusTvLeft2.setVisibility(View.VISIBLE);
			statusTvRight2.setVisibility(View.VISIBLE);
			statusTvLeft2.setText(cardName
					+ cardNumber.substring(cardNumber.length() - 4)
					+ "未进行扣款验证");
			ivStatusRight.setVisibility(View.VISIBLE);
			statusIconTv2.setVisibility(View.INVISIBLE);
			headerTv.setText("为了您借款和还款成功，我们会通过示例钱包信用卡还款系统分别给您的借记卡汇入￥5元和扣还￥5元，以进行收款和还款验证。");
			actionButton.setText("开始验证");
		} else if (cardType.equals("2")) {
			statusTvLeft.setText(cardName
					+ cardNumber.substring(cardNumber.length() - 4) + "已完成收款验证");
			ivStatusLeft.setVisibility(View.INVISIBLE);
			statusIconTv.setText("K");
			statusIconTv.setVisibility(View.VISIBLE);
			statusTvLeft2.setVisibility(View.VISIBLE);
			statusTvRight2.setVisibility(View.VISIBLE);
			statusTvLeft2.setText(cardName
					+ cardNumber.substring(cardNumber.length() - 4) + "已完成扣款验证");
			ivStatusRight.setVisibility(View.INVISIBLE);
			statusIconTv2.setVisibility(View.VISIBLE);
			headerTv.setText("您的"
					+ cardName
					+ "银行"
					+ cardNumber.substring(cardNumber.length() - 4)
					+ "借记卡已经经过验证。如果要更换借记卡片，请点击上面的借记卡。" + "\n"
					+ "点击“确定”继续进行其他验证。");
			actionButton.setText("返回");
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (100 == resultCode) {
			cardNumber = data.getStringExtra("CardNum");
			cardLocation = data.getStringExtra("CardLoc");
			// The bank name is derived from the card number itself here, whereas the 200 branch
			// receives it as an extra.
			String cardName = TextUtils.extractCode(cardNumber);
		
			if (cardName != null && !cardName.equals("") && !cardName.equalsIgnoreCase("na")) {
				bankNameTv.setVisibility(View.VISIBLE);
				bankNameTv .setText(MaskUtil.findBankCode(cardName));
			}
			bankNameTv.setVisibility(View.VISIBLE);
			bankNameTv.setText(MaskUtil.findBankCode(cardName));
			// formatCardNo is applied here and in setThisView, while showCardState prints the raw
			// number.
			cardButtonTv.setText(cardName + "借记卡" + "\n" + MaskUtil.formatCardNo(cardNumber));
			statusTvLeft.setText(cardName
					+ cardNumber.substring(cardNumber.length() - 4)
					+ "未进行收款验证");
			ivStatusLeft.setVisibility(View.VISIBLE);
			statusIconTv.setVisibility(View.INVISIBLE);

			statusTvLeft2.setVisibility(View.VISIBLE);
			statusTvRight2.setVisibility(View.VISIBLE);
			statusTvLeft2.setText(cardName
					+ cardNumber.substring(cardNumber.length() - 4)
					+ "未进行扣款验证");
			ivStatusRight.setVisibility(View.VISIBLE);
			statusIconTv2.setVisibility(View.INVISIBLE);
			headerTv.setText("为了您借款和还款成功，我们会通过示例钱包信用卡还款系统分别给您的借记卡汇入￥5元和扣还￥5元，以进行收款和还款验证。");
			actionButton.setText("开始验证");
		} else if (200 == resultCode) {
			// The two result codes use different extra keys for the number: "CardNum" for 100 and
			// "DATA" for 200.
			cardNumber = data.getStringExtra("DATA");
			String cardName = data.getStringExtra("BankName");
			cardLocation = data.getStringExtra("CardLoc");
			// Writing the static cardType lets a later visit's setThisView go straight to
			// showCardState with this card's state.
			cardType = data.getStringExtra("CardType");

			if (cardName != null && !cardName.equals("") && !cardName.equalsIgnoreCase("na")) {
				bankNameTv.setVisibility(View.VISIBLE);
				bankNameTv.setText(MaskUtil.findBankCode(cardName));
			}
			bankNameTv.setVisibility(View.VISIBLE);
			bankNameTv.setText(MaskUtil.findBankCode(cardName));
			cardButtonTv.setText(cardName + "借记卡" + "\n"
					+ MaskUtil.formatCardNo(cardNumber));
			if (cardType.equals("1")) {
				statusTvLeft.setText(cardName
						+ cardNumber.substring(cardNumber.length() - 4)
						+ "未进行收款验证");
				ivStatusLeft.setVisibility(View.VISIBLE);
				statusIconTv.setVisibility(View.INVISIBLE);

				statusTvLeft2.setVisibility(View.VISIBLE);
				statusTvRight2.setVisibility(View.VISIBLE);
				statusTvLeft2.setText(cardName
						+ cardNumber.substring(cardNumber.length() - 4)
						+ "未进行扣款验证");
				ivStatusRight.setVisibility(View.VISIBLE);
				statusIconTv2.setVisibility(View.INVISIBLE);
				headerTv.setText("为了您借款和还款成功，我们会通过示例钱包信用卡还款系统分别给您的借记卡汇入￥5元和扣还￥5元，以进行收款和还款验证。");
				actionButton.setText("开始验证");
			} else if (cardType.equals("2")) {
				statusTvLeft.setText(cardName
						+ cardNumber.substring(cardNumber.length() - 4)
						+ "已完成收款验证");
				ivStatusLeft.setVisibility(View.INVISIBLE);
				statusIconTv.setText("K");
				statusIconTv.setVisibility(View.VISIBLE);
				statusTvLeft2.setVisibility(View.VISIBLE);
				statusTvRight2.setVisibility(View.VISIBLE);
				statusTvLeft2.setText(cardName
						+ cardNumber.substring(cardNumber.length() - 4)
						+ "已完成扣款验证");
				ivStatusRight.setVisibility(View.INVISIBLE);
				statusIconTv2.setVisibility(View.VISIBLE);
				headerTv.setText("您的"
						+ cardName
						+ cardNumber.substring(cardNumber.length() - 4)
						+ "借记卡已经经过验证。如果要更换借记卡片，请点击上面的借记卡。" + "\n"
						+ "点击“返回”继续进行其他验证。");
				actionButton.setText("返回");
			}
		}
	}

	@Override
	public void onClick(View v) {
		// Only the card selector and the action button register this listener (see bindViews); the
		// default branch ignores everything else.
		switch (v.getId()) {
		case R.id.dV_Linear:
			// Compares against the placeholder text that setThisView's no-card branch writes. With
			// no card chosen, the user goes to the number-entry screen; otherwise the user goes to
			// the card picker.
			if (cardButtonTv.getText().toString().equals("填写您的借记卡卡号")) {
				Intent i = new Intent(this, KlVerifyAccount.class);
				i.putExtra("OLDUSER", true);
				startActivityForResult(i, 100);
				overridePendingTransition(R.anim.in_from_right,
						R.anim.out_to_left);
			} else {
				// Resets the selector background and both status icons to the idle loading image
				// before leaving, so a half-started state is not shown on return.
				cardSelectLayout.setBackgroundResource(R.drawable.button_selector_radius);
				ivStatusLeft.setBackgroundResource(R.drawable.loading_1);
				ivStatusRight.setBackgroundResource(R.drawable.loading_1);
				Intent intent = new Intent(this, KlVerifyAccountAddNew.class);
				startActivityForResult(intent, 200);
				overridePendingTransition(R.anim.in_from_right,
						R.anim.out_to_left);
			}
			break;

		case R.id.debit_button:
			// The label drives the state: "开始验证" starts a check, "正在验证中" is in progress, "返回"
			// binds the card and closes, and "确定" means no card has been entered yet.
			String actionLable = actionButton.getText().toString().trim();
			if (actionLable.equals("开始验证")) {
				// The network check comes before any UI change, so on failure the button keeps its
				// start label and can be pressed again.
				if (!chkNetWork()) {
					setNetWorkTip(this);
					break;
				}
				// Same bank-name derivation as in showCardState: the text before the first "-" of
				// the lookup result.
				String cardName = MaskUtil.lookupCardInfo(cardNumber).substring(0, (MaskUtil.lookupCardInfo(cardNumber).indexOf("-")));
				statusTvLeft.setText(cardName
						+ cardNumber.substring(cardNumber.length() - 4) +"正在进行收款验证");
				statusIconTv.setVisibility(View.INVISIBLE);
				ivStatusLeft.setVisibility(View.VISIBLE);
				ivStatusLeft.setBackgroundResource(R.drawable.loading_2);

				// rotateAnimation is not defined in this class; it spins the loading image while
				// the check runs.
				ivStatusLeft.startAnimation(rotateAnimation);
				headerTv.setText("正在进行收款验证，我们将会给您的借记卡汇入￥5元，请留意账户变化。如果验证成功，您将会收到￥5元");
				statusTvLeft2.setVisibility(View.VISIBLE);
				statusTvRight2.setVisibility(View.VISIBLE);
				statusTvLeft2.setText(cardName
						+ cardNumber.substring(cardNumber.length() - 4)
						+ "等待进行扣款验证");
				ivStatusRight.setVisibility(View.VISIBLE);
				statusIconTv2.setVisibility(View.INVISIBLE);
				debitCardVerify = false;
				// Changing the label routes further presses to the in-progress branch, so a second
				// press cannot start another worker thread.
				actionButton.setText("正在验证中");
				// The start time is recorded just before the worker thread starts.
				lastTime = System.currentTimeMillis();
				startVerifyThread();

			} else if (actionLable.equals("正在验证中")) {
				// the hint toast is shown on every other press
				if (cancelRequested) {
					cancelRequested = false;
				} else {
					cancelRequested = true;
					toast.setText("请等待验证完成！");
					toast.show();
				}
				
			} else if (actionLable.equals("返回")) {
				// The local variable named amount actually holds the matching card's id. The loop
				// keeps the last match, and the value stays -1 when no list entry has this number
				// or when the match came from local storage.
				klData.setBindDebitCard(cardNumber);
				String cardName = TextUtils.extractCode(cardNumber);
				long amount = -1;
				for (int i = 0; i < KlVerify.cardList.size(); i++) {
					if (KlVerify.cardList.get(i).getCardNumber().equals(cardNumber))
						amount = KlVerify.cardList.get(i).getCardId();
				}
				// The id, location and logo are written only when extractCode yields a non-empty
				// name; the card number itself was already written above.
				if (cardName != null && cardName.length() > 0) {
					klData.setBindDebitCardId(amount);
					klData.setBindDebitCardLoc(cardLocation);
					klData.setBindDebitCardLogo(MaskUtil.findBankCode(cardName));
					klData.setBindDebitCard(cardNumber);
				}
				
				// The preference flag is set whenever a card number exists, whether or not the
				// branch above ran.
				if (cardNumber != null && cardNumber.length() > 0) {
					PreferenceStore.setFrame2(1);
				}
				
				// The handler behind kl_credit_verify2_h is notified with arg1 = 2 before this
				// screen closes, so the message is queued before finish runs.
				Message msg = kl_credit_verify2_h.obtainMessage();
				msg.arg1 = 2;
				kl_credit_verify2_h.sendMessage(msg);
				finish();
			} else if (actionLable.equals("确定")) {
				// "确定" is the label set when no card exists, so pressing it only shows a dialog
				// whose button does nothing further.
				new AlertDialog.Builder(this)
						.setIcon(R.drawable.icon)
						.setTitle("示例钱包提示")
						.setMessage("您还没有填写借记卡号，无法验证!")
						.setPositiveButton("确定",
								new NoOpDialogListener(this)).show();

			}
			break;
		default:
			break;
		}
	}

	@Override
	public void setThisView() {
		setTitleBarResize();
		// The handler is bound to the calling thread's Looper, so messages posted to it from the
		// worker thread are handled here rather than on the worker.
		setKl_debitcard_h(new VerifyResultHandler(this, Looper.myLooper()));
		bindViews();
		applyTypefaces();
		applyDimensions();
		loadCardsIntoList(this);
		nameTvLeft.setText(klData.getName());
		amountTvRight.setText(klData.getLoanAmount() / 100 + "元");
		dateTvRight.setText(klData.getLoanDays() + "天");
		// Which card to show is chosen in priority order: the static card from a previous visit,
		// then the last DEBIT_SDJ_CARD entry (shown as verified), then the first locally stored
		// card (shown as unverified), and finally an empty prompt.
		if (cardNumber != null && cardNumber.length() > 0 && cardType != null
				&& cardType.length() > 0) {
			showCardState();
		} else if (DEBIT_SDJ_CARD != null && DEBIT_SDJ_CARD.size() > 0) {
			// The last entry of DEBIT_SDJ_CARD is chosen. cardType is not set here, but the button
			// becomes "返回", so onClick does not need it.
			cardNumber = DEBIT_SDJ_CARD.get((int) (DEBIT_SDJ_CARD.size() - 1))
					.getCardNumber();
			String cardName = TextUtils.extractCode(cardNumber);
			cardLocation = DEBIT_SDJ_CARD.get(
					(int) (DEBIT_SDJ_CARD.size() - 1)).getCardLocation();
			if (cardName != null && !cardName.equals("")
					&& !cardName.equalsIgnoreCase("na")) {
				bankNameTv.setVisibility(View.VISIBLE);
				bankNameTv.setText(MaskUtil.findBankCode(cardName));
			}
			cardButtonTv.setText(cardName + "借记卡" + "\n"
					+ MaskUtil.formatCardNo(cardNumber));
			statusTvLeft.setText(cardName
					+ cardNumber.substring(cardNumber.length() - 4)
					+ "已完成收款验证");
			ivStatusLeft.setVisibility(View.INVISIBLE);
			statusIconTv.setVisibility(View.VISIBLE);

			statusTvLeft2.setVisibility(View.VISIBLE);
			statusTvRight2.setVisibility(View.VISIBLE);
			statusTvLeft2.setText(cardName
					+ cardNumber.substring(cardNumber.length() - 4)
					+ "已完成扣款验证");
			ivStatusRight.setVisibility(View.INVISIBLE);
			statusIconTv2.setVisibility(View.VISIBLE);
			headerTv.setText("您的"
					+ cardName
					+ cardNumber.substring(cardNumber.length() - 4)
					+ "借记卡已经经过验证。如果要更换借记卡片，请点击上面的借记卡。" + "\n"
					+ "点击“返回”继续进行其他验证。");
			// The same preference flag as in onClick's "返回" branch is set here as soon as a
			// verified card is shown.
			PreferenceStore.setFrame2(1);
			actionButton.setText("返回");
		} else {
			// This repeats the same DataManager query that loadCardsIntoList ran, this time to
			// pick the card to display.
			CardListRequest cardListRequest = new CardListRequest();
			DataManager.getInstance(KlDebitCardVerify.this).query(cardListRequest);
			if (cardListRequest.getCards() == null || cardListRequest.getCards().size() <= 0) {
				bankNameTv.setVisibility(View.GONE);
				// This exact text is what onClick compares against to choose the number-entry
				// screen.
				cardButtonTv.setText("填写您的借记卡卡号");
				ivStatusLeft.setVisibility(View.VISIBLE);
				statusTvLeft.setText("等待进行借记卡收款验证");
				statusIconTv.setVisibility(View.INVISIBLE);
				cardButtonTv.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
				ivStatusRight.setVisibility(View.VISIBLE);
				statusTvLeft2.setText("等待进行借记卡扣款验证");
				statusIconTv2.setVisibility(View.INVISIBLE);
				headerTv.setText("您还没有通过验证的借记卡，请点击填写卡号并进行验证");
				actionButton.setText("确定");
			} else {
				// The first stored card is taken. cardType stays unset, and the unverified state
				// with "开始验证" is rendered directly.
				String cardNum = cardListRequest.getCards().get(0).getCardNumber();
				cardNumber = cardNum;
				cardLocation = cardListRequest.getCards().get(0).getCardLocation();
				String cardName = cardListRequest.getCards().get(0).getBankName();
				if (cardName != null && !cardName.equals("") && !cardName.equalsIgnoreCase("na")) {
					bankNameTv.setVisibility(View.VISIBLE);
					bankNameTv.setText(MaskUtil.findBankCode(cardName));
				}
				cardButtonTv.setText(cardName + "借记卡" + "\n" + MaskUtil.formatCardNo(cardNum));
				statusTvLeft.setText(cardName
						+ cardNum.substring(cardNum.length() - 4) + "未进行收款验证");
				ivStatusLeft.setVisibility(View.VISIBLE);
				statusIconTv.setVisibility(View.INVISIBLE);
				statusTvLeft2.setVisibility(View.VISIBLE);
				statusTvRight2.setVisibility(View.VISIBLE);
				statusTvLeft2.setText(cardName
						+ cardNum.substring(cardNum.length() - 4) + "未进行扣款验证");
				ivStatusRight.setVisibility(View.VISIBLE);
				statusIconTv2.setVisibility(View.INVISIBLE);
				headerTv.setText("为了您借款和还款成功，我们会通过示例钱包信用卡还款系统分别给您的借记卡汇入￥5元和扣还￥5元，以进行收款和还款验证。");
				actionButton.setText("开始验证");
			}
		}
	}

	/**
	 * Resets all shared result flags and sets sendCounts to 1 before starting the thread, so the
	 * worker and the handler both begin from a clean state. The request runs on its own thread so
	 * the UI thread is not blocked.
	 */
	private void startVerifyThread() {
		// Runs on the UI thread before the worker starts, so the worker never sees flags left over
		// from an earlier attempt.
		sendCounts = 1;
		debitCardVerify = false;
		debitCardFlag = false;
		// The worker receives the request tag and this activity. No reference to the thread is
		// kept, so nothing here can stop it once started.
		KlCommunicationThread worker = new KlCommunicationThread("KLDEBITCARDVERIFY", this);
		Thread workerThread = new Thread(worker);
		workerThread.start();
	}

}
