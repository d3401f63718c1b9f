/*
 * Dialog button listener that dismisses the dialog without the cancel step, so no cancel listener
 * fires; it keeps the activity it was built with.
 */
package com.calnovex.ca.activity;

import android.content.DialogInterface;

class InviteDismissListener implements DialogInterface.OnClickListener
{
   final KlSendInviteCodeActivity activity;

   InviteDismissListener(KlSendInviteCodeActivity activity)
   {
      this.activity = activity;
   }

   public void onClick(DialogInterface dialog, int which)
   {
      dialog.dismiss();
   }
}
