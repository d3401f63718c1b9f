package com.calnovex.ca.activity;

import android.os.Message;
import android.view.animation.Animation;

/**
 * 提示条滑入结束后，通知账单验证页的 handler (arg1 966) 让它停留片刻再收起。
 */
class NotificationHideListener implements Animation.AnimationListener {
    final KlVerifyBill verifyBill;

    NotificationHideListener(KlVerifyBill verifyBill) { this.verifyBill = verifyBill; }

    public void onAnimationStart(Animation animation) {
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationEnd(Animation animation) {
        Message m = BaseActivity.kl_credit_verify_h.obtainMessage();
        m.arg1 = 966;
        BaseActivity.kl_credit_verify_h.sendMessage(m);
    }
}
