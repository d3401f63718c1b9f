package com.calnovex.ca.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 借记卡列表一行的视图引用: d 银行图标，f 银行名，g 卡号 (hint 为开户地)，h、i 右侧的标记。
 */
public final class ListItemViews {
	public RelativeLayout a;
	public LinearLayout b;
	public LinearLayout c;
	public TextView d;
	public LinearLayout e;
	public TextView f;
	public TextView g;
	public ImageView h;
	public TextView i;

	final PmDebitListActivity activity;

	public ListItemViews(PmDebitListActivity activity) {
		this.activity = activity;
	}
}
