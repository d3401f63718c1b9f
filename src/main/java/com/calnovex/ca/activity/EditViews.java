package com.calnovex.ca.activity;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

/**
 * 借记卡录入页 (PmDebitEditActivity) 的视图引用: a 外框，f 卡号，h 确认卡号，k 开户地选择区
 * (l 省份、m 城市)，n 下一步按钮，q、r 两个下拉箭头。
 */
public final class EditViews {
	public LinearLayout a;
	public LinearLayout b;
	public LinearLayout c;
	public TextView d;
	public LinearLayout e;
	public EditText f;
	public LinearLayout g;
	public EditText h;
	public LinearLayout i;
	public TextView j;
	public LinearLayout k;
	public Spinner l;
	public Spinner m;
	public LinearLayout n;
	public LinearLayout o;
	public TextView p;
	public TextView q;
	public TextView r;

	final PmDebitEditActivity activity;

	public EditViews(PmDebitEditActivity activity) {
		this.activity = activity;
	}
}
