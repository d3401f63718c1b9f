package com.calnovex.ca.activity;

/**
 * 排行榜的一行，即 RankAdapter 读的 BankInfoData：amount 存在 phone，id 在 email，手机在 address，
 * 姓名在 name。
 */
public class KlRankingInfo extends BankInfoData {

	public void setAmount(String amount) {
		setPhone(amount);
	}

	public void setId(String id) {
		setEmail(id);
	}

	public void setMobile(String mobile) {
		setAddress(mobile);
	}

	public void setUserName(String userName) {
		setName(userName);
	}
}
