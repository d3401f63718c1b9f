package com.calnovex.ca.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 借记卡列表页的视图引用: a 卡片列表，b "添加新借记卡" 按钮，c 按钮文字。
 */
public final class ListViews {
	public LinearLayout a;
	public LinearLayout b;
	public TextView c;

	final PmDebitListActivity activity;

	public ListViews(PmDebitListActivity activity) {
		this.activity = activity;
	}
}
