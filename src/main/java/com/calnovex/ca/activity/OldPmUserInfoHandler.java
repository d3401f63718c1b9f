/*
 * Handles results of the older user-info submission on the given looper's thread. Message code 501
 * carries an Integer result: 0 opens the check screen passing inviteShortcut along, -1 shows a
 * notice when an OU_LOGIN preference is stored or else goes to pay confirmation, and -2 to -5 show
 * name, mobile or unknown-error alerts. Code 503 carries an underscore-separated notice shown as a
 * dialog. Both codes dismiss the progress dialog and re-enable clicks.
 */
package com.calnovex.ca.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

public class OldPmUserInfoHandler extends Handler {
	
	final PmUserInfoActivityOld activity;
	
	OldPmUserInfoHandler( PmUserInfoActivityOld activity_, Looper loop ) {
		super(loop);
		this.activity = activity_;
	}
	
	@Override
	public void handleMessage(android.os.Message msg) {

		Intent intent;
    	if (msg.arg1 == 501) {
    		intent = new Intent();
    		// Unboxing requires msg.obj to be a non-null Integer; a value outside 0 to -5 shows
    		// nothing but still dismisses the dialog and re-enables clicks.
    		int result = (Integer) msg.obj;
    		if (result == 0) {
	 			/* 请求成功，跳转确认页 */
   				intent.setClass(activity, PmUserInfoChkActivity.class);
   				intent.putExtra("inviteShortcut", activity.inviteShortcut);
	    		activity.topage(intent, "OVERIDE");
	   			activity.finish();

	    	} else if (result == -1) {
	    		String k1 = PmUserInfoActivityOld.prefs.getPreference(PmUserInfoActivityOld.context, "OU_LOGIN");
	    		if (k1 != null && k1.length() != 0) {
					new AlertDialog.Builder(activity)
						.setTitle("还款助手提示")
						.setMessage("没有您的注册信息，请返回直接开始还款即可。")
						.setIcon(R.drawable.icon)
						.setPositiveButton("知道了", new NoOpClickListenerD(this))
						.show();
	    		} else {
	    			intent.setClass(activity, PmPayConfirmChkActivity.class);
	    			activity.topage(intent, "OVERIDE");
	    			activity.finish();
	    		}

	    	} else if (result == -2) {
	    		PaymentService.showAlert(activity, "姓名错误，请重新输入。");

	    	} else if (result == -3) {
	    		PaymentService.showAlert(activity, "手机号错误，请重新输入。");

	    	} else if (result == -4) {
	    		PaymentService.showAlert(activity, "姓名手机号输入错误，请重新输入。");

	    	} else if (result == -5) {
	    		PaymentService.showAlert(activity, "未知错误，请稍后重试。");
	    	}
			
    		if (activity.titleBar != null && activity.titleBar.isShowing()) {
    			activity.titleBar.dismiss();
    		}

    		activity.enableClick();

    	} else if (msg.arg1 == 503) {
			if (activity.titleBar != null && activity.titleBar.isShowing()) {
				activity.titleBar.dismiss();
			}
			activity.enableClick();
			
    		// The text needs at least three parts in the order description_title_button, e.g.
    		// "Busy_Notice_OK" gives title Notice, message Busy and button OK; fewer parts throw
    		// on indexing.
    		String[] strArr = ((String) msg.obj).split("_");
			
    		String errDesc = strArr[0], ntcTxt1 = strArr[1], ntcTxt2 = strArr[2];
			new AlertDialog.Builder(activity)
				.setTitle(ntcTxt1)
				.setMessage(errDesc)
				.setIcon(R.drawable.icon)
				.setPositiveButton(ntcTxt2, new NoOpClickListenerE(this))
				.show();

    	}
	};

}
