/*
 * Parses and writes one bank card: five header fields joined by "-@-", then a bracketed list of
 * ExpiryRecord entries. parse fills the header fields and adds one record per entry with enough
 * fields, through addRecord, which keeps them in input order. toString and serialize write the
 * same layout. A card written by toString reads back to the same values as long as no value
 * contains one of the separators.
 */
package com.calnovex.ca.billing;

import com.calnovex.model.ExpiryRecord;

import java.util.ArrayList;
import java.util.List;

//卡信息
public class BankCardDetail implements BillSection{

	private String recordId;

	//卡号
	private String cardNumber;
	//银行名称
	private String bankName;
	//持卡人名称
	private String cardHolder;
	//免息天数
	private String graceDays;
	//卡状态
	private String cardStatus;
	//消费记录
	private List records;
	
	public String getCardNumber() {
		return cardNumber;
	}
	
	public void addRecord(ExpiryRecord record){
		if(records == null){
			records = new ArrayList();
		}
		records.add(record);
	}

	public void setRecordId(String recordId) {
		this.recordId = recordId;
	}
	
	public List getRecords() {
		return records;
	}

	/* (non-Javadoc)
	 * @see com.calnovex.ca.billing.BillSection#getType()
	 */
	public String getType() {
		return "BANK_CARD_INFO";
	}
	
	public BillSection parse(String str) {
		String[] ficlds1_split = str.split("-@-");
		// The record list is read from the sixth piece. For a card with no records that piece is
		// "<>", as toString writes it.
		if (ficlds1_split.length >= 5) {
			this.cardNumber = ficlds1_split[0];
			this.bankName = ficlds1_split[1];
			this.cardHolder = ficlds1_split[2];
			this.graceDays = ficlds1_split[3];
			this.cardStatus = ficlds1_split[4];
			String recordStr = ficlds1_split[5];
			// Strips the "<-<" and ">->" around the list, and a list under six characters such as
			// "<>" means no records. For example, "<-<<a>>-@@@-<<b>>->" becomes "<a>>-@@@-<<b>",
			// which splits on ">-@@@-<" into "<a>" and "<b>".
			String[] details = recordStr.length() < 6 ? new String[0]
					: recordStr.substring(3, recordStr.length()-3).split(">-@@@-<");
			 for (int i = 0; i < details.length; i++) {
				 // Each piece reads "<...>"; trimming one character at each end
				 // leaves just the fields.
				 String[] fields = details[i].substring(1,details[i].length()-1).split("-_@_-", -1);
				 // At least eight fields are needed, and entries with fewer are skipped without
				 // notice. With exactly eight, fields[8] throws inside the try below, the trace is
				 // printed and the record is still added with no text set. The -1 limit keeps
				 // trailing empty fields, so an empty text still counts.
				 if(fields.length>7) {
					 ExpiryRecord eRecord = new ExpiryRecord();
					 eRecord.setAmount(fields[0]);
					 eRecord.setRate(fields[1]);
					 eRecord.setMonth(fields[2]);
					 eRecord.setMonthDay(fields[3]);
					 eRecord.setOffset(fields[4]);
					 //date
					 eRecord.setDate(fields[5]);
					 //note 
					 eRecord.setNote(fields[6]);
					 eRecord.setExpiry(fields[7]);
					 try {
						 // Text is kept as given. It must not contain "-_@_-", ">-@@@-<", "-@-"
						 // or "-<@>-", or the string will not split back into the same record.
						 eRecord.setText(fields[8]);
					} catch(Exception e) {
						e.printStackTrace();
					}
					addRecord(eRecord);
				}
			 }
		 }
		return this;
	}
	
	@Override
	public String serialize() {
		return this.toString();
	}
	
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		StringBuffer recordsBuffer = new StringBuffer();
		buffer.append(getCardNumber()).append("-@-");
		buffer.append(bankName).append("-@-");
		buffer.append(cardHolder).append("-@-");
		buffer.append(graceDays).append("-@-");
		buffer.append(cardStatus).append("-@-");
		// Because of the null check in the loop condition, a card with no records writes "<>"
		// after the last "-@-".
		for (int i = 0; getRecords() != null && i < getRecords().size(); i++) {
			ExpiryRecord _expiryRecord = (ExpiryRecord)getRecords().get(i);
			recordsBuffer.append("-<<");
			recordsBuffer.append(_expiryRecord.getAmount()).append("-_@_-");
			recordsBuffer.append(_expiryRecord.getRate()).append("-_@_-");
			recordsBuffer.append(_expiryRecord.getMonth()).append("-_@_-");
			recordsBuffer.append(_expiryRecord.getMonthDay()).append("-_@_-");
			recordsBuffer.append(_expiryRecord.getOffset()).append("-_@_-");
			recordsBuffer.append(_expiryRecord.getDate()).append("-_@_-");
			recordsBuffer.append(_expiryRecord.getNote()).append("-_@_-");
			recordsBuffer.append(_expiryRecord.getExpiry()).append("-_@_-");
			recordsBuffer.append(_expiryRecord.getText());
			// Each entry becomes "-<<...>>-", with "@@@" between entries. Neighbouring entries
			// therefore meet as ">>-@@@-<<", which contains the ">-@@@-<" that parse splits on.
			recordsBuffer.append(">>-");
			if(i< getRecords().size() - 1) {
				recordsBuffer.append("@@@");
			}
		}
		buffer.append("<");
		buffer.append(recordsBuffer).append(">");
		return buffer.toString();
	}

}
