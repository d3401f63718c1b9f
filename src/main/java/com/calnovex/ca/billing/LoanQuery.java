package com.calnovex.ca.billing;

import com.calnovex.model.ContactInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 还款过的信用卡（ContactInfo）列表，与 PmCreditList 同键同格式：记录之间用 "-<@>-"，
 * 每条记录后都带分隔符，字段用 "-@-"，顺序同 Credit.toString。
 */
public class LoanQuery implements BillSection {

	private List<ContactInfo> entries;

	public List<ContactInfo> getResults() {
		return entries;
	}

	public void setEntries(List<ContactInfo> entries) {
		this.entries = entries;
	}

	public void addEntry(ContactInfo entry) {
		if (entries == null) {
			entries = new ArrayList<ContactInfo>();
		}
		entries.add(entry);
	}

	/**
	 * 已存记录串起来的文本，用来判断一条记录（toString）是否已经存过。
	 */
	public String getKeyString() {
		return serialize();
	}

	public String getType() {
		return "pm_credit";
	}

	/**
	 * 追加到已有列表；null 或空串不添加。
	 */
	public BillSection parse(String str) {
		if (str != null && str.length() > 0) {
			String[] t = str.split("-<@>-");
			for (int i = 0; i < t.length; i++) {
				String[] b = t[i].split("-@-", -1);
				ContactInfo entry = new ContactInfo();
				entry.setLocation(b[0]);
				entry.setLogo(b[1]);
				entry.setName(b[2]);
				entry.setCardNo(b[3]);
				addEntry(entry);
			}
		}
		return this;
	}

	public String serialize() {
		StringBuffer sb = new StringBuffer();
		if (entries != null) {
			for (int i = 0; i < entries.size(); i++) {
				sb.append(entries.get(i).toString()).append("-<@>-");
			}
		}
		return sb.toString();
	}
}
