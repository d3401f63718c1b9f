package com.calnovex.ca.billing;

import com.calnovex.model.DetailRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * 还款记录（DetailRecord）列表，与 PmHistoryList 同键同格式：记录之间用 "-<@>-"，
 * 每条记录后都带分隔符，字段用 "-@-"，顺序同 History.toString。
 */
public class BillQuery implements BillSection {

	private List<DetailRecord> records;

	public List<DetailRecord> getRecords() {
		return records;
	}

	public List<DetailRecord> getResults() {
		return records;
	}

	public void setRecords(List<DetailRecord> records) {
		this.records = records;
	}

	public void addRecord(DetailRecord record) {
		if (records == null) {
			records = new ArrayList<DetailRecord>();
		}
		records.add(record);
	}

	/**
	 * 已存记录串起来的文本，用来判断一条记录（toString）是否已经存过。
	 */
	public String getKeyString() {
		return serialize();
	}

	public String getType() {
		return "pm_history";
	}

	/**
	 * 追加到已有列表；null 或空串不添加。
	 */
	public BillSection parse(String str) {
		if (str != null && str.length() > 0) {
			String[] t = str.split("-<@>-");
			for (int i = 0; i < t.length; i++) {
				String[] b = t[i].split("-@-", -1);
				DetailRecord record = new DetailRecord();
				record.setCode(b[0]);
				record.setProductName(b[1]);
				record.setSize(b[2]);
				record.setRemark(b[3]);
				record.setUnit(b[4]);
				record.setQuantity(b[5]);
				record.setPrice(b[6]);
				record.setBrand(b[7]);
				record.setColor(b[8]);
				record.setMaterial(b[9]);
				record.setWeight(b[10]);
				addRecord(record);
			}
		}
		return this;
	}

	public String serialize() {
		StringBuffer sb = new StringBuffer();
		if (records != null) {
			for (int i = 0; i < records.size(); i++) {
				sb.append(records.get(i).toString()).append("-<@>-");
			}
		}
		return sb.toString();
	}
}
