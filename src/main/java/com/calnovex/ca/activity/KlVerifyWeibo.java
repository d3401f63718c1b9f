/*
 * Shows the Weibo account checks for the user's credit profile: registration days,
 * verified-followers flag, pass status, follower count, post count and location, in six rows, each
 * with a credit marker, a loading icon and a "get" label. setThisView runs the whole setup in
 * order: it sizes the user header, installs a handler, binds the views, applies the icon font,
 * scales every size to the screen width, then fills the header and the rows from CreditInfo. When
 * the launching intent carries WBLogin=true, the rows switch to a loading state and a background
 * thread requests USER_INFO. The confirm button's current label decides whether a click submits,
 * refreshes or shows a wait notice.
 */
package com.calnovex.ca.activity;

import android.app.AlertDialog;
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

import com.calnovex.ca.billing.DataManager;
import com.calnovex.app.util.CreditInfo;
import com.calnovex.app.util.DateStringUtils;
import com.calnovex.ca.util.KlCommunicationThread;
import com.calnovex.ca.view.MessageDialog;

public class KlVerifyWeibo extends BaseActivity implements View.OnClickListener{
	
	/**
	 * Besides submitting, this button's text works as the screen's state flag: onClick compares it
	 * with the "确定", "刷新" and "获取微博信息中" labels to pick an action.
	 */
	Button confirmButton;
	/**
	 * Value cells for the six rows; updateVerifyState fills them with the CreditInfo figures or
	 * with dashes.
	 */
	TextView weiboValue1,weiboValue2,weiboValue3,weiboValue4,weiboValue5,weiboValue6;
	/**
	 * Per-row "get" labels; they show only when all five figures are present and
	 * CreditInfo.getFrame4() is not 1.
	 */
	TextView creditGet1,creditGet2,creditGet3,creditGet4,creditGet5,creditGet6;
	/**
	 * Each call to startLoadingThreads overwrites this field, so it keeps only the last thread
	 * started.
	 */
	LoadingThread loadingThread;
	
	/**
	 * Spin animation shared by four of the row icons; it is loaded in setThisView before the
	 * WBLogin branch can call showLoadingState.
	 */
	Animation rotateAnimation;
	
	/**
	 * Built once in setThisView with icon, title and OK button; onClick only sets a new message on
	 * it and shows it.
	 */
	AlertDialog.Builder dialogBuilder;
	
	TextView creditTitle1;
	TextView creditTitle2;
	TextView creditTitle3;
	TextView creditTitle4;
	TextView creditTitle5;
	TextView creditTitle6;
	
	ImageView creditIcon1;
	ImageView creditIcon2;
	ImageView creditIcon3;
	ImageView creditIcon4;
	ImageView creditIcon5;
	ImageView creditIcon6;
	
	private RelativeLayout rowLayout1;
	private RelativeLayout rowLayout2;
	private RelativeLayout rowLayout3;
	private RelativeLayout rowLayout4;
	private RelativeLayout rowLayout5;
	private RelativeLayout rowLayout6;
	private TextView weiboLabel1;
	private TextView weiboLabel2;
	private TextView weiboLabel3;
	private TextView weiboLabel4;
	private TextView weiboLabel5;
	private TextView weiboLabel6;
	private View divider1;
	private View divider2;
	private LinearLayout innerLayout;
	private LinearLayout bodyLayout;
	
	
	/**
	 * Sets every size as a fraction of the screen width through DateStringUtils.toScreenWidth, and
	 * uses the returned int as pixels, which is why the text sizes are given in COMPLEX_UNIT_PX.
	 * Each fraction is a multiple of 1/320, for example 0.08125 is 26/320 and 0.053125 is 17/320,
	 * so the rows, text and icons keep the same proportions on every screen. bindViews must run
	 * first, since every field used here is set there.
	 */
	private void applyLayoutSizes(){
		divider1.getLayoutParams().height=DateStringUtils.toScreenWidth(0.0375);
		divider2.getLayoutParams().height=DateStringUtils.toScreenWidth(0.0375);
		innerLayout.setPadding(DateStringUtils.toScreenWidth(0.046875), DateStringUtils.toScreenWidth(0.046875), 
				DateStringUtils.toScreenWidth(0.046875), DateStringUtils.toScreenWidth(0.046875));
		bodyLayout.getLayoutParams().height=DateStringUtils.toScreenWidth(0.55);
		bodyLayout.setPadding(DateStringUtils.toScreenWidth(0.0375), DateStringUtils.toScreenWidth(0.03125), 
				DateStringUtils.toScreenWidth(0.0375), DateStringUtils.toScreenWidth(0.03125));
		
		rowLayout1.getLayoutParams().height=DateStringUtils.toScreenWidth(0.08125);
		rowLayout2.getLayoutParams().height=DateStringUtils.toScreenWidth(0.08125);
		rowLayout3.getLayoutParams().height=DateStringUtils.toScreenWidth(0.08125);
		rowLayout4.getLayoutParams().height=DateStringUtils.toScreenWidth(0.08125);
		rowLayout5.getLayoutParams().height=DateStringUtils.toScreenWidth(0.08125);
		rowLayout6.getLayoutParams().height=DateStringUtils.toScreenWidth(0.08125);
		
		// Labels, values and credit markers all use 17/320 of the width, so text in a row lines
		// up; the "get" labels below are a little smaller at 15/320.
		weiboLabel1.setTextSize(TypedValue.COMPLEX_UNIT_PX, DateStringUtils.toScreenWidth(0.053125));
		weiboLabel2.setTextSize(TypedValue.COMPLEX_UNIT_PX, DateStringUtils.toScreenWidth(0.053125));
		weiboLabel3.setTextSize(TypedValue.COMPLEX_UNIT_PX, DateStringUtils.toScreenWidth(0.053125));
		weiboLabel4.setTextSize(TypedValue.COMPLEX_UNIT_PX, DateStringUtils.toScreenWidth(0.053125));
		weiboLabel5.setTextSize(TypedValue.COMPLEX_UNIT_PX, DateStringUtils.toScreenWidth(0.053125));
		weiboLabel6.setTextSize(TypedValue.COMPLEX_UNIT_PX, DateStringUtils.toScreenWidth(0.053125));
		weiboValue1.setTextSize(TypedValue.COMPLEX_UNIT_PX, DateStringUtils.toScreenWidth(0.053125));;
		weiboValue2.setTextSize(TypedValue.COMPLEX_UNIT_PX, DateStringUtils.toScreenWidth(0.053125));
		weiboValue3.setTextSize(TypedValue.COMPLEX_UNIT_PX, DateStringUtils.toScreenWidth(0.053125));
		weiboValue4.setTextSize(TypedValue.COMPLEX_UNIT_PX, DateStringUtils.toScreenWidth(0.053125));
		weiboValue5.setTextSize(TypedValue.COMPLEX_UNIT_PX, DateStringUtils.toScreenWidth(0.053125));
		weiboValue6.setTextSize(TypedValue.COMPLEX_UNIT_PX, DateStringUtils.toScreenWidth(0.053125));
		
		creditTitle1.setTextSize(TypedValue.COMPLEX_UNIT_PX, DateStringUtils.toScreenWidth(0.053125));
		creditTitle2.setTextSize(TypedValue.COMPLEX_UNIT_PX, DateStringUtils.toScreenWidth(0.053125));
		creditTitle3.setTextSize(TypedValue.COMPLEX_UNIT_PX, DateStringUtils.toScreenWidth(0.053125));
		creditTitle4.setTextSize(TypedValue.COMPLEX_UNIT_PX, DateStringUtils.toScreenWidth(0.053125));
		creditTitle5.setTextSize(TypedValue.COMPLEX_UNIT_PX, DateStringUtils.toScreenWidth(0.053125));
		creditTitle6.setTextSize(TypedValue.COMPLEX_UNIT_PX, DateStringUtils.toScreenWidth(0.053125));
		
		creditGet1.setTextSize(TypedValue.COMPLEX_UNIT_PX, DateStringUtils.toScreenWidth(0.046875));
		creditGet2.setTextSize(TypedValue.COMPLEX_UNIT_PX, DateStringUtils.toScreenWidth(0.046875));
		creditGet3.setTextSize(TypedValue.COMPLEX_UNIT_PX, DateStringUtils.toScreenWidth(0.046875));
		creditGet4.setTextSize(TypedValue.COMPLEX_UNIT_PX, DateStringUtils.toScreenWidth(0.046875));
		creditGet5.setTextSize(TypedValue.COMPLEX_UNIT_PX, DateStringUtils.toScreenWidth(0.046875));
		creditGet6.setTextSize(TypedValue.COMPLEX_UNIT_PX, DateStringUtils.toScreenWidth(0.046875));
		
		// The icons are square, with width and height both 20/320 of the width.
		creditIcon1.getLayoutParams().width=DateStringUtils.toScreenWidth(0.0625);
		creditIcon1.getLayoutParams().height=DateStringUtils.toScreenWidth(0.0625);
		creditIcon2.getLayoutParams().width=DateStringUtils.toScreenWidth(0.0625);
		creditIcon2.getLayoutParams().height=DateStringUtils.toScreenWidth(0.0625);
		creditIcon3.getLayoutParams().width=DateStringUtils.toScreenWidth(0.0625);
		creditIcon3.getLayoutParams().height=DateStringUtils.toScreenWidth(0.0625);
		creditIcon4.getLayoutParams().width=DateStringUtils.toScreenWidth(0.0625);
		creditIcon4.getLayoutParams().height=DateStringUtils.toScreenWidth(0.0625);
		creditIcon5.getLayoutParams().width=DateStringUtils.toScreenWidth(0.0625);
		creditIcon5.getLayoutParams().height=DateStringUtils.toScreenWidth(0.0625);
		creditIcon6.getLayoutParams().width=DateStringUtils.toScreenWidth(0.0625);
		creditIcon6.getLayoutParams().height=DateStringUtils.toScreenWidth(0.0625);
		
		confirmButton.getLayoutParams().height=DateStringUtils.toScreenWidth(0.171875);
		confirmButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, DateStringUtils.toScreenWidth(0.0625));
		
		setBomBankIcon();
	}
	
	/**
	 * Looks up every row view by resource id and registers this activity as the confirm button's
	 * click listener. It has to run before applyTypeface, applyLayoutSizes, updateVerifyState and
	 * showLoadingState, because they all use these fields.
	 */
	private void bindViews() {
		confirmButton = (Button) findViewById(R.id.credit_weiboConfirm);
		creditTitle1 = (TextView) findViewById(R.id.tv_credit_weibo1);
		creditTitle2 = (TextView) findViewById(R.id.tv_credit_weibo2);
		creditTitle3 = (TextView) findViewById(R.id.tv_credit_weibo3);
		creditTitle4 = (TextView) findViewById(R.id.tv_credit_weibo4);
		creditTitle5 = (TextView) findViewById(R.id.tv_credit_weibo5);
		creditTitle6 = (TextView) findViewById(R.id.tv_credit_weibo6);
		
		creditIcon1 = (ImageView) findViewById(R.id.tv_credit_weibo1_);
		creditIcon2 = (ImageView) findViewById(R.id.tv_credit_weibo2_);
		creditIcon3 = (ImageView) findViewById(R.id.tv_credit_weibo3_);
		creditIcon4 = (ImageView) findViewById(R.id.tv_credit_weibo4_);
		creditIcon5 = (ImageView) findViewById(R.id.tv_credit_weibo5_);
		creditIcon6 = (ImageView) findViewById(R.id.tv_credit_weibo6_);
		
		divider1=(View)findViewById(R.id.weibo_line1);
		divider2=(View)findViewById(R.id.weibo_line2);
		innerLayout=(LinearLayout)findViewById(R.id.weibo_linear2);
		bodyLayout=(LinearLayout)findViewById(R.id.weibo_linear3);
		rowLayout1=(RelativeLayout)findViewById(R.id.weibo_rela1);
		rowLayout2=(RelativeLayout)findViewById(R.id.weibo_rela2);
		rowLayout3=(RelativeLayout)findViewById(R.id.weibo_rela3);
		rowLayout4=(RelativeLayout)findViewById(R.id.weibo_rela4);
		rowLayout5=(RelativeLayout)findViewById(R.id.weibo_rela5);
		rowLayout6=(RelativeLayout)findViewById(R.id.weibo_rela6);
		weiboLabel1=(TextView)findViewById(R.id.tv_weibo1);
		weiboLabel2=(TextView)findViewById(R.id.tv_weibo2);
		weiboLabel3=(TextView)findViewById(R.id.tv_weibo3);
		weiboLabel4=(TextView)findViewById(R.id.tv_weibo4);
		weiboLabel5=(TextView)findViewById(R.id.tv_weibo5);
		weiboLabel6=(TextView)findViewById(R.id.tv_weibo6);
		weiboValue1 = (TextView) findViewById(R.id.tv_weibo1_);
		weiboValue2 = (TextView) findViewById(R.id.tv_weibo2_);
		weiboValue3 = (TextView) findViewById(R.id.tv_weibo3_);
		weiboValue4 = (TextView) findViewById(R.id.tv_weibo4_);
		weiboValue5 = (TextView) findViewById(R.id.tv_weibo5_);
		weiboValue6 = (TextView) findViewById(R.id.tv_weibo6_);
		creditGet1 = (TextView) findViewById(R.id.tv_credit_weibo1_get);
		creditGet2 = (TextView) findViewById(R.id.tv_credit_weibo2_get);
		creditGet3 = (TextView) findViewById(R.id.tv_credit_weibo3_get);
		creditGet4 = (TextView) findViewById(R.id.tv_credit_weibo4_get);
		creditGet5 = (TextView) findViewById(R.id.tv_credit_weibo5_get);
		creditGet6 = (TextView) findViewById(R.id.tv_credit_weibo6_get);
		confirmButton.setOnClickListener(this);
	}
	
	/**
	 * The credit markers draw their glyphs from the KKIcon font asset, so this must follow
	 * bindViews.
	 */
	private void applyTypeface() {
		Typeface iconFont = Typeface.createFromAsset(getAssets(),
				"fonts/KKIcon.ttf");
		creditTitle1.setTypeface(iconFont);
		creditTitle2.setTypeface(iconFont);
		creditTitle3.setTypeface(iconFont);
		creditTitle4.setTypeface(iconFont);
		creditTitle5.setTypeface(iconFont);
		creditTitle6.setTypeface(iconFont);
	}
	
	/**
	 * These four header views are assigned only in initUserInfo, and only when the layout contains
	 * rl_userinfos. showUserInfo uses them directly.
	 */
	private TextView nameText;
	private TextView mbText;
	private TextView userInitial;
	private ImageView userPhoto;
	/**
	 * Sizes the user header from the screen width and wires up the photo and header clicks. The
	 * header height is toScreenWidth(0.21875); the name row takes 32% of it and the account row
	 * 24%, truncated to int. If that call returned 70, the name row would be (int)(70*0.32) = 22
	 * px and the account row (int)(70*0.24) = 16 px.
	 */
	private void initUserInfo() {
		if (findViewById(R.id.rl_userinfos) != null) {// 用户信息显示
			RelativeLayout userinfos = (RelativeLayout) findViewById(R.id.rl_userinfos);
			ViewGroup.MarginLayoutParams rl = (ViewGroup.MarginLayoutParams) userinfos.getLayoutParams();
			rl.height = DateStringUtils.toScreenWidth(0.21875);
			userInitial = (TextView) findViewById(R.id.tv_user);
			ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) userInitial.getLayoutParams();
			// The initial's badge is square, with its height copied from its width.
			lp.width = DateStringUtils.toScreenWidth(0.21875);
			lp.height =lp.width;
			Typeface iconFont = Typeface.createFromAsset(getAssets(),
					"fonts/KKIcon.ttf");
			userInitial.setTypeface(iconFont);
			userInitial.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					DateStringUtils.toScreenWidth(0.140625));
			userPhoto = (ImageView) findViewById(R.id.tv_user_iv);
			userPhoto.getLayoutParams().height = (int) (DateStringUtils.toScreenWidth(0.21875) * 0.32);
			
			ViewGroup.MarginLayoutParams tv_user_iv_lp = (ViewGroup.MarginLayoutParams) userPhoto.getLayoutParams();
			// These params are the same object as at the earlier line, so this width and height
			// replace the 32% height set just before.
			tv_user_iv_lp.width = DateStringUtils.toScreenWidth(0.15);
			tv_user_iv_lp.height =DateStringUtils.toScreenWidth(0.15625);
			tv_user_iv_lp.leftMargin =DateStringUtils.toScreenWidth(0.04375);
			tv_user_iv_lp.rightMargin =DateStringUtils.toScreenWidth(0.015625);

			
			LinearLayout userLayout = (LinearLayout) findViewById(R.id.ll_userinfo);
			ViewGroup.MarginLayoutParams ll_lp = (ViewGroup.MarginLayoutParams) userLayout.getLayoutParams();
			ll_lp.width = DateStringUtils.toScreenWidth(0.56875);

			nameText = (TextView) findViewById(R.id.tv_name);
			nameText.getLayoutParams().height = (int) (DateStringUtils.toScreenWidth(0.21875) * 0.32);
			nameText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					DateStringUtils.toScreenWidth(0.04375));
			
			ViewGroup.MarginLayoutParams tv_name_lp = (ViewGroup.MarginLayoutParams) nameText.getLayoutParams();
			tv_name_lp.topMargin =DateStringUtils.toScreenWidth(0.015625);

			mbText = (TextView) findViewById(R.id.tv_mb);
			mbText.getLayoutParams().height = (int) (DateStringUtils.toScreenWidth(0.21875) * 0.24);
			mbText.setTextSize(TypedValue.COMPLEX_UNIT_PX,DateStringUtils.toScreenWidth(0.0375));
			
			ViewGroup.MarginLayoutParams tv_mb_lp = (ViewGroup.MarginLayoutParams) mbText.getLayoutParams();

			// Tapping the photo and tapping the whole header get separate listeners, each given
			// this activity.
			userPhoto.setOnClickListener(new UserPhotoClickListener(this));
			userinfos.setOnClickListener(new UserInfoClickListener(this));

		}
	}
	
	/**
	 * 修改用户信息界面数据
	 */
	final void showUserInfo() {

		// A null or empty Weibo account gives an empty string, so the text view never receives
		// null.
		String mb;
		if (lnWeiboEntry.getWb() != null
				&& lnWeiboEntry.getWb().length() != 0)
			mb = lnWeiboEntry.getWb();
		else
			mb = "";

		mbText.setText(mb);
		String name = "";
		if (lnWeiboEntry.getWb_nick() != null
				&& lnWeiboEntry.getWb_nick().length() != 0) {
			name = lnWeiboEntry.getWb_nick();
		}else{
			// With no nickname, the fixed name "卡小二" is shown in its place.
			name = "卡小二";
		}
		nameText.setText("昵  称："+name);
		
		// 显示用户头像
		String photopath = PrefsUtil.getPreference(this, "USER_PHOTO");
		if (photopath != null && photopath.length() > 0) {
			if (DataManager.getCachedBitmap("userphoto") != null) {
				userPhoto.setImageBitmap(DataManager
						.getCachedBitmap("userphoto"));
				userPhoto.setVisibility(ImageView.VISIBLE);
				findViewById(R.id.tv_user).setVisibility(
						ImageView.GONE);
				RelativeLayout.LayoutParams reParams = (RelativeLayout.LayoutParams) findViewById(
						R.id.ll_userinfo).getLayoutParams();
				// With the photo shown and the initial badge gone, the info block is anchored to
				// the right of the photo.
				reParams.addRule(RelativeLayout.RIGHT_OF, R.id.tv_user_iv);

			} else {
				new Thread(new UserPhotoLoader(this)).start();
			}
		} else {
			// Takes the second-to-last character of the user id: for "10472" that is "7", which is
			// odd, so "G" is shown. An id shorter than two characters, or without a digit in that
			// place, also shows "G".
			if(secondLastIdDigitIsEven(klData.getId())){
				userInitial.setText("$");
			}else{
				userInitial.setText("G");
			}
			
		}
	}
	
	/**
	 * Fills the six rows from CreditInfo, treating null as "". Every one of the five figures must
	 * be non-empty for real values to appear; if even one is missing, all six rows show "-----"
	 * and all markers stay hidden. For example, days "365" shows as "365天", and the pass row
	 * always reads "通过" in the filled case.
	 */
	private void updateVerifyState(){
		final String days = CreditInfo.getWbRegDays() == null ? "" : CreditInfo.getWbRegDays();
		final String fansNum = CreditInfo.getWbFunsNum() == null ? ""
				: CreditInfo.getWbFunsNum();
		final String wbnum = CreditInfo.getWbNum() == null ? "" : CreditInfo.getWbNum();
		final String locAddr = CreditInfo.getWbLoc() == null ? "" : CreditInfo.getWbLoc();
		final String vfunsnum = CreditInfo.getWbVFuns() == null ? ""
				: CreditInfo.getWbVFuns();

		if (days.length() > 0 && fansNum.length() > 0
				&& locAddr.length() > 0 && wbnum.length() > 0
				&& vfunsnum.length() > 0) {
			
			// Frame4 set to 1 shows the credit markers and removes the "get" labels; any other
			// value does the reverse. In both cases the loading icons are hidden.
			if(CreditInfo.getFrame4() == 1){
				creditTitle1.setVisibility(View.VISIBLE);
				creditTitle2.setVisibility(View.VISIBLE);
				creditTitle3.setVisibility(View.VISIBLE);
				creditTitle4.setVisibility(View.VISIBLE);
				creditTitle5.setVisibility(View.VISIBLE);
				creditTitle6.setVisibility(View.VISIBLE);
				
				creditIcon1.setVisibility(View.INVISIBLE);
				creditIcon2.setVisibility(View.INVISIBLE);
				creditIcon3.setVisibility(View.INVISIBLE);
				creditIcon4.setVisibility(View.INVISIBLE);
				creditIcon5.setVisibility(View.INVISIBLE);
				creditIcon6.setVisibility(View.INVISIBLE);

				creditGet1.setVisibility(View.GONE);
				creditGet2.setVisibility(View.GONE);
				creditGet3.setVisibility(View.GONE);
				creditGet4.setVisibility(View.GONE);
				creditGet5.setVisibility(View.GONE);
				creditGet6.setVisibility(View.GONE);
			}else{
				creditTitle1.setVisibility(View.INVISIBLE);
				creditTitle2.setVisibility(View.INVISIBLE);
				creditTitle3.setVisibility(View.INVISIBLE);
				creditTitle4.setVisibility(View.INVISIBLE);
				creditTitle5.setVisibility(View.INVISIBLE);
				creditTitle6.setVisibility(View.INVISIBLE);
				
				creditIcon1.setVisibility(View.INVISIBLE);
				creditIcon2.setVisibility(View.INVISIBLE);
				creditIcon3.setVisibility(View.INVISIBLE);
				creditIcon4.setVisibility(View.INVISIBLE);
				creditIcon5.setVisibility(View.INVISIBLE);
				creditIcon6.setVisibility(View.INVISIBLE);

				creditGet1.setVisibility(View.VISIBLE);
				creditGet2.setVisibility(View.VISIBLE);
				creditGet3.setVisibility(View.VISIBLE);
				creditGet4.setVisibility(View.VISIBLE);
				creditGet5.setVisibility(View.VISIBLE);
				creditGet6.setVisibility(View.VISIBLE);
			}
			weiboValue3.setText("通过");
			weiboValue1.setText(days + "天");
			weiboValue4.setText(fansNum);
			weiboValue5.setText(wbnum);
			weiboValue6.setText(locAddr);
			if (vfunsnum == null || vfunsnum.equals("")) {
				weiboValue2.setText("----");
			} else {
				// The verified-follower count is read as an int. Any count above zero shows "是".
				// Zero or less shows "否" and also hides that row's credit marker, even in the
				// Frame4 = 1 branch where the markers were just made visible.
				if (Integer.parseInt(vfunsnum) > 0) {
					weiboValue2.setText("是");
				} else {
					weiboValue2.setText("否");
					creditTitle2.setVisibility(View.INVISIBLE);
				}
			}

		} else {
			creditTitle1.setVisibility(View.INVISIBLE);
			creditTitle2.setVisibility(View.INVISIBLE);
			creditTitle3.setVisibility(View.INVISIBLE);
			creditTitle4.setVisibility(View.INVISIBLE);
			creditTitle5.setVisibility(View.INVISIBLE);
			creditTitle6.setVisibility(View.INVISIBLE);
			
			creditIcon1.setVisibility(View.INVISIBLE);
			creditIcon2.setVisibility(View.INVISIBLE);
			creditIcon3.setVisibility(View.INVISIBLE);
			creditIcon4.setVisibility(View.INVISIBLE);
			creditIcon5.setVisibility(View.INVISIBLE);
			creditIcon6.setVisibility(View.INVISIBLE);

			creditGet1.setVisibility(View.GONE);
			creditGet2.setVisibility(View.GONE);
			creditGet3.setVisibility(View.GONE);
			creditGet4.setVisibility(View.GONE);
			creditGet5.setVisibility(View.GONE);
			creditGet6.setVisibility(View.GONE);
			
			weiboValue3.setText("-----");
			weiboValue1.setText("-----");
			weiboValue4.setText("-----");
			weiboValue5.setText("-----");
			weiboValue6.setText("-----");
			weiboValue2.setText("-----");
		}
	}
	
	/**
	 * Starts four LoadingThread instances, numbered 1 to 4, one after another without waiting.
	 */
	final void startLoadingThreads(){
		for(int i=1;i<=4;i++){
			loadingThread=new LoadingThread(this, i);
			loadingThread.start();
		}
	}
	
	/**
	 * Puts every row into the waiting look: markers hidden, "get" labels removed, icons visible.
	 * The confirm button is relabelled with the text onClick treats as "still fetching", so later
	 * clicks only show a wait notice.
	 */
	private void showLoadingState(){
		creditTitle1.setVisibility(View.INVISIBLE);
		creditTitle2.setVisibility(View.INVISIBLE);
		creditTitle3.setVisibility(View.INVISIBLE);
		creditTitle4.setVisibility(View.INVISIBLE);
		creditTitle5.setVisibility(View.INVISIBLE);
		creditTitle6.setVisibility(View.INVISIBLE);
		
		creditGet1.setVisibility(View.GONE);
		creditGet2.setVisibility(View.GONE);
		creditGet3.setVisibility(View.GONE);
		creditGet4.setVisibility(View.GONE);
		creditGet5.setVisibility(View.GONE);
		creditGet6.setVisibility(View.GONE);
		
		creditIcon1.setVisibility(View.VISIBLE);
		creditIcon2.setVisibility(View.VISIBLE);
		creditIcon3.setVisibility(View.VISIBLE);
		creditIcon4.setVisibility(View.VISIBLE);
		creditIcon5.setVisibility(View.VISIBLE);
		creditIcon6.setVisibility(View.VISIBLE);
		
		// Icons 2 and 3 get a static loading_1 image and no spin; icons 1, 4, 5 and 6 share the
		// rotation.
		creditIcon2.setBackgroundResource(R.drawable.loading_1);
		creditIcon3.setBackgroundResource(R.drawable.loading_1);

		creditIcon1.startAnimation(rotateAnimation);
		creditIcon4.startAnimation(rotateAnimation);
		creditIcon5.startAnimation(rotateAnimation);
		creditIcon6.startAnimation(rotateAnimation);
		
		confirmButton.setText("获取微博信息中");
	}
	
	/**
	 * initUserInfo must precede showUserInfo, which uses the header fields it sets, and bindViews
	 * must precede the sizing and filling steps.
	 */
	@Override
	public void setThisView() {
		setTitleBarResize();
		initUserInfo();
		// The handler is bound to the looper of the thread running setThisView, so messages sent
		// to it are handled on that thread.
		setKl_weibo_h(new WeiboHandler(this, Looper.myLooper()));
		
		bindViews();
		applyTypeface();
		applyLayoutSizes();
		
		showUserInfo();
		updateVerifyState();
		
		dialogBuilder=new AlertDialog.Builder(this);
		dialogBuilder.setIcon(R.drawable.icon).setTitle("卡小二提示").setPositiveButton("确定",new DialogOkListener(this));
		
		// The rotation uses a linear interpolator so the loading icons spin at a steady speed
		// rather than easing in and out.
		rotateAnimation = AnimationUtils.loadAnimation(activity, R.anim.rotation);
		rotateAnimation.setInterpolator(AnimationUtils.loadInterpolator(this,
				android.R.anim.linear_interpolator));
		
		// Only a launch that sets WBLogin=true starts fetching at once. Otherwise the screen shows
		// whatever CreditInfo already holds.
		if(getIntent().getBooleanExtra("WBLogin", false)){
			showLoadingState();
			new Thread(new com.calnovex.ca.util.LnCommunicationThread("USER_INFO", this)).start();
		}
	}
	
	
	
	
	@Override
	public int getThisLayout() {
		return R.layout.kl_verify_weibo;
	}
	
	/**
	 * Kept in a field so the dialog shown during submission can be reached after onClick returns.
	 */
	MessageDialog progressDialog;
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
			case R.id.credit_weiboConfirm:
				// The action is chosen by comparing the button's current label as a string, so any
				// label change elsewhere must use exactly these texts.
				String buttonText=confirmButton.getText().toString();
				//确定按钮还是刷新按钮
				if(buttonText.equals("确定")){
					// Submission runs a KLWEIBO request on a new thread and shows a progress
					// dialog that a touch outside cannot dismiss.
					new Thread(new KlCommunicationThread("KLWEIBO",this)).start();
					progressDialog=new MessageDialog(this, R.style.Kxe_note,"正在验证微博信息...");
					progressDialog.setCanceledOnTouchOutside(false);
					progressDialog.show();
				}else if(buttonText.equals("刷新")){
					showLoadingState();
					
					// Both flags are set before any token checks, so they stay set even when the
					// code falls back to callWeibo.
					isSdjWBLogin=true;
					isSdjWBLogin_IN=true;
					final String accessToken = PrefsUtil.getPreference(this,
							"ACCESS_TOKEN");
					// With no stored access token, the user is sent through callWeibo instead, and
					// no script runs.
					if (accessToken == null || (accessToken.length() <= 0)) {
						callWeibo();
						return;
					} else {
						// The token is passed to the page script according to the stored
						// WHICH_WEIBO value. For "tencent" the token, OPENID and OPENKEY are
						// joined with double underscores: token "abc", openid "o1" and openkey
						// "k1" give _notice_qq('abc__o1__k1'). "sina" passes only the token, and
						// any other value runs no script.
						if (PrefsUtil.getPreference(this, "WHICH_WEIBO").equals(
								"tencent")) {
							runBaseJs("_notice_qq('" + accessToken
									+ "__"
									+ PrefsUtil
											.getPreference(this, "OPENID")
									+ "__"
									+ PrefsUtil.getPreference(this,
											"OPENKEY") + "')");
						} else if (PrefsUtil.getPreference(this, "WHICH_WEIBO").equals(
								"sina")) {
							runBaseJs("_notice_sina('" + accessToken + "')");
						}
					}
				}else if(buttonText.equals("获取微博信息中")){
					// While fetching is in progress, a click only shows the shared dialog asking
					// the user to wait.
					dialogBuilder.setMessage("请等待微博信息获取完成!").show();
				}
				break;
		}
	}

}
