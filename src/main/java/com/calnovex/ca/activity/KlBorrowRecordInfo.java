/*
 * Plain mutable holder of nine strings, each written by a setter and read by a getter. Nothing is
 * validated, so any field never set stays null.
 */
package com.calnovex.ca.activity;

public class KlBorrowRecordInfo {
	
	private String eID;
	private String payCount;
	private String payDate;
	private String borrowCount;
	private String borrowDate;
	private String bankName;
	private String bankLogo;
	
	/**
	 * The two _Exp fields have their own setter and getter pair, and no code here ties them to
	 * payCount or payDate.
	 */
	private String payCount_Exp;
	private String payDate_Exp;
	
	
	
	/**
	 * Writes every field as name==value, one per line, without quotes, and a null field prints as
	 * null; e.g. with only eID "7" set, the output starts "eID==7\npayCount==null".
	 */
	@Override
	public String toString() {
		return "eID=="+eID+"\npayCount=="+payCount+"\npayDate=="+payDate+"\nborrowCount=="+borrowCount+"\nborrowDate=="+borrowDate+"\nbankName=="+bankName+"\nbankLogo=="+bankLogo
				+"\npayCount_Exp=="+payCount_Exp+"\npayDate_Exp=="+payDate_Exp;
	}
	public String geteID() {
		return eID;
	}
	public void seteID(String eID) {
		this.eID = eID;
	}
	public void setPayCount(String payCount) {
		this.payCount = payCount;
	}
	public void setPayDate(String payDate) {
		this.payDate = payDate;
	}
	public void setBorrowCount(String borrowCount) {
		this.borrowCount = borrowCount;
	}
	public void setBorrowDate(String borrowDate) {
		this.borrowDate = borrowDate;
	}
	public void setBankName(String bankName) {
		this.bankName = bankName;
	}
	public void setBankLogo(String bankLogo) {
		this.bankLogo = bankLogo;
	}
	
	public void setPayCount_Exp(String payCount_Exp) {
		this.payCount_Exp = payCount_Exp;
	}
	public void setPayDate_Exp(String payDate_Exp) {
		this.payDate_Exp = payDate_Exp;
	}
	public String getPayCount_Exp() {
		return payCount_Exp;
	}
	public String getPayDate_Exp() {
		return payDate_Exp;
	}
	public String getPayCount() {
		return payCount;
	}
	public String getPayDate() {
		return payDate;
	}
	public String getBorrowCount() {
		return borrowCount;
	}
	public String getBorrowDate() {
		return borrowDate;
	}
	public String getBankName() {
		return bankName;
	}
	public String getBankLogo() {
		return bankLogo;
	}
	
	
	
	

}
