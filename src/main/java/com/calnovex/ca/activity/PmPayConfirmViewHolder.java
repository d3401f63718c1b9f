/*
 * Holds references to the views of the PmPayConfirmActivity screen: a title row, the amount row,
 * and rows for the card, its bank, the account, its bank, the destination card and the destination
 * bank, each with label and value TextViews, the card and account banks also with an icon, plus a
 * notice row and a next button made of an outer and inner layout with its text.
 */
package com.calnovex.ca.activity;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class PmPayConfirmViewHolder {

  public TextView titleIcon;
  public TextView titleText;
  public TextView amountLabel;
  public TextView amountValue;
  public TextView cardLabel;
  public TextView cardNoValue;
  public TextView cardBankIcon;
  public TextView cardBankLabel;
  public TextView cardBankValue;
  public TextView accountLabel;
  public TextView accountNoValue;
  public TextView accountBankIcon;
  public TextView accountBankLabel;
  public TextView accountBankValue;
  public TextView toCardLabel;
  public TextView toCardNoValue;
  public TextView toBankLabel;
  public TextView toBankValue;
  public TextView noticeText;
  public LinearLayout contentLayout;
  public LinearLayout infoPanel;
  public LinearLayout titleRow;
  public LinearLayout amountRow;
  public LinearLayout noticeRow;
  public LinearLayout nextButton;
  public LinearLayout nextButtonInner;
  public RelativeLayout cardRow;
  public RelativeLayout cardBankRow;
  public RelativeLayout accountRow;
  public RelativeLayout accountBankRow;
  public RelativeLayout toCardRow;
  public TextView nextText;
  public RelativeLayout toBankRow;

  final PmPayConfirmActivity activity;

  public PmPayConfirmViewHolder(PmPayConfirmActivity activity) {
    this.activity = activity;
  }

}
