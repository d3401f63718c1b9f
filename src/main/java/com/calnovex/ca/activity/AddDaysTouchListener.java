package com.calnovex.ca.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * 按下借款天数的加号: 天数加一，再重算还款。
 */
class AddDaysTouchListener implements View.OnTouchListener {
    final KlIndexUnlog unlog;

    AddDaysTouchListener(KlIndexUnlog unlog) { this.unlog = unlog; }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN :
                unlog.addBorrowDays(1);
                unlog.refreshRepayInfo();
                break;
            default :
                break;
        }
        return false;
    }
}
