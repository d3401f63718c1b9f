package com.calnovex.ca.activity;

import android.view.View;

/**
 * 添加邮箱页的提交按钮：验证进行中 (submitting) 时不再提交。
 */
class AddButtonClickListener implements View.OnClickListener {
	final ManaEmailActivity activity;

	AddButtonClickListener(ManaEmailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!ManaEmailActivity.submitting) {
			ManaEmailActivity.submitting = true;
			activity.submitEmailAccount();
		}
	}
}
