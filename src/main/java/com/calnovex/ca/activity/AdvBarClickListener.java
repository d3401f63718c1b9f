package com.calnovex.ca.activity;

import android.view.View;

import com.calnovex.app.util.DateStringUtils;

/**
 * 添加邮箱页的广告条：打开广告页 (topage_url)。
 */
class AdvBarClickListener implements View.OnClickListener {
	final ManaEmailActivity activity;

	AdvBarClickListener(ManaEmailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (DateStringUtils.isNotEmpty(BaseActivity.topage_url)) {
			activity.toPage(BaseActivity.topage_url, "", "");
		}
	}
}
