/*
 * Writes the same card string as BankCardDetail and adds a due-day calculation. addRecord re-sorts
 * the whole list with DescendingTimeComparator after every insert, so records stay ordered by
 * month, largest first, whether they come from parse or later calls. Record text loses every ">"
 * and "-" both when it is parsed and when it is written. computeDueDay reads the first record
 * after that sort together with billMonth, which only setBillMonth sets.
 */
package com.calnovex.ca.billing;

import com.calnovex.app.util.DateStringUtils;
import com.calnovex.model.ExpiryRecord;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class BankCardInfo implements BillSection{

	private String recordId;

	//卡号
	private String cardNumber;
	//银行名称
	private String bankName;
	//持卡人名称
	private String cardHolder;
	//免息天数
	private String graceDays;
	//账单月份
	private String billMonth;
	//卡状态
	private String cardStatus;
	
	private List records;
	
	public String getCardNumber() {
		return cardNumber;
	}
	
	public void addRecord(ExpiryRecord record){
		if(records == null){
			records = new ArrayList();
		}
		records.add(record);
		// Every record's month must parse as a long, or the comparator throws
		// NumberFormatException out of this method after the record has already been appended.
		Collections.sort(records, new DescendingTimeComparator(this));
	}

	public void setCardNumber(String cardNumber) {
		this.cardNumber = cardNumber;
	}
	
	public String getBankName() {
		return bankName;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public List getRecords() {
		return records;
	}
	
	public void setCardHolder(String cardHolder) {
		this.cardHolder = cardHolder;
	}

	public String getGraceDays() {
		return graceDays;
	}

	public void setRecordId(String recordId) {
		this.recordId = recordId;
	}
	
     /**
      * Returns the number of days in the month before billMonth plus graceDays, as text. The year
      * comes from the first four characters of the first record's date, which after sorting is the
      * record with the largest month. Any exception in these steps gives "".
      */
     public String computeDueDay() {
		
		if(DateStringUtils.isNotEmpty(records)){
			String dueDay = "";
			try {
				ExpiryRecord tmp = (ExpiryRecord) records.get(0);
				String date = tmp.getDate();
				String year = date.substring(0,4);
				Calendar calendar = Calendar.getInstance();
				calendar.setTime(DateStringUtils.parseTimestamp(year + "/"+ billMonth, "yyyy/MM"));
				// Steps back one month before reading its length. For example, date "2013/06/05",
				// billMonth "06" and graceDays "20" give May 2013 with 31 days, so the result is
				// "51". A billMonth of "01" lands in December of the previous year.
				calendar.add(Calendar.MONTH, -1);
				int lastday = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
				int gacedays = Integer.valueOf(graceDays);
				dueDay = ""+ (lastday + gacedays);
			} catch (Exception e) {
			}
			return dueDay;
		}else{
			return "";
		}
	}

	public void setGraceDays(String graceDays) {
		this.graceDays = graceDays;
	}

	public String getCardStatus() {
		return cardStatus;
	}

	public void setBillMonth(String billMonth) {
		this.billMonth = billMonth;
	}

	/* (non-Javadoc)
	 * @see com.calnovex.ca.billing.BillSection#getType()
	 */
	public String getType() {
		return "BANK_CARD_INFO";
	}

	public void setCardStatus(String cardStatus) {
		this.cardStatus = cardStatus;
	}
	
	public BillSection parse(String str) {
		String[] ficlds1_split = str.split("-@-");
		if (ficlds1_split.length >= 5) {
			this.cardNumber = ficlds1_split[0];
			this.bankName = ficlds1_split[1];
			this.cardHolder = ficlds1_split[2];
			this.graceDays = ficlds1_split[3];
			this.cardStatus = ficlds1_split[4];
			String recordStr = ficlds1_split[5];
			// Strips "<-<" and ">->". For example, "<-<<a>>-@@@-<<b>>->" becomes "<a>>-@@@-<<b>"
			// and splits on ">>-@@@-<<" into "<a" and "b>". A list under six characters, such as
			// "<>", gives no records.
			String[] details = recordStr.length() < 6 ? new String[0]
					: recordStr.substring(3, recordStr.length()-3).split(">>-@@@-<<");
			 for (int i = 0; i < details.length; i++) {
				 // Only the first piece starts with "<"; that "<" is dropped. The ">" left at the end of
				 // the last piece lands in the text field, where the cleanup below removes it.
				 String piece = details[i].startsWith("<") ? details[i].substring(1,details[i].length()) : details[i];
				 String[] fields = piece.split("-_@_-", -1);
				 // At least eight fields are needed. With exactly eight, fields[8] throws inside
				 // the try, the trace is printed and the record is still added without text.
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
						 // Removing "-" as well means hyphens in the text are lost on every parse;
						 // for example, "a-b>" becomes "ab".
						 eRecord.setText(fields[8].replaceAll(">", "").replaceAll("-",""));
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
			// The text is written without ">" or "-", so it cannot close an entry or form part of
			// a separator when it is read back.
			recordsBuffer.append(_expiryRecord.getText().replaceAll(">", "").replaceAll("-","").replaceAll(">>-", ""));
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
