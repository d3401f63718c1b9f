/*
 * Pairs one credit-card record with one debit-card record behind a single flat set of accessors.
 * Each _c_ call goes straight to the owned Credit and each _d_ call to the owned Debit, so the
 * pair keeps no values of its own.
 */
package com.calnovex.ca;

public class CDPair {

	/**
	 * Both parts are created with the pair, so the getters below never meet a null Credit or
	 * Debit. A part's own fields stay null until set.
	 */
	private Credit credit = new Credit();
	private Debit debit = new Debit();

	public void set_c_no(String _c_no) {
		this.credit.set_c_no(_c_no);
	}

	public void set_c_name(String _c_name) {
		this.credit.set_c_name(_c_name);
	}

	public void set_c_loc(String _c_loc) {
		this.credit.set_c_loc(_c_loc);
	}

	public void set_c_logo(String _c_logo) {
		this.credit.set_c_logo(_c_logo);
	}

	public void set_d_no(String _d_no) {
		this.debit.set_d_no(_d_no);
	}

	public void set_d_name(String _d_name) {
		this.debit.set_d_name(_d_name);
	}

	public void set_d_loc(String _d_loc) {
		this.debit.set_d_loc(_d_loc);
	}

	public void set_d_logo(String _d_logo) {
		this.debit.set_d_logo(_d_logo);
	}

	public String get_c_no() {
		return credit.get_c_no();
	}

	public String get_c_name() {
		return credit.get_c_name();
	}

	public String get_c_loc() {
		return credit.get_c_loc();
	}

	public String get_c_logo() {
		return credit.get_c_logo();
	}

	public String get_d_no(){
		return debit.get_d_no();
	}
	public String get_d_name(){
		return debit.get_d_name();
	}
	public String get_d_loc(){
		return debit.get_d_loc();
	}
	public String get_d_logo(){
		return debit.get_d_logo();
	}

	/**
	 * Writes eight values joined by "-@-": loc, logo, name, no for the credit side, then the same
	 * order for the debit side. That equals Credit.toString, then "-@-", then Debit.toString.
	 */
	@Override
	public String toString() {
		return new StringBuilder().append(credit.get_c_loc()).append("-@-")
				.append(credit.get_c_logo()).append("-@-")
				.append(credit.get_c_name()).append("-@-")
				.append(credit.get_c_no()).append("-@-")
				.append(debit.get_d_loc()).append("-@-")
				.append(debit.get_d_logo()).append("-@-")
				.append(debit.get_d_name()).append("-@-")
				.append(debit.get_d_no()).toString();
	}
}
