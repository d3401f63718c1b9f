/*
 * Closes the no-reward tip from PayHandler's 40960 branch and sets errorDialog to null. That
 * branch has already cleared couponCode and rewardAmount.
 */
package com.calnovex.ca.activity;

import android.view.View;

// Dismisses tip dialog after no-reward response
class TipDismissListener implements View.OnClickListener {
    final PayHandler owner;

    TipDismissListener(PayHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.activity.errorDialog.dismiss();
        owner.activity.errorDialog = null;
    }
}
