package com.calnovex.model;

/**
 * 一张还款用的借记卡，字段同 Debit，各页面用的名字不同：CardNo/CardNumber 为卡号，
 * Logo/BankCode 为银行图标，Name/BankName 为银行名称，Location/CardLocation 为开户地。
 * 序列化与 Debit 相同。
 */
public class NameInfo extends CardInfo {

	public void setCardNo(String cardNo) {
		set_d_no(cardNo);
	}

	public String getCardNumber() {
		return get_d_no();
	}

	public String getLogo() {
		return get_d_logo();
	}

	public void setLogo(String logo) {
		set_d_logo(logo);
	}

	public String getBankCode() {
		return get_d_logo();
	}

	public String getName() {
		return get_d_name();
	}

	public void setName(String name) {
		set_d_name(name);
	}

	public String getBankName() {
		return get_d_name();
	}

	public String getLocation() {
		return get_d_loc();
	}

	public void setLocation(String location) {
		set_d_loc(location);
	}

	public String getCardLocation() {
		return get_d_loc();
	}
}
