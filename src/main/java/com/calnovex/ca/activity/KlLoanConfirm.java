/*
 * Shows a loan draft for confirmation. Setup resets the loan id, time and status, gives the draft
 * a fresh random id and saves the draft's amount, days, card, lender contract and repayment
 * figures to PreferenceStore. It then starts background KlCommunicationThread requests for lender
 * info (plus KLCONFIRMSVC for old users) behind a progress dialog that cannot be dismissed by
 * touching outside it. The user may swap the debit card through KlLoanChangeCard, whose result
 * code 500 rewrites the card in klData, and may open either protocol in a dialog. The confirm
 * button checks both agreements, a lender and, for old users, an entered code, then starts
 * KLEMAILCODEVERIFY or KLNEWBORROW on a new thread.
 */
package com.calnovex.ca.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnovex.ca.billing.DataManager;
import com.calnovex.app.util.DateStringUtils;
import com.calnovex.app.util.PreferenceStore;
import com.calnovex.ca.util.KlCommunicationThread;
import com.calnovex.app.util.ScreenUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

public class KlLoanConfirm extends BaseActivity implements View.OnClickListener {
	
	/**
	 * Card details taken from the card-change result in onActivityResult; they start empty and are
	 * only replaced when that result arrives.
	 */
	private String cardData = "", bankName = "", cardLocation = "";
	private int cardId;
	private Button confirmButton;
	private TextView tvVerifyPass1,tvVerifyPass2,tvIcon2,bankIcon,tvRow1,tvRow2,tvRow3,tvDate,
	tvBorrow,tvPay,tvRepayInfo,tvCardLabel,tvCardNumber,tvPlanLabel;
	TextView tvPlanValue;
	private LinearLayout linear1,linear2,linear3_1,linear3_2,linear3_3,cardContainer,linearFee,loanLinear1,linearEt;
	LinearLayout lenderArea;
	private RelativeLayout relativeLayout1,relativeLayout2;
	private CheckBox agreeCheck1,agreeCheck2;
	private View lineVerifyPass,line1,line2,line3,line4,line5,lineBorrow5,lineEt;
	/**
	 * Built once in setThisView with only an icon, a title and an OK button, so a message has to
	 * be added before it is shown.
	 */
	AlertDialog.Builder confirmDialogBuilder ;
	private EditText etLoanConfirm;
	/**
	 * Read from string resources in loadViews; showProtocolDialog uses the titles for the dialog
	 * title bar and the contents for the scrolling body.
	 */
	private String infringementTitle,borrowTitle,infringementContent,borrowContent;
	/**
	 * Reassigned on each use: first for the lender-info wait in setThisView, then for the
	 * borrowing wait after a valid confirm click.
	 */
	com.calnovex.ca.view.MessageDialog loadingDialog;
	/**
	 * fromVerifyLogin comes from the launching intent's KlVerifyLogin extra and is false when that
	 * extra is absent.
	 */
	boolean loanReady,loanInProgress,fromVerifyLogin;
	TextView tvBorrowNote;
	@Override
	public int getThisLayout() {
        return R.layout.kl_loan_confirm; 
	}

	@Override
	public void setThisView() {

		//each loan draft gets a new id, used to tell drafts apart
		klData.setFp(UUID.randomUUID().toString().replaceAll("-", ""));
		// Loan id, time and status are cleared so the new draft starts with no loan outcome
		// attached.
		klData.setLoanId(0L);
		klData.setLoanTime(0L);
		klData.setLoanStatus("");
		fromVerifyLogin = getIntent().getBooleanExtra("KlVerifyLogin",false);
		setTitleBarResize();
		setTitleBarInfoResize();
		// The handler is bound to the calling thread's looper and is registered before the request
		// threads below are started.
		setKl_verify_pass_h(new LoanConfirmHandler(this, Looper.myLooper()));
		// Must run before applyTypefaces and applyLayoutSizes, because both dereference view
		// fields that only loadViews assigns; reversing the order gives a NullPointerException.
		loadViews();
		applyTypefaces();
		applyLayoutSizes();
		//if old user, show the code input area, otherwise not
		if (PreferenceStore.isOldUser()) {
			lineBorrow5.setVisibility(View.VISIBLE);
			linearEt.setVisibility(View.VISIBLE);
			lineEt.setVisibility(View.VISIBLE);
		} else {
			lineBorrow5.setVisibility(View.GONE);
			linearEt.setVisibility(View.GONE);
			lineEt.setVisibility(View.GONE);

		}
		confirmButton.setOnClickListener(this);
		tvVerifyPass1.setOnClickListener(this);
		tvVerifyPass2.setOnClickListener(this);
		cardContainer.setOnClickListener(this);
		agreeCheck1.setOnCheckedChangeListener(new LoanConfirmAgreeListener(this));
		agreeCheck2.setOnCheckedChangeListener(new LoanConfirmCheckListener(this));
		//request lender info
		new Thread(new KlCommunicationThread("QALC", this)).start();	
		if (PreferenceStore.isOldUser()) {
			//request KLCONFIRMSVC
			new Thread(new KlCommunicationThread("KLCONFIRMSVC", this)).start();	
		}
		// The progress dialog is created after the request threads start and is not closed
		// anywhere in this class.
		loadingDialog = new com.calnovex.ca.view.MessageDialog(this, R.style.Kxe_note,"正在获取借款人信息...");
		loadingDialog.setCanceledOnTouchOutside(false);
		loadingDialog.show();
		// The draft is saved from klData as it stands at setup; a later card change in
		// onActivityResult updates klData but not these stored values.
		PreferenceStore.setDraftFp(klData.getFp());
		PreferenceStore.setDraftBid(klData.getBindDebitCard());
		PreferenceStore.setDraftAmount(klData.getLoanAmount());
		PreferenceStore.setDraftDays(klData.getLoanDays());
		// SimpleDateFormat here uses the device's default locale and time zone, so the stored
		// draft time is local wall-clock time.
		PreferenceStore.setDraftTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
		PreferenceStore.setDraftPid(klData.getLenderContractID());
		PreferenceStore.setDraftSaveTime(System.currentTimeMillis());
		// The repayment amount is narrowed to float for storage.
		PreferenceStore.setDraftRepay((float) klData.getLoanRepayAmount());
		PreferenceStore.setDraftRepayDate(klData.getLoanRepayDate());
		PreferenceStore.setName(klData.getName());
		PreferenceStore.setDraftCardLoc(klData.getBindDebitCardLoc());
		confirmDialogBuilder=new AlertDialog.Builder(this);
		confirmDialogBuilder.setIcon(R.drawable.icon).setTitle(
				"乐贷通提示").setPositiveButton("确定", new LoanConfirmNoopClickListener(this));
	}
	

     /**
      * Every size here is ScreenUtil.toScreenWidth of a fraction, so spacing and fonts scale with
      * screen width. Text sizes use COMPLEX_UNIT_PX so the value is taken as raw pixels and not
      * scaled again by density.
      */
     private void applyLayoutSizes() {
    	    lineVerifyPass.getLayoutParams().height = ScreenUtil.toScreenWidth(0.0375);
    	    line1.getLayoutParams().height = ScreenUtil.toScreenWidth(0.0375);
    		line2.getLayoutParams().height = ScreenUtil.toScreenWidth(0.0375);
    		line3.getLayoutParams().height = ScreenUtil.toScreenWidth(0.0375);
    		line4.getLayoutParams().height = ScreenUtil.toScreenWidth(0.0375);
    		line5.getLayoutParams().height = ScreenUtil.toScreenWidth(0.0375);
    		lineBorrow5.getLayoutParams().height = ScreenUtil.toScreenWidth(0.0375);


    		linear1.setPadding(ScreenUtil.toScreenWidth(0.0375),  ScreenUtil.toScreenWidth(0.03125),  ScreenUtil.toScreenWidth(0.0375),
    				ScreenUtil.toScreenWidth(0.03125));
    		linear2.setPadding(ScreenUtil.toScreenWidth(0.03125),  ScreenUtil.toScreenWidth(0.03125),  ScreenUtil.toScreenWidth(0.03125),
    				ScreenUtil.toScreenWidth(0.03125));

    		linear2.getLayoutParams().height = ScreenUtil.toScreenWidth(0.278125);
    		linear3_1.getLayoutParams().height = ScreenUtil.toScreenWidth(0.071875);
    		linear3_2.getLayoutParams().height = ScreenUtil.toScreenWidth(0.071875);
    		linear3_3.getLayoutParams().height = ScreenUtil.toScreenWidth(0.071875);

    		tvRow1.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.toScreenWidth(0.053125));
    	    tvRow2.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.toScreenWidth(0.053125));
    		tvRow3.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.toScreenWidth(0.053125));
    	    tvDate.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.toScreenWidth(0.053125));
    		tvBorrow.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.toScreenWidth(0.053125));
    		tvPay.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.toScreenWidth(0.053125));
    		tvRepayInfo.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.toScreenWidth(0.053125));

    		tvRepayInfo.getLayoutParams().height = ScreenUtil.toScreenWidth(0.125);
    		((LinearLayout.LayoutParams)tvRepayInfo.getLayoutParams()).topMargin = ScreenUtil.toScreenWidth(0.053125);
    		
    		cardContainer.getLayoutParams().height = ScreenUtil.toScreenWidth(0.171875);
    		((LinearLayout.LayoutParams)bankIcon.getLayoutParams()).leftMargin = ScreenUtil.toScreenWidth(0.0375);
    		bankIcon.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.toScreenWidth(0.109375));	
    		((LinearLayout.LayoutParams)loanLinear1.getLayoutParams()).leftMargin = ScreenUtil.toScreenWidth(0.03125);	
    		tvCardLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.toScreenWidth(0.040625));
    		tvCardNumber.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.toScreenWidth(0.03125));

    		linearFee.getLayoutParams().height = ScreenUtil.toScreenWidth(0.171875);
    		((LinearLayout.LayoutParams)tvIcon2.getLayoutParams()).leftMargin = ScreenUtil.toScreenWidth(0.0375);
    		tvIcon2.getLayoutParams().width = ScreenUtil.toScreenWidth(0.1);
    		tvIcon2.getLayoutParams().height = ScreenUtil.toScreenWidth(0.1);
    		tvIcon2.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.toScreenWidth(0.1));


    		tvPlanLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.toScreenWidth(0.040625));
    		tvPlanValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.toScreenWidth(0.03125));

    		relativeLayout1.getLayoutParams().height = ScreenUtil.toScreenWidth(0.171875);
    		relativeLayout2.getLayoutParams().height = ScreenUtil.toScreenWidth(0.171875);

    		relativeLayout1.setPadding(ScreenUtil.toScreenWidth(0.0375), 0, ScreenUtil.toScreenWidth(0.0375), 0);
    		relativeLayout2.setPadding(ScreenUtil.toScreenWidth(0.0375), 0, ScreenUtil.toScreenWidth(0.0375), 0);

    		agreeCheck1.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.toScreenWidth(0.040625));
    		agreeCheck2.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.toScreenWidth(0.040625));
    		tvVerifyPass1.getLayoutParams().width = ScreenUtil.toScreenWidth(0.109375);
    		tvVerifyPass1.getLayoutParams().height = ScreenUtil.toScreenWidth(0.078125);
    		tvVerifyPass2.getLayoutParams().width = ScreenUtil.toScreenWidth(0.109375);
    		tvVerifyPass2.getLayoutParams().height = ScreenUtil.toScreenWidth(0.078125);

    		tvVerifyPass1.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.toScreenWidth(0.046875));
    		tvVerifyPass2.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.toScreenWidth(0.046875));
    		confirmButton.getLayoutParams().height = ScreenUtil.toScreenWidth(0.171875);
    		confirmButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.toScreenWidth(0.0625));
    		
    		//set old user layout
    		linearEt.setPadding(ScreenUtil.toScreenWidth(0.0375),  ScreenUtil.toScreenWidth(0.0375),  ScreenUtil.toScreenWidth(0.0375),
    ScreenUtil.toScreenWidth(0.0375));	
    		etLoanConfirm.getLayoutParams().height = ScreenUtil.toScreenWidth(0.125);	
    		etLoanConfirm.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.toScreenWidth(0.05));
    		tvBorrowNote.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.toScreenWidth(0.04375));
    		((LinearLayout.LayoutParams)tvBorrowNote.getLayoutParams()).topMargin = ScreenUtil.toScreenWidth(0.015625);
    	    setBomBankIcon();
	}
   /**
    * Runs after loadViews, so the bank icon font set here replaces the one loadViews picked for
    * the card or no-card case.
    */
   private void applyTypefaces() {
	   Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/KKIcon.ttf");
		tvVerifyPass1.setTypeface(tf);
		tvVerifyPass2.setTypeface(tf);
		tvIcon2.setTypeface(tf);
		tf = Typeface.createFromAsset(getAssets(), "fonts/KKBankIcon.ttf");
		bankIcon.setTypeface(tf);
	}
   /**
    * A titleType of 0 shows the default-liability protocol; any other value shows the
    * borrower-agreement protocol. The title appears twice: as the dialog's title bar from
    * resources and as a fixed heading inside the inflated view.
    */
   private void showProtocolDialog(int titleType) {
	    LayoutInflater inflater=(LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);
	    // The view is inflated with a null root, so the root layout params from the XML are not
	    // applied.
	    View scrollView = inflater.inflate(R.layout.kl_protocol_alertdialog, null);
	    TextView title=(TextView)scrollView.findViewById(R.id.tvProtocol);
	    TextView content=(TextView)scrollView.findViewById(R.id.tvProtocolContent);
	    title.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.toScreenWidth(0.053125));
	    content.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.toScreenWidth(0.053125));
		if(titleType==0){
			title.setText("违约责任");
			content.setText(infringementContent);
		}else{
			title.setText("借入人（极速贷）使用协议");
			content.setText(borrowContent);
		}		
		new AlertDialog.Builder(this).setTitle((titleType==0)?infringementTitle:borrowTitle).setIcon(android.R.drawable.ic_dialog_info).
		setView(scrollView).setPositiveButton(getResources().getString(R.string.knowit), 
				new LoanConfirmDismissListener(this)).show();
	}
   
	/**
	 * Looks up every view, loads the protocol strings and fills the loan summary. Amounts in
	 * klData are divided by 100 for display in yuan.
	 */
	private void loadViews() {
		infringementTitle = getResources().getString(R.string.infringement_protocol);
		infringementContent = getResources().getString(R.string.infringement_protocol_content);
		borrowContent = getResources().getString(R.string.borrowProtocolContent);
		borrowTitle = getResources().getString(R.string.shandianjie_protocol);
		tvVerifyPass1 = (TextView) findViewById(R.id.tv_verify_pass1);
		tvVerifyPass2 = (TextView) findViewById(R.id.tv_verify_pass2);
		confirmButton = (Button)findViewById(R.id.credit_borrowConfirm);
		agreeCheck1 = (CheckBox)findViewById(R.id.credit_agree_checkBox1);
		agreeCheck2 = (CheckBox)findViewById(R.id.credit_agree_checkBox2);
		lineVerifyPass = (View)findViewById(R.id.verifyPass_line);
		linear1 = (LinearLayout)findViewById(R.id.verifyPass_linear1);
		linear2 = (LinearLayout)findViewById(R.id.verifyPass_linear2);
		linear3_1 = (LinearLayout)findViewById(R.id.verifyPass_linear3_1);
		linear3_2 = (LinearLayout)findViewById(R.id.verifyPass_linear3_2);
		linear3_3 = (LinearLayout)findViewById(R.id.verifyPass_linear3_3);
		tvRow1 = (TextView)findViewById(R.id.verifyPass_tv3_1);
		tvRow2 = (TextView)findViewById(R.id.verifyPass_tv3_2);
		tvRow3 = (TextView)findViewById(R.id.verifyPass_tv3_3);
		tvDate = (TextView)findViewById(R.id.verifyPass_tvDate);
		tvBorrow = (TextView)findViewById(R.id.verifyPass_tvBorrow);
		tvPay = (TextView)findViewById(R.id.verifyPass_tvPay);
		tvRepayInfo = (TextView)findViewById(R.id.verifyPass_tv3_5);
		bankIcon = (TextView)findViewById(R.id.verifyPass_bankIco);
		cardContainer = (LinearLayout)findViewById(R.id.verifyPass_linear4);
		tvCardLabel = (TextView)findViewById(R.id.verifyPass_linear4_tv1);
		tvCardNumber = (TextView)findViewById(R.id.verifyPass_linear4_tv2);
		linearFee = (LinearLayout)findViewById(R.id.verifyPass_linear5);
		tvIcon2 = (TextView)findViewById(R.id.verifyPass_tvIcon2);
		relativeLayout1 =(RelativeLayout)findViewById(R.id.verifyPass_relative1);
		relativeLayout2 =(RelativeLayout)findViewById(R.id.verifyPass_relative2);
		tvPlanLabel = (TextView)findViewById(R.id.verifyPass_linear5_tv1);
		tvPlanValue = (TextView)findViewById(R.id.verifyPass_linear5_tv2);
		line1 = (View)findViewById(R.id.verifyPass_line1);
		line2 = (View)findViewById(R.id.verifyPass_line2);
		line3 = (View)findViewById(R.id.verifyPass_line3);
		line4 = (View)findViewById(R.id.verifyPass_line4);
		line5 = (View)findViewById(R.id.verifyPass_line5);
		lenderArea = (LinearLayout)findViewById(R.id.lenderArea);
	    lineBorrow5 = findViewById(R.id.verifyPassBorrow_line5);
		linearEt = (LinearLayout)findViewById(R.id.borrow_linearEt);
		loanLinear1 = (LinearLayout)findViewById(R.id.loan_linear1);
		lineEt= findViewById(R.id.verifyPassBorrowLine_Et);
		tvDate.setText(klData.getLoanDays()+"天");
		tvBorrow.setText((klData.getLoanAmount()/100)+"元");
		// The fee is repayment minus principal: a repay amount of 105000 and a loan of 100000 give
		// 5000 / 100.0 = 50.0, shown as "50.0元".
		double pay =(klData.getLoanRepayAmount()-klData.getLoanAmount())/100.0;
		tvPay.setText(pay+"元");
		// Dividing by 100.0 makes the repayment a double, so it prints with a decimal part, e.g.
		// "105000" becomes "1050.0 元".
		tvRepayInfo.setText(klData.getLoanRepayDate()+" 到期归还  "+klData.getLoanRepayAmount()/100.0+" 元");
		etLoanConfirm = (EditText)findViewById(R.id.et_loanConfirm);//confirm code for the loan
		tvBorrowNote = (TextView)findViewById(R.id.tv_borrow_note);
		// A bound card shows its masked number and stored logo glyph in the bank-icon font. A null
		// or empty card shows a row of asterisks and the glyph "C" in the general icon font.
		if (klData.getBindDebitCard() != null && !"".equals(klData.getBindDebitCard())) {
			Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/KKBankIcon.ttf");
			bankIcon.setTypeface(tf);
			tvCardNumber.setText(MaskUtil.maskCardNumber(klData.getBindDebitCard()));
			bankIcon.setText(klData.getBindDebitCardLogo());

		} else {
			Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/KKIcon.ttf");
			bankIcon.setTypeface(tf);
			tvCardNumber.setText("**** **** **** ****");
			bankIcon.setText("C");
		}
		
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only result code 500 is handled, whatever the request code. data is used without a null
		// check, so the card screen must return an Intent along with that code.
		if(500 == resultCode) {
			cardData = data.getStringExtra("DATA");
			bankName = data.getStringExtra("BankName");
			// A missing CardID extra becomes -1, which is stored in klData as -1L.
			cardId=data.getIntExtra("CardID", -1);
			cardLocation = data.getStringExtra("CardLoc");
			bankIcon.setText(MaskUtil.toBankIconCode(bankName));
			tvCardNumber.setText(MaskUtil.maskCardNumber(cardData));
			klData.setBindDebitCard(cardData);
			klData.setBindDebitCardId((long)cardId);
			klData.setBindDebitCardLoc(cardLocation);
			// The logo glyph is stored only for a non-empty bank name; otherwise klData keeps an
			// empty logo.
			if(bankName!=null && 0 < bankName.length()) {
				klData.setBindDebitCardLogo(MaskUtil.toBankIconCode(bankName));
			}
			else {
				klData.setBindDebitCardLogo("");
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.verifyPass_linear4:
			// Request code 500 matches the result code that onActivityResult checks for.
			startActivityForResult(new Intent(KlLoanConfirm.this,KlLoanChangeCard.class), 500);
			overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
			break;
		case R.id.tv_verify_pass1:		
			this.showProtocolDialog(0);
			break;
		case R.id.tv_verify_pass2:
			this.showProtocolDialog(1);
			break;
		case R.id.credit_borrowConfirm:	 //click loan button
			String confirmCode = etLoanConfirm.getText().toString();
			//agreements, lender or code missing: tell the user what is missing
			if (!agreeCheck1.isChecked()
					|| !agreeCheck2.isChecked()
					|| klData.getLenderContractID() <= 0
					|| klData.getLenderName() == null
					|| "".equals(klData.getLenderName())
					|| klData.getLenderContractID() <= 0
					|| (PreferenceStore.isOldUser() && (confirmCode == null || "".equals(confirmCode)))) {
				// Messages are concatenated in check order. For a new user with a lender and both
				// boxes unchecked, the result is "请勾选《违约责任协议》\n请勾选《极速贷借款协议》". The lender line has
				// no trailing newline, so the next message follows it directly.
				String msg = "";
				if (klData.getLenderContractID() == 0 || klData.getLenderName() == null || "".equals(klData.getLenderName()) || klData.getLenderContractID() == 0) {
					msg += "没有可用的借款人";
				}
				if (!agreeCheck1.isChecked()) {
					msg += "请勾选《违约责任协议》\n";
				}
				if (!agreeCheck2.isChecked()) {
					msg += "请勾选《极速贷借款协议》";
				}
				if (PreferenceStore.isOldUser() && (confirmCode == null || "".equals(confirmCode))) {
					msg += "请输入验证码";
				}

				// A fresh builder is used here rather than confirmDialogBuilder, so this warning
				// carries its own message and cancel listener.
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle("乐贷通提示");
				builder.setIcon(R.drawable.icon);
				builder.setMessage(msg);
				builder.setPositiveButton("确定",
						new LoanConfirmCancelListener(this));
				builder.show();
				
			} 
			else {
				// Old users must first have the entered code checked through KLEMAILCODEVERIFY,
				// with the code stored in klData for that request. New users go straight to
				// KLNEWBORROW.
				if(PreferenceStore.isOldUser()){
					klData.setCareerEmailCode(confirmCode);
					new Thread(new KlCommunicationThread("KLEMAILCODEVERIFY",this)).start();
				}
				else{
					new Thread(new KlCommunicationThread("KLNEWBORROW",this)).start();
				}
				// The progress dialog is shown after the request thread has already started.
				loadingDialog = new com.calnovex.ca.view.MessageDialog(this, R.style.Kxe_note,"正在借款...");
				loadingDialog.setCanceledOnTouchOutside(false);
				loadingDialog.show();
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void setTitleBarInfoResize() {
		// All of the header sizing and filling is skipped when the layout has no rl_userinfos
		// block.
		if(findViewById(R.id.rl_userinfos) != null) {
			// USER_PHOTO only decides whether a photo is expected; the bitmap itself comes from
			// DataManager's "userphoto" cache.
			String ddImg = PrefsUtil.getString(this, "USER_PHOTO");
			RelativeLayout.MarginLayoutParams rl = 
				(RelativeLayout.MarginLayoutParams) ((RelativeLayout)findViewById(R.id.rl_userinfos)).getLayoutParams();
			rl.height = ScreenUtil.toScreenWidth(0.21875);
			
			TextView ttv = (TextView) findViewById(R.id.tv_user);
			RelativeLayout.MarginLayoutParams tl = (RelativeLayout.MarginLayoutParams) ttv.getLayoutParams();
			tl.width = ScreenUtil.toScreenWidth(0.21875);
			// Height is set equal to width so the icon-font avatar stays square.
			tl.height = tl.width;
			Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/KKIcon.ttf");
			ttv.setTypeface(tf);
			ttv.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.toScreenWidth(0.140625));
			
			final ImageView iv = (ImageView)findViewById(R.id.tv_user_iv);
			iv.getLayoutParams().height = (int) (ScreenUtil.toScreenWidth(0.21875) * 0.32);
			RelativeLayout.MarginLayoutParams pl = (RelativeLayout.MarginLayoutParams) iv.getLayoutParams();
			pl.width = ScreenUtil.toScreenWidth(0.15);
			pl.height = ScreenUtil.toScreenWidth(0.15625);
			pl.leftMargin = ScreenUtil.toScreenWidth(0.04375);
			pl.rightMargin = ScreenUtil.toScreenWidth(0.015625 );
		
			rl = (RelativeLayout.MarginLayoutParams) ((LinearLayout)findViewById(R.id.ll_userinfo)).getLayoutParams();
			rl.width = ScreenUtil.toScreenWidth(0.56875);

			TextView tv = (TextView) findViewById(R.id.tv_name);
			tv.getLayoutParams().height = (int) (ScreenUtil.toScreenWidth(0.21875)*0.32);
			tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.toScreenWidth(0.04375));
			
				// The display name falls back to "乐贷通" when klData has no name or an empty one.
				if (klData.getName() != null
						&& klData.getName().length() != 0) {
					tv.setText(klData.getName());
				}
				else {
					tv.setText("乐贷通");
				}
			pl = (RelativeLayout.MarginLayoutParams) tv.getLayoutParams();
			
			tv = (TextView) findViewById(R.id.tv_mb);
			tv.getLayoutParams().height = (int) (ScreenUtil.toScreenWidth(0.21875)*0.24);
			tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.toScreenWidth(0.0375));
			
				pl = (RelativeLayout.MarginLayoutParams) tv.getLayoutParams();
				if (klData.getMb() != null
						&& klData.getMb().length() != 0) {
					// The phone number is shown through MaskUtil.mask with 3 and 4, or as a fixed
					// row of asterisks when absent.
					tv.setText("手机号："+MaskUtil.mask(klData.getMb(), 3, 4));
				}
				else {
					tv.setText("手机号："+"***********");
				}
			
			tv = (TextView) findViewById(R.id.tv_id);
			tv.getLayoutParams().height = (int) (ScreenUtil.toScreenWidth(0.21875)*0.24);
			tv.getLayoutParams().width = ScreenUtil.toScreenWidth(0.8125);
			tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.toScreenWidth(0.0375));

			pl = (RelativeLayout.MarginLayoutParams) tv.getLayoutParams();
				if (klData.getId() != null
						&& klData.getId().length() != 0) {
					// The id number goes through MaskUtil.mask with 4 and 4, with the same
					// asterisk fallback.
					tv.setText("身份证："+MaskUtil.mask(klData.getId(), 4, 4));
				}
				else {
					tv.setText("身份证："+"***********");
				}
			final TextView ttif = (TextView)findViewById(R.id.tv_user_ref);
			// The tv_user_ref view is always hidden on this screen.
			ttif.setVisibility(View.GONE);
				// With no saved photo, the else branch parses the id number's
				// second-to-last character as a digit: an id ending "47" reads 4, which is even,
				// and shows "$"; an id ending "52" reads 5, which is odd, and shows "G". An id
				// shorter than two characters, or without a digit there, shows "G".
				if(ddImg!=null && ddImg.length()>0) {
					// When the cached bitmap exists, the photo replaces the icon-font avatar.
					if (DataManager.getBitmap("userphoto")!= null) {
						iv.setImageBitmap(DataManager.getBitmap("userphoto"));
						iv.setVisibility(View.VISIBLE);
						ttv.setVisibility(View.GONE);
						// With the avatar text view gone, the info column is re-anchored to the
						// right of the photo view so it does not slide left.
						RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) findViewById(R.id.ll_userinfo).getLayoutParams();
						lp.addRule(RelativeLayout.RIGHT_OF, R.id.tv_user_iv);
					} else {
						//photo not cached yet, load it in the background
						Thread ifPar = new Thread(new LoanConfirmPhotoRunnable(this));
						ifPar.start();
					}
				} else {
					//no photo: pick the default avatar from the id number's second-to-last digit
					if(secondLastIdDigitIsEven(klData.getId()))
						ttv.setText("$");
					else
						ttv.setText("G");
				}

			}

	}
	
}
