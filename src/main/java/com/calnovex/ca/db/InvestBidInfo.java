package com.calnovex.ca.db;

import java.io.Serializable;
import java.util.Date;

/**
 * 一个投资标的共有的信息：借款人或公司名称、类型（0 个人信用，1 公司抵押）、金额、天数、
 * 还款日期和信用记录。子类在构造时直接给这些字段赋值；随 Intent 以 Serializable 传递。
 */
public class InvestBidInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	protected String name;
	protected int type;
	protected double money;
	protected int days;
	protected Date returnDate;
	protected String creditLog;

	public String getName() {
		return name;
	}

	public double getMoney() {
		return money;
	}

	public int getDays() {
		return days;
	}

	public Date getReturnDate() {
		return returnDate;
	}

	public String getCreditLog() {
		return creditLog;
	}
}
