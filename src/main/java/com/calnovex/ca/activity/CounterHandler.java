/*
 * Chooses the screen that follows KlInterestCounter when it receives a message with arg1 100,
 * after dismissing any showing loading dialog. When BaseActivity.HAS_TO_PAY is set it opens
 * KlLoanHistory. Otherwise a saved draft under a day old resumes in KlDraft, and every other case
 * opens KlIndexLogged or KlIndexUnlog with the counter's balance and days set to 30. Messages with
 * any other arg1 are ignored.
 */
package com.calnovex.ca.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.calnovex.app.util.PreferenceStore;

public class CounterHandler extends Handler {
    final KlInterestCounter counter;

    /**
     * handleMessage runs on the thread of the given Looper, which must be the UI thread because
     * the handler dismisses a dialog and starts screens.
     */
    CounterHandler(KlInterestCounter counter, Looper l) {
        super(l);
        this.counter = counter;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.arg1 == 100) {
            if (counter.loadingDialog != null && counter.loadingDialog.isShowing()) { counter.loadingDialog.dismiss(); }
            if (BaseActivity.HAS_TO_PAY) {
                Intent followUpIntent = new Intent();
                followUpIntent.setClass(counter, KlLoanHistory.class);
                counter.topage(followUpIntent);
            } else {
                // A draft exists while getDraftFp is non-empty; LoanConfirmHandler sets it to an
                // empty string once a loan request replies.
                if (PreferenceStore.getDraftFp() != null && PreferenceStore.getDraftFp().length() > 0) { // usr has draft
                    // 24 * 60 * 60 * 1000 is 86,400,000 ms, one day; a draft saved 25 hours ago
                    // gives 90,000,000 ms elapsed and counts as expired.
                    if (System.currentTimeMillis() - PreferenceStore.getDraftSaveTime() > 24 * 60 * 60 * 1000L) { // draft out of time
                        // With an expired draft only isOldUser picks the page; unlike the no-draft
                        // branch, the stored ID card is not checked.
                        if (PreferenceStore.isOldUser()) {
                            Intent followUpIntent = new Intent();
                            followUpIntent.putExtra("balance", counter.balance);
                            followUpIntent.putExtra("days", 30);
                            followUpIntent.setClass(counter, KlIndexLogged.class);
                            counter.topage(followUpIntent);
                        } else {
                            Intent followUpIntent = new Intent();
                            followUpIntent.putExtra("balance", counter.balance);
                            followUpIntent.putExtra("days", 30);
                            followUpIntent.setClass(counter, KlIndexUnlog.class);
                            counter.topage(followUpIntent);
                        }
                    } else { // draft in time
                        Intent followUpIntent = new Intent();
                        followUpIntent.setClass(counter, KlDraft.class);
                        counter.topage(followUpIntent);
                    }
                } else { // no draft
                    if (PreferenceStore.isOldUser() && PreferenceStore.getIdCard() != null && PreferenceStore.getIdCard().length() > 0) {
                        Intent followUpIntent = new Intent();
                        followUpIntent.putExtra("balance", counter.balance);
                        followUpIntent.putExtra("days", 30);
                        followUpIntent.setClass(counter, KlIndexLogged.class);
                        counter.topage(followUpIntent);
                    } else {
                        Intent followUpIntent = new Intent();
                        followUpIntent.putExtra("balance", counter.balance);
                        followUpIntent.putExtra("days", 30);
                        followUpIntent.setClass(counter, KlIndexUnlog.class);
                        counter.topage(followUpIntent);
                    }
                }
            }
        }
    }
}
