/*
 * Feeds each progress report into KlInterestCounter by passing it to decreaseAmount, then
 * refreshes through updateRepaymentInfo.
 */
package com.calnovex.ca.activity;

import com.calnovex.app.util.ProgressListener;

class CounterCallback implements ProgressListener {
    final KlInterestCounter counter;

    CounterCallback(KlInterestCounter counter) { this.counter = counter; }

    @Override
    public void onProgress(int progress) {
        counter.decreaseAmount(progress);
        counter.updateRepaymentInfo();
    }
}
