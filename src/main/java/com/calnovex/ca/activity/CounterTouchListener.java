/*
 * Calls decreaseAmount(1) and updateRepaymentInfo on the counter once per press; only ACTION_DOWN
 * acts, so holding does not repeat, and returning false leaves the event to the view's own
 * handling.
 */
package com.calnovex.ca.activity;

import android.view.MotionEvent;
import android.view.View;

class CounterTouchListener implements View.OnTouchListener {
    final KlInterestCounter counter;

    CounterTouchListener(KlInterestCounter counter) { this.counter = counter; }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN :
                counter.decreaseAmount(1);
                counter.updateRepaymentInfo();
                break;
            case MotionEvent.ACTION_UP :
                break;
            default :
                break;
        }
        return false;
    }
}
