/*
 * Holds one statement transaction as twelve text fields and turns it into one delimited text
 * record and back, so storage code working through IDBCenterAO can save it under the key
 * "billmonthlist". toString joins the fields in a fixed order with "-_@@@@_-", and string2obj
 * splits them back by position in that same order, so the two must change together. The first
 * field written is not the stored bl_md5 but a hash that getBl_md5 works out from the content
 * fields at the moment of writing.
 */
package com.calnovex.ca.db;

import com.calnovex.ca.util.MD5Text;

public class BillMonthList implements IDBCenterAO {

	private String Amount_type;
	private String b_md5;
	private String bl_md5;
	private String c_date;
	private String Card_Number;
	private String Country_Area;
	private String Description;
	private String Original_Trans_Amount;
	private String PostDate;
	private String RMB_Amount;
	private String TransDate;
	private String USD_Amount;

	/**
	 * Helper whose MD5Encode turns the joined content fields into the record hash in getBl_md5.
	 */
	MD5Text mt = new MD5Text();

	public BillMonthList string2obj(String value) {
		if (value != null) {
			// Fields are read by position 0 to 11 in toString's order. String.split drops trailing
			// empty pieces, so the text must yield all twelve pieces or indexing past the end
			// throws. A null value leaves every field as it was and still returns this.
			String[] temp = value.split("-_@@@@_-");
			bl_md5 = temp[0];
			b_md5 = temp[1];
			TransDate = temp[2];
			PostDate = temp[3];
			Description = temp[4];
			USD_Amount = temp[5];
			RMB_Amount = temp[6];
			Card_Number = temp[7];
			Country_Area = temp[8];
			Original_Trans_Amount = temp[9];
			Amount_type = temp[10];
			c_date = temp[11];
		}

		return this;
	}

	@Override
	public String toString() {
		// A null field is appended as the text "null" and reads back as that text, not as null.
		StringBuffer sb = new StringBuffer();
		sb.append(getBl_md5()).append("-_@@@@_-");
		sb.append(getB_md5()).append("-_@@@@_-");
		sb.append(TransDate).append("-_@@@@_-");
		sb.append(PostDate).append("-_@@@@_-");
		sb.append(Description).append("-_@@@@_-");
		sb.append(USD_Amount).append("-_@@@@_-");
		sb.append(RMB_Amount).append("-_@@@@_-");
		sb.append(Card_Number).append("-_@@@@_-");
		sb.append(Country_Area).append("-_@@@@_-");
		sb.append(Original_Trans_Amount).append("-_@@@@_-");
		sb.append(Amount_type).append("-_@@@@_-");
		sb.append(c_date);
		return sb.toString();
	}

	public String getAmount_type() {
		return Amount_type;
	}

	public void setAmount_type(String amount_type) {
		Amount_type = amount_type;
	}

	public String getB_md5() {
		return b_md5;
	}

	public void setB_md5(String b_md5) {
		this.b_md5 = b_md5;
	}

	/**
	 * Derived on every call: the content fields are joined with no gap, RMB before USD here unlike
	 * the record order, and the join is hashed. c_date and the bl_md5 field are left out, so
	 * changing only the creation date keeps the same hash.
	 */
	public String getBl_md5() {
		return mt.MD5Encode(b_md5 + TransDate + PostDate + Description
				+ RMB_Amount + USD_Amount + Card_Number + Country_Area
				+ Original_Trans_Amount + Amount_type);
	}

	public void setBl_md5(String bl_md5) {
		this.bl_md5 = bl_md5;
	}

	public String getC_date() {
		return c_date;
	}

	public void setC_date(String c_date) {
		this.c_date = c_date;
	}

	public String getCard_Number() {
		return Card_Number;
	}

	public void setCard_Number(String card_Number) {
		Card_Number = card_Number;
	}

	public String getCountry_Area() {
		return Country_Area;
	}

	public void setCountry_Area(String country_Area) {
		Country_Area = country_Area;
	}

	public String getDescription() {
		return Description;
	}

	public void setDescription(String description) {
		Description = description;
	}

	public String getOriginal_Trans_Amount() {
		return Original_Trans_Amount;
	}

	public void setOriginal_Trans_Amount(String original_Trans_Amount) {
		Original_Trans_Amount = original_Trans_Amount;
	}

	public String getPostDate() {
		return PostDate;
	}

	public void setPostDate(String postDate) {
		PostDate = postDate;
	}

	public String getRMB_Amount() {
		return RMB_Amount;
	}

	public void setRMB_Amount(String amount) {
		RMB_Amount = amount;
	}

	public String getTransDate() {
		return TransDate;
	}

	public void setTransDate(String transDate) {
		TransDate = transDate;
	}

	public String getUSD_Amount() {
		return USD_Amount;
	}

	public void setUSD_Amount(String amount) {
		USD_Amount = amount;
	}

	public String getSaveKey() {
		return "billmonthlist";
	}

	/**
	 * These two let generic IDBCenterAO storage code reach string2obj and toString.
	 */
	public IDBCenterAO string2AO(String value) {
		return string2obj(value);
	}

	public String ao2String() {
		return this.toString();
	}

}
