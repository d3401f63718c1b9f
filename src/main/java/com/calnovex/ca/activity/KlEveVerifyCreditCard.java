/*
 * Asks the user to enter a credit card number twice and checks it against the card tails passed in
 * by the caller. setThisView reads the CardNumber and CardTial extras, builds the hint, may
 * prefill both fields, and then creates the alert builder that onClick reuses for every error. A
 * valid entry is returned through setResult with code 300 under the CardNum extra, and the
 * activity finishes.
 */
package com.calnovex.ca.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.calnovex.app.util.DateStringUtils;

public class KlEveVerifyCreditCard extends BaseActivity implements
		OnClickListener {
	private LinearLayout mLinear1;
	private EditText mEt1, mEt2;
	private Button mStart;
	private TextView mCardTv;
	private View line;
	private AlertDialog.Builder builder;
	/**
	 * CardNumber holds either a comma list of card tails or a single number. CardTial holds the
	 * tails shown in the hint when CardNumber is a single longer number.
	 */
	private String CardNumber,CardTial;

	
	@Override
	public int getThisLayout() {
		return R.layout.kl_evecreditcard_verify;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.evebill_startBtn:
			String cardNum1 = mEt1.getText().toString().trim();
			String cardNum2 = mEt2.getText().toString().trim();
			// Both entries are trimmed first, so input made only of spaces counts as empty.
			if (cardNum1 != null&&!cardNum1.equals("") && cardNum2 != null&&!cardNum2.equals("")) {
				// Checks run in order and stop at the first failure: entries match, at least 14
				// characters, known to lookupCardInfo, then tail match.
				if (!cardNum1.equals(cardNum2)) {
					builder.setMessage("两次输入的卡号不一样!").show();
				}
				else if(cardNum1.length()<14){
					builder.setMessage("请填写正确的借记卡号").show();
		    	}else if (PaymentService.lookupCardInfo(cardNum1).equals("ERR")) {
					builder.setMessage("请填写正确的信用卡卡号").show();
				} 
				else{
					// For a comma list, the last four digits typed only need to appear somewhere
					// in CardNumber, e.g. "1234,5678" accepts a number ending in 5678.
					if (CardNumber.contains(",")) {
						if (!CardNumber.contains(cardNum1.substring(cardNum1.length() - 4))) {
							builder.setMessage("卡号尾数不正确！").show();
							// break leaves the switch, so no result is set and the screen stays
							// open.
							break;
						}
					}else if(!CardNumber.contains(",")){
						// A single value longer than 4 characters must share its last four digits
						// with the input; a value of 4 characters or fewer skips the tail check.
						if(CardNumber.length()>4){
							if(!cardNum1.substring(cardNum1.length() - 4).equals(CardNumber.substring(CardNumber.length() - 4))){
								builder.setMessage("卡号尾数不正确！").show();
								break;
							}
						}
					}
					Intent t = new Intent();
					t.putExtra("CardNum", cardNum2);
					setResult(300, t);
					finish();
				}
			}else {
				builder.setMessage("请输入您的信用卡卡号!").show();
			}
			break;
		}
	}

	@Override
	public void setThisView() {
		setTitleBarResize();
		findViews();
		initFonts();
		resizeViews();
		
		//读取传入的卡号与尾号并显示提示
		Intent intent = getIntent();
		CardNumber = intent.getStringExtra("CardNumber");
		CardTial = intent.getStringExtra("CardTial");
		// Tails are joined with "或" for the hint, e.g. "1234,5678" gives "请输入您尾数为1234或5678的信用卡卡号".
		if (CardNumber.contains(",")){
			String [] cards = CardNumber.split(",");
			String tml = "";
			for(int i=0;i<cards.length;i++){
				if(i==0){
					tml = cards[0];
				}else{
					tml +="或"+cards[i];
				}
			}
			mCardTv.setText("请输入您尾数为"+tml+"的信用卡卡号");
		}else{
			// When a full number is passed in, both fields are prefilled with it so the user only
			// has to confirm.
			if(!CardNumber.contains(",")&&CardNumber.length()>4){
				if (CardTial.contains(",")){
					String []tails = CardTial.split(",");
					String tmp = "";
					for(int i=0;i<tails.length;i++){
						if(i==0){
							tmp = tails[0];
						}else{
							tmp +="或"+tails[i];
						}
					}
					mEt1.setText(CardNumber);
					mEt2.setText(CardNumber);
					mCardTv.setText("请输入您尾数为"+tmp+"的信用卡卡号");
				}else{
					mEt1.setText(CardNumber);
					mEt2.setText(CardNumber);
					mCardTv.setText("请输入您尾数为"+CardNumber.substring((CardNumber.length()-4))+"的信用卡卡号");
				}
			}
		}
		// Created last, and shared by every message in onClick; each setMessage replaces the
		// previous text before show.
		builder = new AlertDialog.Builder(this);
		builder.setIcon(R.drawable.icon).setTitle("卡小二提示")
				.setPositiveButton("确定", new VerifyCardDialogListener(this));
	}

	private void initFonts() {
		Typeface mType = Typeface.createFromAsset(this.getAssets(),
				"fonts/KKIcon.ttf");
	}

	private void findViews() {
		mLinear1 = (LinearLayout) findViewById(R.id.evebill_linear1);
		mEt1 = (EditText) findViewById(R.id.eveCredit_et1);
		mEt2 = (EditText) findViewById(R.id.eveCredit_et2);
		mStart = (Button) findViewById(R.id.evebill_startBtn);
		line = findViewById(R.id.evebill_line);
		mCardTv = (TextView) findViewById(R.id.eveCardHint_tv);
		mStart.setOnClickListener(this);
	}

	private void resizeViews() {
		// 刻度线
		line.getLayoutParams().height = DateStringUtils.toScreenWidth(0.0375);

		mLinear1.setPadding(DateStringUtils.toScreenWidth(0.046875),
				DateStringUtils.toScreenWidth(0.040625),
				DateStringUtils.toScreenWidth(0.046875),
				DateStringUtils.toScreenWidth(0.040625)
				);

		mCardTv.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				DateStringUtils.toScreenWidth(0.056250));

		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mEt1
				.getLayoutParams();
		params.topMargin = DateStringUtils.toScreenWidth(0.03125);

		mEt1.setPadding(DateStringUtils.toScreenWidth(0.046875), 0,
				DateStringUtils.toScreenWidth(0.046875), 0);
		mEt1.getLayoutParams().height = DateStringUtils.toScreenWidth(0.125000);
		mEt1.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				DateStringUtils.toScreenWidth(0.053125));

		LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) mEt2
				.getLayoutParams();
		params1.topMargin = DateStringUtils.toScreenWidth(0.03125);

		mEt2.setPadding(DateStringUtils.toScreenWidth(0.046875), 0,
				DateStringUtils.toScreenWidth(0.046875), 0);
		mEt2.getLayoutParams().height = DateStringUtils.toScreenWidth(0.125000);
		mEt2.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				DateStringUtils.toScreenWidth(0.053125));

		mStart.getLayoutParams().height = DateStringUtils
				.toScreenWidth(0.171875);
		mStart.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				DateStringUtils.toScreenWidth(0.0625));
		// 设置背景图标
		setBomBankIcon();

	}
}
