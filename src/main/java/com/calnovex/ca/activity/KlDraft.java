/*
 * Shows a saved loan draft that the user has not yet confirmed, and lets them confirm it, start a
 * new loan, or open help. setThisView runs setup in a fixed order: title bar sizing, view lookup,
 * icon fonts, sizing by screen width, then filling the screen from the draft values kept in
 * PreferenceStore. setLoanData also copies the draft and the user's name, ID and mobile into
 * klData. Confirming or starting a new loan finishes this activity. Opening help keeps it on the
 * back stack.
 */
package com.calnovex.ca.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.MarginLayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.calnovex.ca.billing.DataManager;
import com.calnovex.app.util.DateStringUtils;
import com.calnovex.app.util.PreferenceStore;

public class KlDraft extends BaseActivity implements OnClickListener{
	private Button mRecord,mPayAll;
	/**
	 * Summary labels and value fields of the draft rows, assigned in findViews or initFonts before
	 * resizeViews and setLoanData touch them.
	 */
	private TextView mn,idc,fp,cp,tsy,pay,avti;
	private TextView cardNumber,payDate,moneyDate,moneyText;
	private LinearLayout linear1,linear2,riqi,money,payt,cp_l,sf_l;
	private View line,line1,line2;
	private RelativeLayout principle,relative1;
	private TextView principleTextView,downlaodText;
	private TextView helpText,helpLpText,humanText,arrowText,zhaoshangText;
	private TextView linear1Text;
	
	@Override
	public int getThisLayout() {
		return R.layout.kl_loan_history;
	}

	@Override
	public void onClick(View v) {
		// Only three views route clicks here: mPayAll is registered in findViews, and mRecord and
		// principle are registered in setThisView.
		switch(v.getId()){
		case R.id.moreRecord: 
			// Starting a new loan leads to the logged-in index for returning users and to the
			// unlogged index otherwise.
			if (PreferenceStore.isOldUser()) {
	    		Intent indexLogged2 = new Intent();
				indexLogged2.setClass(this, KlIndexLogged.class);
				topage(indexLogged2);
	    	}else{
	    		Intent home = new Intent();
				home.setClass(this, KlIndexUnlog.class);
				topage(home);
	    	}
			// Finishing after either branch means Back from the index does not return to this
			// draft.
			finish();
			break;
		case R.id.payAll_btn:
			Intent payAll = new Intent(this,
					KlLoanConfirm.class);
			// With FLAG_ACTIVITY_CLEAR_TOP, if a KlLoanConfirm is already in the task, the
			// activities above it are cleared and that instance is brought forward instead of
			// stacking a second one.
			payAll.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			topage(payAll);
			finish();
			break;
		case R.id.success_principle:
			Intent help = new Intent(this, KlHelp.class);
			// Help is opened without finish(), so Back returns to this draft screen.
			topage(help);
			break;
		}
	}
	
	@Override
	public void setThisView() {
		setTitleBarResize();
		// This runs before setLoanData, so the name, ID and mobile it reads from klData are
		// whatever klData held before this screen filled it.
		setTitleBarInfoResize();
		// findViews and initFonts must both run before resizeViews, because resizeViews uses
		// arrowText, helpLpText, helpText and avti, which only initFonts assigns.
		findViews();
		initFonts();
		resizeViews();
		setLoanData();
		mRecord.setOnClickListener(this);
		principle.setOnClickListener(this);
	}
	private void setLoanData(){
		linear1Text.setText("您现在有一笔借款尚未确认");
		mPayAll.setText("确定借款");
		mRecord.setText("开启新的借款");
		// The download link is hidden on the draft screen, although resizeViews still sizes it.
		downlaodText.setVisibility(View.GONE);
		// Dividing by 100.0f keeps the fraction, e.g. a stored 12345 shows as "￥123.45 元", and
		// 10000 shows as "￥100.0 元".
		float test = PreferenceStore.getDraftRepay() / 100.0f;
		pay.setText("￥" + test + " 元");
		payDate.setText(PreferenceStore.getDraftRepayDate());
		moneyText.setText("￥" + PreferenceStore.getDraftAmount() / 100 + " 元");
		moneyDate.setText(PreferenceStore.getDraftTime());
		String cardno = PreferenceStore.getDraftBid();
		// The card number replaces the layout's text only when one is stored; with a null or empty
		// value the field keeps its default.
		if (cardno != null && cardno.length() > 0) {
			cardNumber.setText(cardno);
		}
		// Stays empty when there is no card, so klData's card logo is then set to an empty string.
		String bankName = "";
		if (cardno != null && cardno.length() > 0) {
			// The text before the first "-" in the card lookup result is handed to findBankCode;
			// lookupCardInfo is called twice with the same number to get the string and the
			// position of "-".
			bankName = PaymentService.findBankCode(PaymentService
					.lookupCardInfo(cardno).substring(0,
							PaymentService.lookupCardInfo(cardno).indexOf("-")));
			// zhaoshangText uses the bank icon font from initFonts, so the code drawn here appears
			// as that bank's icon glyph.
			zhaoshangText.setText(bankName);
		}
		klData.setName(PreferenceStore.getName());
		klData.setId(PreferenceStore.getIdCard());
		klData.setMb(PreferenceStore.getMobile());
		// 借款编号 (草稿的 fp)
		klData.setFp(PreferenceStore.getDraftFp());
		// 借款金额
		klData.setLoanAmount(PreferenceStore.getDraftAmount());
		// 期限
		klData.setLoanDays(PreferenceStore.getDraftDays());
		// 约定还款金额
		klData.setLoanRepayAmount(PreferenceStore.getDraftRepay());
		// 还款日期
		klData.setLoanRepayDate(PreferenceStore.getDraftRepayDate());
		// String concatenation turns a null draft card number into the text "null" rather than
		// null.
		klData.setBindDebitCard(PreferenceStore.getDraftBid() + "");
		// 银行卡ID
		klData.setBindDebitCardId(PreferenceStore.getDraftCardId());
		// 省市
		klData.setBindDebitCardLoc(PreferenceStore.getDraftCardLoc());
		// The logo value is the same bank code that was drawn in zhaoshangText.
		klData.setBindDebitCardLogo(bankName);
	}
	/**
	 * Every size is a fraction of screen width passed to toScreenWidth, so the layout scales with
	 * the device width. Text sizes use COMPLEX_UNIT_PX, so the user's font scale setting does not
	 * change them.
	 */
	private void resizeViews(){
		//刻度线
		line.getLayoutParams().height = DateStringUtils.toScreenWidth(0.0375);
		//标尺
		line1.getLayoutParams().height = DateStringUtils.toScreenWidth(0.0375);
		//标尺
		line2.getLayoutParams().height= DateStringUtils.toScreenWidth(0.0375);
		
		//显示“您有未确认的借款”
		linear1.setPadding(DateStringUtils.toScreenWidth(0.0375), DateStringUtils.toScreenWidth(0.03125), DateStringUtils.toScreenWidth(0.0375),DateStringUtils.toScreenWidth(0.0375));
		linear1Text.setTextSize(TypedValue.COMPLEX_UNIT_PX, DateStringUtils.toScreenWidth(0.040625));
		
		// This cast and the later LayoutParams casts only hold if each view's parent in
		// kl_loan_history is of the matching layout type; changing a parent there throws
		// ClassCastException here.
		LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) linear2.getLayoutParams();
		layoutParams1.height = DateStringUtils.toScreenWidth(0.46875);
		layoutParams1.topMargin = DateStringUtils.toScreenWidth(0.03125);
		linear2.setPadding(DateStringUtils.toScreenWidth(0.03125), DateStringUtils.toScreenWidth(0.03125), DateStringUtils.toScreenWidth(0.03125),DateStringUtils.toScreenWidth(0.03125));
		
		// The five detail rows share one row height.
		riqi.getLayoutParams().height = DateStringUtils.toScreenWidth(0.08125);
		money.getLayoutParams().height = DateStringUtils.toScreenWidth(0.08125);
		payt.getLayoutParams().height = DateStringUtils.toScreenWidth(0.08125);
		cp_l.getLayoutParams().height = DateStringUtils.toScreenWidth(0.08125);
		sf_l.getLayoutParams().height = DateStringUtils.toScreenWidth(0.08125);
		
		mn.setTextSize(TypedValue.COMPLEX_UNIT_PX, DateStringUtils.toScreenWidth(0.053125));
		idc.setTextSize(TypedValue.COMPLEX_UNIT_PX, DateStringUtils.toScreenWidth(0.053125));
		cp.setTextSize(TypedValue.COMPLEX_UNIT_PX, DateStringUtils.toScreenWidth(0.053125));
		fp.setTextSize(TypedValue.COMPLEX_UNIT_PX, DateStringUtils.toScreenWidth(0.053125));
		tsy.setTextSize(TypedValue.COMPLEX_UNIT_PX, DateStringUtils.toScreenWidth(0.053125));
		
		pay.setTextSize(TypedValue.COMPLEX_UNIT_PX, DateStringUtils.toScreenWidth(0.053125));
		payDate.setTextSize(TypedValue.COMPLEX_UNIT_PX, DateStringUtils.toScreenWidth(0.053125));
		moneyText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DateStringUtils.toScreenWidth(0.053125));
		moneyDate.setTextSize(TypedValue.COMPLEX_UNIT_PX, DateStringUtils.toScreenWidth(0.053125));
		cardNumber.setTextSize(TypedValue.COMPLEX_UNIT_PX, DateStringUtils.toScreenWidth(0.053125));
		zhaoshangText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				DateStringUtils.toScreenWidth(0.053125));
		
		
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mRecord.getLayoutParams();
		params.topMargin = DateStringUtils.toScreenWidth(0.03125);
		mRecord.getLayoutParams().height = DateStringUtils.toScreenWidth(0.134375);
		mRecord.setTextSize(TypedValue.COMPLEX_UNIT_PX, DateStringUtils.toScreenWidth(0.0562500));
		
		// mPayAll sits in a RelativeLayout, unlike mRecord above, so its params are cast
		// differently.
		RelativeLayout.LayoutParams subParam = (RelativeLayout.LayoutParams)mPayAll.getLayoutParams();
		subParam.topMargin = DateStringUtils.toScreenWidth(0.03125);
		mPayAll.getLayoutParams().height = DateStringUtils.toScreenWidth(0.134375);
		mPayAll.setTextSize(TypedValue.COMPLEX_UNIT_PX, DateStringUtils.toScreenWidth(0.0562500));
		
		LinearLayout.LayoutParams layoutParam = (LinearLayout.LayoutParams)downlaodText.getLayoutParams();
		layoutParam.topMargin = DateStringUtils.toScreenWidth(0.03125);
		downlaodText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DateStringUtils.toScreenWidth(0.0375));
		downlaodText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG );
		
		relative1.getLayoutParams().height = DateStringUtils.toScreenWidth(0.171875);
		avti.setTextSize(TypedValue.COMPLEX_UNIT_PX, DateStringUtils.toScreenWidth(0.1));
		RelativeLayout.LayoutParams iconParams = (RelativeLayout.LayoutParams) avti.getLayoutParams();
		iconParams.leftMargin = DateStringUtils.toScreenWidth(0.05625);
		principleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DateStringUtils.toScreenWidth(0.0375));
		// With a multiplier of 0, line spacing works out to 0 × font height + the added pixels, so
		// the line pitch is exactly 0.05625 of screen width whatever the text size.
		principleTextView.setLineSpacing(DateStringUtils.toScreenWidth(0.05625), 0.0f);
		RelativeLayout.LayoutParams principleParams = (RelativeLayout.LayoutParams) principleTextView.getLayoutParams();
		principleParams.leftMargin = DateStringUtils.toScreenWidth(0.0375);
		arrowText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DateStringUtils.toScreenWidth(0.0875));
		RelativeLayout.LayoutParams arrowParams = (RelativeLayout.LayoutParams) arrowText.getLayoutParams();
		arrowParams.rightMargin = DateStringUtils.toScreenWidth(0.05625);
		
		principle.getLayoutParams().height = DateStringUtils.toScreenWidth(0.171875);
		
		
		helpLpText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DateStringUtils.toScreenWidth(0.1));
		
		RelativeLayout.LayoutParams params1 =  (RelativeLayout.LayoutParams) helpLpText.getLayoutParams();
		params1.leftMargin = DateStringUtils.toScreenWidth(0.05625);
		
		humanText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DateStringUtils.toScreenWidth(0.0625));
		
		RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) humanText.getLayoutParams();
		params2.leftMargin = DateStringUtils.toScreenWidth(0.0375);
		
		helpText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DateStringUtils.toScreenWidth(0.0875));
		RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) helpText.getLayoutParams();
		params3.rightMargin = DateStringUtils.toScreenWidth(0.05625);
		// 设置背景图标
		setBomBankIcon();
	}
	/**
	 * Looks up the views the rest of the class uses; the icon-font views are looked up separately
	 * in initFonts.
	 */
	private void findViews(){
		linear1Text = (TextView) findViewById(R.id.success_linear1_tv1);
		linear1 = (LinearLayout) findViewById(R.id.success_linear1);
		linear2 = (LinearLayout) findViewById(R.id.success_linear2);
		line = findViewById(R.id.success_line);
		line1 = findViewById(R.id.success_line1);
		line2 = findViewById(R.id.success_line2);
		riqi = (LinearLayout) findViewById(R.id.success_linear3_1);
		money = (LinearLayout) findViewById(R.id.success_linear3_2);
		payt = (LinearLayout) findViewById(R.id.success_linear3_3);
		cp_l = (LinearLayout) findViewById(R.id.success_linear3_4);
		sf_l = (LinearLayout) findViewById(R.id.success_linear3_5);
		
		mn = (TextView) findViewById(R.id.success_linear3_tv1);
		idc = (TextView) findViewById(R.id.success_linear3_tv2);
		cp = (TextView) findViewById(R.id.success_linear3_tv3);
		fp = (TextView) findViewById(R.id.success_linear3_tv4);
		tsy = (TextView) findViewById(R.id.success_linear3_tv5);
		pay = (TextView) findViewById(R.id.success_linear3_pay);
		payDate = (TextView) findViewById(R.id.success_linear3_payDate);
		moneyText = (TextView) findViewById(R.id.success_linear3_Money);
		moneyDate = (TextView) findViewById(R.id.success_linear3_MoneyDate);
		cardNumber = (TextView) findViewById(R.id.success_linear3_cardN);
		relative1 = (RelativeLayout) findViewById(R.id.success_relative1);
		principleTextView = (TextView) findViewById(R.id.tv_relative1);
		humanText = (TextView) findViewById(R.id.tv_relative2);
		//开启新的借款DRAFT
		mRecord = (Button) findViewById(R.id.moreRecord);
		principle = (RelativeLayout) findViewById(R.id.success_principle);
		mPayAll = (Button) findViewById(R.id.payAll_btn);
		downlaodText = (TextView) findViewById(R.id.downLoadP);
		zhaoshangText = (TextView) findViewById(R.id.tv_success_zhaoshang);
		mPayAll.setOnClickListener(this);
	}
	/**
	 * Loads the two icon fonts from assets. Views that show glyphs instead of words get those
	 * fonts: four get the general icon font and zhaoshangText gets the bank icon font.
	 * zhaoshangText is the same view findViews already found.
	 */
	private void initFonts(){
		Typeface iconfont = Typeface.createFromAsset(this.getAssets(),
				"fonts/KKIcon.ttf");
		//字体图片
		arrowText = (TextView) findViewById(R.id.success_arrow);
		helpLpText = (TextView) findViewById(R.id.tv_success_help);
		helpText = (TextView) findViewById(R.id.tv_success_arrow);
		avti = (TextView) findViewById(R.id.success_icon);
		arrowText.setTypeface(iconfont);
		helpLpText.setTypeface(iconfont);
		helpText.setTypeface(iconfont);
		avti.setTypeface(iconfont);
		//银行图标字体
		Typeface msty = Typeface.createFromAsset(this.getAssets(),
				"fonts/KKBankIcon.ttf");
		zhaoshangText = (TextView) findViewById(R.id.tv_success_zhaoshang);
		zhaoshangText.setTypeface(msty);
	}
	@Override
	public void setTitleBarInfoResize() {
		// Does nothing when the current layout has no user info block.
		if (findViewById(R.id.rl_userinfos) != null) {
			//用户头像地址
			String userphotourl = PrefsUtil
					.getPreference(this, "USER_PHOTO");
			RelativeLayout userinfosRelativeLayout = (RelativeLayout) findViewById(R.id.rl_userinfos);
			//用户总信息框
			((MarginLayoutParams) userinfosRelativeLayout.getLayoutParams()).height = DateStringUtils
					.toScreenWidth(0.21875);
			
			
			TextView user = (TextView) findViewById(R.id.tv_user);
			MarginLayoutParams mlparam = (MarginLayoutParams) user
					.getLayoutParams();
			mlparam.width = DateStringUtils.toScreenWidth(0.21875);
			// The avatar glyph box is square, with its side at 0.21875 of screen width.
			mlparam.height = mlparam.width;
			Typeface iconfont = Typeface.createFromAsset(this.getAssets(),
					"fonts/KKIcon.ttf");
			user.setTypeface(iconfont);
			user.setTextSize(TypedValue.COMPLEX_UNIT_PX, DateStringUtils.toScreenWidth(0.140625));
			// set user photo
			ImageView ex_head = (ImageView) findViewById(R.id.tv_user_iv);
			ex_head.getLayoutParams().height = (int) (DateStringUtils
					.toScreenWidth(0.21875) * 0.32);
			MarginLayoutParams m_params = (MarginLayoutParams) ex_head
					.getLayoutParams();
			m_params.width = DateStringUtils.toScreenWidth(0.150000);
			m_params.height = DateStringUtils.toScreenWidth(0.15625);
			m_params.leftMargin = DateStringUtils.toScreenWidth(0.043750);
			m_params.topMargin = DateStringUtils.toScreenWidth(0.03125);
			m_params.rightMargin = DateStringUtils.toScreenWidth(0.015625);// 【12px/768px】
			// set userinfo
			LinearLayout user_info = (LinearLayout) findViewById(R.id.ll_userinfo);
			MarginLayoutParams uiparam = (MarginLayoutParams) user_info
					.getLayoutParams();
			uiparam.width = DateStringUtils.toScreenWidth(0.56875);

			// set user_name
			TextView uname = (TextView) findViewById(R.id.tv_name);
			uname.getLayoutParams().height = (int) (DateStringUtils
					.toScreenWidth(0.21875) * 0.32);

			uname.setTextSize(TypedValue.COMPLEX_UNIT_PX,DateStringUtils.toScreenWidth(0.043750));
			// Falls back to "卡小二" when no name is held.
			uname.setText(klData.getName() == null
					|| klData.getName().length() == 0 ? "卡小二"
					: klData.getName());
			MarginLayoutParams name_m = (MarginLayoutParams) uname
					.getLayoutParams();
			name_m.topMargin = DateStringUtils.toScreenWidth(0.021875);

			// set user_mb
			TextView umb = (TextView) findViewById(R.id.tv_mb);
			umb.getLayoutParams().height = (int) (DateStringUtils
					.toScreenWidth(0.21875) * 0.24);
			umb.setTextSize(TypedValue.COMPLEX_UNIT_PX, DateStringUtils.toScreenWidth(0.0375));
			MarginLayoutParams mb_m = (MarginLayoutParams) umb
					.getLayoutParams();
			// An empty or missing mobile number shows a row of asterisks instead of the masked
			// number.
			umb.setText("手机号："
					+ (klData.getMb() == null
							|| klData.getMb().length() == 0 ? "***********"
							: PaymentService.maskCardNo(
									klData.getMb(), 3, 4)));

			// set user_id
			TextView uid = (TextView) findViewById(R.id.tv_id);
			uid.getLayoutParams().height = (int) (DateStringUtils
					.toScreenWidth(0.21875) * 0.24);
			
			uid.getLayoutParams().width = DateStringUtils
					.toScreenWidth(0.8125);
			
			uid.setTextSize(TypedValue.COMPLEX_UNIT_PX, DateStringUtils.toScreenWidth(0.0375));
			MarginLayoutParams id_m = (MarginLayoutParams) uid
					.getLayoutParams();
			uid.setText("身份证："
					+ (klData.getId() == null
							|| klData.getId().length() == 0 ? "***********"
							: PaymentService.maskCardNo(
									klData.getId(), 4, 4)));
			// The referral code line is always hidden on this screen.
			TextView refcode = (TextView) findViewById(R.id.tv_user_ref);
			refcode.setVisibility(View.GONE);
			if (userphotourl != null && userphotourl.length() > 0) {
				// A cached "userphoto" bitmap is shown at once. The glyph avatar is then hidden,
				// and the info block is re-anchored to the right of the photo view so it does not
				// sit at the hidden glyph's position.
				if (DataManager.getBitmap("userphoto") != null) {
					ex_head.setImageBitmap(DataManager
							.getBitmap("userphoto"));
					ex_head.setVisibility(View.VISIBLE);
					// 去掉自动获取用户信息的icon
					findViewById(R.id.tv_user).setVisibility(View.GONE);
					((RelativeLayout.LayoutParams) findViewById(
							R.id.ll_userinfo).getLayoutParams())
							.addRule(RelativeLayout.RIGHT_OF,
									R.id.tv_user_iv);
				} else {
					// Without a cached bitmap, UserPhotoTask runs on a new thread rather than the
					// UI thread, and nothing here waits for it.
					new Thread(new UserPhotoTask(this))
							.start();
				}
			} else {
				// 按身份证倒数第二位的奇偶选择默认头像
				if(secondLastIdDigitIsEven(klData.getId())){
					user.setText("$");
				}else{
					user.setText("G");
				}
			}
		}
	}
}
