package com.calnovex.ca.activity;

import android.view.View;

/**
 * 刷新一条还款记录状态的结果：记录所在的行和查询结果（"图标__描述"，查不到时为空串）。
 */
public class DebitRecord {

	private View itemView;
	private String result;

	public DebitRecord(View itemView, String result) {
		this.itemView = itemView;
		this.result = result;
	}

	public View getItemView() {
		return itemView;
	}

	public String getResult() {
		return result;
	}
}
