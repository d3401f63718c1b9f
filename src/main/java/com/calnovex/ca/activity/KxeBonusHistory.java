package com.calnovex.ca.activity;

/**
 * 一条邀请奖励记录：金额、好友手机尾号、姓名和获得时间。
 */
public class KxeBonusHistory {

	private double amount;
	private String mobile;
	private String name;
	private String timeUpdate;

	public double getAmount() {
		return amount;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getTimeUpdate() {
		return timeUpdate;
	}

	public void setTimeUpdate(String timeUpdate) {
		this.timeUpdate = timeUpdate;
	}
}
