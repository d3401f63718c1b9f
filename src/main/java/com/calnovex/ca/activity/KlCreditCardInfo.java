/*
 * Immutable holder of three strings, given once to the constructor and read back only through
 * getters; null arguments are stored as given.
 */
package com.calnovex.ca.activity;

public class KlCreditCardInfo {
	
	private String creditIco;
	private String creditBank;
	private String creditNumber;
	 
	public KlCreditCardInfo(String creditIco,String creditBank,String creditNumber){
		super();
		this.creditIco = creditIco;
		this.creditBank = creditBank;
		this.creditNumber = creditNumber;
	}

	public String getCreditIco() {
		return creditIco;
	}

	public String getCreditBank() {
		return creditBank;
	}

	public String getCreditNumber() {
		return creditNumber;
	}
	
	
	
	

}
