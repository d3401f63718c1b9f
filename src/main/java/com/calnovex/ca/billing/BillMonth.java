/*
 * Models one monthly bill: twenty text fields joined by "-_@@@@@@_-", the last being a bracketed
 * list of BillMonthItem strings. parseFields fills the fields, builds a de-duplicated tag list
 * from the remark and parses each item, and toString writes the same layout back. Because toString
 * goes through the getters, payable, principal, paid and interest are written as "0" when empty or
 * non-numeric, and the month key is written without any "<". BillNumber nests these strings one
 * level down.
 */
package com.calnovex.ca.billing;

import com.calnovex.app.util.Md5Helper;

import java.util.ArrayList;
import java.util.List;

public class BillMonth implements BillSection {

	private String monthKey;
	private String monthCode;

	private String regionCode;
	private String planName;
	private String totalFee;
	private String discount;
	private String penalty;
	private String currency;
	private String period;
	private String tax;

	//上期账单余额
	private String balance;

	//本期消费：本金
	private String principal;

	//本期利息
	private String interest;

	//本期费用
	private String fee;

	//应还款额
	private String payable;

	//已还款额
	private String paid;

	//备    注
	private String remark;

	//帐单状态
	private String state;

	//备注
	private String note;

	private List items;

	private List tags;

	//排序
	private String sortOrder = "0";

	Md5Helper converter = new Md5Helper();

	public String getSortOrder() {
		return this.sortOrder;
	}

	public void addItem(BillMonthItem item) {
		if(items == null) {
			items = new ArrayList();
		}
		items.add(item);
	}

	public void setSortOrder(String sortOrder) {
		this.sortOrder = sortOrder;
	}

	public BillMonth parseFields(String allField) {
		if(allField != null) {
			// Needs at least twenty pieces, or the indexing below throws
			// ArrayIndexOutOfBoundsException.
			String[] ficlds1_split = allField.split("-_@@@@@@_-");

			this.monthKey = ficlds1_split[0];
			this.monthCode = ficlds1_split[1];
			this.regionCode = ficlds1_split[2];
			this.planName = ficlds1_split[3];
			this.totalFee = ficlds1_split[4];
			this.discount = ficlds1_split[5];
			this.penalty = ficlds1_split[6];
			this.currency = ficlds1_split[7];
			this.period = ficlds1_split[8];
			this.tax = ficlds1_split[9];
			this.balance = ficlds1_split[10];
			this.principal = ficlds1_split[11];
			this.interest = ficlds1_split[12];
			this.fee = ficlds1_split[13];
			this.payable = ficlds1_split[14];
			this.paid = ficlds1_split[15];
			this.remark = ficlds1_split[16];
			 //add tags
			 String[] tag_split = this.remark.split("-");
			 for(int i = 0; i < tag_split.length; i ++) {
				 if(tag_split[i] != null && tag_split[i].length() > 0){
					 addTag(tag_split[i]);
				 }
			 }
			this.state = ficlds1_split[17];
			this.note = ficlds1_split[18];

			String details = ficlds1_split[19];
			// Removes the "<-<" and ">->" that toString puts around the item list.
			 // Six "@" here, eight in BillNumber and four in BillMonthItem. The different counts
			 // keep one level's separator from matching another level's.
			 String[] gitems = details.length() > 6 ? details.substring(3, details.length()-3).split(">>-@@@@@@-<<") : new String[0];
			 for(int i=0;i<gitems.length;i++) {
					BillMonthItem item = new BillMonthItem();
					item.parseFields(gitems[i]);
					addItem(item);
			 }
		 }

		return this;
	}

	public List getItems() {
		return items;
	}

	/**
	 * 账单明细（同 getItems）。
	 */
	public List getBills() {
		return items;
	}

	/**
	 * 账单周期（同 discount），如 "2013/05/06-2013/06/05"。
	 */
	public String getStartDate() {
		return discount;
	}

	/**
	 * 本期应还总额（同 currency）。
	 */
	public String getRate() {
		return currency;
	}

	/**
	 * 到期还款日（同 penalty）。
	 */
	public String getPayDate() {
		return penalty;
	}

	public String getPayable() {
		// Normalises in place: null, empty, "null" in any case, or text that Double.valueOf
		// rejects becomes "0" and is stored back. For example, "12.50" stays as it is and "n/a"
		// becomes "0". The parsed number itself is discarded.
		if(payable == null || payable.length() <= 0 || payable.equalsIgnoreCase("null")) {
			payable = "0";
		} else {
			try {
				double pInv = Double.valueOf(payable).doubleValue();
			}catch(Exception e) {
				payable = "0";
			}
		}
		return payable;
	}

	public void setPlanName(String planName) {
		this.planName = planName;
	}

	public String getPlanName() {
		return planName;
	}

	public void setMonthKey(String monthKey) {
		this.monthKey = monthKey;
	}

	/**
	 * Removes every "<". BillNumber's split leaves a "<" at the start of its first month string,
	 * which lands in monthKey. A null monthKey throws here and therefore in toString.
	 */
	public String getCleanMonthKey() {
		return this.monthKey.replaceAll("<<","").replaceAll("<","");
	}

	/**
	 * tags is created on first use and keeps insertion order without duplicates.
	 */
	public void addTag(String tag) {
		if(tags == null) {
			tags = new ArrayList();
		}

		if(!tags.contains(tag)) {
			tags.add(tag);
		}

	}

	public String getTotalFee() {
		return totalFee;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public String getType() {
		return "billmonth";
	}

	public void setDiscount(String discount) {
		this.discount = discount;
	}

	public BillSection parse(String allField) {
		return parseFields(allField);
	}

	public String serialize() {
		return this.toString();
	}

	public String getPrincipal() {
		// Same in-place normalisation to "0" as getPayable, written back to principal.
		if(principal == null || principal.length() <= 0 || principal.equalsIgnoreCase("null")) {
			principal = "0";
		} else {
			try {
				double pInv = Double.valueOf(principal).doubleValue();
			}catch(Exception e) {
				principal = "0";
			}
		}
		return principal;
	}

	public String getMonthCode() {
		return monthCode;
	}

	public String getState() {
		return state;
	}

	public String getRemark() {
		return remark;
	}

	public String getBalance() {
		return balance;
	}

	public String getTax() {
		return tax;
	}

	public String getRegionCode() {
		return regionCode;
	}

	public String getPaid() {
		// Same in-place normalisation to "0" as getPayable, written back to paid.
		if(paid == null || paid.length() <= 0 || paid.equalsIgnoreCase("null")) {
			paid = "0";
		} else {
			try {
				double pInv = Double.valueOf(paid).doubleValue();
			}catch(Exception e) {
				paid = "0";
			}
		}
		return paid;
	}

	public String getPeriod() {
		return period;
	}

	public String getCurrency() {
		return currency;
	}

	public String getFee() {
		return fee;
	}

	public String getInterest() {
		// Same in-place normalisation to "0" as getPayable, written back to interest.
		if(interest == null || interest.length() <= 0 || interest.equalsIgnoreCase("null")) {
			interest = "0";
		} else {
			try {
				double pInv = Double.valueOf(interest).doubleValue();
			}catch(Exception e) {
				interest = "0";
			}
		}
		return interest;
	}

	/**
	 * Writes all twenty fields in parseFields order, each followed by the separator, then "<", the
	 * items and ">". Null fields appear as "null", except the four normalising getters, which
	 * write "0".
	 */
	public String toString() {
		StringBuffer kwBuffer = new StringBuffer();
		StringBuffer itemsBuffer = new StringBuffer();

		kwBuffer.append(getCleanMonthKey()).append("-_@@@@@@_-");
		kwBuffer.append(getMonthCode()).append("-_@@@@@@_-");
		kwBuffer.append(getRegionCode()).append("-_@@@@@@_-");
		kwBuffer.append(getPlanName()).append("-_@@@@@@_-");
		kwBuffer.append(getTotalFee()).append("-_@@@@@@_-");
		kwBuffer.append(getDiscount()).append("-_@@@@@@_-");
		kwBuffer.append(getPenalty()).append("-_@@@@@@_-");
		kwBuffer.append(getCurrency()).append("-_@@@@@@_-");
		kwBuffer.append(getPeriod()).append("-_@@@@@@_-");
		kwBuffer.append(getTax()).append("-_@@@@@@_-");
		kwBuffer.append(getBalance()).append("-_@@@@@@_-");
		kwBuffer.append(getPrincipal()).append("-_@@@@@@_-");
		kwBuffer.append(getInterest()).append("-_@@@@@@_-");
		kwBuffer.append(getFee()).append("-_@@@@@@_-");
		kwBuffer.append(getPayable()).append("-_@@@@@@_-");
		kwBuffer.append(getPaid()).append("-_@@@@@@_-");
		kwBuffer.append(getRemark()).append("-_@@@@@@_-");
		kwBuffer.append(getState()).append("-_@@@@@@_-");
		kwBuffer.append(getNote()).append("-_@@@@@@_-");
		for(int i = 0; getItems() != null && i < getItems().size(); i ++) {
			BillMonthItem item = (BillMonthItem)(getItems().get(i));
			// Each item is wrapped as "-<<...>>-" with "@@@@@@" between items. Neighbours
			// therefore meet as ">>-@@@@@@-<<", the separator parseFields splits on, and an empty
			// list gives "<>".
			itemsBuffer.append("-<<").append(item.toString()).append(">>-");
			if(i<(getItems().size()-1)) {
				itemsBuffer.append("@@@@@@");
			}
		}
		kwBuffer.append("<").append(itemsBuffer).append(">");
		return kwBuffer.toString();
	}

	public String getPenalty() {
		return penalty;
	}

	public String getDiscount() {
		return discount;
	}

	public String getNote() {
		return note;
	}

}
