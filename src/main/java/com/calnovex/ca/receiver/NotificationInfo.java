package com.calnovex.ca.receiver;

/**
 * One card's reminder row: logo text, card number, bank name, pay date in yyyy/MM/dd form and the
 * reminder flag. The string fields may be null; readers replace null with "".
 */
public class NotificationInfo {

	private String cardLogo;
	
	private String cardNumber;
	
	private String bankName;
	
	private String extra;
	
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
}
