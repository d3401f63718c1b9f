/*
 * Loads the photo whose URL is stored under USER_PHOTO, then, once getBitmap returns, posts arg1
 * 54 to BaseActivity.sms_h, which must already be set.
 */
package com.calnovex.ca.activity;

import android.os.Message;

import com.calnovex.app.util.BitmapLoader;

class LoanConfirmPhotoRunnable implements Runnable {
    final KlLoanConfirm confirm;

    LoanConfirmPhotoRunnable(KlLoanConfirm confirm) { this.confirm = confirm; }

    @Override
    public void run() {
        String url = PrefsUtil.getString(confirm, "USER_PHOTO");
        BitmapLoader.getBitmap(url);
        Message msg = BaseActivity.sms_h.obtainMessage();
        msg.arg1 = 54;
        BaseActivity.sms_h.sendMessage(msg);
    }
}
