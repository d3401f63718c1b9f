/*
 * Handles user-info submission results on the given looper's thread in a two-step flow. Code 501
 * carries an Integer result: 0 opens the check screen; -1 shows a notice when OU_LOGIN is stored,
 * else goes to pay confirmation if no invite code was entered, or starts a second request that
 * submits the code; -2 to -5 show error alerts. Code 502 carries a JSON reply and 503 an
 * underscore-separated notice.
 */
package com.calnovex.ca.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import com.calnovex.ca.view.MessageDialog;
import com.calnovex.app.util.PaymentRequestTask;

public class PmUserInfoHandler extends Handler {

	final PmUserInfoActivity activity;
	
	PmUserInfoHandler( PmUserInfoActivity activity_, Looper loop ) {
		super(loop);
		this.activity = activity_;
	}
	
	@Override
	public void handleMessage(android.os.Message msg) {

		Intent intent = new Intent();
    	if (msg.arg1 == 501) {
    		// Dismissing first matters because the invite-code branch replaces titleBar with a new
    		// dialog; dismissing afterwards would close that new one instead.
    		if (activity.titleBar != null && activity.titleBar.isShowing()) {
    			activity.titleBar.dismiss();
    		}
    		int result = (Integer) msg.obj;
    		if (result == 0) {
	 			/* 请求成功，跳转确认页 */
   				intent.setClass(activity, PmUserInfoChkActivity.class);
	    		activity.topage(intent, "OVERIDE");
	   			activity.finish();
	    	} else if (result == -1) {
	    		String k1 = PmUserInfoActivity.prefs.getPreference(PmUserInfoActivity.context, "OU_LOGIN");
	    		if (k1 != null && k1.length() != 0) {
					new AlertDialog.Builder(activity)
						.setTitle("还款助手提示")
						.setMessage("没有您的注册信息，请返回直接开始还款即可。")
						.setIcon(R.drawable.icon)
						.setPositiveButton("知道了", new NoOpClickListener(this))
						.show();
	    		} else if (PmUserInfoActivity.pmData.invite_code.length() == 0) {
	    			// 没有填写邀请码
	    			intent.setClass(activity, PmPayConfirmChkActivity.class);
	    			activity.topage(intent, "OVERIDE");
	    			activity.finish();
	    		} else {
	    			// 提交邀请码
	    			Thread t = new Thread(new PaymentRequestTask("HUKPINPUTINVITECODE", PmUserInfoActivity.pmData));
		            t.start();
	    			// The new dialog stays up while the invite request runs; the 502 branch
	    			// dismisses whatever dialog titleBar holds at that time.
	    			activity.titleBar = new MessageDialog(activity, R.style.Kxe_dialog, "发送邀请码中");
	    			activity.titleBar.setCanceledOnTouchOutside(false);
		            activity.titleBar.show();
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
    		// Clicks are re-enabled for every 501 result, including the invite-code branch where a
    		// request is still running.
    		activity.enableClick();

    	} else if (msg.arg1 == 503) {
			if (activity.titleBar != null && activity.titleBar.isShowing()) {
				activity.titleBar.dismiss();
			}
			activity.enableClick();
    		// Needs at least three parts in the order description_title_button; fewer throw on
    		// indexing.
    		String[] strArr = ((String) msg.obj).split("_");
    		String errDesc = strArr[0], ntcTxt1 = strArr[1], ntcTxt2 = strArr[2];
			new AlertDialog.Builder(activity)
				.setTitle(ntcTxt1)
				.setMessage(errDesc)
				.setIcon(R.drawable.icon)
				.setPositiveButton(ntcTxt2, new NoOpClickListenerB(this))
				.show();

    	} else if (msg.arg1 == 502) {
    		
    		if (activity.titleBar != null && activity.titleBar.isShowing()) {
    			activity.titleBar.dismiss();
    		}
    		
    		// A null or empty reply only dismisses the dialog; this branch never re-enables
    		// clicks.
    		String result = (String) msg.obj;
    		
    		if (result != null && result.length() > 0) {
    			try {
					JSONObject jsonObject = new JSONObject(result);
					String errCode = jsonObject.getString("errCode");
					// errCode "NA" in any letter case proceeds without the invite code; any other
					// code shows a two-button dialog built from the reply's fields.
					if (errCode != null && errCode.length() > 0 && errCode.equalsIgnoreCase("NA")) {
						// 直接跳转支付确认页面
						intent.setClass(activity, PmPayConfirmChkActivity.class);
						activity.topage(intent, "OVERIDE");
						activity.finish();
					} else {
						// Each of the four keys must exist or getString throws and the catch only
						// prints it, so no dialog appears; an empty errDesc is swapped for the
						// local fallback text.
						String errDesc = jsonObject.getString("errDesc");
						String errTitle = jsonObject.getString("errTitle");
						String errPBTN = jsonObject.getString("errPositiveBtn");
						String errNBTN = jsonObject.getString("errNegativeBtn");
						errDesc = (errDesc == null || errDesc.length() <= 0) ? "错误码：未知\n错误原因：点击【忽略】不使用邀请码继续还款\n\t\t点击【重填】重新输入邀请码" : errDesc;
						// 没有错误描述时用本地的字符串
					
						new AlertDialog.Builder(activity)
							.setTitle(errTitle)
							.setMessage(errDesc)
							.setIcon(R.drawable.icon)
							.setPositiveButton(errPBTN, new PayConfirmClickListener(this))
							.setNegativeButton(errNBTN, new NoOpClickListenerC(this))
							.show();
					} 
				} catch (Exception e) {
					e.printStackTrace();
				}
    		}
    	}
	};

}
