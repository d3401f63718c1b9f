/*
 * Positive button of InviteCodeHandler's case-3 server-error dialog; the click cancels the dialog,
 * dismissing it and firing any cancel listener.
 */
package com.calnovex.ca.activity;

import android.content.DialogInterface;

class InviteErrorCancelListener implements DialogInterface.OnClickListener
{
   final InviteCodeHandler handler;

   InviteErrorCancelListener(InviteCodeHandler inviteCodeHandler)
   {
      handler = inviteCodeHandler;
   }

   public void onClick(DialogInterface dialog, int which)
   {
      dialog.cancel();
   }
}
