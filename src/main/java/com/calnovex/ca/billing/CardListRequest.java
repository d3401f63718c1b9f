package com.calnovex.ca.billing;

import com.calnovex.model.NameInfo;

import java.util.List;

/**
 * 还款借记卡（NameInfo）列表，即 CardList 加上各页面用的名字。
 */
public class CardListRequest extends CardList {

	public List<NameInfo> getCards() {
		return cards;
	}

	public List<NameInfo> getCardList() {
		return cards;
	}

	public List<NameInfo> getList() {
		return cards;
	}

	public List<NameInfo> getRecords() {
		return cards;
	}

	public void setEntries(List<NameInfo> entries) {
		this.cards = entries;
	}

	/**
	 * 已存记录串起来的文本，用来判断一条记录（toString）是否已经存过。
	 */
	public String getKeyString() {
		return serialize();
	}
}
