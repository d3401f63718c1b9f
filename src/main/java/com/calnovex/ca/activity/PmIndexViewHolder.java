package com.calnovex.ca.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

public final class PmIndexViewHolder {

  public TextView valueLine2a;
  public TextView valueLine2b;
  public TextView valueLine2c;
  public TextView valueLine3a;
  public TextView valueLine3b;
  public TextView valueLine3c;
  public TextView valueLine4a;
  public TextView valueLine4b;
  public TextView valueLine4c;
  public TextView labelLine1;
  public LinearLayout layoutLine1;
  public LinearLayout layoutLine2;
  public LinearLayout layoutLine3;
  public LinearLayout layoutLine4;

  final PmIndexActivity activity;

  public PmIndexViewHolder(PmIndexActivity activity) {
    this.activity = activity;
  }

}
