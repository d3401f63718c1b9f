/*
 * Button listener for InviteCodeHandler's case-4 error dialog; the empty onClick leaves only the
 * dialog's default dismissal.
 */
package com.calnovex.ca.activity;

import android.content.DialogInterface;

class InviteEmptyListener implements DialogInterface.OnClickListener
{
   final InviteCodeHandler handler;

   InviteEmptyListener(InviteCodeHandler inviteCodeHandler)
   {
      handler = inviteCodeHandler;
   }

   public void onClick(DialogInterface dialog, int which)
   {
   }
}
