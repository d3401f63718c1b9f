package com.calnovex.ca.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * 按下借款金额的减号: 金额减一，再重算还款。
 */
class AmountTouchListener implements View.OnTouchListener {
    final KlIndexLogged logged;

    AmountTouchListener(KlIndexLogged logged) { this.logged = logged; }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN :
                logged.decreaseAmount(1);
                logged.refreshRepayment();
                break;
            default :
                break;
        }
        return false;
    }
}
