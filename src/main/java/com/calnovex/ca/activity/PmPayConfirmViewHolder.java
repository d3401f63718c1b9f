package com.calnovex.ca.activity;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * References to the confirm screen's views. All are public and stay null until assigned outside
 * this holder; the constructor only sets activity.
 */
public final class PmPayConfirmViewHolder {

  public TextView valueA2;
  public TextView valueB2;
  public TextView valueD2;
  public TextView valueD;
  public TextView valueE;
  public TextView valueG;
  public TextView valueH;
  public TextView valueJ;
  public TextView valueK;
  public TextView valueL;
  public TextView valueN;
  public TextView valueO;
  public TextView valueQ;
  public TextView valueR;
  public TextView valueS;
  public TextView valueU;
  public TextView valueV;
  public TextView valueX;
  public TextView valueY;
  public LinearLayout layoutA;
  public LinearLayout layoutB;
  public LinearLayout layoutC;
  public LinearLayout layoutC2;
  public LinearLayout layoutE2;
  public LinearLayout layoutF2;
  public LinearLayout layoutF;
  public RelativeLayout layoutM;
  public RelativeLayout layoutP;
  public RelativeLayout layoutT;
  public RelativeLayout layoutW;
  public RelativeLayout layoutZ;
  public TextView valueG2;
  public RelativeLayout layoutI;

  final PmPayConfirmActivity activity;

  public PmPayConfirmViewHolder(PmPayConfirmActivity activity) {
    this.activity = activity;
  }

}
