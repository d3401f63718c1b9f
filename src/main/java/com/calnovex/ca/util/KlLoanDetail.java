package com.calnovex.ca.util;

/**
 * Holds whole-currency amounts as int. The setters do not refresh summary, and the constructor
 * stores summary as given.
 */
public class KlLoanDetail {
	/** 1借款本金 */
	private int principal;
	/** 2利息 */
	private int interest;
	/** 3置业服务费 */
	private int amountPor;
	/** 4融资服务费 */
	private int amountFtf;
	/** 5账户管理费 */
	private int amountAccMgt;
	/** 6逾期费 */
	private int lateFee;
	/** 7逾期管理费 */
	private int lateFeeMgt;
	/** summary所有总费用包括应还金额与费用 */
	private int summary;

	public KlLoanDetail() {

	}

	public KlLoanDetail(int principal, int interest, int amountPor,
			int amountFtf, int amountAccMgt, int lateFee, int lateFeeMgt,
			int summary) {
		super();
		this.principal = principal;
		this.interest = interest;
		this.amountPor = amountPor;
		this.amountFtf = amountFtf;
		this.amountAccMgt = amountAccMgt;
		this.lateFee = lateFee;
		this.lateFeeMgt = lateFeeMgt;
		this.summary = summary;
	}

	/**
	 * @return 1借款本金
	 */
	public int getPrincipal() {
		return principal;
	}

	/**
	 * @param principal 1借款本金
	 */
	public void setPrincipal(int principal) {
		this.principal = principal;
	}

	/**
	 * @return 2利息
	 */
	public int getInterest() {
		return interest;
	}

	/**
	 * @param interest 2利息
	 */
	public void setInterest(int interest) {
		this.interest = interest;
	}

	/**
	 * @return 3置业服务费
	 */
	public int getAmountPor() {
		return amountPor;
	}

	/**
	 * @param amountPor 3置业服务费
	 */
	public void setAmountPor(int amountPor) {
		this.amountPor = amountPor;
	}

	/**
	 * @return 4融资服务费
	 */
	public int getAmountFtf() {
		return amountFtf;
	}

	/**
	 * @param amountFtf 4融资服务费
	 */
	public void setAmountFtf(int amountFtf) {
		this.amountFtf = amountFtf;
	}

	/**
	 * @return 5账户管理费
	 */
	public int getAmountAccMgt() {
		return amountAccMgt;
	}

	/**
	 * @param amountAccMgt 5账户管理费
	 */
	public void setAmountAccMgt(int amountAccMgt) {
		this.amountAccMgt = amountAccMgt;
	}

	/**
	 * @return 6逾期费
	 */
	public int getLateFee() {
		return lateFee;
	}

	/**
	 * @param lateFee 6逾期费
	 */
	public void setLateFee(int lateFee) {
		this.lateFee = lateFee;
	}

	/**
	 * @return 7逾期管理费
	 */
	public int getLateFeeMgt() {
		return lateFeeMgt;
	}

	/**
	 * @param lateFeeMgt 7逾期管理费
	 */
	public void setLateFeeMgt(int lateFeeMgt) {
		this.lateFeeMgt = lateFeeMgt;
	}

	/**
	 * @return summary所有总费用
	 */
	public int getSummary() {
		return summary;
	}

	/**
	 * 计算所有总费用
	 */
	public void calSummary() {
		// Call this after the last setter. The seven amounts are added with no overflow check.
		this.summary = this.principal + this.interest + this.amountPor
				+ this.amountFtf + this.amountAccMgt + this.lateFee
				+ this.lateFeeMgt;
	}

}
