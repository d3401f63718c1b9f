/*
 * Orders ExpiryRecord objects by their month parsed as a long, largest first; for example,
 * "202306" sorts before "202305". Equal months compare as 0, and a non-numeric month throws
 * NumberFormatException.
 */
package com.calnovex.ca.billing;

import com.calnovex.model.ExpiryRecord;

import java.util.Comparator;

class DescendingTimeComparator implements Comparator{

	final BankCardInfo owner;

	DescendingTimeComparator(BankCardInfo owner) {
		this.owner = owner;
	}
	
	public int compare(Object o1, Object o2) {
		ExpiryRecord pi = (ExpiryRecord) o1;
		ExpiryRecord pj = (ExpiryRecord) o2;

		String t1 = pi.getMonth();
		String t2 = pj.getMonth();
		long l1 = Long.parseLong(t1);
		long l2 = Long.parseLong(t2);
		if (l1 > l2) {
			return -1;
		} else if (l1 < l2) {
			return 1;
		} else {
			return 0;
		}
	}
}
