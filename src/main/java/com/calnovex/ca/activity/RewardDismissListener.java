/*
 * Closes the reward dialog from PayHandler's 40960 branch and sets errorDialog to null.
 * sendingCoupon and rewardAmount keep the values that branch set.
 */
package com.calnovex.ca.activity;

import android.view.View;

// Confirms reward and dismisses
class RewardDismissListener implements View.OnClickListener {
    final PayHandler owner;

    RewardDismissListener(PayHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.activity.errorDialog.dismiss();
        owner.activity.errorDialog = null;
    }
}
