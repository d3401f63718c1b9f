/*
 * Gets the receipt time for a logo, taking the current time as the submission time. It posts the
 * result to BaseActivity.pm_idx_h with arg1 104.
 */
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
		 // 以此刻为提交时间估算到账时间 (同 PayHandler 对 estimateArrival 的用法)
		 res=PmCommon.getReceiptionTime(logo, new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
		 // The result is posted unchanged, including a null one.
		 Message m=BaseActivity.pm_idx_h.obtainMessage();
	     m.arg1=104;
	     m.obj=res;
	     BaseActivity.pm_idx_h.sendMessage(m);
	}
	
}
