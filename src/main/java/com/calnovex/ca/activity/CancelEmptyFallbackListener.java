/*
 * Negative button of UiHandler's already-downloaded dialog; the empty onClick leaves only the
 * dialog's built-in dismissal.
 */
package com.calnovex.ca.activity;

import android.content.DialogInterface;

class CancelEmptyFallbackListener implements DialogInterface.OnClickListener
{
   final UiHandler handler;

   CancelEmptyFallbackListener(UiHandler handler)
   {
      this.handler = handler;
   }

   public void onClick(DialogInterface dialog, int which)
   {
   }
}
