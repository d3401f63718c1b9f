/*
 * Swaps the background of the touched view's R.id.ol child to btn_act while pressed and back to
 * btn on release or cancel.
 */
package com.calnovex.ca.activity;

import android.view.MotionEvent;
import android.view.View;

class PlaceholderTouchListener implements View.OnTouchListener {

  final PmIndexActivity activity;

  PlaceholderTouchListener(PmIndexActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    if(event.getAction()==MotionEvent.ACTION_DOWN){
      v.findViewById(R.id.ol).setBackgroundResource(R.drawable.btn_act);
    } else if(event.getAction()==MotionEvent.ACTION_UP){
      v.findViewById(R.id.ol).setBackgroundResource(R.drawable.btn);
    } else if (event.getAction()==MotionEvent.ACTION_CANCEL){
      v.findViewById(R.id.ol).setBackgroundResource(R.drawable.btn);
    }
    // Returning false keeps the event unconsumed, so the click listener on the same view still
    // fires.
    return false;
  }

}
