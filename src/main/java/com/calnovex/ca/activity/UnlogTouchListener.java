/*
 * Calls addBorrowAmount(1) and refreshRepayInfo on KlIndexUnlog once per press; only ACTION_DOWN
 * acts, and returning false leaves the event to the view.
 */
package com.calnovex.ca.activity;

import android.view.MotionEvent;
import android.view.View;

class UnlogTouchListener implements View.OnTouchListener {
    final KlIndexUnlog unlog;

    UnlogTouchListener(KlIndexUnlog unlog) { this.unlog = unlog; }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN :
                unlog.addBorrowAmount(1);
                unlog.refreshRepayInfo();
                break;
            case MotionEvent.ACTION_UP :
                break;
            default :
                break;
        }
        return false;
    }
}
