/*
 * On each content change, reads the first row of the SMS inbox, pulls a confirmation code from its
 * body and sends it to the two BaseActivity handlers. It then broadcasts the "SMS_CHECK_USER_BANK"
 * action whether or not a code was found. onChange runs only once the observer is registered with
 * a ContentResolver.
 */
package com.calnovex.ca.receiver;

import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.calnovex.ca.activity.BaseActivity;

public class SMSContent extends ContentObserver{
	Context con;
	public SMSContent(Handler handler,Context context) {
		super(handler);
		con = context;
	}

	@Override
 	public void onChange(boolean selfChange) {
         autoFillSMSCode();
         Intent intent = new Intent();
         intent.setAction("SMS_CHECK_USER_BANK");
         con.sendBroadcast(intent);
 	}
	
	void autoFillSMSCode() {
	    Uri uriSMSURI = Uri.parse("content://sms/inbox");
	    Cursor cur = con.getContentResolver().query(uriSMSURI, null,null,null,null);
	    // Only the first row of the query result is examined; with no sort order given, row order
	    // is the provider's default.
	    if (cur.moveToNext()) {
	        StringBuilder smsBuilder = new StringBuilder();
	        String sBody = cur.getString(cur.getColumnIndex("body"));
	        String code = getSMSCode(sBody);
	        // An empty code means the body lacked the required keywords, so no message is sent.
	        if (code.length() > 0) {
	            if (BaseActivity.pm_pcc_h != null) {
	            	Message m = BaseActivity.pm_pcc_h.obtainMessage();
	            	// Each non-null handler gets its own Message carrying the same fixed arg1
	            	// value and the code string as obj.
	            	m.arg1 = 0xABCD;
	            	m.obj = code;
	            	BaseActivity.pm_pcc_h.sendMessage(m);
	            }
	            if (BaseActivity.pm_uic_h != null) {
	            	Message m = BaseActivity.pm_uic_h.obtainMessage();
	            	m.arg1 = 0xABCD;
	            	m.obj = code;
	            	BaseActivity.pm_uic_h.sendMessage(m);
	            }
	        }
	    }
	    cur.close();
	}

	String getSMSCode(String smsBody) {
	    // Both keywords must be present; then every non-digit is stripped, so all digits in the
	    // body are joined, e.g. "code 4821, valid 5 min" gives "48215".
	    if (smsBody.contains("卡小二") && smsBody.contains("确认码")) {
	        String code = smsBody.replaceAll("\\D", "");
	        return code;
	    }
	    return "";
	}
}
