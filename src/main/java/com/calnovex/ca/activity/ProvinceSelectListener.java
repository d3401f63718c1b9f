package com.calnovex.ca.activity;

import android.view.View;
import android.widget.AdapterView;

import com.calnovex.ca.view.SpinnerItem;

/**
 * 开户地的省份: 选中后记下省份名并载入该省的城市。
 */
class ProvinceSelectListener implements AdapterView.OnItemSelectedListener {
	final PmDebitEditActivity activity;

	ProvinceSelectListener(PmDebitEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		SpinnerItem item = (SpinnerItem) parent.getItemAtPosition(position);
		// 代码 "0" 是提示项 "选择省份"
		if (!item.getCode().equals("0")) {
			PmDebitEditActivity.defaultProvince = item.getName();
			activity.loadCityAdapter(item.getCode(), item.getName());
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
