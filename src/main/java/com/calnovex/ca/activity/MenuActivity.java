/*
 * Shows the menu as a pop-up grid of six tiles that grows from nothing to slightly over full size
 * on entry, then sends taps to other screens. Each tile is a LinearLayout holding a Button, and
 * both carry the same click action. Each tile's touch listener swaps the pressed and released
 * background colours and returns false, so the click still fires. Tiles 1 and 6 go back, while
 * tiles 2 to 5 open another activity through topage and finish the menu, some first adjusting
 * inherited navigation state. navigateOnStart picks a start screen from network state and saved
 * mailboxes.
 */
package com.calnovex.ca.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.MarginLayoutParams;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnovex.ca.billing.EmailCollection;
import com.calnovex.ca.receiver.KlNotificationActivity;

public class MenuActivity extends BaseActivity {

	@Override
	public int getThisLayout() {
		return R.layout.menu;
	}

	@Override
	public void setThisView() {
		RelativeLayout rootView=(RelativeLayout)findViewById(R.id.rootView);
		// Scales both axes from 0 to 1.05 around the view's centre over 200 ms;
		// MenuAnimationListener receives the animation callbacks.
		ScaleAnimation scaleX = new ScaleAnimation(0.0f, 1.05f, 0.0f, 1.05f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		scaleX.setDuration(200);
		scaleX.setAnimationListener(new MenuAnimationListener(MenuActivity.this));
	    rootView.startAnimation(scaleX);
		// A tap on the background calls startBind only while ispage is true, and startBind clears
		// ispage, so only the first such tap acts until something sets the flag again.
		rootView.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				if(ispage){
					startBind();
				}
				
			}
		});
		
		// getScreenSize runs before any getX() sizing below; the grid frame and its inner layout
		// both take 0.828125 by 0.5625 of getX().
		getScreenSize();
		LinearLayout m_line=(LinearLayout)findViewById(R.id.m_line);
		LinearLayout m_line_ll=(LinearLayout)findViewById(R.id.m_line_ll);
		MarginLayoutParams m_line_parm=(MarginLayoutParams)m_line.getLayoutParams();
		MarginLayoutParams m_line_ll_parm=(MarginLayoutParams)m_line_ll.getLayoutParams();
		m_line_parm.width=(int) (getX()*0.828125);
		m_line_parm.height=(int) (getX()*0.5625);
		m_line_ll_parm.width=(int) (getX()*0.828125);
		m_line_ll_parm.height=(int) (getX()*0.5625);
		LinearLayout m_ll_1 = (LinearLayout) findViewById(R.id.m_ll_1);
		Button m_btn_1 = (Button) findViewById(R.id.button1);
		m_ll_1.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					v.setBackgroundColor(getResources().getColor(R.color.btnpress));
					
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					v.setBackgroundColor(getResources().getColor(R.color.btnup));
				}
				// Returning false leaves the event unconsumed, so the tile's click listener still
				// runs after the colour change; the same holds for every tile below.
				return false;
			}
		});

		// Tile 1 and its button only go back, as tile 6 does.
		m_btn_1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				onBackPressed();
			}
		});
		
		m_ll_1.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				onBackPressed();
			}
		});

		LinearLayout m_ll_2 = (LinearLayout) findViewById(R.id.m_ll_2);
		Button m_btn_2 = (Button) findViewById(R.id.button2);
		m_ll_2.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					v.setBackgroundColor(getResources().getColor(R.color.btnpress));
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					v.setBackgroundColor(getResources().getColor(R.color.btnup));
				}
				return false;
			}
		});
		
		m_btn_2.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Tile 2 opens ActivityManagerActivity without calling setBack or setReturnMenu,
				// unlike tiles 3 to 5.
				Intent ActivityManagerActivity = new Intent();
				ActivityManagerActivity.setClass(MenuActivity.this,
						ActivityManagerActivity.class);
				topage(ActivityManagerActivity);
				finish();
			}
		});
		
		m_ll_2.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Intent ActivityManagerActivity = new Intent();
				ActivityManagerActivity.setClass(MenuActivity.this,
						ActivityManagerActivity.class);
				topage(ActivityManagerActivity);
				finish();
			}
		});

		LinearLayout m_ll_3 = (LinearLayout) findViewById(R.id.m_ll_3);
		Button m_btn_3 = (Button) findViewById(R.id.button3);
		m_ll_3.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					v.setBackgroundColor(getResources().getColor(R.color.btnpress));
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					v.setBackgroundColor(getResources().getColor(R.color.btnup));
				}
				return false;
			}
		});
		
		m_ll_3.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Intent accountV = new Intent();
				accountV.setClass(MenuActivity.this, AccountViewActivity.class);
				// Tile 3 clears the return-to-menu flag, calls setBack and removes UserLimActivity
				// from the inherited map before opening AccountViewActivity; the button below
				// repeats the same sequence.
				setReturnMenu(false);
				setBack();
				removeLimMap(UserLimActivity.class);
				topage(accountV);
				finish();
			}
		});
		
		m_btn_3.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent accountV = new Intent();
				accountV.setClass(MenuActivity.this, AccountViewActivity.class);
				setReturnMenu(false);
				setBack();
				removeLimMap(UserLimActivity.class);
				topage(accountV);
				finish();
			}
		});

		LinearLayout m_ll_4 = (LinearLayout) findViewById(R.id.m_ll_4);
		TextView m_tv_4 = (TextView) findViewById(R.id.tv4);
		// The label of tile 4 is set in code here, replacing whatever text the layout supplies.
		m_tv_4.setText("分享有奖");
		Button m_btn_4 = (Button) findViewById(R.id.button4);
		m_ll_4.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					v.setBackgroundColor(getResources().getColor(R.color.btnpress));
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					v.setBackgroundColor(getResources().getColor(R.color.btnup));
				}
				return false;
			}
		});
		m_btn_4.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent activityC = new Intent();
				activityC.setClass(MenuActivity.this, ActivityClassActivity.class);
				// Tile 4 calls setBack but leaves setReturnMenu untouched, unlike tiles 3 and 5.
				setBack();
				topage(activityC);
				finish();
			}
		});
		
		m_ll_4.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Intent activityC = new Intent();
				activityC.setClass(MenuActivity.this, ActivityClassActivity.class);
				setBack();
				topage(activityC);
				finish();
			}
		});

		LinearLayout m_ll_5 = (LinearLayout) findViewById(R.id.m_ll_5);
		Button m_btn_5 = (Button) findViewById(R.id.button5);
		m_ll_5.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					v.setBackgroundColor(getResources().getColor(R.color.btnpress));
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					v.setBackgroundColor(getResources().getColor(R.color.btnup));
				}
				return false;
			}
		});
		
		m_ll_5.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Intent moreInfoV = new Intent();
				moreInfoV.setClass(MenuActivity.this, MoreInfoActivity.class);
				// Tile 5 follows the same steps as tile 3 except removeLimMap, and opens
				// MoreInfoActivity.
				setReturnMenu(false);
				setBack();
				topage(moreInfoV);
				finish();
			}
		});
		
		m_btn_5.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent moreInfoV = new Intent();
				moreInfoV.setClass(MenuActivity.this, MoreInfoActivity.class);
				setReturnMenu(false);
				setBack();
				topage(moreInfoV);
				finish();
			}
		});

		
		LinearLayout m_ll_6 = (LinearLayout) findViewById(R.id.m_ll_6);
		Button m_btn_6 = (Button) findViewById(R.id.button6);
		m_ll_6.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					v.setBackgroundColor(getResources().getColor(R.color.btnpress));
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					v.setBackgroundColor(getResources().getColor(R.color.btnup));
				}
				return false;
			}
		});
		
		m_btn_6.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				onBackPressed();
			}
		});
		
		m_ll_6.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				onBackPressed();
			}
		});
		
		MarginLayoutParams m_ll_1_parm = (MarginLayoutParams) m_ll_1.getLayoutParams();
		// Each tile takes the frame width less 4 pixels, divided by 3.1 rather than 3 so that
		// three tiles total less than the frame: with getX() of 640 the frame is 530, minus 4 is
		// 526, and 526 / 3.1 truncates to 169, and three of those make 507.
		m_ll_1_parm.width = (int) (((int) (getX() * 0.828125)-4)/3.1);
		MarginLayoutParams m_ll_2_parm = (MarginLayoutParams) m_ll_2.getLayoutParams();
		m_ll_2_parm.width = (int) (((int) (getX() * 0.828125)-4)/3.1);
		MarginLayoutParams m_ll_3_parm = (MarginLayoutParams) m_ll_3.getLayoutParams();
		m_ll_3_parm.width = (int) (((int) (getX() * 0.828125)-4)/3.1);
		MarginLayoutParams m_ll_4_parm = (MarginLayoutParams) m_ll_4.getLayoutParams();
		m_ll_4_parm.width = (int) (((int) (getX() * 0.828125)-4)/3.1);
		MarginLayoutParams m_ll_5_parm = (MarginLayoutParams) m_ll_5.getLayoutParams();
		m_ll_5_parm.width = (int) (((int) (getX() * 0.828125)-4)/3.1);
		MarginLayoutParams m_ll_6_parm = (MarginLayoutParams) m_ll_6.getLayoutParams();
		m_ll_6_parm.width = (int) (((int) (getX() * 0.828125)-4)/3.1);
	}

	@Override
	public void startBind() {
		ispage = false;
		
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes the menu directly and returns false, so super.onKeyDown is never reached
		// for this key.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}

	final void navigateOnStart() {
		// Without a network only the tip is shown and the menu stays open.
		if (!chkNetWork()) {
			setNetWorkTip(this);
		} else {
			EmailCollection emails = getEmailsBySave();
			// If saved mailboxes exist, KlNotificationActivity opens. Otherwise all activities
			// except bank info are cleared and ManaEmailActivity opens with the Notification extra
			// set to true. Both branches finish the menu.
			if (emails != null
					&& u.isNotEmpty(emails.getEmails())) {
				
				final Intent ttoPage = new Intent();
				ttoPage.setClass(MenuActivity.this,KlNotificationActivity.class);
				topage(ttoPage);
				finish();
				
			} else {
				
				clearActivityButBankInfo();
				
				Intent toAcc = new Intent();
				toAcc.putExtra("Notification", true);
				toAcc.setClass(MenuActivity.this, ManaEmailActivity.class);
				topage(toAcc);
				finish();
				
			}
		}
	}
	

}
