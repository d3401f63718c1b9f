/*
 * Validates the newer form's name, ID number, mobile, agreement flag and optional invite code,
 * listing all problems in one alert. When valid it saves name, ID and mobile to preferences,
 * copies all four values into the shared pmData, and starts the background request behind the
 * progress dialog, guarded against double taps. Without network it only shows the network tip.
 */
package com.calnovex.ca.activity;

import android.util.Log;
import android.view.View;

import com.calnovex.ca.view.MessageDialog;
import com.calnovex.app.util.IdCardValidator;
import com.calnovex.app.util.PaymentRequestTask;

class SubmitClickListener implements View.OnClickListener {
	final PmUserInfoActivity activity;

	SubmitClickListener(PmUserInfoActivity activity_) {
		this.activity = activity_;
	}

	@Override
	public void onClick(View v) {
		if (!PmUserInfoActivity.chkNetWork()){
			PmUserInfoActivity.setNetWorkTip(activity);
		} else {

			activity.titleBar = new MessageDialog(activity, R.style.Kxe_dialog, "正在与服务器通讯...");
			activity.titleBar.setCanceledOnTouchOutside(false);
		    String pmName = PmUserInfoActivity.views.nameText.getText().toString();
		    String pmId = PmUserInfoActivity.views.idNumberText.getText().toString();
		    String pmMb = PmUserInfoActivity.views.mobileText.getText().toString();
		    String pmInviteCode = PmUserInfoActivity.views.inviteCodeInput.getText().toString() == null ? "" : PmUserInfoActivity.views.inviteCodeInput.getText().toString();
		    IdCardValidator idc = new IdCardValidator(pmId);
            // Logs only the ID's length at error level to trace validation; the ID text itself is
            // not logged.
            Log.e("PMUI","ID length = "+ pmId.length());
		    String errMsg = "";
    		 if( pmName.length() == 0 ) { errMsg += "请填写姓名\n"; }
    		 if( pmId.length()   == 0 ) { errMsg += "请填写身份证号码\n"; } 
    		 else { if ( !idc.isValid()) {
    			 Log.e("PMUI","ID Validate = false");
    			 errMsg += "身份证号码非法\n";
    		 } } 
    		 if( pmMb.length()   == 0 ) { errMsg += "请填写手机号码\n"; } 
    		 else {if ( pmMb.length() != 11) {errMsg += "手机号码非法\n";}}
    		 if( !PmUserInfoActivity.enabled ) { errMsg += "请同意《还款业务条款》\n"; }
    		 // The invite code is optional: empty passes, lengths 1 to 3 or above 30 fail, so
    		 // "abc" fails and "abcd" passes; only the length is checked.
    		 if( (pmInviteCode.length() > 0 && pmInviteCode.length() < 4) || pmInviteCode.length() > 30) { errMsg += "邀请码应该是4-30位的数字字母组合\n"; }
		    if( errMsg.length() > 0 ) {
		    	PaymentService.showAlert(PmUserInfoActivity.context, errMsg);
		    } else {
		    	
		    	PmUserInfoActivity.prefs.savePreference(activity, "PM_NAME", pmName);
		    	PmUserInfoActivity.prefs.savePreference(activity, "PM_ID", pmId);
		    	PmUserInfoActivity.prefs.savePreference(activity, "PM_MB", pmMb);
		    	
		    	PmUserInfoActivity.pmData.name = pmName;
		    	PmUserInfoActivity.pmData.id = pmId;
		    	PmUserInfoActivity.pmData.mb = pmMb;
		    	// The invite code goes into pmData but not preferences; PmUserInfoHandler reads it
		    	// to decide whether to send it in a second request.
		    	PmUserInfoActivity.pmData.invite_code = pmInviteCode;

		    	if (activity.canClick()) {
					activity.disableClick();
			        activity.titleBar.show();
					Thread t = new Thread(new PaymentRequestTask("HUKP", PmUserInfoActivity.pmData));
					t.start();
				}
		    	
		    }
		}
	}
}
