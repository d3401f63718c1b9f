/*
 * Positive button of UiHandler's server-error dialog for the agreement request (arg1 102); the
 * click cancels the dialog.
 */
package com.calnovex.ca.activity;

import android.content.DialogInterface;

class RepayErrorDismissListener implements DialogInterface.OnClickListener
{
   final UiHandler handler;

   RepayErrorDismissListener(UiHandler handler)
   {
      this.handler = handler;
   }

   public void onClick(DialogInterface dialog, int which)
   {
      dialog.cancel();
   }
}
