/*
 * Runs an investment home screen whose middle area is a four-page carousel. Flings on
 * llInvestViewAll reach onTouch, which feeds a GestureDetector, and onFling slides invest_view1 to
 * invest_view4 in or out while moving the indicator dot tvPoint in quarter steps, wrapping between
 * the first and last page. The fields location, animatL, animatR and amount carry carousel state
 * between gestures and must agree, with animatL equal to (location - 1) * 0.25 after each step.
 * setThisView builds the detector and finds tvPoint before setTheView uses them, then sizes views
 * from Util.getSR fractions. It also wires two buttons that open a list activity chosen by the
 * login flag, which the title bar's setting button toggles.
 */
package com.calnovex.ca.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.GestureDetector.OnGestureListener;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.MarginLayoutParams;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnovex.ca.util.Util;
import com.calnovex.ca.view.NewTitleBar;

public class InvestIndexActivity extends BaseActivity implements OnTouchListener  {
	private Context context;
	/**
	 * Dot offset, as a fraction of the dot's parent width, from which the next backward slide
	 * starts; it is equal to animatR after each finished step and takes 0, 0.25, 0.5 or 0.75.
	 */
	private float animatL=0.0f;
	/**
	 * Dot offset from which the next forward slide starts; it is synced with animatL after each
	 * step so both directions begin at the dot's current slot.
	 */
	private float animatR=0.0f;
	/**
	 * Starts false and is set true only by ClickListener; both list buttons and the title bar
	 * button read it at click time.
	 */
	private boolean login=false;
	/**
	 * Kept in a field so ClickListener can pass itself again when it relabels the title bar.
	 */
	private ClickListener listener;
	@Override
	public int getThisLayout() {
		return R.layout.invest_index;
	}
	@Override
	public void setThisView() {
		context=this;
		// Page 1 matches the starting dot offsets of 0 held by animatL and animatR.
		location=1;
		amount=0;
		// tvPoint must be found here, before setTheView resizes it and before any fling animates
		// it.
		tvPoint=(TextView)findViewById(R.id.tvPoint);
		gestureDetector = new GestureDetector(context,new OnGestureListener() {

            public boolean onSingleTapUp(MotionEvent e) {
                    return false;
            }

            public void onShowPress(MotionEvent e) {
            }

            public boolean onScroll(MotionEvent e1, MotionEvent e2,
                            float distanceX, float distanceY) {
                    return false;
            }

            public void onLongPress(MotionEvent e) {
                
            }

            public boolean onFling(MotionEvent e1, MotionEvent e2,
                            float velocityX, float velocityY) {
                    //判断左右滑动的代码
            	final float amout=(float)1/4;
            	// Dot slides back one quarter from where it rests; fill-after keeps it drawn at
            	// the end because a translation does not move the view's layout, which is why each
            	// step must start from the stored animatL.
            	Animation animationL1 = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, animatL, 
          			  Animation.RELATIVE_TO_PARENT, animatL-amout	 ,
          			  Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0);
            	animationL1.setDuration(375);  
            	animationL1.setFillAfter(true);
            	
            	// First leg of the backward wrap: the dot leaves the row to the left, a full
            	// parent width from 0 to -1.
            	Animation animationL2 = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0,
          			  Animation.RELATIVE_TO_PARENT, -1,
          			  Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0);
            	animationL2.setDuration(250);  
            	animationL2.setFillAfter(true);
            	
            	Animation animationR2 = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, animatR,
            			Animation.RELATIVE_TO_PARENT, animatR+amout	,
            			   Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0);  
            	animationR2.setDuration(375);  
            	animationR2.setFillAfter(true);
            	
            	final TranslateAnimation pointAnimeL1=new TranslateAnimation(Animation.RELATIVE_TO_SELF,0.0f,  
                        Animation.RELATIVE_TO_SELF, 1.1f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);  
            	pointAnimeL1.setDuration(50);
            	pointAnimeL1.setFillAfter(true); 
                
            	TranslateAnimation pointAnimeL2=new TranslateAnimation(Animation.RELATIVE_TO_SELF,1.1f,  
                        Animation.RELATIVE_TO_SELF, 2.2f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);  
            	pointAnimeL2.setDuration(50);
            	pointAnimeL2.setFillAfter(true); 
                
            	TranslateAnimation pointAnimeL3=new TranslateAnimation(Animation.RELATIVE_TO_SELF,0.0f,  
                        Animation.RELATIVE_TO_SELF, 2.2f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);  
            	pointAnimeL3.setDuration(50);
            	pointAnimeL3.setFillAfter(true); 
            	
            	// First leg of the forward wrap: the dot goes from the last slot, 0.75, off the
            	// right edge at 1.0.
            	Animation animationR3 = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, (float)0.75,
         			   Animation.RELATIVE_TO_PARENT, (float)1.0	,
         			   Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0);  
            	animationR3.setDuration(250);  
            	animationR3.setFillAfter(true);
            	
            	// Page animations move a full parent width in 500 ms; backward steps bring the
            	// incoming page in from the left and push the outgoing one right, and forward
            	// steps use the mirrored pair below.
            	final TranslateAnimation leftShowAnime = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 
            			  (float)-1.0,  Animation.RELATIVE_TO_PARENT, (float)0.0, 
            			  Animation.RELATIVE_TO_PARENT, 0,  
            			  Animation.RELATIVE_TO_PARENT, 0);  
            	leftShowAnime.setDuration(500);
            	leftShowAnime.setFillAfter(true); 
            	
            	final TranslateAnimation leftHiddenAnime = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 
                        (float)0,  Animation.RELATIVE_TO_PARENT, (float)1.0, 
                        Animation.RELATIVE_TO_PARENT, 0,  
                        Animation.RELATIVE_TO_PARENT, 0);  
            	leftHiddenAnime.setDuration(500);
            	leftHiddenAnime.setFillAfter(true); 
            	
            	final TranslateAnimation rightShowAnime = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 
            			  (float)1.0,  Animation.RELATIVE_TO_PARENT, 0.0f, 
            			  Animation.RELATIVE_TO_PARENT, 0,  
            			  Animation.RELATIVE_TO_PARENT, 0);  
            	rightShowAnime.setDuration(500);
            	rightShowAnime.setFillAfter(true); 
            	
            	final TranslateAnimation rightHiddenAnime = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 
            			  (float)0.0f,  Animation.RELATIVE_TO_PARENT	, (float)-1.0, 
            			  Animation.RELATIVE_TO_PARENT, 0,  
            			  Animation.RELATIVE_TO_PARENT, 0);  
            	rightHiddenAnime.setDuration(500);
            	rightHiddenAnime.setFillAfter(true); 
            	
                // A rightward fling longer than Util.getSR(0.15625), measured between the down
                // event and the final event, goes back one page, but only while amount is still 1
                // from onDown.
                if(e2.getX()-e1.getX()> Util.getSR(0.15625)){
                	if(amount==1){
                		// Example: at page 3 animatL is 0.5, and 0.5 - 0.25 = 0.25 >= 0, so the
                		// dot moves to 0.25 and page 2 replaces page 3; at page 1 animatL is 0,
                		// the check fails, and the wrap branch runs.
                		if(animatL-amout>=0){
                			tvPoint.startAnimation(animationL1);
                			// Only one of these ifs can match, because location changes only after
                			// all three have been checked.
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
                			if(location==4){
                				invest_view4.startAnimation(leftHiddenAnime);
                				invest_view4.setVisibility(View.GONE);
                				invest_view3.startAnimation(leftShowAnime);
                				invest_view3.setVisibility(View.VISIBLE);
                			}
                			if(animatL-amout>=0){
                				// Keep animatL, animatR and location in step, so that animatL
                				// stays (location - 1) * 0.25.
                				animatL-=amout;
                				animatR=animatL;
                				location-=1;
                			}else{
                				animatR=animatL;
                			}
                		}else{
                			tvPoint.startAnimation(animationL2);
                			// State for the wrap to page 4 is set only when the dot's exit leg
                			// ends 250 ms later; until then location still reads 1.
                			animationL2.setAnimationListener(new AnimationListener(){
        						public void onAnimationStart(Animation animation) {
        							
        						}
        						public void onAnimationRepeat(Animation animation) {
        							
        						}
        						public void onAnimationEnd(Animation animation) {
                	            	// Second leg: the dot enters from the right edge at 1.0 and
                	            	// stops in the last slot at 0.75.
                	            	Animation animationL = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, (float)1.0,
                          			   Animation.RELATIVE_TO_PARENT, (float)0.75	,
                          			   Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0);  
                	            	animationL.setDuration(250);  
                	            	animationL.setFillAfter(true);
                	            	tvPoint.startAnimation(animationL);
                	            	animatL=0.75f;
                	            	animatR=0.75f;
                	            	location=4;
        						}
        					});
                			// The pages switch at once, so the page change runs alongside the
                			// dot's two legs.
                			invest_view1.startAnimation(leftHiddenAnime);
            				invest_view1.setVisibility(View.GONE);
                			invest_view4.startAnimation(leftShowAnime);
            				invest_view4.setVisibility(View.VISIBLE);
                		}
                		// Clears the flag so another rightward fling needs a new onDown; the
                		// leftward branch below leaves amount as it is.
                		amount=0;
                	}
                }else if(e2.getX()-e1.getX()<-Util.getSR(0.15625)){
                	if(amount==1){
            			// Example: at page 3 animatR is 0.5, and 0.5 + 0.25 = 0.75 <= 0.75, so
            			// page 4 comes in; at page 4 animatR is 0.75, 1.0 fails the check, and the
            			// wrap runs.
            			if(animatR+amout<=(float)0.75){
            				tvPoint.startAnimation(animationR2);
            				if(location==1){
                				invest_view1.startAnimation(rightHiddenAnime);
                				invest_view1.setVisibility(View.GONE);
                				invest_view2.startAnimation(rightShowAnime);
                				invest_view2.setVisibility(View.VISIBLE);
                			}
                			if(location==2){
                				invest_view2.startAnimation(rightHiddenAnime);
                				invest_view2.setVisibility(View.GONE);
                				invest_view3.startAnimation(rightShowAnime);
                				invest_view3.setVisibility(View.VISIBLE);
                			}
                			if(location==3){
                				invest_view3.startAnimation(rightHiddenAnime);
                				invest_view3.setVisibility(View.GONE);
                				invest_view4.startAnimation(rightShowAnime);
                				invest_view4.setVisibility(View.VISIBLE);
                			}
            				if(animatR+amout<=(float)0.75){
            					// Advance the state to match the dot's new slot, keeping animatL
            					// equal to animatR.
            					animatR+=amout;
            					animatL=animatR;
                				location+=1;
            				}else{
            					animatL=animatR;
            				}
            			}else{
            				tvPoint.startAnimation(animationR3);
            				// The reset to page 1 happens only once the dot has left the right
            				// edge.
            				animationR3.setAnimationListener(new AnimationListener(){

								public void onAnimationStart(Animation animation) {
									
								}

								public void onAnimationRepeat(
										Animation animation) {
									
								}

								public void onAnimationEnd(Animation animation) {
	                            	// Second leg: the dot re-enters from the left edge at -1.0 and
	                            	// stops in slot 0.
	                            	Animation animationR = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, (float)-1.0,  
	                            			Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0);  
	                            	animationR.setDuration(250);
	                            	animationR.setFillAfter(true); 
	                            	tvPoint.startAnimation(animationR);
	    	            			animatL=0.0f;
	    	            			animatR=0.0f;
	    	            			location=1;
								}
            					
            				});
            				invest_view4.startAnimation(rightHiddenAnime);
            				invest_view4.setVisibility(View.GONE);
            				invest_view1.startAnimation(rightShowAnime);
            				invest_view1.setVisibility(View.VISIBLE);
            			}
                	}
                }
                // Returning false leaves the fling unconsumed; the rest of the touch stream is
                // already kept by onDown returning true.
                return false;

        }

        public boolean onDown(MotionEvent e) {
        		// Arms the fling handler; each down sets it again, so each new gesture may trigger
        		// a page change.
        		amount=1;
                // Returning true for the down event makes onTouch report it as consumed, so the
                // view keeps receiving the gesture's later events and the detector can see the
                // fling.
                return true;

        }
		});
		
		NewTitleBar title_bar = (NewTitleBar) findViewById(R.id.title_bar);
		title_bar.setTitleContent("闪电借·投资");
		title_bar.setMianTitleBar(true, true);
		this.setTitleBarMenu(this, "BILL");
		String setting;
		// The label reflects login at setup time; ClickListener switches it to the logged-in label
		// later.
		if(login){
			setting="我的投资";
		}else{
			setting="老用户登录";
		}
		listener=new ClickListener();
		title_bar.setSetting(setting,listener);
		
		// Sizes and margins from here on are Util.getSR of fixed fractions rather than values from
		// the layout resource.
		MarginLayoutParams mlpButtonIcon=(MarginLayoutParams) findViewById(R.id.ivButtonIcon).getLayoutParams();
		mlpButtonIcon.bottomMargin=Util.getSR(0.046875);
		mlpButtonIcon.rightMargin=Util.getSR(0.046875);
		mlpButtonIcon.topMargin=Util.getSR(0.046875);
		mlpButtonIcon.width=Util.getSR(0.375);
		mlpButtonIcon.height=Util.getSR(0.0625);
		findViewById(R.id.rlButtomIcon).getLayoutParams().height=Util.getSR(0.15625);
		
		LinearLayout llInvestViewAll=(LinearLayout) findViewById(R.id.llInvestViewAll);
		MarginLayoutParams mlprlIV=(MarginLayoutParams)  llInvestViewAll.getLayoutParams();
		mlprlIV.topMargin=Util.getSR(0.01875);
		mlprlIV.bottomMargin=Util.getSR(0.01875);
		mlprlIV.width=Util.getSR(0.96875);
		mlprlIV.height=Util.getSR(0.78125);
		llInvestViewAll.setPadding(0, Util.getSR(0.03125), 0, Util.getSR(0.03125));
		// Must run after gestureDetector and tvPoint are set above, since it resizes tvPoint and
		// attaches the touch listener that uses the detector.
		setTheView();
		
		RelativeLayout rlBtn1=(RelativeLayout) findViewById(R.id.rlBtn1);
		RelativeLayout rlBtn2=(RelativeLayout) findViewById(R.id.rlBtn2);
		rlBtn1.getLayoutParams().width=Util.getSR(0.96875);
		rlBtn2.getLayoutParams().width=Util.getSR(0.96875);
		rlBtn1.getLayoutParams().height=Util.getSR(0.25);
		rlBtn2.getLayoutParams().height=Util.getSR(0.25);
		rlBtn1.setPadding(Util.getSR(0.046875), Util.getSR(0.0375),  Util.getSR(0.03125), Util.getSR(0.0375));
		rlBtn2.setPadding(Util.getSR(0.046875), Util.getSR(0.0375),  Util.getSR(0.03125), Util.getSR(0.0375));
		MarginLayoutParams mlprlBtn2=(MarginLayoutParams) rlBtn2.getLayoutParams();
		mlprlBtn2.topMargin=Util.getSR(0.01875);
		
		TextView tvInName1=(TextView) findViewById(R.id.tvInName1);
		TextView tvInName2=(TextView) findViewById(R.id.tvInName2);
		TextView ivInNext1=(TextView) findViewById(R.id.ivInNext1);
		TextView ivInNext2=(TextView) findViewById(R.id.ivInNext2);
		// These 14 sp sizes on the icon views are replaced by the 36 sp and 26 sp calls below.
		ivInNext1.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
		ivInNext2.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
		tvInName1.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
		tvInName2.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
		Typeface typeface=Typeface.createFromAsset(getAssets(), "fonts/KuarkFinance_icon.ttf");//根据路径得到Typeface
		tvInName1.setTypeface(typeface);
		tvInName2.setTypeface(typeface);
		ivInNext1.setTypeface(typeface);
		ivInNext2.setTypeface(typeface);
		// Single letters select glyphs from the icon font loaded above rather than showing as
		// plain text.
		tvInName1.setText("v");
		tvInName2.setText("g");
		ivInNext1.setText("O");
		ivInNext2.setText("O");
		ivInNext1.getLayoutParams().width=Util.getSR(0.046875);
		ivInNext1.getLayoutParams().height=Util.getSR(0.046875);
		ivInNext2.getLayoutParams().width=Util.getSR(0.046875);
		ivInNext2.getLayoutParams().height=Util.getSR(0.046875);
		tvInName1.getLayoutParams().width=Util.getSR(0.075);
		tvInName2.getLayoutParams().width=Util.getSR(0.075);
		tvInName1.getLayoutParams().height=Util.getSR(0.075);
		tvInName2.getLayoutParams().height=Util.getSR(0.075);
		tvInName1.setTextSize(TypedValue.COMPLEX_UNIT_SP,36);
		tvInName2.setTextSize(TypedValue.COMPLEX_UNIT_SP,36);
		ivInNext1.setTextSize(TypedValue.COMPLEX_UNIT_SP,26);
		ivInNext2.setTextSize(TypedValue.COMPLEX_UNIT_SP,26);
		MarginLayoutParams mlivInNext1=(MarginLayoutParams) ivInNext1.getLayoutParams();
		mlivInNext1.leftMargin=Util.getSR(0.03125);
		MarginLayoutParams mlivInNext2=(MarginLayoutParams) ivInNext2.getLayoutParams();
		mlivInNext2.leftMargin=Util.getSR(0.03125);
		MarginLayoutParams mltvInName1=(MarginLayoutParams) tvInName1.getLayoutParams();
		mltvInName1.rightMargin=Util.getSR(0.046875);
		MarginLayoutParams mltvInName2=(MarginLayoutParams) tvInName2.getLayoutParams();
		mltvInName2.rightMargin=Util.getSR(0.046875);
		
		TextView tvContent1Data=(TextView) findViewById(R.id.tvContent1Data);
		TextView tvContent2Data=(TextView) findViewById(R.id.tvContent2Data);
		tvContent1Data.setTextSize(TypedValue.COMPLEX_UNIT_SP,18);
		tvContent2Data.setTextSize(TypedValue.COMPLEX_UNIT_SP,18);
		TextView tvContent1Titile=(TextView) findViewById(R.id.tvContent1Titile);
		TextView tvContent2Titile=(TextView) findViewById(R.id.tvContent2Titile);
		tvContent1Titile.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
		tvContent2Titile.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
		TextView tvContentS1=(TextView) findViewById(R.id.tvContentS1);
		TextView tvContentS2=(TextView) findViewById(R.id.tvContentS2);
		TextView tvContentS12=(TextView) findViewById(R.id.tvContentS12);
		TextView tvContentS22=(TextView) findViewById(R.id.tvContentS22);
		tvContentS1.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
		tvContentS2.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
		tvContentS12.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
		tvContentS22.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
		
		// login is read when the button is clicked, so after the title bar toggle this button
		// opens the logged-in list; the mode extra is 0 here and 1 for rlBtn2.
		rlBtn1.setOnClickListener(new OnClickListener(){
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.putExtra("mode", 0);
				if (login) {
					intent.setClass(InvestIndexActivity.this, InvestLoginedListActivity.class);
				} else {
					intent.setClass(InvestIndexActivity.this, InvestUnloginedListActivity.class);
				}
				topage(intent);
			}
		});
		
		rlBtn2.setOnClickListener(new OnClickListener(){
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.putExtra("mode", 1);
				if (login) {
					intent.setClass(InvestIndexActivity.this, InvestLoginedListActivity.class);
				} else {
					intent.setClass(InvestIndexActivity.this, InvestUnloginedListActivity.class);
				}
				topage(intent);
			}
		});
	}
	
	private RelativeLayout invest_view1;
	private RelativeLayout invest_view2;
	private RelativeLayout invest_view3;
	private RelativeLayout invest_view4;
	private RelativeLayout rlInvestView;
	private int location;
	/**
	 * Finds the four page views and the carousel container, sizes the indicator row and the dot,
	 * and routes touches on llInvestViewAll to onTouch.
	 */
	void setTheView(){
		rlInvestView=(RelativeLayout) findViewById(R.id.rlInvestView);
		invest_view1=(RelativeLayout) findViewById(R.id.invest_view1);
		invest_view2=(RelativeLayout) findViewById(R.id.invest_view2);
		invest_view3=(RelativeLayout) findViewById(R.id.invest_view3);
		invest_view4=(RelativeLayout) findViewById(R.id.invest_view4);
		
		android.widget.LinearLayout.LayoutParams RParams=new android.widget.LinearLayout.LayoutParams
				(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		RParams.width=Util.getSR(0.0875);
		RParams.height=Util.getSR(0.01875);
		LinearLayout llPoint=(LinearLayout) findViewById(R.id.llPoint);
		llPoint.setLayoutParams(RParams);
		
		android.widget.LinearLayout.LayoutParams LParams=new android.widget.LinearLayout.LayoutParams
				(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		LParams.width=Util.getSR(0.01875);
		LParams.height=Util.getSR(0.01875);
		tvPoint.setLayoutParams(LParams);
		
		LinearLayout llInvestViewAll=(LinearLayout) findViewById(R.id.llInvestViewAll);
		// Touches anywhere on the carousel area go to onTouch and from there to the detector.
		llInvestViewAll.setOnTouchListener(this);
	}
	private GestureDetector gestureDetector;
	private int amount;
	private TextView tvPoint;
	public boolean onTouch(View v, MotionEvent event) {
		// Without a detector the event is left unconsumed.
		if(gestureDetector != null){
            return gestureDetector.onTouchEvent(event);
		}
		return false;
	}
	
	/**
	 * Handles the title bar setting button: the first tap while logged out only flips login and
	 * relabels the button, and later taps open InvestCenterActivity.
	 */
	class ClickListener implements OnClickListener{

		public void onClick(View v) {
			if(login){
				Intent intent = new Intent();
				intent.setClass(InvestIndexActivity.this, InvestCenterActivity.class);
				topage(intent);
			}else{
				// Only local state and the label change here; no activity is started.
				login=true;
				NewTitleBar title_bar = (NewTitleBar) findViewById(R.id.title_bar);
				title_bar.setSetting("我的投资",listener);
			}
		}
		
	}
}
