/*
 * When the network check passes, saves "OU_LOGIN" as "true" and opens PmUserInfoActivityOld with
 * extra LOGINBTN set to 1. Otherwise it only shows the network tip. RepaySubmitClickListener later
 * resets the same OU_LOGIN key to an empty string.
 */
package com.calnovex.ca.activity;

import android.content.Intent;
import android.view.View;

import com.baidu.mobstat.StatService;

// Login/profile entry: tracks analytics and opens user info page
class LoginClickListener implements View.OnClickListener {
    final PmPayThurderActivity activity;

    LoginClickListener(PmPayThurderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!PmPayThurderActivity.chkNetWork()) {
            PmPayThurderActivity.setNetWorkTip(activity);
        } else {
            PmPayThurderActivity.prefsUtil.savePreference(activity,
                    "OU_LOGIN", "true");
            Intent intent = new Intent();
            // PayHandler's 7777 branch sends 2 under this key when it opens PmUserInfoActivity.
            intent.putExtra("LOGINBTN", 1);
            intent.setClass(activity,
                    PmUserInfoActivityOld.class);
            activity.topage(intent);
            // analytics event: opening login page
            StatService.onEvent(activity, "pol", "");
        }
    }
}
