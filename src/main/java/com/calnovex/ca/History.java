/*
 * Records one transfer between a credit card and a debit card: each card's number, name and logo,
 * plus amount, time, flag, eid and description. Every value, including the amount, is an unparsed
 * String set and read through plain _-style accessors.
 */
package com.calnovex.ca;

public class History {
	private String c_no; // credit
	private String c_name;
	private String c_logo;
	private String d_no;// debit
	private String d_name;
	private String d_logo;
	/**
	 * Kept as text; nothing here parses it or checks that it is numeric.
	 */
	private String amt;
	private String time;
	private String flag;
	private String eid;
	private String desc;

	public void set_c_no(String _c_no) {
		this.c_no = _c_no;
	}

	public void set_c_name(String _c_name) {
		this.c_name = _c_name;
	}

	public void set_c_logo(String _c_logo) {
		this.c_logo = _c_logo;
	}

	public void set_d_no(String _d_no) {
		this.d_no = _d_no;
	}

	public void set_d_name(String _d_name) {
		this.d_name = _d_name;
	}

	public void set_d_logo(String _d_logo) {
		this.d_logo = _d_logo;
	}

	public void set_amt(String _amt) {
		this.amt = _amt;
	}

	public void set_time(String _time) {
		this.time = _time;
	}

	public void set_flag(String _flag) {
		this.flag = _flag;
	}

	public void set_eid(String _eid) {
		this.eid = _eid;
	}

	public void set_desc(String _desc) {
		this.desc = _desc;
	}

	public String get_c_no() {
		return this.c_no;
	}

	public String get_c_name() {
		return this.c_name;
	}

	public String get_c_logo() {
		return this.c_logo;
	}

	public String get_d_no() {
		return this.d_no;
	}

	public String get_d_name() {
		return this.d_name;
	}

	public String get_d_logo() {
		return this.d_logo;
	}

	public String get_amt() {
		return this.amt;
	}

	public String get_time() {
		return this.time;
	}

	public String get_flag() {
		return this.flag;
	}

	public String get_eid() {
		return this.eid;
	}

	public String get_desc() {
		return this.desc;
	}

	/**
	 * The output order is not the field order. It runs amt, c_no, d_no, desc, eid, flag, time,
	 * then c_name, c_logo, d_name, d_logo, all joined by "-@-". Anything splitting this text must
	 * use that order. A desc containing "-@-" adds extra pieces when split.
	 */
	@Override
	public String toString() {
		return new StringBuilder().append(amt).append("-@-").append(c_no)
				.append("-@-").append(d_no).append("-@-").append(desc)
				.append("-@-").append(eid).append("-@-").append(flag)
				.append("-@-").append(time).append("-@-").append(c_name)
				.append("-@-").append(c_logo).append("-@-").append(d_name)
				.append("-@-").append(d_logo).toString();
	}
}
