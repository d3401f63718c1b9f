/*
 * Lets the user pick a debit card from DEBIT_SDJ_CARD on a verify-account layout. init looks up
 * the views and hides the top, bottom and verify-button parts, and then applyCardLayout sizes the
 * layout. When there are cards, applyCardLayout also fixes the list height and attaches
 * CreditBillAdapter and LoanCardItemClickListener. setBomBankIcon runs whether or not there are
 * cards.
 */
package com.calnovex.ca.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import com.calnovex.app.util.DateStringUtils;
import com.calnovex.app.util.TextUtils;

/**
 * 换卡-选择银行卡
 */
public class KlLoanChangeCard extends BaseActivity {
	private LinearLayout topLayout;
	private View line;
	private ListView cardList;
	private View topView;
	private View bottomView;
	private Button verifyButton;
	CreditBillAdapter cardAdapter;

	@Override
	public int getThisLayout() {
		return R.layout.kl_verify_account_kxeold;
	}

	@Override
	public void setThisView() {
		setTitleBarResize();
		// init must run first because applyCardLayout dereferences line, topLayout and cardList,
		// which init assigns; swapping the calls would throw NullPointerException.
		init();
		applyCardLayout();
	}

	private void applyCardLayout() {
		// Heights and paddings are fractions passed to DateStringUtils.toScreenWidth rather than
		// fixed pixel values.
		line.getLayoutParams().height = DateStringUtils.toScreenWidth(0.0375);
		topLayout.setPadding(DateStringUtils.toScreenWidth(0.046875),
				DateStringUtils.toScreenWidth(0.0375),
				DateStringUtils.toScreenWidth(0.046875),
				DateStringUtils.toScreenWidth(0.0375));
		// With a null or empty card list no adapter or click listener is set, so the list stays
		// empty.
		if (DEBIT_SDJ_CARD != null && DEBIT_SDJ_CARD.size() > 0) {
			cardList.setDividerHeight((int) (7.5f * TextUtils.scaleY));
			// The height fits every row at once: 3 cards with scaleY 1.5 gives (int) 389.25 = 389
			// px, and the divider is (int) 11.25 = 11 px.
			cardList.getLayoutParams().height = (int) (86.5f * DEBIT_SDJ_CARD.size() * TextUtils.scaleY);
			cardAdapter = new CreditBillAdapter(KlLoanChangeCard.this,
					DEBIT_SDJ_CARD, true);
			cardList.setAdapter(cardAdapter);
			cardList.setOnItemClickListener(new LoanCardItemClickListener(this));
		}
		setBomBankIcon();
	}

	private void init() {
		topLayout = (LinearLayout) findViewById(R.id.verifykxeold_linear1);
		line = findViewById(R.id.verifykxeold_line2);
		cardList = (ListView) findViewById(R.id.verifykxeold_list);
		topView = findViewById(R.id.verify_account_top);
		bottomView = findViewById(R.id.verify_account_bom);
		verifyButton = (Button) findViewById(R.id.verifykxeold_verifyStart);
		// Hiding these with GONE removes them from layout, so they take no space above or below
		// the card list.
		topView.setVisibility(View.GONE);
		bottomView.setVisibility(View.GONE);
		verifyButton.setVisibility(View.GONE);
	}
}
