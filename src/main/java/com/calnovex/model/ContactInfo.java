package com.calnovex.model;

import com.calnovex.ca.Credit;

/**
 * 一张要还款的信用卡，即 Credit 的另一套名字：CardNo/CardNumber 为卡号，Logo/BankIcon 为银行
 * 图标，Name/BankCode 为银行名称，Location 为开户地。序列化与 Credit 相同。
 */
public class ContactInfo extends Credit {

	public void setCardNo(String cardNo) {
		set_c_no(cardNo);
	}

	public String getCardNumber() {
		return get_c_no();
	}

	public void setCardNumber(String cardNumber) {
		set_c_no(cardNumber);
	}

	public void setLocation(String location) {
		set_c_loc(location);
	}

	public void setLogo(String logo) {
		set_c_logo(logo);
	}

	public String getBankIcon() {
		return get_c_logo();
	}

	public void setBankIcon(String bankIcon) {
		set_c_logo(bankIcon);
	}

	public void setName(String name) {
		set_c_name(name);
	}

	public String getBankCode() {
		return get_c_name();
	}

	public void setBankCode(String bankCode) {
		set_c_name(bankCode);
	}
}
