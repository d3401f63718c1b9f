package com.calnovex.ca.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * 添加邮箱页选邮箱的下拉框：记下选中的邮箱 (AmountDefaults.emailProviders 的行号，0 为未选)。
 */
class SpinnerItemSelectedListener implements AdapterView.OnItemSelectedListener {
	final ManaEmailActivity activity;

	SpinnerItemSelectedListener(ManaEmailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		activity.selectedProvider = position;
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		activity.selectedProvider = -1;
	}
}
