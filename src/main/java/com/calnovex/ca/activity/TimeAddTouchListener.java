package com.calnovex.ca.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * 按下借款天数的加号: 天数加一，再重算还款。
 */
class TimeAddTouchListener implements View.OnTouchListener {
    final KlIndexLogged logged;

    TimeAddTouchListener(KlIndexLogged logged) { this.logged = logged; }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN :
                logged.increaseDays(1);
                logged.refreshRepayment();
                break;
            default :
                break;
        }
        return false;
    }
}
