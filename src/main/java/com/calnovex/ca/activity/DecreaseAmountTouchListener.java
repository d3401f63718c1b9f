package com.calnovex.ca.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * 按下借款金额的减号: 金额减一，再重算还款。
 */
class DecreaseAmountTouchListener implements View.OnTouchListener {
    final KlIndexUnlog unlog;

    DecreaseAmountTouchListener(KlIndexUnlog unlog) { this.unlog = unlog; }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN :
                unlog.subtractBorrowAmount(1);
                unlog.refreshRepayInfo();
                break;
            default :
                break;
        }
        return false;
    }
}
