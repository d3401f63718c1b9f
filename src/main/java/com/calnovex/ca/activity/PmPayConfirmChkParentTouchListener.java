/*
 * Gives pressed feedback to the view two levels above the touched one, but only while
 * canRequestCode is true, so the resend area keeps its look during the countdown.
 */
package com.calnovex.ca.activity;

import android.view.MotionEvent;
import android.view.View;

class PmPayConfirmChkParentTouchListener implements View.OnTouchListener {

  final PmPayConfirmChkActivity activity;

  PmPayConfirmChkParentTouchListener(PmPayConfirmChkActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    if (activity.canRequestCode) {
      if(event.getAction()==MotionEvent.ACTION_DOWN){
        ((View)v.getParent().getParent()).setBackgroundResource(R.drawable.pm_payconfirm_chk_act);
      } else if(event.getAction()==MotionEvent.ACTION_UP){
        ((View)v.getParent().getParent()).setBackgroundResource(R.drawable.pm_payconfirm_chk);
      } else if (event.getAction()==MotionEvent.ACTION_CANCEL){
        ((View)v.getParent().getParent()).setBackgroundResource(R.drawable.pm_payconfirm_chk);
      }
    }
    // Returning false lets the gesture still reach the view's click listener.
    return false;
  }

}
