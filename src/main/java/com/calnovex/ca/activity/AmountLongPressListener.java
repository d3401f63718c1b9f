package com.calnovex.ca.activity;

import com.calnovex.app.util.ProgressListener;

/**
 * 长按借款金额的减号: 按进度减少金额，再重算还款。
 */
class AmountLongPressListener implements ProgressListener {
    final KlIndexLogged logged;

    AmountLongPressListener(KlIndexLogged logged) { this.logged = logged; }

    @Override
    public void onProgress(int progress) {
        logged.decreaseAmount(progress);
        logged.refreshRepayment();
    }
}
