/*
 * Feeds each progress report into KlInterestCounter by passing it to increaseAmount, then
 * refreshes through updateRepaymentInfo.
 */
package com.calnovex.ca.activity;

import com.calnovex.app.util.ProgressListener;

class CounterSecondCallback implements ProgressListener {
    final KlInterestCounter counter;

    CounterSecondCallback(KlInterestCounter counter) { this.counter = counter; }

    @Override
    public void onProgress(int progress) {
        counter.increaseAmount(progress);
        counter.updateRepaymentInfo();
    }
}
