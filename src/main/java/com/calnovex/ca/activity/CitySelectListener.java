package com.calnovex.ca.activity;

import android.view.View;
import android.widget.AdapterView;

import com.calnovex.ca.view.SpinnerItem;

/**
 * 开户地的城市: 记下选中的城市名。
 */
class CitySelectListener implements AdapterView.OnItemSelectedListener {
	final PmDebitEditActivity activity;

	CitySelectListener(PmDebitEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		PmDebitEditActivity.defaultCity = ((SpinnerItem) parent.getItemAtPosition(position)).getName();
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
