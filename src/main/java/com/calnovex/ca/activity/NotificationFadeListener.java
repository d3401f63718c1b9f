package com.calnovex.ca.activity;

import android.view.View;
import android.view.animation.Animation;

/**
 * 提示条停留结束后收起 (notification 隐藏)。
 */
class NotificationFadeListener implements Animation.AnimationListener {
    final KlVerifyBill verifyBill;

    NotificationFadeListener(KlVerifyBill verifyBill) { this.verifyBill = verifyBill; }

    public void onAnimationStart(Animation animation) {
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationEnd(Animation animation) {
        View notification = verifyBill.findViewById(R.id.notification);
        if (notification != null) {
            notification.setVisibility(View.GONE);
        }
    }
}
