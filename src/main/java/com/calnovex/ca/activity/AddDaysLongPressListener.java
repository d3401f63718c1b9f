package com.calnovex.ca.activity;

import com.calnovex.app.util.ProgressListener;

/**
 * 长按借款天数的加号: 按进度增加天数，再重算还款。
 */
class AddDaysLongPressListener implements ProgressListener {
    final KlIndexUnlog unlog;

    AddDaysLongPressListener(KlIndexUnlog unlog) { this.unlog = unlog; }

    @Override
    public void onProgress(int progress) {
        unlog.addBorrowDays(progress);
        unlog.refreshRepayInfo();
    }
}
