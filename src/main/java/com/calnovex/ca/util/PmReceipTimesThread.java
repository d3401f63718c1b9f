package com.calnovex.ca.util;

import android.os.Message;

import com.calnovex.ca.activity.BaseActivity;
import com.calnovex.ca.activity.PmCommon;

public class PmReceipTimesThread implements Runnable {
	String res;
	String logo;
	String context;
	public PmReceipTimesThread(String logo) {
		this.logo = logo;
		this.context = context;
	}
	@Override
	public void run() {
		 res=PmCommon.getReceiptionTimes(logo);
		 Message m=BaseActivity.pm_idx_h.obtainMessage();
	     m.arg1=104;
	     m.obj=res;
	     BaseActivity.pm_idx_h.sendMessage(m);
	}
	
}
