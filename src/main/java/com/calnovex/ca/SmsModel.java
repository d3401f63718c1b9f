/*
 * Groups four lists of SmsModelBean by role, along with a checkin string array, a bank number and
 * a bank type. Fields have package access, so code in the same package can bypass the accessors.
 */
package com.calnovex.ca;

import java.util.ArrayList;
import java.util.List;

public class SmsModel {
	/**
	 * Stored and returned as the same array reference.
	 */
	String[] checkin;

	String banknumber;

	String bankType;

	List<SmsModelBean> bm_model;

	List<SmsModelBean> r_model;

	List<SmsModelBean> u_model;

	List<SmsModelBean> pd_model;

	public String getBanknumber() {
		return banknumber;
	}

	public void setBanknumber(String banknumber) {
		this.banknumber = banknumber;
	}

	public String[] getCheckin() {
		return checkin;
	}

	public void setCheckin(String[] checkin) {
		this.checkin = checkin;
	}

	public String getBankType() {
		return bankType;
	}

	public void setBankType(String bankType) {
		this.bankType = bankType;
	}

	public List<SmsModelBean> getBm_model() {
		return bm_model;
	}

	/**
	 * Creates the list on first add. The matching getter returns null until then, not an empty
	 * list. The three other add methods follow the same rule.
	 */
	public void addBm_model(SmsModelBean s) {

		if (bm_model == null) {
			bm_model = new ArrayList<SmsModelBean>();
		}

		bm_model.add(s);
	}

	public List<SmsModelBean> getR_model() {
		return r_model;
	}

	public void addR_model(SmsModelBean s) {
		if (r_model == null) {
			r_model = new ArrayList<SmsModelBean>();
		}

		r_model.add(s);
	}

	public List<SmsModelBean> getU_model() {
		return u_model;
	}

	public void addU_model(SmsModelBean s) {
		if (u_model == null) {
			u_model = new ArrayList<SmsModelBean>();
		}

		u_model.add(s);
	}

	public List<SmsModelBean> getPd_model() {
		return pd_model;
	}

	/**
	 * Same lazy creation as addBm_model; getPd_model stays null until this runs once.
	 */
	public void addPd_model(SmsModelBean s) {
		if (pd_model == null) {
			pd_model = new ArrayList<SmsModelBean>();
		}

		pd_model.add(s);
	}

}
