package com.calnovex.ca.activity;

import android.content.Intent;
import android.view.View;

/**
 * 添加邮箱页标题栏的右侧按钮 (替换 ForwardButtonClickListener)：本页的验证进行中时不走开，
 * 否则打开其他邮箱页 (自己填 POP 服务器)。
 */
class ForwardButtonSecondClickListener implements View.OnClickListener {
	final ManaEmailActivity activity;

	ForwardButtonSecondClickListener(ManaEmailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (ManaEmailActivity.submitting)
			return;
		ManaEmailOtherActivity.isAdding = false;
		activity.topage(new Intent(activity, ManaEmailOtherActivity.class));
	}
}
