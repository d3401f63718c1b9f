package com.calnovex.ca.activity;

import android.content.Intent;
import android.view.View;

/**
 * "添加新借记卡": 打开借记卡录入页。
 */
class AddCardClickListener implements View.OnClickListener {
	final PmDebitListActivity activity;

	AddCardClickListener(PmDebitListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 新卡不带入当前的借记卡号
		BaseActivity.pmData.dno_hold = false;
		Intent intent = new Intent();
		intent.setClass(activity, PmDebitEditActivity.class);
		activity.topage(intent);
	}
}
