/*
 * Stores a debit card's number, name, location and logo as Strings, mirroring Credit with _d_
 * accessors.
 */
package com.calnovex.ca;

public class Debit {

	private String d_no;
	private String d_name;
	private String d_loc;
	private String d_logo;

	public void set_d_no(String _d_no) {
		this.d_no = _d_no;
	}

	public void set_d_name(String _d_name) {
		this.d_name = _d_name;
	}

	public void set_d_loc(String _d_loc) {
		this.d_loc = _d_loc;
	}
	public void set_d_logo(String _d_logo) {
		this.d_logo = _d_logo;
	}

	public String get_d_no() {
		return this.d_no;
	}

	public String get_d_name() {
		return this.d_name;
	}

	public String get_d_loc() {
		return this.d_loc;
	}
	public String get_d_logo() {
		return this.d_logo;
	}

	/**
	 * Order is loc, logo, name, no, joined by "-@-", the same as Credit.toString.
	 */
	@Override
	public String toString() {
		return new StringBuilder().append(d_loc).append("-@-")
				.append(d_logo).append("-@-")
				.append(d_name).append("-@-")
				.append(d_no).toString();
	}
}
