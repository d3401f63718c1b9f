/*
 * Gives a pressed look to a button by switching its background to btn_act on ACTION_DOWN and back
 * to btn on ACTION_UP or ACTION_CANCEL.
 */
package com.calnovex.ca.activity;

import android.view.MotionEvent;
import android.view.View;

// Toggles button background on press/release for visual feedback
class ButtonTouchListener implements View.OnTouchListener {
    final PmUserInfoActivity activity;

    ButtonTouchListener(PmUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            v.setBackgroundResource(R.drawable.btn_act);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            v.setBackgroundResource(R.drawable.btn);
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            v.setBackgroundResource(R.drawable.btn);
        }
        // Returning false leaves the event unconsumed, so the view's own click handling still runs
        // after the background change.
        return false;
    }
}
