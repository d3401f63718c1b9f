/*
 * Each tap flips the static PmUserInfoActivity.enabled and shows "K" when it is on or empty text
 * when it is off. Because the flag is static, every instance shares it. The clicked view must be a
 * TextView.
 */
package com.calnovex.ca.activity;

import android.view.View;
import android.widget.TextView;

// Toggles the check glyph and the shared flag
class ToggleClickListener implements View.OnClickListener {
    final PmUserInfoActivity activity;

    ToggleClickListener(PmUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (PmUserInfoActivity.enabled) {
            ((TextView) v).setText("");
            PmUserInfoActivity.enabled = false;
        } else {
            ((TextView) v).setText("K");
            PmUserInfoActivity.enabled = true;
        }
    }
}
