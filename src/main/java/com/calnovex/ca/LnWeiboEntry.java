/*
 * Holds one Weibo profile's fields: account, nickname, photo, registration time and days, counts
 * of fans, posts and verified fans, location, rank, name id, description and mutual fans. All of
 * them are Strings, so counts arrive and leave unparsed. Only toString does anything beyond plain
 * get and set.
 */
package com.calnovex.ca;

public class LnWeiboEntry {

	private String wb;
	private String wb_nick;

	private String wb_photo;

	/**
	 * Kept apart from wb_regdays; nothing here derives one from the other.
	 */
	private String wb_regtime;
	private String wb_regdays;
	/**
	 * A count kept as text; callers must parse it themselves.
	 */
	private String wb_fansNum;
	private String wb_weiboNum;
	private String wb_loc;
	private String wb_rank;
	private String wb_vFansNum;
	/**
	 * Left out of toString.
	 */
	private String wb_Name_ID;
	private String wb_description;
	/**
	 * Also left out of toString, along with wb_Name_ID and wb_description.
	 */
	private String wb_mutFunsN;

	/**
	 * Joins the first ten fields with ", " in declaration order, from wb through wb_vFansNum.
	 * Commas inside a nickname or location make the output impossible to split cleanly.
	 */
	@Override
	public String toString() {
		return new StringBuilder().append(wb).append(", ").append(wb_nick)
				.append(", ").append(wb_photo).append(", ").append(wb_regtime)
				.append(", ").append(wb_regdays).append(", ").append(wb_fansNum)
				.append(", ").append(wb_weiboNum).append(", ").append(wb_loc)
				.append(", ").append(wb_rank).append(", ")
				.append(wb_vFansNum).toString();
	}

	/**
	 * Plain accessor; the value is stored and returned as given.
	 */
	public String getWb_mutFunsN() {
		return wb_mutFunsN;
	}

	public void setWb_mutFunsN(String wb_mutFunsN) {
		this.wb_mutFunsN = wb_mutFunsN;
	}

	public String getWb_Name_ID() {
		return wb_Name_ID;
	}

	public void setWb_Name_ID(String wb_Name_ID) {
		this.wb_Name_ID = wb_Name_ID;
	}

	public String getWb_description() {
		return wb_description;
	}

	public void setWb_description(String wb_description) {
		this.wb_description = wb_description;
	}

	public String getWb_regdays() {
		return wb_regdays;
	}

	public void setWb_regdays(String wb_regdays) {
		this.wb_regdays = wb_regdays;
	}

	public String getWb() {
		return wb;
	}

	public void setWb(String wb) {
		this.wb = wb;
	}

	public String getWb_nick() {
		return wb_nick;
	}

	public void setWb_nick(String wb_nick) {
		this.wb_nick = wb_nick;
	}

	public String getWb_photo() {
		return wb_photo;
	}

	public void setWb_photo(String wb_photo) {
		this.wb_photo = wb_photo;
	}

	public String getWb_regtime() {
		return wb_regtime;
	}

	public void setWb_regtime(String wb_regtime) {
		this.wb_regtime = wb_regtime;
	}

	public String getWb_fansNum() {
		return wb_fansNum;
	}

	public void setWb_fansNum(String wb_fansNum) {
		this.wb_fansNum = wb_fansNum;
	}

	public String getWb_weiboNum() {
		return wb_weiboNum;
	}

	public void setWb_weiboNum(String wb_weiboNum) {
		this.wb_weiboNum = wb_weiboNum;
	}

	public String getWb_loc() {
		return wb_loc;
	}

	public void setWb_loc(String wb_loc) {
		this.wb_loc = wb_loc;
	}

	public String getWb_rank() {
		return wb_rank;
	}

	public void setWb_rank(String wb_rank) {
		this.wb_rank = wb_rank;
	}

	public String getWb_vFansNum() {
		return wb_vFansNum;
	}

	public void setWb_vFansNum(String wb_vFansNum) {
		this.wb_vFansNum = wb_vFansNum;
	}

}
