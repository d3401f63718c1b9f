package com.calnovex.model;

/**
 * 还款券的查询结果：selected 为券是否可用，count 为奖励金额（元），title 为不可用时的说明。
 */
public class ItemStatus {

	private boolean selected;
	private int count;
	private String title;

	public ItemStatus(boolean selected, int count, String title) {
		this.selected = selected;
		this.count = count;
		this.title = title;
	}

	public boolean getSelected() {
		return selected;
	}

	public int getCount() {
		return count;
	}

	public String getTitle() {
		return title;
	}
}
