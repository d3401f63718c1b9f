package com.calnovex.ca.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 还款记录页中一笔还款的视图引用。
 */
public final class DebitViewHolder {
	public LinearLayout root;
	public LinearLayout gap;
	public LinearLayout debit;
	public TextView debitIcon;
	public LinearLayout debitDetail;
	public TextView debitDesc;
	public TextView debitTime;
	public TextView debitNameNo;
	public ImageView debitRefresh;

	final PmHistoryActivity activity;

	public DebitViewHolder(PmHistoryActivity activity) {
		this.activity = activity;
	}
}
