/*
 * Stores a credit card's number, name, location and logo as Strings. CDPair and other code read
 * and write them through the _c_ accessors.
 */
package com.calnovex.ca;

public class Credit {

	private String c_no;
	private String c_name;
	private String c_loc;
	private String c_logo;

	public void set_c_no(String _c_no) {
		this.c_no = _c_no;
	}

	public void set_c_name(String _c_name) {
		this.c_name = _c_name;
	}

	public void set_c_loc(String _c_loc) {
		this.c_loc = _c_loc;
	}

	public void set_c_logo(String _c_logo) {
		this.c_logo = _c_logo;
	}

	public String get_c_no() {
		return this.c_no;
	}

	public String get_c_name() {
		return this.c_name;
	}

	public String get_c_loc() {
		return this.c_loc;
	}

	public String get_c_logo() {
		return this.c_logo;
	}

	/**
	 * Order is loc, logo, name, no, joined by "-@-"; a null field appears as "null".
	 */
	@Override
	public String toString() {
		return new StringBuilder().append(c_loc).append("-@-")
				.append(c_logo).append("-@-")
				.append(c_name).append("-@-")
				.append(c_no).toString();
	}
}
