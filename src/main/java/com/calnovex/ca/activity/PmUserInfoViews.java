package com.calnovex.ca.activity;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Holds public references to the newer user-info screen's rows, text fields, invite-code input and
 * submit row so listeners can read values directly; SubmitClickListener reads nameText,
 * idNumberText, mobileText and inviteCodeInput through a static instance. The constructor only
 * stores the activity, so view fields stay null until assigned.
 */
public final class PmUserInfoViews {

	final PmUserInfoActivity activity;
	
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
	
	public LinearLayout inviteRow;
	public EditText inviteCodeInput;
	
	public LinearLayout inviteButtonRow;
	public LinearLayout submitRow;
	public TextView submitText;

	public PmUserInfoViews(PmUserInfoActivity activity_) {
		this.activity = activity_;
	}
}
