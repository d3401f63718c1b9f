package com.calnovex.ca.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 还款记录页中一张信用卡的视图引用，debitList 放这张卡名下的各笔还款。
 */
public final class CreditViewHolder {
	public LinearLayout root;
	public LinearLayout ol;
	public LinearLayout credit;
	public TextView creditLogo;
	public LinearLayout creditDetail;
	public TextView creditName;
	public TextView creditNo;
	public TextView creditExpand;
	public LinearLayout debitList;

	final PmHistoryActivity activity;

	public CreditViewHolder(PmHistoryActivity activity) {
		this.activity = activity;
	}
}
