package com.calnovex.model;

import com.calnovex.ca.Debit;

/**
 * 一张已存的借记卡（Debit）。
 */
public class CardInfo extends Debit {

	public String getCardNo() {
		return get_d_no();
	}
}
