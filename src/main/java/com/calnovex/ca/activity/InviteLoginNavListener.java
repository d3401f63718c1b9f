/*
 * Dialog button listener leading from KlSendInviteCodeActivity to login: it calls pmDataInit,
 * stores OU_LOGIN true, then opens PmUserInfoActivityOld carrying LOGINBTN 1 and inviteShortcut
 * true.
 */
package com.calnovex.ca.activity;

import android.content.DialogInterface;
import android.content.Intent;

class InviteLoginNavListener implements DialogInterface.OnClickListener
{
   final KlSendInviteCodeActivity activity;

   InviteLoginNavListener(KlSendInviteCodeActivity activity)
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
