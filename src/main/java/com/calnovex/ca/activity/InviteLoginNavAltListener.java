/*
 * Dialog button listener that sends the user from the invite screen to login: it runs pmDataInit,
 * saves OU_LOGIN as true, then starts PmUserInfoActivityOld with LOGINBTN 1 and inviteShortcut
 * true.
 */
package com.calnovex.ca.activity;

import android.content.DialogInterface;
import android.content.Intent;

class InviteLoginNavAltListener implements DialogInterface.OnClickListener
{
   final KlSendInviteCodeActivity activity;

   InviteLoginNavAltListener(KlSendInviteCodeActivity activity)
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
