package com.calnovex.ca.activity;

import com.calnovex.app.util.ProgressListener;

/**
 * 长按借款金额的加号: 按进度增加金额，再重算还款。
 */
class AddAmountLongPressListener implements ProgressListener {
    final KlIndexUnlog unlog;

    AddAmountLongPressListener(KlIndexUnlog unlog) { this.unlog = unlog; }

    @Override
    public void onProgress(int progress) {
        unlog.addBorrowAmount(progress);
        unlog.refreshRepayInfo();
    }
}
