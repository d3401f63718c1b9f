/*
 * Holds the root LinearLayout of one PmHistoryActivity row, plus the owning activity.
 */
package com.calnovex.ca.activity;

import android.widget.LinearLayout;

public final class PmHistoryViewHolder {

  public LinearLayout root;

  final PmHistoryActivity activity;

  public PmHistoryViewHolder(PmHistoryActivity activity) {
    this.activity = activity;
  }

}
