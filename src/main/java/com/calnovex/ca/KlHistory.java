/*
 * Holds one loan record: amount and date, repayment amount and date, the expected repayment amount
 * and date, the linked debit card and its logo, day count, eid and status. Unlike the other
 * records, amounts, eid and day count are typed numbers, and the dates and status stay Strings.
 */
package com.calnovex.ca;

public class KlHistory {

	/**
	 * A double, so an unset value is 0.0, not null.
	 */
	private double repayAmount;
	private String repayDate;
	/**
	 * A long holding whole amounts only; it defaults to 0 when never set.
	 */
	private long loanAmount;
	private String loanDate;
	private String bindDebitCard;
	private String bindDebitCardLogo;
	/**
	 * A numeric id here, while History keeps its eid as a String.
	 */
	private long eid;
	private double repayAmountExp;
	private String repayDateExp;
	private int loanDays;
	private String status;

	/**
	 * Eleven values joined by "-@-", with loanAmount and loanDate first, not the field order.
	 * Doubles go through Double.toString, so 12345678.0 prints as "1.2345678E7". Unset numbers
	 * print "0" or "0.0".
	 */
	@Override
	public String toString() {
		return new StringBuilder().append(loanAmount).append("-@-").append(loanDate).append("-@-")
				.append(repayAmount).append("-@-").append(repayDate).append("-@-").append(bindDebitCard)
				.append("-@-").append(bindDebitCardLogo).append("-@-").append(eid).append("-@-")
				.append(repayAmountExp).append("-@-").append(repayDateExp).append("-@-").append(loanDays)
				.append("-@-").append(status).toString();
	}

	public double getRepayAmount() {
		return repayAmount;
	}

	public void setRepayAmount(double repayAmount) {
		this.repayAmount = repayAmount;
	}

	public String getRepayDate() {
		return repayDate;
	}

	public void setRepayDate(String repayDate) {
		this.repayDate = repayDate;
	}

	public long getLoanAmount() {
		return loanAmount;
	}

	public void setLoanAmount(long loanAmount) {
		this.loanAmount = loanAmount;
	}

	public String getLoanDate() {
		return loanDate;
	}

	public void setLoanDate(String loanDate) {
		this.loanDate = loanDate;
	}

	public String getBindDebitCard() {
		return bindDebitCard;
	}

	public void setBindDebitCard(String bindDebitCard) {
		this.bindDebitCard = bindDebitCard;
	}

	public String getBindDebitCardLogo() {
		return bindDebitCardLogo;
	}

	public void setBindDebitCardLogo(String bindDebitCardLogo) {
		this.bindDebitCardLogo = bindDebitCardLogo;
	}

	public long getEid() {
		return eid;
	}

	public void setEid(long eid) {
		this.eid = eid;
	}

	public double getRepayAmountExp() {
		return repayAmountExp;
	}

	public void setRepayAmountExp(double repayAmountExp) {
		this.repayAmountExp = repayAmountExp;
	}

	public String getRepayDateExp() {
		return repayDateExp;
	}

	public void setRepayDateExp(String repayDateExp) {
		this.repayDateExp = repayDateExp;
	}

	public int getLoanDays() {
		return loanDays;
	}

	public void setLoanDays(int loanDays) {
		this.loanDays = loanDays;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}



}
