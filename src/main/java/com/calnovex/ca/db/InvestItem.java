/*
 * Base for investment items, holding the amount invested, the bid it belongs to, monthly
 * repayment, annual yield, invested flag and bid state. Subclasses supply the Parcelable support,
 * so their writeToParcel and CREATOR must cover any field added here.
 */
package com.calnovex.ca.db;

import android.os.Parcelable;

public abstract class InvestItem implements Parcelable {
	/** 投资金额 */
	protected int amount = 0;
	protected InvestBidInfo bidInfo;
	/** 当月还款 */
	protected int perMoney;
	/** 是否投资 */
	protected boolean investState;
	/** 目标的年化 */
	protected int anuualYield;
	/** 标的当前状态 */
	protected int state;

	public InvestItem() {

	}

	/**
	 * amount is not a parameter and stays 0, and state is set to 0. The no-arg constructor leaves
	 * every field at its default for unparceling to fill in.
	 */
	public InvestItem(InvestBidInfo bidInfo, int perMoney,
			boolean investState, int anuualYield) {
		this.bidInfo = bidInfo;
		this.perMoney = perMoney;
		this.investState = investState;
		this.anuualYield = anuualYield;
		state = 0;
	}

	public InvestBidInfo getBidInfo() {
		return bidInfo;
	}

	public void setBidInfo(InvestBidInfo bidInfo) {
		this.bidInfo = bidInfo;
	}

	public int getPerMoney() {
		return perMoney;
	}

	public void setPerMoney(int perMoney) {
		this.perMoney = perMoney;
	}

	public boolean getInvestState() {
		return investState;
	}

	public void setInvestState(boolean investState) {
		this.investState = investState;
	}

	public int getAnuualYield() {
		return anuualYield;
	}

	public void setAnuualYield(int anuualYield) {
		this.anuualYield = anuualYield;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

}
