/*
 * Negative button of UiHandler's download-choice dialog; the empty onClick leaves only the
 * dialog's default dismissal.
 */
package com.calnovex.ca.activity;

import android.content.DialogInterface;

class CancelEmptyListener implements DialogInterface.OnClickListener
{
   final UiHandler handler;

   CancelEmptyListener(UiHandler handler)
   {
      this.handler = handler;
   }

   public void onClick(DialogInterface dialog, int which)
   {
   }
}
