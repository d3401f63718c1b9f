/*
 * Posts a message with arg1 1 to BaseActivity.main_h when an animation ends, unless
 * BankInfoActivity.IS_MAIN_SUICIDE is set or the handler is still null; start and repeat events do
 * nothing.
 */
package com.calnovex.ca.activity;

import android.os.Message;
import android.view.animation.Animation;

class BankInfoAnimationListener implements Animation.AnimationListener {
    final BankInfoActivity activity;

    BankInfoAnimationListener(BankInfoActivity activity) { this.activity = activity; }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (!BankInfoActivity.IS_MAIN_SUICIDE && BaseActivity.main_h != null){
            Message msg = BaseActivity.main_h.obtainMessage();
            msg.arg1 = 1;
            BaseActivity.main_h.sendMessage(msg);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) { }

    @Override
    public void onAnimationStart(Animation animation) { }
}
