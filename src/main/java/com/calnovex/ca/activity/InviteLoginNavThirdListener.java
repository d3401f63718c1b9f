/*
 * Dialog button listener that moves the invite screen to login: pmDataInit runs, OU_LOGIN is saved
 * as true, and PmUserInfoActivityOld starts with extras LOGINBTN 1 and inviteShortcut true.
 */
package com.calnovex.ca.activity;

import android.content.DialogInterface;
import android.content.Intent;

class InviteLoginNavThirdListener implements DialogInterface.OnClickListener
{
   final KlSendInviteCodeActivity activity;

   InviteLoginNavThirdListener(KlSendInviteCodeActivity activity)
   {
      this.activity = activity;
   }

   public void onClick(DialogInterface dialog, int arg1)
   {
      activity.pmDataInit();
      PrefsUtil.savePreference(activity, "OU_LOGIN", "true");
      Intent intent = new Intent();
      intent.putExtra("LOGINBTN", 1);
      intent.setClass(activity, com.calnovex.ca.activity.PmUserInfoActivityOld.class);
      intent.putExtra("inviteShortcut", true);
      activity.startActivity(intent);
   }
}
