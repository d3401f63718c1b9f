/*
 * Holds the seven integer parts of a loan charge and their sum. RateCalculator.buildFeeBreakdown
 * fills the parts through the setters, then calls calculateTotal to fix the sum.
 */
package com.calnovex.app.util;

public class FeeBreakdown {
	private int principal;
	private int interest;
	private int fee;
	private int serviceCharge;
	private int insurance;
	private int discount;
	private int penalty;
	/**
	 * Stays 0 until calculateTotal runs, because no setter updates it.
	 */
	private int total;

	public int getPrincipal() {
		return principal;
	}

	public void setPrincipal(int principal) {
		this.principal = principal;
	}

	public int getInterest() {
		return interest;
	}

	public void setInterest(int interest) {
		this.interest = interest;
	}

	public int getTotal() {
		return total;
	}



	public void setFee(int fee) {
		this.fee = fee;
	}

	public void calculateTotal()
	{
		// Each part is added with the sign it was stored with, discount included, and an int sum
		// past Integer.MAX_VALUE wraps to a negative value.
		total = principal + interest + fee + serviceCharge + insurance + discount + penalty;
	}

	public void setServiceCharge(int serviceCharge) {
		this.serviceCharge = serviceCharge;
	}

	public void setInsurance(int insurance) {
		this.insurance = insurance;
	}

	public void setDiscount(int discount) {
		this.discount = discount;
	}

	public void setPenalty(int penalty) {
		this.penalty = penalty;
	}
	
	
	
}
