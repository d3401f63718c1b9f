package com.calnovex.model;

import com.calnovex.ca.BillList;

/**
 * 一张卡某月的账单摘要，即 BillList 的另一套名字：amount 为人民币金额，rate 为美元金额，month 为
 * 账单月，monthDay 为到期日（如 "12月5日"），offset 为到期日的日，date 为创建日期，note 为卡号，
 * expiry 为银行名称，text 为银行原文。BankCardInfo 按这个顺序存取。
 */
public class ExpiryRecord extends BillList {

	public String getAmount() {
		return getRmbamount();
	}

	public void setAmount(String amount) {
		setRmbamount(amount);
	}

	public String getRate() {
		return getUsdamount();
	}

	public void setRate(String rate) {
		setUsdamount(rate);
	}

	public String getMonth() {
		return getBillmonth();
	}

	public void setMonth(String month) {
		setBillmonth(month);
	}

	public String getMonthDay() {
		return getPaymentDueDate();
	}

	public void setMonthDay(String monthDay) {
		setPaymentDueDate(monthDay);
	}

	public String getOffset() {
		return getPaymentDueDate_d();
	}

	public void setOffset(String offset) {
		setPaymentDueDate_d(offset);
	}

	public String getDate() {
		return getC_date();
	}

	public void setDate(String date) {
		setC_date(date);
	}

	public String getNote() {
		return getBankpnum();
	}

	public void setNote(String note) {
		setBankpnum(note);
	}

	public String getExpiry() {
		return getBankname();
	}

	public void setExpiry(String expiry) {
		setBankname(expiry);
	}

	public String getText() {
		return getBankString();
	}

	public void setText(String text) {
		setBankString(text);
	}

	/**
	 * 到期前为 "N天"，到期后为 "每月D日"。
	 */
	public String getDueText() {
		return getCurrb_dateString();
	}

	/**
	 * 到期日的月份，如 "12月5日" 得 "12"。
	 */
	public String getMonthNumber() {
		return getPaymentDueDate_m();
	}
}
