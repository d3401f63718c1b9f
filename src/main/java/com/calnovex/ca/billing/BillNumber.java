/*
 * Models one account with its monthly bills: ten fields joined by "-_@@@@@@@@_-", the tenth being
 * a bracketed list of BillMonth strings joined by "@@@@@@@@". parseFields splits the string and
 * hands each month piece to BillMonth.parseFields, and toString writes the same shape using each
 * month's toString. The eight-"@" separators are longer than the six- and four-"@" ones inside the
 * nested month and item strings, so they are not found there.
 */
package com.calnovex.ca.billing;

import java.util.ArrayList;
import java.util.List;

public class BillNumber implements BillSection {

	private String accountCode;
	private String customerName;
	private String address;
	private String phone;
	private String email;
	private String city;
	private String zipCode;
	private String region;
	private String statusCode;

	private List bills;

	public BillNumber parseFields(String allField) {
		if (allField != null) {
			// Needs at least ten pieces, or the indexing below throws.
			String[] fields = allField.split("-_@@@@@@@@_-");

			accountCode = fields[0];
			customerName = fields[1];
			address = fields[2];
			phone = fields[3];
			email = fields[4];
			city = fields[5];
			zipCode = fields[6];
			region = fields[7];
			statusCode = fields[8];

			String details = fields[9];
			// The list field must be at least six characters long, or substring throws, so "<>"
			// cannot be read here. For example, "<-<<m1>>-@@@@@@@@-<<m2>>->" becomes
			// "<m1>>-@@@@@@@@-<<m2>" and splits into "<m1" and "m2>". The "<" left on m1 ends up
			// in that month's monthKey.
			details = details.substring(3, details.length()-3);
			String[] gitems = details.split(">>-@@@@@@@@-<<");
			 for(int i=0; i<gitems.length; i++) {
				BillMonth month = new BillMonth();
				month.parseFields(gitems[i]);
				addMonth(month);
			}

		}

		return this;
	}

	public String getRegion() {
		return this.region;
	}

	public void addMonth(BillMonth month) {
		if(bills == null) {
			bills = new ArrayList();
		}
		this.bills.add(month);
	}

	public String getStatusCode() {
		return statusCode;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public List getBills() {
		return this.bills;
	}


	public String getAddress() {
		return this.address;
	};

	public String getAccountCode() {
		return this.accountCode;
	}

	public String getZipCode() {
		return this.zipCode;
	};

	public String getType() {
		return "billnumber";
	}

	public BillSection parse(String allField) {
		return parseFields(allField);
	}

	public String serialize() {
		return this.toString();
	}

	public String getCity() {
		return this.city;
	}

	/**
	 * 卡号串（同 city），如 "0000-1234"。
	 */
	public String getCardNumbers() {
		return this.city;
	}

	/**
	 * 银行图标（同 region）。
	 */
	public String getBankIcon() {
		return this.region;
	}

	/**
	 * 银行名称（同 statusCode）。
	 */
	public String getBankCode() {
		return this.statusCode;
	}

	public String getEmail() {
		return this.email;
	}

	public String getPhone() {
		return this.phone;
	}

	public String getCustomerName() {
		return customerName;
	}

	public String toString() {
		StringBuffer smsBuffer = new StringBuffer();
		StringBuffer billsBuffer = new StringBuffer();

		smsBuffer.append(getAccountCode()).append("-_@@@@@@@@_-");
		smsBuffer.append(getCustomerName()).append("-_@@@@@@@@_-");
		smsBuffer.append(getAddress()).append("-_@@@@@@@@_-");
		smsBuffer.append(getPhone()).append("-_@@@@@@@@_-");
		smsBuffer.append(getEmail()).append("-_@@@@@@@@_-");
		smsBuffer.append(getCity()).append("-_@@@@@@@@_-");
		smsBuffer.append(getZipCode()).append("-_@@@@@@@@_-");
		smsBuffer.append(getRegion()).append("-_@@@@@@@@_-");
		smsBuffer.append(getStatusCode()).append("-_@@@@@@@@_-");
		// getBills() must not be null, so at least one month has to be added or parsed before
		// toString.
		for(int i = 0; i < getBills().size(); i ++) {
			BillMonth item = (BillMonth)(getBills().get(i));
			// Months are wrapped as "-<<...>>-" and separated by "@@@@@@@@", producing the
			// ">>-@@@@@@@@-<<" boundary that parseFields splits on.
			billsBuffer.append("-<<").append(item.toString()).append(">>-");
			if(i<(getBills().size()-1)) {
				billsBuffer.append("@@@@@@@@");
			}
		}
		smsBuffer.append("<").append(billsBuffer).append(">");
		return smsBuffer.toString();
	}
}
