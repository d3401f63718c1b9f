package com.calnovex.ca.activity;

import com.calnovex.app.util.ProgressListener;

/**
 * 长按借款天数的加号: 按进度增加天数，再重算还款。
 */
class TimeAddLongPressListener implements ProgressListener {
    final KlIndexLogged logged;

    TimeAddLongPressListener(KlIndexLogged logged) { this.logged = logged; }

    @Override
    public void onProgress(int progress) {
        logged.increaseDays(progress);
        logged.refreshRepayment();
    }
}
