package com.calnovex.ca.activity;

import android.view.View;
import android.view.animation.Animation;

/**
 * 账单验证页的底层 (rootViewbk) 滑动结束后收起它。
 */
class SlideOutListener implements Animation.AnimationListener {
    final VerifyBillHandler handler;

    SlideOutListener(VerifyBillHandler handler) { this.handler = handler; }

    public void onAnimationStart(Animation animation) {
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationEnd(Animation animation) {
        View view = handler.verifyBill.findViewById(R.id.rootViewbk);
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }
}
