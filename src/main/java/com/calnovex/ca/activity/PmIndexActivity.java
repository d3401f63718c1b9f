/*
 * Builds the personal-center home screen: it sizes the title bar and user info block, then fills
 * the vertical list pm_index_list with tappable rows. setThisView binds a message handler to the
 * calling thread's looper and waits until hasUpdateOver turns true. It then appends rows in a
 * fixed order: a repayment row per distinct bill card number not already covered by a loan
 * contact, a three-line card row per stored Profile, and two fixed rows for repaying another card
 * and for repayment records. Every row is inflated from an item layout and sized in code, with
 * each dimension and text size computed by DateStringUtils.toScreenWidth from a fraction. Card ids
 * and bank codes ride along on the rows as TextView hints, and setTitleBarInfoResize fills the
 * user block with name, masked mobile and id, plus a cached photo or a default icon glyph.
 */
package com.calnovex.ca.activity;

import android.graphics.Typeface;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.ViewGroup.MarginLayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnovex.model.ContactInfo;
import com.calnovex.model.Profile;
import com.calnovex.ca.billing.BillNumber;
import com.calnovex.ca.billing.BillNumberGroup;
import com.calnovex.ca.billing.CardListQuery;
import com.calnovex.ca.billing.DataManager;
import com.calnovex.ca.billing.LoanQuery;
import com.calnovex.app.util.BillUtil;
import com.calnovex.app.util.DateStringUtils;

import java.util.List;

/**
 * 个人中心首页
 * 
 * @ClassName: PmIndexActivity
 */
public class PmIndexActivity extends BaseActivity {

	private final int itemLimit = 5;

	/**
	 * Returns the layout resource for this screen; pm_index_list has to be in it, since
	 * setThisView adds every row to that view without a null check.
	 */
	@Override
	public int getThisLayout() {
		return R.layout.pmindex;
	}

	/**
	 * Builds the screen in one pass: title bar sizing runs first, and the list rows are built only
	 * after hasUpdateOver is true, so they reflect the data present at that point.
	 */
	@Override
	public void setThisView() {
		setTitleBarResize();

		// Runs before the wait below, so the user block shows whatever pmData holds at this
		// moment, not data that arrives during the wait.
		setTitleBarInfoResize();

		// handle 初始化
		setIndexHandler(new PmIndexMessageHandler(this, Looper.myLooper()));
		// The handler created just above is given Looper.myLooper(), so its messages are handled
		// on the thread that calls setThisView; myLooper() returns null on a thread that has no
		// looper.
		current_pm_handler = pm_idx_h;

		// 等待数据更新结束
		while (hasUpdateOver == false) {
			// Checks the flag once a second and blocks the calling thread until hasUpdateOver is
			// true; nothing below runs before then, and if the flag never turns true this method
			// does not return.
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				// An interrupt is only printed; the loop goes on checking the flag.
				e.printStackTrace();
			}
		}

		// 生成还款和我的信用卡LIST
		LinearLayout indexList = (LinearLayout) this
				.findViewById(R.id.pm_index_list);

		// Loan Contact info
		String cardLoanString = "";
		// cardLoanString collects the last four characters of every loan contact's card number
		// with no separator, so numbers ending 2222 and 4444 give 22224444; the bill loop below
		// tests candidates against it with contains.
		LoanQuery queryLoan = new LoanQuery();
		DataManager.getInstance(this).query(queryLoan);
		if (queryLoan.getResults() != null && queryLoan.getResults().size() > 0) {
			for (ContactInfo ciTemp : (List<ContactInfo>) queryLoan.getResults()) {
				// substring(length - 4) keeps the last four characters; a card number shorter than
				// four characters makes it throw StringIndexOutOfBoundsException, and a null one a
				// NullPointerException.
				cardLoanString += ciTemp.getCardNumber().substring(
						ciTemp.getCardNumber().length() - 4);
			}
		}

		// Bill项
		String addedCardString = "";
		// A null bill list skips this whole block, so no repayment rows are added.
		BillNumberGroup bg = BillUtil.loadBills(getApplicationContext());
		if (bg.getBills() != null){
			for (int i = 0; i < bg.getBills().size(); i++) {
				// 信用卡类
				BillNumber billNumber = (BillNumber) bg.getBills().get(i);
	
				// getCardNumbers() holds several numbers joined by '-', such as 1234-0000-5678,
				// which splits into 1234, 0000 and 5678.
				String[] cardNumberList = billNumber.getCardNumbers().split("-");
				// Trace with cardLoanString 1234 and nothing added yet: 1234 is skipped as a loan
				// card, 0000 is skipped outright, and 5678 becomes a row and leaves
				// addedCardString as 5678-, so 5678 in a later bill is skipped too.
				for (int j = 0; j < cardNumberList.length; j++) {
					// 跳过0000，LIST中已存在，已刷过的
					if (!cardNumberList[j].equalsIgnoreCase("0000")
							&& !cardLoanString.contains(cardNumberList[j])
							&& !addedCardString.contains(cardNumberList[j])) {
						// The trailing '-' keeps successive numbers apart inside addedCardString.
						addedCardString += cardNumberList[j] + "-";
						// The new ContactInfo carries only bank icon, bank code and the split
						// segment, which are the three values addRepaymentItem reads.
						ContactInfo ciTemp = new ContactInfo();
						ciTemp.setBankIcon(billNumber.getBankIcon());
						ciTemp.setBankCode(billNumber.getBankCode());
						ciTemp.setCardNumber(cardNumberList[j]);
						// Every repayment row is passed 0, so each one's index label reads 0.
						addRepaymentItem(0, ciTemp, indexList);
					}
				}
				
			}
		}
		
		// indexCreditCard labels card rows in query order; both branches below do the same thing,
		// so the first profile gets 0 and each later one the next number.
		int indexCreditCard = 0;
		// Results come back as a raw list cast to List<Profile>; an element of another type would
		// throw ClassCastException when the loop reads it.
		CardListQuery queryCards = new CardListQuery();
		DataManager.getInstance(this).query(queryCards);
		if (queryCards.getResults() != null && queryCards.getResults().size() > 0) {
			for (Profile cardInfoTemp : (List<Profile>) queryCards.getResults()) {
				if (indexCreditCard == 0) {
					addCreditCardItem(indexCreditCard, cardInfoTemp, indexList);
					indexCreditCard++;
				} else {
					addCreditCardItem(indexCreditCard, cardInfoTemp, indexList);
					indexCreditCard++;
				}
			}

			// 都是占位符
			addPlaceholderItems(indexList);
		} else {
			// 都是占位符
			addPlaceholderItems(indexList);
		}

		/** 页面设置结束 */
		super.enCanToPage();

		// 判断是否需要结束其他Activity
		if (getIntent().getExtras() != null
				&& getIntent().getExtras().getBoolean("KillOthers")) {
			// Runs only when the starting intent has extras and KillOthers is true there;
			// getBoolean returns false when the key is absent.
			clearActivityButPmImdex();
		}

		// 底部银行图标
		setBomBankIcon();
	}

	/**
	 * 
	 * <p>Title: addCreditCardItem</p>
	 * <p>Description: 根据Profile生成item</p>
	 * @param normalCard
	 * @param cardToAdd
	 * @param indexList
	 */
	private void addCreditCardItem(final int normalCard,
			final Profile cardToAdd, final LinearLayout indexList) {

		PmIndexViewHolder creditHolder = new PmIndexViewHolder(this);

		// Inflating with a null root means the top-level layout attributes in pmindex_item are not
		// applied; indexList.addView at the end gives the row the list's default layout params
		// instead.
		final View creditLayout = LayoutInflater.from(this)
				.inflate(R.layout.pmindex_item, null);

		// listener
		creditLayout.setOnTouchListener(new CreditCardTouchListener(this));
		creditLayout.setOnClickListener(new CreditCardClickListener(this));

		// 第一行...，第二，第三，第四...
		creditHolder.layoutLine1 = (LinearLayout) creditLayout
				.findViewById(R.id.ol);
		creditHolder.labelLine1 = (TextView) creditLayout
				.findViewById(R.id.index);

		// Lines two to four each have three cells: line two puts the bank icon first and a glyph
		// last, while lines three and four put a short label first and the bank icon last.
		creditHolder.layoutLine2 = (LinearLayout) creditLayout
				.findViewById(R.id.l1);
		creditHolder.valueLine2a = (TextView) creditLayout
				.findViewById(R.id.l1_i1);
		creditHolder.valueLine2b = (TextView) creditLayout
				.findViewById(R.id.l1_i2);
		creditHolder.valueLine2c = (TextView) creditLayout
				.findViewById(R.id.l1_i3);

		creditHolder.layoutLine3 = (LinearLayout) creditLayout
				.findViewById(R.id.l2);
		creditHolder.valueLine3a = (TextView) creditLayout
				.findViewById(R.id.l2_i1);
		creditHolder.valueLine3b = (TextView) creditLayout
				.findViewById(R.id.l2_i2);
		creditHolder.valueLine3c = (TextView) creditLayout
				.findViewById(R.id.l2_i3);

		creditHolder.layoutLine4 = (LinearLayout) creditLayout
				.findViewById(R.id.l3);
		creditHolder.valueLine4a = (TextView) creditLayout
				.findViewById(R.id.l3_i1);
		creditHolder.valueLine4b = (TextView) creditLayout
				.findViewById(R.id.l3_i2);
		creditHolder.valueLine4c = (TextView) creditLayout
				.findViewById(R.id.l3_i3);

		// 字体和外层布局
		Typeface fontFaceGpsIcon = Typeface.createFromAsset(getAssets(),
				"fonts/KKIcon.ttf");
		// Both typefaces are loaded from assets on each call: the bank font draws bank icon glyphs
		// and the other font draws general glyphs such as the trailing M.
		Typeface fontFaceGpsBankIcon = Typeface.createFromAsset(getAssets(),
				"fonts/KKBankIcon.ttf");
		// ol receives RelativeLayout.LayoutParams, so in pmindex_item its parent has to be a
		// RelativeLayout; height and top margin are fractions turned into pixel values by
		// toScreenWidth.
		android.widget.RelativeLayout.LayoutParams parentParam = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT,
				DateStringUtils.toScreenWidth(0.33125));
		parentParam.topMargin = DateStringUtils.toScreenWidth(0.034375);
		creditHolder.layoutLine1.setLayoutParams(parentParam);

		// 第二行
		LinearLayout.LayoutParams layoutLine2 = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, DateStringUtils.toScreenWidth(0.0875));
		layoutLine2.height = DateStringUtils.toScreenWidth(0.0875);
		layoutLine2.topMargin = DateStringUtils.toScreenWidth(0.034375);
		layoutLine2.leftMargin = DateStringUtils.toScreenWidth(0.0375);
		layoutLine2.rightMargin = layoutLine2.leftMargin;
		creditHolder.layoutLine2.setLayoutParams(layoutLine2);

		creditHolder.valueLine2a.setTypeface(fontFaceGpsBankIcon);
		// setTextSize with unit 0, TypedValue.COMPLEX_UNIT_PX, takes the toScreenWidth result as
		// raw pixels, so text follows the computed size rather than the user's font scale.
		creditHolder.valueLine2a.setTextSize(0,
				DateStringUtils.toScreenWidth(0.071875));

		creditHolder.valueLine2b.setTextSize(0,
				DateStringUtils.toScreenWidth(0.059375));
		LinearLayout.LayoutParams l2v2 = new LinearLayout.LayoutParams(
				DateStringUtils.toScreenWidth(0.646875),
				LayoutParams.FILL_PARENT);
		l2v2.leftMargin = DateStringUtils.toScreenWidth(0.025);
		// This width replaces the 0.646875 passed to the constructor, so the text cell on line two
		// ends up 0.71875 wide.
		l2v2.width = DateStringUtils.toScreenWidth(0.71875);
		creditHolder.valueLine2b.setLayoutParams(l2v2);

		// The trailing cell uses the general icon font, unlike the bank font used on the first
		// cell.
		creditHolder.valueLine2c.setTypeface(fontFaceGpsIcon);
		creditHolder.valueLine2c.setTextSize(0,
				DateStringUtils.toScreenWidth(0.071875));
		LinearLayout.LayoutParams l2v3 = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.FILL_PARENT);
		l2v3.leftMargin = DateStringUtils.toScreenWidth(0.025);
		creditHolder.valueLine2c.setLayoutParams(l2v3);

		// 第三行，第四行 Layout
		LinearLayout.LayoutParams layoutLine3 = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, DateStringUtils.toScreenWidth(0.0875));
		layoutLine3.height = DateStringUtils.toScreenWidth(0.0875);
		// Line three gets a top margin of 0.0125 and line four none, so the two card lines sit
		// closer together than line two, which has 0.034375.
		layoutLine3.topMargin = DateStringUtils.toScreenWidth(0.0125);
		layoutLine3.leftMargin = DateStringUtils.toScreenWidth(0.0375);
		layoutLine3.rightMargin = layoutLine3.leftMargin;

		LinearLayout.LayoutParams layoutLine4 = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, DateStringUtils.toScreenWidth(0.0875));
		layoutLine4.height = DateStringUtils.toScreenWidth(0.0875);
		layoutLine4.leftMargin = DateStringUtils.toScreenWidth(0.0375);
		layoutLine4.rightMargin = layoutLine4.leftMargin;
		creditHolder.layoutLine3.setLayoutParams(layoutLine3);
		creditHolder.layoutLine4.setLayoutParams(layoutLine4);

		creditHolder.valueLine3a.setTextSize(0,
				DateStringUtils.toScreenWidth(0.040625));
		LinearLayout.LayoutParams layoutl21 = new LinearLayout.LayoutParams(
				DateStringUtils.toScreenWidth(0.1375),
				LayoutParams.FILL_PARENT);
		creditHolder.valueLine3a.setLayoutParams(layoutl21);

		creditHolder.valueLine3b.setTextSize(0,
				DateStringUtils.toScreenWidth(0.046875));
		LinearLayout.LayoutParams l3v2 = new LinearLayout.LayoutParams(
				DateStringUtils.toScreenWidth(0.646875),
				LayoutParams.FILL_PARENT);
		l3v2.leftMargin = DateStringUtils.toScreenWidth(0.025);
		// As on line two, the later width wins: 0.653125 rather than 0.646875.
		l3v2.width = DateStringUtils.toScreenWidth(0.653125);
		creditHolder.valueLine3b.setLayoutParams(l3v2);

		creditHolder.valueLine3c.setTypeface(fontFaceGpsBankIcon);
		creditHolder.valueLine3c.setTextSize(0,
				DateStringUtils.toScreenWidth(0.071875));
		LinearLayout.LayoutParams l3v3 = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.FILL_PARENT);
		l3v3.leftMargin = DateStringUtils.toScreenWidth(0.025);
		creditHolder.valueLine3c.setLayoutParams(l3v3);

		// 第四行
		creditHolder.valueLine4a.setTextSize(0,
				DateStringUtils.toScreenWidth(0.040625));
		LinearLayout.LayoutParams layoutl41 = new LinearLayout.LayoutParams(
				DateStringUtils.toScreenWidth(0.1375),
				LayoutParams.FILL_PARENT);
		creditHolder.valueLine4a.setLayoutParams(layoutl41);

		creditHolder.valueLine4b.setTextSize(0,
				DateStringUtils.toScreenWidth(0.046875));
		LinearLayout.LayoutParams l41v2 = new LinearLayout.LayoutParams(
				DateStringUtils.toScreenWidth(0.646875),
				LayoutParams.FILL_PARENT);
		l41v2.leftMargin = DateStringUtils.toScreenWidth(0.025);
		l41v2.width = DateStringUtils.toScreenWidth(0.653125);
		creditHolder.valueLine4b.setLayoutParams(l41v2);

		creditHolder.valueLine4c.setTypeface(fontFaceGpsBankIcon);
		creditHolder.valueLine4c.setTextSize(0,
				DateStringUtils.toScreenWidth(0.071875));
		LinearLayout.LayoutParams l41v3 = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.FILL_PARENT);
		l41v3.leftMargin = DateStringUtils.toScreenWidth(0.025);
		creditHolder.valueLine4c.setLayoutParams(l41v3);

		// data
		creditHolder.labelLine1.setText(normalCard + "");
		// The bank icon string is drawn as a glyph by the bank font set on this cell earlier.
		creditHolder.valueLine2a.setText(cardToAdd.getCreditBankIcon());
		// The title shows only what MaskUtil.lastDigits returns; the full number is formatted
		// separately on line three.
		creditHolder.valueLine2b.setText("给信用卡 "
				+ MaskUtil.lastDigits(cardToAdd.getCreditCardNumber()) + " 还款");
		creditHolder.valueLine2c.setText("M");

		creditHolder.valueLine3a.setText("信用卡");
		creditHolder.valueLine3b.setText(MaskUtil.formatCardNumber(cardToAdd.getCreditCardNumber()));
		// Hints keep the card id and bank code on the views; a TextView shows its hint only when
		// its text is empty, so these stay hidden while text is set.
		creditHolder.valueLine3b.setHint(cardToAdd.getCreditCardId());

		creditHolder.valueLine3c.setText(cardToAdd.getCreditBankIcon());
		creditHolder.valueLine3c.setHint(cardToAdd.getCreditBankCode());

		creditHolder.valueLine4a.setText("借记卡");
		// Line four repeats the line-three pattern for the debit card of the same Profile.
		creditHolder.valueLine4b.setText(MaskUtil.formatCardNumber(cardToAdd.getDebitCardNumber()));
		creditHolder.valueLine4b.setHint(cardToAdd.getDebitCardId());

		creditHolder.valueLine4c.setText(cardToAdd.getDebitBankIcon());
		creditHolder.valueLine4c.setHint(cardToAdd.getDebitBankCode());
		// Rows are appended, so the list order follows the order of calls in setThisView.
		indexList.addView(creditLayout);
	}

	/**
	 * 
	 * <p>
	 * Title: addRepaymentItem
	 * </p>
	 * <p>
	 * Description: 根据bill添加Item
	 * </p>
	 * 
	 * @param normalCard
	 * @param ciToAdd
	 * @param indexList
	 */
	private void addRepaymentItem(final int normalCard,
			final ContactInfo ciToAdd, final LinearLayout indexList) {

		PmIndexViewHolder repaymentHolder = new PmIndexViewHolder(this);

		// Uses the shorter pmindex_item2 layout, so only the outer block and line two are looked
		// up and sized.
		final View repaymentLayout = LayoutInflater.from(this)
				.inflate(R.layout.pmindex_item2, null);

		// listener
		repaymentLayout
				.setOnTouchListener(new RepaymentTouchListener(this));
		repaymentLayout.setOnClickListener(new RepaymentClickListener(this));

		// 第一行...，第二，第三，第四...
		repaymentHolder.layoutLine1 = (LinearLayout) repaymentLayout
				.findViewById(R.id.ol);
		repaymentHolder.labelLine1 = (TextView) repaymentLayout
				.findViewById(R.id.index);

		repaymentHolder.layoutLine2 = (LinearLayout) repaymentLayout
				.findViewById(R.id.l1);
		repaymentHolder.valueLine2a = (TextView) repaymentLayout
				.findViewById(R.id.l1_i1);
		repaymentHolder.valueLine2b = (TextView) repaymentLayout
				.findViewById(R.id.l1_i2);
		repaymentHolder.valueLine2c = (TextView) repaymentLayout
				.findViewById(R.id.l1_i3);

		// 字体和外层布局
		Typeface fontFaceGpsIcon = Typeface.createFromAsset(getAssets(),
				"fonts/KKIcon.ttf");
		Typeface fontFaceGpsBankIcon = Typeface.createFromAsset(getAssets(),
				"fonts/KKBankIcon.ttf");
		// The outer block is 0.171875 tall, compared with 0.33125 for a card row, because it holds
		// a single content line.
		android.widget.RelativeLayout.LayoutParams parentParam = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT,
				DateStringUtils.toScreenWidth(0.171875));
		parentParam.topMargin = DateStringUtils.toScreenWidth(0.040625);
		repaymentHolder.layoutLine1.setLayoutParams(parentParam);

		// 第二行
		LinearLayout.LayoutParams layoutLine2 = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, DateStringUtils.toScreenWidth(0.0875));
		layoutLine2.height = DateStringUtils.toScreenWidth(0.0875);
		// The top margin is 0.0375 here, versus 0.034375 on card rows.
		layoutLine2.topMargin = DateStringUtils.toScreenWidth(0.0375);
		layoutLine2.leftMargin = DateStringUtils.toScreenWidth(0.0375);
		layoutLine2.rightMargin = layoutLine2.leftMargin;
		repaymentHolder.layoutLine2.setLayoutParams(layoutLine2);

		repaymentHolder.valueLine2a.setTypeface(fontFaceGpsBankIcon);
		repaymentHolder.valueLine2a.setTextSize(0,
				DateStringUtils.toScreenWidth(0.071875));

		repaymentHolder.valueLine2b.setTextSize(0,
				DateStringUtils.toScreenWidth(0.059375));
		LinearLayout.LayoutParams l2v2 = new LinearLayout.LayoutParams(
				DateStringUtils.toScreenWidth(0.646875),
				LayoutParams.FILL_PARENT);
		l2v2.leftMargin = DateStringUtils.toScreenWidth(0.025);
		l2v2.width = DateStringUtils.toScreenWidth(0.71875);
		repaymentHolder.valueLine2b.setLayoutParams(l2v2);

		repaymentHolder.valueLine2c.setTypeface(fontFaceGpsIcon);
		repaymentHolder.valueLine2c.setTextSize(0,
				DateStringUtils.toScreenWidth(0.071875));
		LinearLayout.LayoutParams l2v3 = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.FILL_PARENT);
		l2v3.leftMargin = DateStringUtils.toScreenWidth(0.025);
		repaymentHolder.valueLine2c.setLayoutParams(l2v3);

		// data
		repaymentHolder.labelLine1.setText(String.valueOf(normalCard));
		// Unlike card rows, the title shows the card number unmasked; for rows built from bills it
		// is the split segment from setThisView.
		repaymentHolder.valueLine2a.setText(ciToAdd.getBankIcon());
		// The bank code goes on the trailing cell's hint and the card number on the title's hint,
		// both hidden behind the text that is set.
		repaymentHolder.valueLine2c.setHint(ciToAdd.getBankCode());
		repaymentHolder.valueLine2b.setText("给信用卡 " + ciToAdd.getCardNumber() + " 还款");
		repaymentHolder.valueLine2b.setHint(ciToAdd.getCardNumber());
		repaymentHolder.valueLine2c.setText("M");
		indexList.addView(repaymentLayout);
	}

	/**
	 * 
	 * <p>
	 * Title: addPlaceholderItems
	 * </p>
	 * <p>
	 * Description: 最后两个占位符（还款记录啥的）
	 * </p>
	 * 
	 * @param indexList
	 */
	private void addPlaceholderItems(final LinearLayout indexList) {
		// One holder serves both fixed rows: it is filled for the first row, then its fields are
		// overwritten with the second row's views.
		PmIndexViewHolder repaymentHolder = new PmIndexViewHolder(this);

		final View repaymentLayout = LayoutInflater.from(this)
				.inflate(R.layout.pmindex_item2, null);

		// listener
		repaymentLayout
				.setOnTouchListener(new PlaceholderTouchListener(this));
		repaymentLayout.setOnClickListener(new PlaceholderClickListener(this));

		// 第一行...，第二，第三，第四...
		repaymentHolder.layoutLine1 = (LinearLayout) repaymentLayout
				.findViewById(R.id.ol);
		repaymentHolder.labelLine1 = (TextView) repaymentLayout
				.findViewById(R.id.index);

		repaymentHolder.layoutLine2 = (LinearLayout) repaymentLayout
				.findViewById(R.id.l1);
		repaymentHolder.valueLine2a = (TextView) repaymentLayout
				.findViewById(R.id.l1_i1);
		repaymentHolder.valueLine2b = (TextView) repaymentLayout
				.findViewById(R.id.l1_i2);
		repaymentHolder.valueLine2c = (TextView) repaymentLayout
				.findViewById(R.id.l1_i3);

		// 字体和外层布局
		Typeface fontFaceGpsIcon = Typeface.createFromAsset(getAssets(),
				"fonts/KKIcon.ttf");
		Typeface fontFaceGpsBankIcon = Typeface.createFromAsset(getAssets(),
				"fonts/KKBankIcon.ttf");
		android.widget.RelativeLayout.LayoutParams parentParam = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT,
				DateStringUtils.toScreenWidth(0.171875));
		parentParam.topMargin = DateStringUtils.toScreenWidth(0.040625);
		repaymentHolder.layoutLine1.setLayoutParams(parentParam);

		// 第二行
		LinearLayout.LayoutParams layoutLine2 = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, DateStringUtils.toScreenWidth(0.0875));
		layoutLine2.height = DateStringUtils.toScreenWidth(0.0875);
		layoutLine2.topMargin = DateStringUtils.toScreenWidth(0.0375);
		layoutLine2.leftMargin = DateStringUtils.toScreenWidth(0.0375);
		layoutLine2.rightMargin = layoutLine2.leftMargin;
		repaymentHolder.layoutLine2.setLayoutParams(layoutLine2);

		// The first cell here uses the general icon font at 0.059375, not the bank font, and shows
		// the fixed glyph T.
		repaymentHolder.valueLine2a.setTypeface(fontFaceGpsIcon);
		repaymentHolder.valueLine2a.setTextSize(0,
				DateStringUtils.toScreenWidth(0.059375));

		repaymentHolder.valueLine2b.setTextSize(0,
				DateStringUtils.toScreenWidth(0.059375));
		LinearLayout.LayoutParams l2v2 = new LinearLayout.LayoutParams(
				DateStringUtils.toScreenWidth(0.646875),
				LayoutParams.FILL_PARENT);
		l2v2.leftMargin = DateStringUtils.toScreenWidth(0.025);
		l2v2.width = DateStringUtils.toScreenWidth(0.71875);
		repaymentHolder.valueLine2b.setLayoutParams(l2v2);

		repaymentHolder.valueLine2c.setTypeface(fontFaceGpsIcon);
		repaymentHolder.valueLine2c.setTextSize(0,
				DateStringUtils.toScreenWidth(0.071875));
		LinearLayout.LayoutParams l2v3 = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.FILL_PARENT);
		l2v3.leftMargin = DateStringUtils.toScreenWidth(0.025);
		repaymentHolder.valueLine2c.setLayoutParams(l2v3);

		// data
		repaymentHolder.valueLine2a.setText("T");
		// Fixed rows get no index label and no hints.
		repaymentHolder.valueLine2b.setText("给其他信用卡还款");
		repaymentHolder.valueLine2c.setText("M");
		indexList.addView(repaymentLayout);

		// 记录...
		final View recordLayout = LayoutInflater.from(this)
				.inflate(R.layout.pmindex_item2, null);

		// listener
		recordLayout.setOnTouchListener(new RecordTouchListener(this));
		// The records row has its own touch and click listener classes, separate from those of the
		// row above.
		recordLayout.setOnClickListener(new RecordClickListener(this));

		// 第一行...，第二，第三，第四...
		repaymentHolder.layoutLine1 = (LinearLayout) recordLayout
				.findViewById(R.id.ol);
		repaymentHolder.labelLine1 = (TextView) recordLayout
				.findViewById(R.id.index);

		repaymentHolder.layoutLine2 = (LinearLayout) recordLayout
				.findViewById(R.id.l1);
		repaymentHolder.valueLine2a = (TextView) recordLayout
				.findViewById(R.id.l1_i1);
		repaymentHolder.valueLine2b = (TextView) recordLayout
				.findViewById(R.id.l1_i2);
		repaymentHolder.valueLine2c = (TextView) recordLayout
				.findViewById(R.id.l1_i3);

		// 外层布局
		android.widget.RelativeLayout.LayoutParams recordParentParam = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT,
				DateStringUtils.toScreenWidth(0.171875));
		recordParentParam.topMargin = DateStringUtils.toScreenWidth(0.040625);
		repaymentHolder.layoutLine1.setLayoutParams(recordParentParam);

		// 第二行
		LinearLayout.LayoutParams layoutRecordLine2 = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, DateStringUtils.toScreenWidth(0.0875));
		layoutRecordLine2.height = DateStringUtils.toScreenWidth(0.0875);
		layoutRecordLine2.topMargin = DateStringUtils.toScreenWidth(0.0375);
		// Line two of this row has a left margin of 0.05 and no right margin, and its text cell a
		// left margin of 0.0375, so it sits slightly further right than the other rows.
		layoutRecordLine2.leftMargin = DateStringUtils.toScreenWidth(0.05);
		repaymentHolder.layoutLine2.setLayoutParams(layoutRecordLine2);

		repaymentHolder.valueLine2a.setTypeface(fontFaceGpsIcon);
		// The first cell is 0.071875 here, compared with 0.059375 on the row above.
		repaymentHolder.valueLine2a.setTextSize(0,
				DateStringUtils.toScreenWidth(0.071875));

		repaymentHolder.valueLine2b.setTextSize(0,
				DateStringUtils.toScreenWidth(0.059375));
		LinearLayout.LayoutParams rl2v2 = new LinearLayout.LayoutParams(
				DateStringUtils.toScreenWidth(0.646875),
				LayoutParams.FILL_PARENT);
		rl2v2.leftMargin = DateStringUtils.toScreenWidth(0.0375);
		rl2v2.width = DateStringUtils.toScreenWidth(0.71875);
		repaymentHolder.valueLine2b.setLayoutParams(rl2v2);

		repaymentHolder.valueLine2c.setTypeface(fontFaceGpsIcon);
		repaymentHolder.valueLine2c.setTextSize(0,
				DateStringUtils.toScreenWidth(0.071875));
		LinearLayout.LayoutParams rl2v3 = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.FILL_PARENT);
		rl2v3.leftMargin = DateStringUtils.toScreenWidth(0.025);
		repaymentHolder.valueLine2c.setLayoutParams(rl2v3);

		// data
		repaymentHolder.valueLine2a.setText("h");
		repaymentHolder.valueLine2b.setText("还款记录");
		repaymentHolder.valueLine2c.setText("M");

		// Added after the first fixed row, so records is always last in the list that setThisView
		// builds.
		indexList.addView(recordLayout);
	}

	/**
	 * 
	 * <p>
	 * Title: setTitleBarInfoResize
	 * </p>
	 * <p>
	 * Description: 设置用户信息，照片，证件，手机号码...
	 * </p>
	 */
	@Override
	public void setTitleBarInfoResize() {

		// Skips everything when the current layout has no rl_userinfos block.
		if (this.findViewById(R.id.rl_userinfos) != null) {

			// A non-empty USER_PHOTO value selects the photo branch at the end.
			String userPhotoPath = PrefsUtil.getString(this, "USER_PHOTO");

			// -----------rl_userinfos layout set-----------
			MarginLayoutParams infoPara = (MarginLayoutParams) ((RelativeLayout) this
					.findViewById(R.id.rl_userinfos)).getLayoutParams();
			// The block height 0.21875 is also the base for the text row heights below: the name
			// gets 0.32 of it, and mobile and id 0.24 each. If toScreenWidth(0.21875) were 70, the
			// name gets (int) 22.4 = 22 and mobile and id get (int) 16.8 = 16 each.
			infoPara.height = DateStringUtils.toScreenWidth(0.21875);

			// -----------tv_user font and layout set-----------
			TextView bankIconImage = (TextView) this.findViewById(R.id.tv_user);
			MarginLayoutParams informationPara = (MarginLayoutParams) bankIconImage
					.getLayoutParams();
			informationPara.width = DateStringUtils.toScreenWidth(0.21875);

			// Same value as the width, so the icon cell is square and as tall as the block.
			informationPara.height = informationPara.width;

			Typeface fontFaceGpsTopIcon = Typeface.createFromAsset(getAssets(),
					"fonts/KKIcon.ttf");
			bankIconImage.setTypeface(fontFaceGpsTopIcon);
			bankIconImage.setTextSize(0,
					DateStringUtils.toScreenWidth(0.140625));

			// -----------tv_user_iv layout set-----------
			ImageView userPhoto = (ImageView) this.findViewById(R.id.tv_user_iv);
			// This height is replaced by 0.15625 a few lines down, because both assignments go to
			// the same LayoutParams object.
			userPhoto.getLayoutParams().height = (int) (DateStringUtils
					.toScreenWidth(0.21875) * 0.32);

			MarginLayoutParams userPhotoPara = (MarginLayoutParams) userPhoto
					.getLayoutParams();
			userPhotoPara.width = DateStringUtils.toScreenWidth(0.15);
			userPhotoPara.height = DateStringUtils.toScreenWidth(0.15625);
			userPhotoPara.leftMargin = DateStringUtils.toScreenWidth(0.04375);
			userPhotoPara.topMargin = DateStringUtils.toScreenWidth(0.03125);
			userPhotoPara.rightMargin = DateStringUtils.toScreenWidth(0.015625);

			// -----------ll_userinfo layout set-----------
			MarginLayoutParams template = (MarginLayoutParams) ((LinearLayout) this
					.findViewById(R.id.ll_userinfo)).getLayoutParams();
			// ll_userinfo is placed to the right of the photo only in the branch that shows a
			// cached photo.
			template.width = DateStringUtils.toScreenWidth(0.56875);

			// -----------tv_name layout set-----------
			TextView name = (TextView) this.findViewById(R.id.tv_name);
			name.getLayoutParams().height = (int) (DateStringUtils
					.toScreenWidth(0.21875) * 0.32);
			name.setTextSize(0, DateStringUtils.toScreenWidth(0.04375));
			// A null or empty name falls back to the fixed default text.
			name.setText((pmData.name == null || pmData.name.length() == 0 ? "卡小二"
					: pmData.name));
			MarginLayoutParams paramName = (MarginLayoutParams) name
					.getLayoutParams();
			paramName.topMargin = DateStringUtils.toScreenWidth(0.021875);

			// -----------tv_mb layout set-----------
			TextView mobile = (TextView) this.findViewById(R.id.tv_mb);
			mobile.getLayoutParams().height = (int) (DateStringUtils
					.toScreenWidth(0.21875) * 0.24);
			mobile.setTextSize(0, DateStringUtils.toScreenWidth(0.0375));

			MarginLayoutParams paramMobile = (MarginLayoutParams) mobile
					.getLayoutParams();
			// A null or empty mobile shows a run of asterisks; otherwise MaskUtil.mask with 3 and
			// 4 builds the value shown.
			mobile.setText("手机号："
					+ (pmData.mb == null || pmData.mb.length() == 0 ? "***********"
							: MaskUtil.mask(pmData.mb, 3, 4)));

			// -----------tv_id layout set-----------
			TextView id = (TextView) this.findViewById(R.id.tv_id);
			id.getLayoutParams().height = (int) (DateStringUtils
					.toScreenWidth(0.21875) * 0.24);
			// Only the id row is given a width, 0.8125, which is wider than ll_userinfo's 0.56875.
			id.getLayoutParams().width = DateStringUtils.toScreenWidth(0.8125);
			id.setTextSize(0, DateStringUtils.toScreenWidth(0.0375));
			MarginLayoutParams paramId = (MarginLayoutParams) id
					.getLayoutParams();
			id.setText("身份证："
					+ (pmData.id == null || pmData.id.length() == 0 ? "***********"
							: MaskUtil.mask(pmData.id, 4, 4)));

			// -----------tv_user_ref layout set-----------
			TextView usererror = (TextView) this.findViewById(R.id.tv_user_ref);
			// tv_user_ref is hidden whenever this block runs.
			usererror.setVisibility(View.GONE);

			// With a saved photo path, the cached "userphoto" bitmap is shown in place of the icon
			// text, and ll_userinfo is anchored to the right of the photo. If no bitmap is cached
			// yet, PhotoUploadTask runs on a new thread. Without a path, the icon glyph is chosen
			// by the parity of the second-to-last id character: for an id ending "…0123" that
			// character is 2, which is even, giving "$". An id not yet given
			// (shorter than two characters), or without a digit there, gives "G".
			if (userPhotoPath != null && userPhotoPath.length() > 0) {
				if (DataManager.getBitmap("userphoto") != null) {
					userPhoto.setImageBitmap(DataManager.getBitmap("userphoto"));
					userPhoto.setVisibility(View.VISIBLE);
					bankIconImage.setVisibility(View.GONE);

					RelativeLayout.LayoutParams rp = (RelativeLayout.LayoutParams) this
							.findViewById(R.id.ll_userinfo).getLayoutParams();
					rp.addRule(RelativeLayout.RIGHT_OF, R.id.tv_user_iv);
				} else {
					new Thread(new PhotoUploadTask(this)).start();
				}
			}else if(secondLastIdDigitIsEven(pmData.id)){
				// 按身份证倒数第二位选择默认头像
				bankIconImage.setText("$");
			}else{
				bankIconImage.setText("G");
			}
		}
	}

}
