/*
 * Changes the background of the touched view's R.id.ol child: btn_act while the finger is down,
 * btn after release or cancel.
 */
package com.calnovex.ca.activity;

import android.view.MotionEvent;
import android.view.View;

class RecordTouchListener implements View.OnTouchListener {

  final PmIndexActivity activity;

  RecordTouchListener(PmIndexActivity activity) {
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
    // Returning false lets the same gesture still produce a click on the view.
    return false;
  }

}
