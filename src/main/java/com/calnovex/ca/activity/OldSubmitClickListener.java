/*
 * Validates name, ID number, mobile and the agreement flag from the older form, gathering every
 * problem into one alert. With no problems it saves the three inputs to preferences and the shared
 * pmData, then shows the progress dialog and starts the background request. Without network it
 * only shows the network tip.
 */
package com.calnovex.ca.activity;

import android.view.View;

import com.calnovex.ca.view.MessageDialog;
import com.calnovex.app.util.IdCardValidator;
import com.calnovex.app.util.PaymentRequestTask;

class OldSubmitClickListener implements View.OnClickListener {
	final PmUserInfoActivityOld activity;

	OldSubmitClickListener(PmUserInfoActivityOld activity_) {
		this.activity = activity_;
	}

	@Override
	public void onClick(View v) {
		if (!PmUserInfoActivityOld.chkNetWork()){
			PmUserInfoActivityOld.setNetWorkTip(activity);
		} else {
			activity.titleBar = new MessageDialog(activity, R.style.Kxe_dialog, "正在与服务器通讯...");
			activity.titleBar.setCanceledOnTouchOutside(false);
		    String pmName = PmUserInfoActivityOld.views.nameText.getText().toString();
		    String pmId = PmUserInfoActivityOld.views.idNumberText.getText().toString();
		    String pmMb = PmUserInfoActivityOld.views.mobileText.getText().toString();
		    IdCardValidator idc = new IdCardValidator(pmId);

		    String errMsg = "";
    		 // Checks run independently so all errors are listed together, e.g. an empty name plus
    		 // a 10-digit mobile gives two lines; the mobile is judged by its length of 11 alone.
    		 if( pmName.length() == 0 ) { errMsg += "请填写姓名\n"; }
    		 if( pmId.length()   == 0 ) { errMsg += "请填写身份证号码\n"; } 
    		 else { if ( !idc.isValid()) {errMsg += "身份证号码非法\n";} } 
    		 if( pmMb.length()   == 0 ) { errMsg += "请填写手机号码\n"; } 
    		 else {if ( pmMb.length() != 11) {errMsg += "手机号码非法\n";}}
    		 if( !PmUserInfoActivityOld.enabled ) { errMsg += "请同意《还款业务条款》"; }
		    if( errMsg.length() > 0 ) {
		    	PaymentService.showAlert(PmUserInfoActivityOld.context, errMsg);
		    } else {
		    	PmUserInfoActivityOld.prefs.savePreference(activity, "PM_NAME", pmName);
		    	PmUserInfoActivityOld.prefs.savePreference(activity, "PM_ID", pmId);
		    	PmUserInfoActivityOld.prefs.savePreference(activity, "PM_MB", pmMb);
		    	
		    	PmUserInfoActivityOld.pmData.name = pmName;
		    	PmUserInfoActivityOld.pmData.id = pmId;
		    	PmUserInfoActivityOld.pmData.mb = pmMb;
		    	
		    	// Preferences and pmData are written before the click guard, so a tap blocked by
		    	// the guard still updates them but sends no request.
		    	if (activity.canClick()) {
					activity.disableClick();
			        activity.titleBar.show();
					Thread t = new Thread(new PaymentRequestTask("HUKPOLD", PmUserInfoActivityOld.pmData));
					t.start();
				}
		    }
		}
	}
}
