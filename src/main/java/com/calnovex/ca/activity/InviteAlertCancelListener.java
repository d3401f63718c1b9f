/*
 * Positive button of InviteCodeHandler's connection-failure alert; the click cancels the dialog,
 * which dismisses it and fires any cancel listener.
 */
package com.calnovex.ca.activity;

import android.content.DialogInterface;

class InviteAlertCancelListener implements DialogInterface.OnClickListener
{
   final InviteCodeHandler handler;

   InviteAlertCancelListener(InviteCodeHandler inviteCodeHandler)
   {
      handler = inviteCodeHandler;
   }

   public void onClick(DialogInterface dialog, int which)
   {
      dialog.cancel();
   }
}
