package com.calnovex.ca.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 借记卡列表页的视图引用: cardList 卡片列表，addButton "添加新借记卡" 按钮，addButtonText 按钮文字。
 */
public final class ListViews {
	public LinearLayout cardList;
	public LinearLayout addButton;
	public TextView addButtonText;

	final PmDebitListActivity activity;

	public ListViews(PmDebitListActivity activity) {
		this.activity = activity;
	}
}
