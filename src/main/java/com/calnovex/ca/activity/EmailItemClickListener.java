package com.calnovex.ca.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 添加邮箱页已添加邮箱的一行 (有两个以上邮箱时)：选中这个邮箱 (accountName)，它的标记显示为选中。
 */
class EmailItemClickListener implements View.OnClickListener {
	final ManaEmailActivity activity;

	EmailItemClickListener(ManaEmailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		LinearLayout rows = (LinearLayout) activity.findViewById(R.id.rll_trl_1);
		for (int i = 0; i < rows.getChildCount(); i++) {
			rows.getChildAt(i).findViewById(R.id.ll_ll_tv2).setSelected(rows.getChildAt(i) == v);
		}
		ManaEmailActivity.accountName = ((TextView) v.findViewById(R.id.clickvalue_email)).getText().toString();
	}
}
