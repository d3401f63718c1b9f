package com.calnovex.model;

import com.calnovex.ca.CDPair;

/**
 * 一张信用卡和它的还款借记卡，即 CDPair 的另一套名字：No/CardNumber 为卡号，Logo/BankIcon 为
 * 银行图标，Name/BankCode 为银行名称，Location/CardId 为开户地。序列化与 CDPair 相同。
 */
public class Profile extends CDPair {

	public String getCreditNo() {
		return get_c_no();
	}

	public void setCreditNo(String creditNo) {
		set_c_no(creditNo);
	}

	public void setCreditName(String creditName) {
		set_c_name(creditName);
	}

	public void setCreditLocation(String creditLocation) {
		set_c_loc(creditLocation);
	}

	public void setCreditLogo(String creditLogo) {
		set_c_logo(creditLogo);
	}

	public String getDebitNo() {
		return get_d_no();
	}

	public void setDebitNo(String debitNo) {
		set_d_no(debitNo);
	}

	public void setDebitName(String debitName) {
		set_d_name(debitName);
	}

	public void setDebitLocation(String debitLocation) {
		set_d_loc(debitLocation);
	}

	public void setDebitLogo(String debitLogo) {
		set_d_logo(debitLogo);
	}

	public String getCreditCardNumber() {
		return get_c_no();
	}

	public String getCreditBankIcon() {
		return get_c_logo();
	}

	public String getCreditBankCode() {
		return get_c_name();
	}

	public String getCreditCardId() {
		return get_c_loc();
	}

	public String getDebitCardNumber() {
		return get_d_no();
	}

	public String getDebitBankIcon() {
		return get_d_logo();
	}

	public String getDebitBankCode() {
		return get_d_name();
	}

	public String getDebitCardId() {
		return get_d_loc();
	}
}
