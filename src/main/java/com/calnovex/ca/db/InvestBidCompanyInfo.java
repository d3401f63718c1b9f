/*
 * Describes a company-backed investment bid, adding collateral, bill amount and photo path to the
 * fields inherited from InvestBidInfo.
 */
package com.calnovex.ca.db;

import java.util.Date;

public class InvestBidCompanyInfo extends InvestBidInfo {
	/** 抵押物 */
	private String mortgage;
	/** 汇票金额 */
	private int wechselbetrag;
	/** 图片路径 */
	private String photo;

	public InvestBidCompanyInfo(String name, double money, int days,
			Date returnDate, String creditLog, String mortgage,
			int wechselbetrag, String photo) {
		this.name = name;
		// Type 1 marks a company bid, while InvestBidCreditInfo uses 0, so the two kinds can be
		// told apart by this field.
		this.type = 1;
		this.money = money;
		this.days = days;
		this.returnDate = returnDate;
		this.creditLog = creditLog;
		this.mortgage = mortgage;
		this.wechselbetrag = wechselbetrag;
		this.photo = photo;
	}
	
	public String getMortgage() {
		return mortgage;
	}

	public void setMortgage(String mortgage) {
		this.mortgage = mortgage;
	}

	public int getWechselbetrag() {
		return wechselbetrag;
	}

	public void setWechselbetrag(int wechselbetrag) {
		this.wechselbetrag = wechselbetrag;
	}

	public String getPhoto() {
		return photo;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	
}
