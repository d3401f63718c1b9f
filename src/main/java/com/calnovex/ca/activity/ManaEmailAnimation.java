/*
 * Drives a progress bar while mail is received. setThisView installs a MyHandler on the current
 * looper as anim_h, and each message's arg1 picks a step. Each step turns its payload into a
 * percentage for setBai, which resizes the ll_userinfo_line bar. The bar changes only while
 * isBankActivityRef is true.
 */
package com.calnovex.ca.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.calnovex.app.util.ReceiveEmail;
import com.calnovex.app.util.StatusCounts;

public class ManaEmailAnimation extends BaseActivity {

	@Override
	public int getThisLayout() {

		return R.layout.manaanimation;
	}
	
	@Override
	public void setThisView() {
		// ActivityMessageHandler 把收取进度转给这里
		anim_h = new MyHandler(Looper.myLooper());
	}
	
	public class MyHandler extends Handler {	
		
		MyHandler(Looper looper){
			super(looper);
		}
		@Override
		public void handleMessage(Message msg) 
		{
			// Code 81 ends an account: the event is logged with the account label. The bar then
			// restarts at 10 and shows the account with any "recent:" prefix stripped.
			if (msg.arg1 == 81){
				ReceiveEmail re=(ReceiveEmail)msg.obj;
				StatService.onEvent(ManaEmailAnimation.this, "eok", re.getLabel());
				if (isBankActivityRef==false){
					currend_handler = anim_h;
					Animation am=new TranslateAnimation(Animation.RELATIVE_TO_SELF,0f,Animation.RELATIVE_TO_SELF,0,Animation.RELATIVE_TO_SELF,-1f,Animation.RELATIVE_TO_SELF,0);
					am.setDuration(200);
				}else{ 
					setBai(10);
					TextView tv_id=(TextView)findViewById(R.id.tv_id);
					tv_id.setVisibility(View.VISIBLE);
					tv_id.setText("当前邮箱" + re.getAccount().replaceAll("recent:", ""));
				}

			}else if (msg.arg1 == 72){
				String o=(String)msg.obj;

				// Maps a 0–100 percent string into the 10–40 band: "50" gives 50/100*30 = 15,
				// which is rounded and offset to 25.
				float bai = Integer.valueOf(o) / Float.valueOf("100.0") * 30;
				int t_bai=Math.round(bai)+10;
				if (isBankActivityRef==false){
					if (msg.obj instanceof StatusCounts){
						StatusCounts pd=(StatusCounts)msg.obj;
						pd.getLabel();
					}
				}else{
					setBai(t_bai);
				}

				
			}else if (msg.arg1 == 73){
				int t_bai=0;
				StatusCounts o=(StatusCounts)msg.obj;


				if (o.getStatuses()>0){
					int temp_count=o.getStatuses();
					// Integer division, so 3 statuses give a slice of 13, not 13.33. Zero statuses
					// skips this and leaves t_bai at 0, which the check below keeps off the bar.
					float temp_float=40/temp_count;
					// Statuses 2, followers 1 and friends 50 give 20*0.5+40+20*0 = 50.
					t_bai = Math.round((o.getFriends() / Float.valueOf("100.0") * temp_float)+40+(temp_float)*(o.getFollowers()-1));
				}
				if (isBankActivityRef==true){
					if (t_bai>0){
						setBai(t_bai);
					}
				}	

			}
		}
	}

	private void setBai(int bai) {
		LinearLayout ll_userinfo_line = (LinearLayout) findViewById(R.id.ll_userinfo_line);
		// Width is bai percent of x, so 25 gives a quarter of x. requestLayout makes the changed
		// width take effect.
		ll_userinfo_line.getLayoutParams().width = new Double(x * (bai / 100.0))
				.intValue();
		ll_userinfo_line.requestLayout();

	}
}
