package com.calnovex.ca.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * 按下借款天数的减号: 天数减一，再重算还款。
 */
class TimeDecreaseTouchListener implements View.OnTouchListener {
    final KlIndexLogged logged;

    TimeDecreaseTouchListener(KlIndexLogged logged) { this.logged = logged; }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN :
                logged.decreaseDays(1);
                logged.refreshRepayment();
                break;
            default :
                break;
        }
        return false;
    }
}
