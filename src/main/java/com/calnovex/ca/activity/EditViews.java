package com.calnovex.ca.activity;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

/**
 * 借记卡录入页 (PmDebitEditActivity) 的视图引用: frame 外框，cardNoInput 卡号，confirmInput 确认卡号，
 * locationPicker 开户地选择区 (provinceSpinner 省份、citySpinner 城市)，nextButton1 下一步按钮，
 * provinceArrow、cityArrow 两个下拉箭头。
 */
public final class EditViews {
	public LinearLayout frame;
	public LinearLayout infoPanel;
	public LinearLayout titleRow;
	public TextView titleText;
	public LinearLayout cardNoRow;
	public EditText cardNoInput;
	public LinearLayout confirmRow;
	public EditText confirmInput;
	public LinearLayout locationRow;
	public TextView locationText;
	public LinearLayout locationPicker;
	public Spinner provinceSpinner;
	public Spinner citySpinner;
	public LinearLayout nextButton1;
	public LinearLayout nextButton2;
	public TextView nextText;
	public TextView provinceArrow;
	public TextView cityArrow;

	final PmDebitEditActivity activity;

	public EditViews(PmDebitEditActivity activity) {
		this.activity = activity;
	}
}
