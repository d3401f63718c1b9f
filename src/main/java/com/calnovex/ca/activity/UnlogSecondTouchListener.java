/*
 * Calls subtractBorrowDays(1) and refreshRepayInfo on KlIndexUnlog once per press; only
 * ACTION_DOWN acts, and returning false leaves the event to the view's own handling.
 */
package com.calnovex.ca.activity;

import android.view.MotionEvent;
import android.view.View;

class UnlogSecondTouchListener implements View.OnTouchListener {
    final KlIndexUnlog unlog;

    UnlogSecondTouchListener(KlIndexUnlog unlog) { this.unlog = unlog; }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN :
                unlog.subtractBorrowDays(1);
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
