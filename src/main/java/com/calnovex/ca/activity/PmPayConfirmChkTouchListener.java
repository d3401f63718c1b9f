/*
 * Swaps the touched view's own background to btn_act on press and back to btn on release or
 * cancel.
 */
package com.calnovex.ca.activity;

import android.view.MotionEvent;
import android.view.View;

class PmPayConfirmChkTouchListener implements View.OnTouchListener {

  final PmPayConfirmChkActivity activity;

  PmPayConfirmChkTouchListener(PmPayConfirmChkActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    if(event.getAction()==MotionEvent.ACTION_DOWN){
      v.setBackgroundResource(R.drawable.btn_act);
    } else if(event.getAction()==MotionEvent.ACTION_UP){
      v.setBackgroundResource(R.drawable.btn);
    } else if (event.getAction()==MotionEvent.ACTION_CANCEL){
      v.setBackgroundResource(R.drawable.btn);
    }
    // Returning false leaves the event to later handlers, including the click listener.
    return false;
  }

}
