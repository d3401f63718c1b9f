/*
 * Persists a list of History records under "pm_history": each record's toString is written with
 * "-<@>-" after it, and string2AO rebuilds records from eleven "-@-"-separated text fields. All
 * fields stay strings, so no number parsing takes place.
 */
package com.calnovex.ca.db;

import com.calnovex.ca.History;

import java.util.ArrayList;
import java.util.List;

public class PmHistoryList implements IDBCenterAO {

	private List<History> groups;

	public List<History> getGroups() {
		return groups;
	}

	public void setGroups(List<History> s) {
		this.groups = s;
	}

	public void addGroups(History b) {
		if (groups == null) {
			groups = new ArrayList<History>();
		}
		groups.add(b);
	}

	public String getSaveKey() {
		return "pm_history";
	}

	public IDBCenterAO string2AO(String value) {
		if (value != null && value.length() > 0) {
			String[] t = value.split("-<@>-");
			String[] b;
			for (int i = 0; i < t.length; i++) {
				History obj = new History();

				// Eleven pieces are read by position, so History.toString must write the same
				// order; fewer pieces throw.
				b = t[i].split("-@-");

				obj.set_amt(b[0]);
				obj.set_c_no(b[1]);
				obj.set_d_no(b[2]);
				obj.set_desc(b[3]);
				obj.set_eid(b[4]);
				obj.set_flag(b[5]);
				obj.set_time(b[6]);
				obj.set_c_name(b[7]);
				obj.set_c_logo(b[8]);
				obj.set_d_name(b[9]);
				obj.set_d_logo(b[10]);
				// Records are appended to any list already held.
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
				// Written after every record, including the last; the empty piece this leaves at
				// the end is dropped by split.
				sb.append("-<@>-");
			}
			return sb.toString();
		} else {
			return "";
		}
	}
}
