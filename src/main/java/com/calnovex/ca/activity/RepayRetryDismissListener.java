/*
 * Positive button of UiHandler's server-error dialog for arg1 1011 replies; the click cancels the
 * dialog.
 */
package com.calnovex.ca.activity;

import android.content.DialogInterface;

class RepayRetryDismissListener implements DialogInterface.OnClickListener
{
   final UiHandler handler;

   RepayRetryDismissListener(UiHandler handler)
   {
      this.handler = handler;
   }

   public void onClick(DialogInterface dialog, int which)
   {
      dialog.cancel();
   }
}
