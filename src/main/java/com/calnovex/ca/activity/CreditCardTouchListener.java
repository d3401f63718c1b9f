/*
 * Gives the R.id.ol child of a touched row pressed feedback: the pm_cdpair_act background on
 * press, pm_cdpair again on release or cancel.
 */
package com.calnovex.ca.activity;

import android.view.MotionEvent;
import android.view.View;

class CreditCardTouchListener implements View.OnTouchListener {

  final PmIndexActivity activity;

  CreditCardTouchListener(PmIndexActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    if(event.getAction()==MotionEvent.ACTION_DOWN){
      v.findViewById(R.id.ol).setBackgroundResource(R.drawable.pm_cdpair_act);
    } else if(event.getAction()==MotionEvent.ACTION_UP){
      v.findViewById(R.id.ol).setBackgroundResource(R.drawable.pm_cdpair);
    } else if (event.getAction()==MotionEvent.ACTION_CANCEL){
      v.findViewById(R.id.ol).setBackgroundResource(R.drawable.pm_cdpair);
    }
    // Returning false leaves the event unconsumed, so the view's click listener still receives the
    // tap.
    return false;
  }

}
