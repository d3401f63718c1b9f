/*
 * Positive button of UiHandler's server-error dialog for a repay request (arg1 100); the click
 * cancels the dialog.
 */
package com.calnovex.ca.activity;

import android.content.DialogInterface;

class RepayDismissListener implements DialogInterface.OnClickListener
{
   final UiHandler handler;

   RepayDismissListener(UiHandler handler)
   {
      this.handler = handler;
   }

   public void onClick(DialogInterface dialog, int which)
   {
      dialog.cancel();
   }
}
