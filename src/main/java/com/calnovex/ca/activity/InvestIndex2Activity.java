/*
 * Runs an investment home screen that pages among three panels by horizontal fling and moves a
 * small indicator dot to match. setThisView sets a fixed display amount, then builds a
 * GestureDetector whose onFling moves the dot and swaps the panels. It then sizes the title bar,
 * bottom bar and panel area from Util.getSR values before calling setTheView and setData.
 * setTheView sizes the remaining views and routes touches on llInvestViewAll through onTouch into
 * the detector. The fields animatL, animatR and location carry the current page across flings, and
 * login decides the title-bar button label and which list the invest button opens.
 */
package com.calnovex.ca.activity;

import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.GestureDetector.OnGestureListener;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.ViewGroup.MarginLayoutParams;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnovex.ca.util.Util;
import com.calnovex.ca.view.NewTitleBar;

import java.text.DecimalFormat;
import java.text.Format;
import java.util.ArrayList;
import java.util.List;

/**
 * 投资首页2
 * 
 */
public class InvestIndex2Activity extends BaseActivity implements OnTouchListener {

	// 显示金额
	private long showMoney;
	
	/**
	 * Created in setThisView; onTouch checks it for null, so touches before that are reported as
	 * not handled.
	 */
	private GestureDetector gestureDetector;
	
	/**
	 * Dot's current horizontal offset as a fraction of the dot's own width, read as the start of
	 * the next backward step; 0, 1/3 and 2/3 match pages 1, 2 and 3.
	 */
	private float animatL = 0.0F;
	/**
	 * Same offset as animatL, read as the start of the next forward step; every fling branch
	 * leaves the two equal.
	 */
	private float animatR = 0.0F;
	
	/**
	 * The three pages; each fling hides one with setVisibility GONE and shows a neighbour,
	 * wrapping between pages 1 and 3.
	 */
	private LinearLayout invest_view1;
	private LinearLayout invest_view2;
	private LinearLayout invest_view3;
	
	/**
	 * Indicator dot; its position comes only from TranslateAnimations kept in place by fillAfter,
	 * not from layout changes.
	 */
	private TextView tvPoint;
	
	/**
	 * Set to 1 by onDown and back to 0 after a rightward fling; onFling moves pages only while it
	 * is 1.
	 */
	private int amount;
	
	private RelativeLayout rlInvestView1;
	private RelativeLayout rlInvestView2;
	private RelativeLayout rlInvestView3;
	private RelativeLayout rlInvestView;
	
	private Context context;
	
	//1 : tvPoint 1
	//2 : tvPoint 2
	//3 : tvPoint 3
	private int location;
	
	/**
	 * Starts false; only ClickListener sets it true, after which the title button opens
	 * InvestCenterActivity and btnGotoInvest opens the logged-in list.
	 */
	private boolean login = false;
	
	/**
	 * Kept in a field so ClickListener can hand itself back to the title bar when it relabels the
	 * button.
	 */
	private ClickListener listener;
	
	@Override
	public int getThisLayout() {
		return R.layout.invest_index2;
	}

	@Override
	public void setThisView() {
		// getData must run before setData at the end of this method, because setData formats
		// showMoney.
		getData();
		context = InvestIndex2Activity.this;
		// Start on page 1, matching the dot offset 0 held in animatL and animatR.
		location = 1;
		amount = 0;
		tvPoint = (TextView)this.findViewById(R.id.tvPoint);
		
		gestureDetector =  new GestureDetector(context, new OnGestureListener(){

			@Override
			public boolean onDown(MotionEvent e) {
				// Returning true makes the detector report the down event as handled, so onTouch
				// returns true and the view keeps receiving the move and up events that onFling
				// needs; amount arms the next fling.
				amount = 1;
				return true;
			}

			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2,
					float velocityX, float velocityY) {
				
				// One page step of the dot, a third of its width, so the three pages span offsets
				// 0 to 2/3.
				float amout = 0.33333334F;
				
				TranslateAnimation animationL1;
				TranslateAnimation animationL2;
				TranslateAnimation animationR2;
				TranslateAnimation animationR3;
				TranslateAnimation leftShowAnime;
				TranslateAnimation leftHiddenAnime;
				
				TranslateAnimation rightShowAnime;
				TranslateAnimation rightHiddenAnime;
				
				// Backward step: from the current offset one third to the left, for example page 3
				// goes from 2/3 to 1/3.
				animationL1 = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, animatL, 
						TranslateAnimation.RELATIVE_TO_SELF, (animatL - amout),
						TranslateAnimation.RELATIVE_TO_SELF, 0,
						TranslateAnimation.RELATIVE_TO_SELF, 0);
				animationL1.setDuration(375);// 设置动画持续时间
				animationL1.setFillAfter(true);
				
				// First half of the wrap from page 1 to page 3: the dot leaves from 0 to one full
				// width to the left.
				animationL2 = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0, 
						TranslateAnimation.RELATIVE_TO_SELF, -1.0F,
						TranslateAnimation.RELATIVE_TO_SELF, 0,
						TranslateAnimation.RELATIVE_TO_SELF, 0);
				animationL2.setDuration(250);// 设置动画持续时间
				animationL2.setFillAfter(true);
				
				// Forward step: from the current offset one third to the right, for example page 1
				// goes from 0 to 1/3.
				animationR2 = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, animatR, 
						TranslateAnimation.RELATIVE_TO_SELF, (animatR + amout),
						TranslateAnimation.RELATIVE_TO_SELF, 0,
						TranslateAnimation.RELATIVE_TO_SELF, 0);
				animationR2.setDuration(375);// 设置动画持续时间
				animationR2.setFillAfter(true);
				
				
				// First half of the wrap from page 3 to page 1: the dot leaves from 2/3 to one
				// full width to the right.
				animationR3 = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.66666668F, 
						TranslateAnimation.RELATIVE_TO_SELF, 1.0F,
						TranslateAnimation.RELATIVE_TO_SELF, 0,
						TranslateAnimation.RELATIVE_TO_SELF, 0);
				animationR3.setDuration(250);// 设置动画持续时间
				animationR3.setFillAfter(true);
				
				// Show animations enter from one full width left (leftShow) or right (rightShow);
				// hide animations leave the other way, so a rightward fling pushes the old page
				// right and pulls the new one in from the left.
				leftShowAnime = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, -1,
						TranslateAnimation.RELATIVE_TO_SELF,0,
						TranslateAnimation.RELATIVE_TO_SELF,0,
						TranslateAnimation.RELATIVE_TO_SELF,0);
				leftShowAnime.setDuration(500);
				leftShowAnime.setFillAfter(true);
				
				leftHiddenAnime = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0,
						TranslateAnimation.RELATIVE_TO_SELF,1.0F,
						TranslateAnimation.RELATIVE_TO_SELF,0,
						TranslateAnimation.RELATIVE_TO_SELF,0);
				leftHiddenAnime.setDuration(500);
				leftHiddenAnime.setFillAfter(true);
				
				rightShowAnime = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 1,
						TranslateAnimation.RELATIVE_TO_SELF,0,
						TranslateAnimation.RELATIVE_TO_SELF,0,
						TranslateAnimation.RELATIVE_TO_SELF,0);
				rightShowAnime.setDuration(500);
				rightShowAnime.setFillAfter(true);
				
				rightHiddenAnime = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0,
						TranslateAnimation.RELATIVE_TO_SELF,-1,
						TranslateAnimation.RELATIVE_TO_SELF,0,
						TranslateAnimation.RELATIVE_TO_SELF,0);
				rightHiddenAnime.setDuration(500);
				rightHiddenAnime.setFillAfter(true);
				
				// 判断是向左滑动还是向右滑动
				if (e2.getX() - e1.getX() > Util.getSR(0.15625)) {
					// 向右滑动
					if (amount == 1) {
						
						// Reached only for a rightward fling longer than Util.getSR(0.15625). A
						// step back is allowed while the offset minus a third stays at or above 0:
						// from 1/3 it gives 0 and passes, while from 0 it goes negative and takes
						// the wrap branch.
						if(animatL-amout>=0){
							tvPoint.startAnimation(animationL1);//点的动画
							
							// invest_view1跟invest_view2的切换，invest_view2跟invest_view3的切换
							if(location==2){
								invest_view2.startAnimation(leftHiddenAnime);
								invest_view2.setVisibility(View.GONE);
								
								invest_view1.startAnimation(leftShowAnime);
								invest_view1.setVisibility(View.VISIBLE);
							}
							if(location==3){
								invest_view3.startAnimation(leftHiddenAnime);
								invest_view3.setVisibility(View.GONE);
								
								invest_view2.startAnimation(leftShowAnime);
								invest_view2.setVisibility(View.VISIBLE);
							}
							
							// 赋值
							if(animatL-amout>=0){
								// Page 3 to 2 example: animatL goes from 2/3 to 1/3, animatR
								// follows, and location drops from 3 to 2.
								animatL = animatL - amout;
								animatR = animatL;
								location= location-1;
							}
							else{
								animatR = animatL;
							}
						}
						else{
							
							// Wrap to page 3: the dot first slides off to -1 of its width. The
							// listener then brings it in from 1.0 to 2/3. The fields move to page
							// 3 at once, so a fling before then already sees location 3.
							tvPoint.startAnimation(animationL2);//点的动画
							animatL = 0.66666668F;
							animatR = 0.66666668F;
							location= 3;
							
							// animationL2 is created anew on every fling, so this listener belongs
							// to this wrap only and does not fire on later flings.
							animationL2.setAnimationListener(new AnimationListener(){

								@Override
								public void onAnimationEnd(Animation animation) {
									Animation animationL3;
									
									// Second half of the wrap: the dot enters from one full width
									// to the right and stops at 2/3, the page-3 offset already
									// stored in the fields.
									animationL3 = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 1.0F, 
											TranslateAnimation.RELATIVE_TO_SELF, 0.66666668F,
											TranslateAnimation.RELATIVE_TO_SELF, 0,
											TranslateAnimation.RELATIVE_TO_SELF, 0);
									animationL3.setDuration(250);// 设置动画持续时间
									animationL3.setFillAfter(true);
									tvPoint.startAnimation(animationL3);
								}

								@Override
								public void onAnimationRepeat(
										Animation animation) {
								}

								@Override
								public void onAnimationStart(
										Animation animation) {
								}});
							
							// invest_view1跟invest_view3的切换
							invest_view1.startAnimation(leftHiddenAnime);
							// Page 1 leaves to the right and page 3 enters from the left, the same
							// direction as an ordinary backward step.
							invest_view1.setVisibility(View.GONE);
							
							invest_view3.startAnimation(leftShowAnime);
							invest_view3.setVisibility(View.VISIBLE);

						}
							
						// Disarms until the next onDown, so one touch sequence moves at most one
						// page backward.
						amount = 0;
					}
				}
				else if (e2.getX() - e1.getX() < -Util.getSR(0.15625)) {
					//向左滑动
					if (amount == 1) {
						
						// A forward step is allowed while the offset plus a third stays at or
						// below 2/3: from 0 it gives 1/3, and from 1/3 it gives 2/3 and passes.
						// From 2/3 it reaches about 1.0, so it takes the wrap branch.
						if(animatR+amout<=0.66666668F){
							tvPoint.startAnimation(animationR2);//点的动画
							
							// invest_view2跟invest_view3的切换， invest_view1跟invest_view2的切换
							if(location==2){
								invest_view2.startAnimation(rightHiddenAnime);
								invest_view2.setVisibility(View.GONE);
								
								invest_view3.startAnimation(rightShowAnime);
								invest_view3.setVisibility(View.VISIBLE);
							}
							if(location==1){
								invest_view1.startAnimation(rightHiddenAnime);
								invest_view1.setVisibility(View.GONE);
								
								invest_view2.startAnimation(rightShowAnime);
								invest_view2.setVisibility(View.VISIBLE);
							}
							
							// 赋值
							if(animatR+amout<=0.75){
								// Page 1 to 2 example: animatR goes from 0 to 1/3, animatL
								// follows, and location rises from 1 to 2.
								animatR = animatR+amout;
								animatL = animatR;
								location= location+1;
							}
							else{
								animatL= animatR;
							}
								
						}
						else{
							
							// Wrap to page 1: the dot slides from 2/3 off to 1.0. The listener
							// then brings it from -1 to 0; the state is location 1 at once.
							tvPoint.startAnimation(animationR3);//点的动画
							animatL = 0.0F;
							animatR = 0.0F;
							location= 1;
							
							animationR3.setAnimationListener(new AnimationListener(){

								@Override
								public void onAnimationEnd(Animation animation) {
									Animation animationR4;
									
									// Second half of the wrap: the dot enters from one full width
									// to the left and stops at 0, the page-1 offset the fields
									// already hold.
									animationR4 = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, -1F, 
											TranslateAnimation.RELATIVE_TO_SELF, 0,
											TranslateAnimation.RELATIVE_TO_SELF, 0,
											TranslateAnimation.RELATIVE_TO_SELF, 0);
									animationR4.setDuration(250);// 设置动画持续时间
									animationR4.setFillAfter(true);
									tvPoint.startAnimation(animationR4);
								}

								@Override
								public void onAnimationRepeat(
										Animation animation) {
								}

								@Override
								public void onAnimationStart(
										Animation animation) {
								}});
							
							// invest_view3跟invest_view1的切换
							invest_view3.startAnimation(rightHiddenAnime);
							invest_view3.setVisibility(View.GONE);
							
							// Page 3 leaves to the left and page 1 enters from the right, the same
							// direction as an ordinary forward step.
							invest_view1.startAnimation(rightShowAnime);
							invest_view1.setVisibility(View.VISIBLE);

						}
					}
				}
				return false;
			}

			@Override
			public void onLongPress(MotionEvent e) {
				
			}

			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2,
					float distanceX, float distanceY) {
				// Scrolls are not consumed; only a completed fling changes pages.
				return false;
			}

			@Override
			public void onShowPress(MotionEvent e) {
			}

			@Override
			public boolean onSingleTapUp(MotionEvent e) {
				return false;
			}
			
		});
		
		final NewTitleBar title_bar = (NewTitleBar) findViewById(R.id.title_bar);
		title_bar.setTitleContent("闪电借·投资");
		title_bar.setMianTitleBar(true, true);
		setTitleBarMenu(this,"BILL");
		String setting;
		// The label follows login as it stands when the screen is built; ClickListener relabels
		// the button later.
		if (login) {
			setting = "我的投资";
		} else {
			setting = "老用户登录";
		}
		listener = new ClickListener();
		title_bar.setSetting(setting,listener);
		
		// 底部
		MarginLayoutParams mlpButtonIcon = (MarginLayoutParams) this.findViewById(
				R.id.ivButtonIcon).getLayoutParams();
		// The sizes and margins here and in setTheView are set from Util.getSR with fixed
		// fractions, replacing the values in the layout params.
		mlpButtonIcon.bottomMargin = Util.getSR(0.046875);
		mlpButtonIcon.rightMargin = Util.getSR(0.046875);
		mlpButtonIcon.topMargin = Util.getSR(0.046875);
		mlpButtonIcon.width = Util.getSR(0.375);
		mlpButtonIcon.height = Util.getSR(0.0625);
		ViewGroup.LayoutParams bottomlp = this.findViewById(
				R.id.rlButtomIcon).getLayoutParams();
		bottomlp.height = Util.getSR(0.15625); // 底部高度
		
		// 投资视图区域
		LinearLayout llInvestViewAll = (LinearLayout) this
				.findViewById(R.id.llInvestViewAll);
		MarginLayoutParams mlprlIV = (MarginLayoutParams) llInvestViewAll.getLayoutParams();
		mlprlIV.topMargin = Util.getSR(0.01875);
		mlprlIV.bottomMargin = Util.getSR(0.046875);
		mlprlIV.width = Util.getSR(0.96875);
		mlprlIV.height = Util.getSR(0.78125);
		
		// Runs after the detector exists, so the touch listener that setTheView attaches can
		// forward events right away.
		setTheView();
		setData();
	}
	
	void setTheView(){
		rlInvestView = (RelativeLayout) this.findViewById(R.id.rlInvestView);
		invest_view1 = (LinearLayout) this.findViewById(R.id.invest_view1);
		invest_view2 = (LinearLayout) this.findViewById(R.id.invest_view2);
		invest_view3 = (LinearLayout) this.findViewById(R.id.invest_view3);
		
		rlInvestView1 = (RelativeLayout) this.findViewById(R.id.rlInvestView1);
		rlInvestView2 = (RelativeLayout) this.findViewById(R.id.rlInvestView2);
		rlInvestView3 = (RelativeLayout) this.findViewById(R.id.rlInvestView3);

		// One LayoutParams object is shared by all three panels, so a later change to it affects
		// each of them.
		LinearLayout.LayoutParams rlInvestViewlp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, Util.getSR(0.625));
		
		rlInvestView1.setLayoutParams(rlInvestViewlp);
		rlInvestView2.setLayoutParams(rlInvestViewlp);
		rlInvestView3.setLayoutParams(rlInvestViewlp);
		
		LinearLayout.LayoutParams RParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		RParams.width = Util.getSR(0.065625);
		RParams.height = Util.getSR(0.01875);
		// llPoint gets new LinearLayout params, so the cast below works because
		// LinearLayout.LayoutParams extends MarginLayoutParams.
		LinearLayout llPoint = (LinearLayout) this.findViewById(R.id.llPoint);
		llPoint.setLayoutParams(RParams);
		
		MarginLayoutParams mlpLlPoint = (MarginLayoutParams) llPoint.getLayoutParams();
		mlpLlPoint.topMargin = Util.getSR(0.046875);
				
		LinearLayout.LayoutParams LParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		LParams.width = Util.getSR(0.01875);
		LParams.height = Util.getSR(0.01875);
		// The dot's width here is the unit that every RELATIVE_TO_SELF offset in onFling is
		// measured against.
		tvPoint.setLayoutParams(LParams);

		LinearLayout llInvestViewAll = (LinearLayout) this
				.findViewById(R.id.llInvestViewAll);
		// Touches on the whole panel area, not on each page, feed the gesture detector through
		// onTouch.
		llInvestViewAll.setOnTouchListener(this);
		
		// 广告文字
		List<TextView> tvList = new ArrayList<TextView>();
		tvList.add((TextView)this.findViewById(R.id.tvAd1));
		tvList.add((TextView)this.findViewById(R.id.tvAd2));
		tvList.add((TextView)this.findViewById(R.id.tvAd3));
		for (TextView tv : tvList) {
			tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, Util.getSR(0.034375));
		}
		
		View imageView1 = this.findViewById(R.id.imageView1);
		View imageView2 = this.findViewById(R.id.imageView2);
		View imageView3 = this.findViewById(R.id.imageView3);
		
		imageView1.getLayoutParams().width = Util.getSR(0.478125);
		imageView1.getLayoutParams().height = Util.getSR(0.4875);
		
		imageView2.getLayoutParams().width = Util.getSR(0.6625);
		imageView2.getLayoutParams().height = Util.getSR(0.3625);
		
		imageView3.getLayoutParams().width = Util.getSR(0.4375);
		imageView3.getLayoutParams().height = Util.getSR(0.4375);
		
		// 金额标题字体
		TextView tvMoneyTitle = (TextView) this.findViewById(R.id.tvMoneyTitle);
		tvMoneyTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, Util.getSR(0.034375));
		MarginLayoutParams mlpTvMoneyTitle = (MarginLayoutParams) tvMoneyTitle.getLayoutParams();
		mlpTvMoneyTitle.bottomMargin = Util.getSR(0.009375);
		// 显示金额
		TextView tvShowMoney = (TextView) this.findViewById(R.id.tvShowMoney);
		tvShowMoney.setTextSize(TypedValue.COMPLEX_UNIT_PX, Util.getSR(0.05625));
		// 金额单位
		TextView tvShowMoneyUnit = (TextView) this.findViewById(R.id.tvShowMoneyUnit);
		tvShowMoneyUnit.setTextSize(TypedValue.COMPLEX_UNIT_PX, Util.getSR(0.034375));
		
		// 分割线
		View divider = findViewById(R.id.llMainDivid);
		MarginLayoutParams mlpDiker = (MarginLayoutParams) divider.getLayoutParams();
		mlpDiker.topMargin = Util.getSR(0.046875);
		mlpDiker.bottomMargin = Util.getSR(0.03125);
		divider.getLayoutParams().width = Util.getSR(0.96875);
		divider.getLayoutParams().height = Util.getSR(0.003125);
		
		LinearLayout llIntroduceLine1 = (LinearLayout) findViewById(R.id.llIntroduceLine1);
		llIntroduceLine1.getLayoutParams().width = Util.getSR(0.78125);
		LinearLayout llIntroduceLine2 = (LinearLayout) findViewById(R.id.llIntroduceLine2);
		llIntroduceLine2.getLayoutParams().width = Util.getSR(0.78125);
		((MarginLayoutParams)(llIntroduceLine1.getLayoutParams())).bottomMargin = Util.getSR(0.03125);
		((MarginLayoutParams)(llIntroduceLine2.getLayoutParams())).bottomMargin = Util.getSR(0.0625);
		
		// The same list is reused for each group of views, cleared between groups.
		tvList.clear();
		tvList.add((TextView)this.findViewById(R.id.tvIntroduceIcon1));
		tvList.add((TextView)this.findViewById(R.id.tvIntroduceIcon2));
		tvList.add((TextView)this.findViewById(R.id.tvIntroduceIcon3));
		tvList.add((TextView)this.findViewById(R.id.tvIntroduceIcon4));
		for(TextView view : tvList){
			MarginLayoutParams mlp = (MarginLayoutParams)view.getLayoutParams();
			mlp.width = Util.getSR(0.0375);
			mlp.height = Util.getSR(0.0375);
			mlp.rightMargin = Util.getSR(0.0375);
		}
		
		tvList.clear();
		tvList.add((TextView)this.findViewById(R.id.tvIntroduce1));
		tvList.add((TextView)this.findViewById(R.id.tvIntroduce2));
		tvList.add((TextView)this.findViewById(R.id.tvIntroduce3));
		tvList.add((TextView)this.findViewById(R.id.tvIntroduce4));
		for(TextView tv : tvList) {
			tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, Util.getSR(0.03125));
		}
		
		tvList.clear();
		
		Button btnGotoInvest = (Button) findViewById(R.id.btnGotoInvest);
		btnGotoInvest.setTextSize(TypedValue.COMPLEX_UNIT_PX, Util.getSR(0.046875));
		btnGotoInvest.getLayoutParams().width = Util.getSR(0.96875);
		btnGotoInvest.getLayoutParams().height = Util.getSR(0.140625);
		
		// 去投资列表
		btnGotoInvest.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				// Both list screens get mode 0; login, read at click time, picks which one opens.
				intent.putExtra("mode", 0);
				if(login){
					intent.setClass(InvestIndex2Activity.this, InvestLoginedListActivity.class);
				}
				else{
					intent.setClass(InvestIndex2Activity.this, InvestUnloginedListActivity.class);
				}
				topage(intent);
			}});
		
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if(gestureDetector!=null){
			return gestureDetector.onTouchEvent(event);
		}
		return false;
	}
	
	/**
	 * 取得数据
	 */
	private void getData() {
		// Fixed value; no source is read here.
		showMoney = 1035874;
	}

	/**
	 * 显示金额
	 */
	private void setData() {
		// 显示金额
		TextView tvShowMoney = (TextView) this.findViewById(R.id.tvShowMoney);
		// Groups thousands: 1035874 shows as 1,035,874, with the separator taken from the default
		// locale.
		Format moneyFormat = new DecimalFormat("#,###");
		tvShowMoney.setText(moneyFormat.format(showMoney));
	}
	
	/**
	 * Handles the title-bar setting button installed in setThisView.
	 */
	class ClickListener implements android.view.View.OnClickListener{

		@Override
		public void onClick(View v) {
			if(login){
				Intent intent = new Intent();
				intent.setClass(InvestIndex2Activity.this, InvestCenterActivity.class);
				topage(intent);
			}
			else {
				// The first tap does not navigate. It sets login and relabels the button, and
				// because btnGotoInvest reads login when clicked, that button now opens
				// InvestLoginedListActivity.
				login= true;
				final NewTitleBar title_bar = (NewTitleBar) findViewById(R.id.title_bar);
				// Passes the same listener again, so the next tap takes the login branch and opens
				// InvestCenterActivity.
				title_bar.setSetting("我的投资", listener);
			}
		}
		
	}
	
}
