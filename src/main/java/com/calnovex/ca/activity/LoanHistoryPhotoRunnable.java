package com.calnovex.ca.activity;

import android.os.Message;

import com.calnovex.app.util.BitmapLoader;
import com.calnovex.ca.billing.DataManager;

class LoanHistoryPhotoRunnable implements Runnable {
    final KlLoanHistory history;

    LoanHistoryPhotoRunnable(KlLoanHistory history) { this.history = history; }

    /**
     * The bitmap is kept as "userphoto" for the screens that show it; arg1 54 is sent to sms_h
     * once getBitmap returns. sms_h must already be set.
     */
    @Override
    public void run() {
        String url = PrefsUtil.getString(history, "USER_PHOTO");
        DataManager.putBitmap("userphoto", BitmapLoader.getBitmap(url));
        Message msg = BaseActivity.sms_h.obtainMessage();
        msg.arg1 = 54;
        BaseActivity.sms_h.sendMessage(msg);
    }
}
