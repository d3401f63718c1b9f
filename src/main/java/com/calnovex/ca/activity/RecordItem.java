package com.calnovex.ca.activity;

/**
 * 借款记录列表的一行，即 KlBorrowRecordInfo 的另一套名字 (KlHistoryMore 用来填它)：timestamp
 * 为交易号 eID，origin 为卡的银行图标，note 为收款卡，serial 为借款金额，date 为借款日期，
 * price 为实还金额，name 为实还日期，width 为应还金额，barcode 为应还日期；各值都已转成要显示的文字。
 */
public class RecordItem extends KlBorrowRecordInfo {

	public void setTimestamp(String timestamp) {
		seteID(timestamp);
	}

	public void setOrigin(String origin) {
		setBankLogo(origin);
	}

	public void setNote(String note) {
		setBankName(note);
	}

	public void setSerial(String serial) {
		setBorrowCount(serial);
	}

	public void setDate(String date) {
		setBorrowDate(date);
	}

	public void setPrice(String price) {
		setPayCount(price);
	}

	public void setWidth(String width) {
		setPayCount_Exp(width);
	}

	public void setName(String name) {
		setPayDate(name);
	}

	public void setBarcode(String barcode) {
		setPayDate_Exp(barcode);
	}
}
