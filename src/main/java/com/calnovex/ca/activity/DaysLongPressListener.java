package com.calnovex.ca.activity;

import com.calnovex.app.util.ProgressListener;

/**
 * 长按借款金额的加号 (borrowAddButton): 按进度增加金额，再重算还款。
 */
class DaysLongPressListener implements ProgressListener {
    final KlIndexLogged logged;

    DaysLongPressListener(KlIndexLogged logged) { this.logged = logged; }

    @Override
    public void onProgress(int progress) {
        logged.increaseAmount(progress);
        logged.refreshRepayment();
    }
}
