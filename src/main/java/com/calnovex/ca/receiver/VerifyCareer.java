/*
 * A service that starts a 181-second countdown, ticking once a second, each time it is started.
 * About every 20 seconds it launches a "VERIFYCAREER" KlCommunicationThread. When the countdown
 * ends it posts arg1 333 to kl_verify_internet_h, and also posts arg1 506 to kl_career_h when
 * BaseActivity.klcareer is set. onDestroy cancels the timer held in mc.
 */
package com.calnovex.ca.receiver;

import android.app.Service;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.os.Message;

import com.calnovex.ca.activity.BaseActivity;
import com.calnovex.ca.util.KlCommunicationThread;

public class VerifyCareer extends Service{
	
	public MyCount mc=null;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	
	 @Override
     public void onCreate() {
	     super.onCreate();
	 }
	 
	 @Override
	 public void onDestroy() {
		 mc.cancel();
		 super.onDestroy();
	 }

	 @Override
	 public void onStart(Intent intent, int startId) {
		 smsRegen();
	 }
	 
	 private void smsRegen() {
		 // 181000 ms total at 1000 ms per tick.
		 mc = new MyCount(181000,1000);
		 mc.start();
	 }
	 
	 public class MyCount extends CountDownTimer{

		public MyCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			Message message1 =BaseActivity.kl_career_h.obtainMessage();
			Message message2=BaseActivity.kl_verify_internet_h.obtainMessage();
			message1.arg1=506;
			message2.arg1=333;
			if(BaseActivity.klcareer){
			BaseActivity.kl_career_h.sendMessage(message1);
			}
			BaseActivity.kl_verify_internet_h.sendMessage(message2);
			// Calls the service's own onDestroy directly, which cancels the timer and runs
			// Service.onDestroy without going through stopSelf.
			onDestroy();
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// poll the server roughly every 20 seconds
			long s=(millisUntilFinished-1)/1000;
			// Subtracting 1 before dividing turns an exact multiple into the second below it:
			// 180999 gives 180 and fires, while 160000 gives 159 and does not.
			if(s%20==0){
			startThread();
			}
		}
		 
	 }
	 
	private void startThread() {
			Thread st = new Thread(new KlCommunicationThread("VERIFYCAREER", this));
			st.start();	
	}

}
