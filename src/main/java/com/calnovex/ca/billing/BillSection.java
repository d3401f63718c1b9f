/*
 * Common contract for bill parts: a type tag, parsing from a string, and serializing back to one.
 */
package com.calnovex.ca.billing;

public interface BillSection {

	String getType();

	/**
	 * Every implementation in this package fills itself and returns this.
	 */
	BillSection parse(String str);

	String serialize();
}
