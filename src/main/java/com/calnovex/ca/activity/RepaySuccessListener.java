/*
 * Confirm button of the repayment-success alert: it returns to KlIndexLogged through the
 * activity's topage and then calls KlLoanHistory.clearActivityButIndexLogged.
 */
package com.calnovex.ca.activity;

import android.content.DialogInterface;
import android.content.Intent;

class RepaySuccessListener implements DialogInterface.OnClickListener
{
   final UiHandler handler;

   RepaySuccessListener(UiHandler handler)
   {
      this.handler = handler;
   }

   public void onClick(DialogInterface dialog, int which)
   {
      Intent newIntent = new Intent();

      newIntent.setClass(handler.activity, KlIndexLogged.class);
      // CLEAR_TOP closes the activities above an existing KlIndexLogged in the task instead of
      // stacking a new copy on top.
      newIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      handler.activity.topage(newIntent);

      KlLoanHistory.clearActivityButIndexLogged();
   }
}
