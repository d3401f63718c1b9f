/*
 * Feeds each progress report into KlIndexUnlog through subtractBorrowDays, then refreshes with
 * refreshRepayInfo.
 */
package com.calnovex.ca.activity;

import com.calnovex.app.util.ProgressListener;

class UnlogCallback implements ProgressListener {
    final KlIndexUnlog unlog;

    UnlogCallback(KlIndexUnlog unlog) { this.unlog = unlog; }

    @Override
    public void onProgress(int progress) {
        unlog.subtractBorrowDays(progress);
        unlog.refreshRepayInfo();
    }
}
