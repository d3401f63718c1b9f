/*
 * Dialog button listener for KlSendInviteCodeActivity; the click cancels the dialog, which
 * dismisses it and fires any cancel listener.
 */
package com.calnovex.ca.activity;

import android.content.DialogInterface;

class InviteCancelListener implements DialogInterface.OnClickListener
{
   final KlSendInviteCodeActivity activity;

   InviteCancelListener(KlSendInviteCodeActivity activity)
   {
      this.activity = activity;
   }

   public void onClick(DialogInterface dialog, int which)
   {
      dialog.cancel();
   }
}
