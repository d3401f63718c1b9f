package com.calnovex.ca.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 借记卡列表一行的视图引用: bankIcon 银行图标，bankName 银行名，cardNo 卡号 (hint 为开户地)，attrLogo、usedMark
 * 右侧的标记。
 */
public final class ListItemViews {
	public RelativeLayout root;
	public LinearLayout cardPanel;
	public LinearLayout cardRow;
	public TextView bankIcon;
	public LinearLayout detail;
	public TextView bankName;
	public TextView cardNo;
	public ImageView attrLogo;
	public TextView usedMark;

	final PmDebitListActivity activity;

	public ListItemViews(PmDebitListActivity activity) {
		this.activity = activity;
	}
}
