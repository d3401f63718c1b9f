/*
 * Holds public references to the older user-info screen's rows and text fields so listeners can
 * read inputs without looking views up again; OldSubmitClickListener reads nameText, idNumberText
 * and mobileText through a static instance. The constructor only stores the activity, so every
 * view field stays null until assigned.
 */
package com.calnovex.ca.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

public final class OldPmUserInfoViews {

	final PmUserInfoActivityOld activity;
	
	public LinearLayout titleBar;
	public LinearLayout idRowPanel;
	public LinearLayout titleRow;
	public TextView idLabel;
	public TextView nameLabel;
	public LinearLayout nameRow;
	public TextView nameHint;
	public LinearLayout nameInputRow;
	public TextView nameText;
	
	public LinearLayout idInputRow;
	public LinearLayout idInputRowB;
	public TextView idNumberText;

	public LinearLayout mobileInputRow;
	public TextView mobileText;
	
	public LinearLayout clauseRow;
	public TextView clauseLabel;
	public TextView noticeText;
	public TextView hintText;
	
	public LinearLayout clauseCheckRow;
	public LinearLayout clauseCheckBox;
	public TextView clauseCheckText;


	public OldPmUserInfoViews(PmUserInfoActivityOld activity_) {
		this.activity = activity_;
	}
}
