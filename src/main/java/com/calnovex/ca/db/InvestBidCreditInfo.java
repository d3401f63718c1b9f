/*
 * Describes a personal credit investment bid, adding age, ID card number, monthly repayment and
 * location to the inherited InvestBidInfo fields.
 */
package com.calnovex.ca.db;

import java.util.Date;

public class InvestBidCreditInfo extends InvestBidInfo {
	/** 年龄 */
	private int age;
	/** 身份证号 */
	private String idCard;
	/** 每月还款 */
	private int monthCost;
	/** 所在地 */
	private String location;

	/**
	 * Parameter order differs from the field layout: idCard comes second and age follows money, so
	 * positional callers must match this order.
	 */
	public InvestBidCreditInfo(String name, String idCard, double money,
			int age, int days, Date returnDate, String creditLog, int monthCost,
			String location) {
		this.name = name;
		// Type 0 marks a credit bid, against 1 for company bids.
		this.type = 0;
		this.money = money;
		this.age = age;
		this.days = days;
		this.returnDate = returnDate;
		this.creditLog = creditLog;
		this.idCard = idCard;
		this.monthCost = monthCost;
		this.location = location;
	}

	public int getAge() {
		return age;
	}

	public void setAge(int age) {
		this.age = age;
	}

	public String getIdCard() {
		return idCard;
	}

	public void setIdCard(String idCard) {
		this.idCard = idCard;
	}

	public int getMonthCost() {
		return monthCost;
	}

	public void setMonthCost(int monthCost) {
		this.monthCost = monthCost;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

}
