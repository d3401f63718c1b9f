/*
 * Holds one card account (mailbox, bank, limits, card numbers, creation date) with its list of
 * BillMonth objects, and writes the whole tree as one text record under the key "billnumber".
 * toString joins nine single fields with "-_@@@@@@@@_-" and appends the month list as a tenth
 * piece wrapped in angle brackets. string2obj undoes both levels and rebuilds each month through
 * BillMonth.string2obj. compareTo orders accounts by their c_date text.
 */
package com.calnovex.ca.db;

import java.util.ArrayList;
import java.util.List;

public class BillNumber implements IDBCenterAO, Comparable<BillNumber> {

	private String banklogo;
	private String bankname;
	private List<BillMonth> billMonths;
	/**
	 * 银行email
	 */
	private String bankemail;
	private String bn_md5;
	private String c_date;
	/**
	 * 卡号
	 */
	private String Card_Numbers;

	/**
	 * 预借现金额度
	 */
	private String CashAdvanceLimit;
	/**
	 * 信用额度
	 */
	private String CreditLimit;

	/**
	 * 邮箱名
	 */
	private String email_name;

	public BillNumber string2obj(String value) {
		if (value != null) {
			// Ten pieces are needed; the month piece written by toString is never empty, so split
			// keeps any empty single fields before it.
			String[] sp = value.split("-_@@@@@@@@_-");
			bn_md5 = sp[0];
			email_name = sp[1];
			bankemail = sp[2];
			CreditLimit = sp[3];
			CashAdvanceLimit = sp[4];
			Card_Numbers = sp[5];
			c_date = sp[6];
			banklogo = sp[7];
			bankname = sp[8];
			String temp_sp = sp[9];
			// Four characters are cut from each end of the wrapped list before splitting between
			// months. An empty list is written as "<>", which is too short for this cut.
			temp_sp = temp_sp.substring(4, temp_sp.length() - 4);
			// With two months A and B, toString writes "<-<<A>>-@@@@@@@@-<<B>>->"; cutting four
			// characters from each end leaves "A>>-@@@@@@@@-<<B", which this split turns into A
			// and B.
			String[] tsp = temp_sp.split(">>-@@@@@@@@-<<");
			for (int f = 0; f < tsp.length; f++) {
				BillMonth b = new BillMonth();
				b.string2obj(tsp[f]);
				// Months are appended to any list already held, so parsing into a used object adds
				// to its earlier months.
				this.AddBillMonth(b);
			}
		}
		return this;
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		StringBuffer sbbl = new StringBuffer();
		sb.append(this.getBn_md5()).append("-_@@@@@@@@_-");
		sb.append(this.getEmail_name()).append("-_@@@@@@@@_-");
		sb.append(this.getBankemail()).append("-_@@@@@@@@_-");
		sb.append(this.getCreditLimit()).append("-_@@@@@@@@_-");
		sb.append(this.getCashAdvanceLimit()).append("-_@@@@@@@@_-");
		sb.append(this.getCard_Numbers()).append("-_@@@@@@@@_-");
		sb.append(this.getC_date()).append("-_@@@@@@@@_-");
		sb.append(this.getBanklogo()).append("-_@@@@@@@@_-");
		sb.append(this.getBankname()).append("-_@@@@@@@@_-");

		// getBl() must be non-null here, through AddBillMonth, setBl or string2obj; otherwise
		// size() throws.
		for (int i = 0; i < this.getBl().size(); i++) {
			BillMonth bl = this.getBl().get(i);
			sbbl.append("-<<");
			sbbl.append(bl.toString());
			sbbl.append(">>-");
			// The marker goes only between months, which forms the ">>-@@@@@@@@-<<" boundary that
			// string2obj splits on.
			if (i < this.getBl().size() - 1) {
				sbbl.append("@@@@@@@@");
			}
		}
		sb.append("<");
		sb.append(sbbl);
		sb.append(">");
		return sb.toString();
	}

	public void AddBillMonth(BillMonth bd) {
		// The list is created on the first add, so getBl returns null until a month is added or a
		// list is set.
		if (this.billMonths == null) {
			this.billMonths = new ArrayList<BillMonth>();
		}
		this.billMonths.add(bd);
	}

	public String getBanklogo() {
		return banklogo;
	}

	public void setBanklogo(String banklogo) {
		this.banklogo = banklogo;
	}

	public String getBankname() {
		return bankname;
	}

	public void setBankname(String bankname) {
		this.bankname = bankname;
	}

	public List<BillMonth> getBl() {
		return billMonths;
	}

	public void setBl(List<BillMonth> bl) {
		this.billMonths = bl;
	}

	public String getBankemail() {
		return bankemail;
	}

	public void setBankemail(String bankemail) {
		this.bankemail = bankemail;
	}

	public String getBn_md5() {
		return bn_md5;
	}

	public void setBn_md5(String bn_md5) {
		this.bn_md5 = bn_md5;
	}

	public String getC_date() {
		return c_date;
	}

	public void setC_date(String c_date) {
		this.c_date = c_date;
	}

	public String getCard_Numbers() {
		return Card_Numbers;
	}

	public void setCard_Numbers(String card_Numbers) {
		Card_Numbers = card_Numbers;
	}

	public String getCashAdvanceLimit() {
		return CashAdvanceLimit;
	}

	public void setCashAdvanceLimit(String cashAdvanceLimit) {
		CashAdvanceLimit = cashAdvanceLimit;
	}

	public String getCreditLimit() {
		return CreditLimit;
	}

	public void setCreditLimit(String creditLimit) {
		CreditLimit = creditLimit;
	}

	public String getEmail_name() {
		return email_name;
	}

	public void setEmail_name(String email_name) {
		this.email_name = email_name;
	}

	public String getSaveKey() {
		return "billnumber";
	}

	/**
	 * 按创建日期 c_date（文本）先后排序；新卡总是追加在后面，所以与保存的顺序一致。
	 */
	public int compareTo(BillNumber other) {
		// A null c_date counts as empty text, so such accounts sort before every dated one;
		// comparison is by character order, not by parsed date.
		String a = c_date == null ? "" : c_date;
		String b = other.c_date == null ? "" : other.c_date;
		return a.compareTo(b);
	}

	public IDBCenterAO string2AO(String value) {
		return string2obj(value);
	}

	public String ao2String() {
		return this.toString();
	}

}
