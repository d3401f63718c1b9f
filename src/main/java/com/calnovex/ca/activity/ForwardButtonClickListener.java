package com.calnovex.ca.activity;

import android.content.Intent;
import android.view.View;

/**
 * 添加邮箱页标题栏的右侧按钮：打开其他邮箱页 (自己填 POP 服务器)。
 */
class ForwardButtonClickListener implements View.OnClickListener {
	final ManaEmailActivity activity;

	ForwardButtonClickListener(ManaEmailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.topage(new Intent(activity, ManaEmailOtherActivity.class));
	}
}
