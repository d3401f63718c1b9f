package com.calnovex.ca.activity;

import com.calnovex.app.util.ProgressListener;

/**
 * 长按借款天数的减号: 按进度减少天数，再重算还款。
 */
class TimeDecreaseLongPressListener implements ProgressListener {
    final KlIndexLogged logged;

    TimeDecreaseLongPressListener(KlIndexLogged logged) { this.logged = logged; }

    @Override
    public void onProgress(int progress) {
        logged.decreaseDays(progress);
        logged.refreshRepayment();
    }
}
