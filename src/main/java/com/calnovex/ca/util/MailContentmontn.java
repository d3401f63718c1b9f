/*
 * Holds a single month string behind a getter and setter.
 */
package com.calnovex.ca.util;

public class MailContentmontn {
	String dateMonth;

	public String getDateMonth() {
		return dateMonth;
	}

	public void setDateMonth(String dateMonth) {
		this.dateMonth = dateMonth;
	}
	

}
