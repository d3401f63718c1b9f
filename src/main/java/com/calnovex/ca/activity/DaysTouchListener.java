package com.calnovex.ca.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * 按下借款金额的加号 (borrowAddButton): 金额加一，再重算还款。
 */
class DaysTouchListener implements View.OnTouchListener {
    final KlIndexLogged logged;

    DaysTouchListener(KlIndexLogged logged) { this.logged = logged; }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN :
                logged.increaseAmount(1);
                logged.refreshRepayment();
                break;
            default :
                break;
        }
        return false;
    }
}
