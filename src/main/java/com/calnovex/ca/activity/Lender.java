package com.calnovex.ca.activity;

/**
 * 一位放款人：编号、姓名、收款账户和方案值。
 */
public class Lender {

	private String lenderId;
	private String name;
	private String account;
	private double planValue;

	public Lender(String lenderId, String name, String account, double planValue) {
		this.lenderId = lenderId;
		this.name = name;
		this.account = account;
		this.planValue = planValue;
	}

	public String getLenderId() {
		return lenderId;
	}

	public String getName() {
		return name;
	}

	public String getAccount() {
		return account;
	}

	public double getPlanValue() {
		return planValue;
	}
}
