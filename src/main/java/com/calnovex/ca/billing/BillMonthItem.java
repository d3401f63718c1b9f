/*
 * Models one bill line: twelve text fields joined by "-_@@@@_-". parseFields fills them by
 * position and toString writes them back in the same order. The first field is replaced by
 * getSummary(), a value computed from ten of the other fields, so a re-written item's first field
 * depends only on those contents.
 */
package com.calnovex.ca.billing;

import com.calnovex.app.util.Md5Helper;

public class BillMonthItem implements BillSection {

	private String itemId;
	private String itemName;

	private String startDate;
	private String endDate;

	private String usage;
	private String unit;

	private String rate;
	private String charge;
	private String surcharge;
	private String taxNote;
	private String extra;
	private String remark;

	Md5Helper converter = new Md5Helper();

	public BillMonthItem parseFields(String allField) {
		if(allField != null){
			 // Needs at least twelve pieces. split drops trailing empty strings, so an empty
			 // remark leaves eleven pieces and index 11 throws.
			 String[] ficlds1_split = allField.split("-_@@@@_-");

			this.itemId = ficlds1_split[0];
			this.itemName = ficlds1_split[1];
			this.startDate = ficlds1_split[2];
			this.endDate = ficlds1_split[3];
			this.usage = ficlds1_split[4];
			this.unit = ficlds1_split[5];
			this.rate = ficlds1_split[6];
			this.charge = ficlds1_split[7];
			this.surcharge = ficlds1_split[8];
			this.taxNote = ficlds1_split[9];
			this.extra = ficlds1_split[10];
			this.remark = ficlds1_split[11];
		 }

		return this;
	}

	public String getItemName() {
		return this.itemName;
	}

	public String getSummary() {
		// Concatenates the fields with no separator, with rate before unit. Different splits of
		// the same text, such as itemName "ab" with startDate "c" versus "a" with "bc", give the
		// same input to converter.md5. Null fields add the text "null".
		String summary = converter.md5(
				this.itemName +
				this.startDate +
				this.endDate +
				this.usage +
				this.rate +
				this.unit +
				this.charge +
				this.surcharge +
				this.taxNote +
				this.extra);
		return summary;
	}

	public String getCharge() {
		return charge;
	}

	public String getUsage() {
		return usage;
	}

	public String getEndDate() {
		return endDate;
	}

	public String getRate() {
		return rate;
	}

	public String getType() {
		return "billmonthlist";
	}

	public BillSection parse(String allField) {
		return parseFields(allField);
	}

	public String serialize() {
		return this.toString();
	}

	public String getStartDate() {
		return startDate;
	}

	public String getUnit() {
		return unit;
	}

	public String toString() {
		StringBuffer itemBuffer = new StringBuffer();

		// The stored itemId is not written; getSummary() takes its place.
		itemBuffer.append(getSummary()).append("-_@@@@_-");
		itemBuffer.append(getItemName()).append("-_@@@@_-");
		itemBuffer.append(startDate).append("-_@@@@_-");
		itemBuffer.append(endDate).append("-_@@@@_-");
		itemBuffer.append(usage).append("-_@@@@_-");
		itemBuffer.append(unit).append("-_@@@@_-");
		itemBuffer.append(rate).append("-_@@@@_-");
		itemBuffer.append(charge).append("-_@@@@_-");
		itemBuffer.append(surcharge).append("-_@@@@_-");
		itemBuffer.append(taxNote).append("-_@@@@_-");
		itemBuffer.append(extra).append("-_@@@@_-");
		itemBuffer.append(remark);

		return itemBuffer.toString();
	}


}
