/*
 * Stores a list of KlHistory loan records under "kl_history" as text. Each record's toString is
 * followed by "-<@>-". string2AO splits entries on that marker and each entry on "-@-" into eleven
 * fields, converting the numeric ones.
 */
package com.calnovex.ca.db;

import com.calnovex.ca.KlHistory;

import java.util.ArrayList;
import java.util.List;

public class KlHistoryList implements IDBCenterAO {

	private List<KlHistory> groups;

	public List<KlHistory> getGroups() {
		return groups;
	}

	public void setGroups(List<KlHistory> s) {
		this.groups = s;
	}

	public void addGroups(KlHistory b) {
		if (groups == null) {
			groups = new ArrayList<KlHistory>();
		}
		groups.add(b);
	}

	public String getSaveKey() {
		return "kl_history";
	}

	public IDBCenterAO string2AO(String value) {
		if (value != null && value.length() > 0) {
			String[] t = value.split("-<@>-");
			String[] b;
			for (int i = 0; i < t.length; i++) {
				KlHistory obj = new KlHistory();

				// Fields are taken by position, so KlHistory.toString must write them in this
				// order with "-@-" between. b[0] and b[6] must parse as long, b[2] and b[7] as
				// double and b[9] as int, or a NumberFormatException stops the load.
				b = t[i].split("-@-");
				obj.setLoanAmount(Long.parseLong(b[0]));
				obj.setLoanDate(b[1]);
				obj.setRepayAmount(Double.parseDouble(b[2]));
				obj.setRepayDate(b[3]);
				obj.setBindDebitCard(b[4]);
				obj.setBindDebitCardLogo(b[5]);
				obj.setEid(Long.parseLong(b[6]));
				obj.setRepayAmountExp(Double.parseDouble(b[7]));
				obj.setRepayDateExp(b[8]);
				obj.setLoanDays(Integer.parseInt(b[9]));
				obj.setStatus(b[10]);

				// Parsed records are added after any already held.
				addGroups(obj);
			}
		}
		return this;
	}

	public String ao2String() {
		if (groups != null) {
			StringBuffer sb = new StringBuffer();
			for (int i = 0; i < groups.size(); i++) {

				sb.append(groups.get(i).toString());
				// A marker follows every record, the last included; split drops the trailing empty
				// piece, so "x-<@>-y-<@>-" reads back as two entries.
				sb.append("-<@>-");
			}
			return sb.toString();
		} else {
			return "";
		}
	}
}
