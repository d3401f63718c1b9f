/*
 * Keeps a list of ProductRecord entries, read from a string of records joined by "-<@>-", each
 * made of eleven "-@-" fields, some parsed as long, double or int. serialize writes each record's
 * toString followed by "-<@>-", including after the last one. split drops the trailing empty
 * piece, so a written group parses back to the same number of records when ProductRecord.toString
 * uses this field layout.
 */
package com.calnovex.ca.billing;

import com.calnovex.model.ProductRecord;

import java.util.ArrayList;
import java.util.List;

public class HistoryGroup implements BillSection {
	
	private List records;
	
	public HistoryGroup() {
	}
	
	public List getRecords() {
		return records;
	}

	public void addRecord(ProductRecord record) {
		if(records == null) {
			records = new ArrayList();
		}
		records.add(record);
	}

	public void setRecords(List records) {
		this.records = records;
	}
	
	@Override
	public String getType() {
		return "kl_history";
	}
	@Override
	public BillSection parse(String str) {
		if(str != null && str.length() > 0 ){
			String[] records = str.split("-<@>-");
			for (int i = 0; i < records.length; i++) {
				ProductRecord record = new ProductRecord();
				String[] details = records[i].split("-@-");
				// A missing field or a bad number throws and stops the whole parse, while records
				// added before the failing one stay in the list.
				record.setSerial(Long.parseLong(details[0]));
				record.setCategory(details[1]);
				record.setPrice(Double.parseDouble(details[2]));
				record.setName(details[3]);
				record.setBrand(details[4]);
				record.setOrigin(details[5]);
				record.setTimestamp(Long.parseLong(details[6]));
				record.setWidth(Double.parseDouble(details[7]));
				record.setBarcode(details[8]);
				record.setCount(Integer.parseInt(details[9]));
				record.setNote(details[10]);
				addRecord(record);
			}
		}
		return this;
	}

	@Override
	public String serialize() {
		if(records != null){
			StringBuffer buffer = new StringBuffer();
			for (int i = 0; i < records.size(); i++) {
				buffer.append(((ProductRecord) records.get(i)).toString()).append("-<@>-");
			}
			return buffer.toString();
		}
		return "";
	}

}
