/*
 * Mutable record for one card's reminder row: a logo text, card number, bank name, pay date
 * string, reminder flag and several further bill and mail fields. Two naming schemes share
 * storage. getCardIcon, getCardNum, getPay_date and getNotifiFlag, with their setters, read and
 * write the same fields as getCardLogo, getCardNumber, getPayDate and isNotiFlag, so a value set
 * through one name is seen through the other.
 */
package com.calnovex.ca.receiver;

public class NotificationInfo {

	private String cardLogo;
	
	private String cardNumber;
	
	private String bankName;
	
	private String extra;
	
	/**
	 * The adapter and the click listener parse this as yyyy/MM/dd and treat null as an empty
	 * string.
	 */
	private String payDate;
	
	private boolean notiFlag;
	
	public String getCardLogo() {
		return cardLogo;
	}

	public void setCardLogo(String cardLogo) {
		this.cardLogo = cardLogo;
	}

	public void setNotiFlag(boolean notiFlag) {
		this.notiFlag = notiFlag;
	}

	public String getCardNumber() {
		return cardNumber;
	}

	public void setCardNumber(String cardNumber) {
		this.cardNumber = cardNumber;
	}

	public String getBankName() {
		return bankName;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public void setExtra(String extra) {
		this.extra = extra;
	}

	public boolean isNotiFlag() {
		return notiFlag;
	}

	public String getExtra() {
		return extra;
	}
	
	public void setPayDate(String payDate) {
		this.payDate = payDate;
	}
	public String getPayDate() {
		return payDate;
	}

	// 新版设置页 (NewMenuActivity) 与 KlNotiBillAdapter 用的名字: 卡图标、卡号、还款日、提醒开关即上面几项
	private String b_date;

	/**
	 * This field and the ones below have no alias and change only through their own setters.
	 * Nothing here initializes them, so they start as null.
	 */
	private String newPayDate;

	private String pay_money;

	private String bankMail;

	private String userMail;

	public String getCardIcon() {
		return cardLogo;
	}

	public void setCardIcon(String cardIcon) {
		this.cardLogo = cardIcon;
	}

	public String getCardNum() {
		return cardNumber;
	}

	public void setCardNum(String cardNum) {
		this.cardNumber = cardNum;
	}

	public String getPay_date() {
		return payDate;
	}

	public void setPay_date(String pay_date) {
		this.payDate = pay_date;
	}

	public boolean getNotifiFlag() {
		return notiFlag;
	}

	public void setNotifiFlag(boolean notifiFlag) {
		this.notiFlag = notifiFlag;
	}

	public String getB_date() {
		return b_date;
	}

	public void setB_date(String b_date) {
		this.b_date = b_date;
	}

	public String getNewPayDate() {
		return newPayDate;
	}

	public void setNewPayDate(String newPayDate) {
		this.newPayDate = newPayDate;
	}

	public String getPay_money() {
		return pay_money;
	}

	public void setPay_money(String pay_money) {
		this.pay_money = pay_money;
	}

	public String getBankMail() {
		return bankMail;
	}

	public void setBankMail(String bankMail) {
		this.bankMail = bankMail;
	}

	public String getUserMail() {
		return userMail;
	}

	public void setUserMail(String userMail) {
		this.userMail = userMail;
	}
}
