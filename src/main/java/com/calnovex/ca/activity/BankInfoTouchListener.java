/*
 * Gives pressed feedback on BankInfoActivity's rl_btn_4 layout by swapping its background while a
 * touch is down and restoring it on release or cancel.
 */
package com.calnovex.ca.activity;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

class BankInfoTouchListener implements View.OnTouchListener
{
   final BankInfoActivity activity;

   BankInfoTouchListener(BankInfoActivity activity)
   {
      this.activity = activity;
   }

   public boolean onTouch(View v, MotionEvent event)
   {
      // The layout is looked up again on every event from the activity's current view tree rather
      // than kept in a field.
      RelativeLayout rl = (RelativeLayout) activity.findViewById(R.id.rl_btn_4);

      if (event.getAction() == MotionEvent.ACTION_DOWN)
      {
         rl.setBackgroundResource(R.drawable.notification_bg2);
      } else if (event.getAction() == MotionEvent.ACTION_UP)
      {
         rl.setBackgroundResource(R.drawable.notification_bg);
      } else if (event.getAction() == MotionEvent.ACTION_CANCEL)
      {
         rl.setBackgroundResource(R.drawable.notification_bg);
      }
      // Returning false leaves the event unconsumed, so the view's own touch and click handling
      // still runs after the background swap.
      return false;
   }
}
