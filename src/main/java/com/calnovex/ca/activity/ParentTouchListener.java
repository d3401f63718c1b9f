/*
 * Sets the pmuserinfo background on the view three levels above the touched view, doing so on
 * touch down, touch up and cancel alike.
 */
package com.calnovex.ca.activity;

import android.view.MotionEvent;
import android.view.View;

// Sets the enclosing card's background on touch
class ParentTouchListener implements View.OnTouchListener {
    final PmUserInfoActivity activity;

    ParentTouchListener(PmUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            ((View) v.getParent().getParent().getParent())
                    .setBackgroundResource(R.drawable.pmuserinfo);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            ((View) v.getParent().getParent().getParent())
                    .setBackgroundResource(R.drawable.pmuserinfo);
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            ((View) v.getParent().getParent().getParent())
                    .setBackgroundResource(R.drawable.pmuserinfo);
        }
        // Returning false lets the touched view still receive its click.
        return false;
    }
}
