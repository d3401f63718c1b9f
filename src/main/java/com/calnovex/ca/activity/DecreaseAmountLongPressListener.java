package com.calnovex.ca.activity;

import com.calnovex.app.util.ProgressListener;

/**
 * 长按借款金额的减号: 按进度减少金额，再重算还款。
 */
class DecreaseAmountLongPressListener implements ProgressListener {
    final KlIndexUnlog unlog;

    DecreaseAmountLongPressListener(KlIndexUnlog unlog) { this.unlog = unlog; }

    @Override
    public void onProgress(int progress) {
        unlog.subtractBorrowAmount(progress);
        unlog.refreshRepayInfo();
    }
}
