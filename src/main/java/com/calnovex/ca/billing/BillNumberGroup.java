/*
 * Holds the accounts of one statement as a list of BillNumber objects. It converts that list to
 * and from a single string in which the accounts are separated by "<@@@@@@@@>". getNumbers,
 * getBills, getBillList and getAccounts all return that same list, and sequence only affects
 * getSequenceText.
 */
package com.calnovex.ca.billing;

import java.util.ArrayList;
import java.util.List;

public class BillNumberGroup implements BillSection {

	private List numbers;
	/**
	 * Starts at -1. getSequenceText shows it only when it is above zero, so 0 and -1 both give "".
	 */
	private int sequence = -1;	//显示序号

	public BillNumberGroup() {

	}

	public String getSequenceText() {
		return (sequence > 0 ? sequence+"" : "");
	}

	public void setSequence(int i) {
		this.sequence = i;
	}

	public void addNumber(BillNumber number) {
		if(numbers == null) {
			numbers = new ArrayList();
		}
		numbers.add(number);
	}

	public void setNumbers(List numbers) {
		this.numbers = numbers;
	}

	public List getNumbers() {
		return numbers;
	}

	public List getBills() {
		return numbers;
	}

	public List getBillList() {
		return numbers;
	}

	public List getAccounts() {
		return numbers;
	}

	public String getType() {
		return "BillNumberGroup";
	}

	public BillSection parse(String allcontext) {
		if(allcontext != null && allcontext.length() > 0 ) {
			String[] groups = allcontext.split("<@@@@@@@@>");
			for (int i = 0; i < groups.length; i++) {
				// Empty pieces, such as the one a leading separator produces, are skipped rather
				// than parsed.
				if(groups[i] != null && groups[i].length() > 0) {
					BillNumber billDesp = new BillNumber();
					billDesp.parse(groups[i]);
					addNumber(billDesp);
				}
			}
		}
		return this;
	}

	public String serialize() {
		StringBuffer sb = new StringBuffer();
		if(numbers != null) {
			for (int i = 0; i < numbers.size(); i++) {
				sb.append(((BillNumber)numbers.get(i)).toString());
				if(i < numbers.size() - 1) {
					sb.append("<@@@@@@@@>");
				}
			}
		}
		return sb.toString();
	}

}
