package com.calnovex.model;

import com.calnovex.ca.KlHistory;

/**
 * 一条借款记录，即 KlHistory 的另一套名字：serial 为借款金额，category 为借款日期，price 为
 * 应还金额，name 为应还日期，brand、origin 为绑定借记卡的卡号和图标，timestamp 为交易号 eid，
 * width 为实还金额，barcode 为实还日期，count 为借款天数，note 为状态。
 * 序列化与 KlHistory 相同，HistoryGroup 按这个顺序解析。
 */
public class ProductRecord extends KlHistory {

	public long getSerial() {
		return getLoanAmount();
	}

	public void setSerial(long serial) {
		setLoanAmount(serial);
	}

	public String getCategory() {
		return getLoanDate();
	}

	public void setCategory(String category) {
		setLoanDate(category);
	}

	public double getPrice() {
		return getRepayAmount();
	}

	public void setPrice(double price) {
		setRepayAmount(price);
	}

	public String getName() {
		return getRepayDate();
	}

	public void setName(String name) {
		setRepayDate(name);
	}

	public String getBrand() {
		return getBindDebitCard();
	}

	public void setBrand(String brand) {
		setBindDebitCard(brand);
	}

	public String getOrigin() {
		return getBindDebitCardLogo();
	}

	public void setOrigin(String origin) {
		setBindDebitCardLogo(origin);
	}

	public long getTimestamp() {
		return getEid();
	}

	public void setTimestamp(long timestamp) {
		setEid(timestamp);
	}

	public double getWidth() {
		return getRepayAmountExp();
	}

	public void setWidth(double width) {
		setRepayAmountExp(width);
	}

	public String getBarcode() {
		return getRepayDateExp();
	}

	public void setBarcode(String barcode) {
		setRepayDateExp(barcode);
	}

	public void setCount(int count) {
		setLoanDays(count);
	}

	public void setNote(String note) {
		setStatus(note);
	}
}
