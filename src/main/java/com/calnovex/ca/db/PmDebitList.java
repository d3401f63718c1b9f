/*
 * Persists a list of Debit objects under "pm_debit", each written by its toString and closed with
 * "-<@>-". string2AO splits the text back and fills four fields per Debit.
 */
package com.calnovex.ca.db;

import com.calnovex.ca.Debit;

import java.util.ArrayList;
import java.util.List;

public class PmDebitList implements IDBCenterAO {

	private List<Debit> groups;

	public List<Debit> getGroups() {
		return groups;
	}

	public void setGroups(List<Debit> s) {
		this.groups = s;
	}

	public void addGroups(Debit b) {
		if (groups == null) {
			groups = new ArrayList<Debit>();
		}
		groups.add(b);
	}

	public String getSaveKey() {
		return "pm_debit";
	}

	public IDBCenterAO string2AO(String value) {
		if (value != null && value.length() > 0) {
			String[] t = value.split("-<@>-");
			String[] b;
			for (int i = 0; i < t.length; i++) {
				Debit obj = new Debit();

				// Four "-@-" pieces are expected, read by position into set_d_loc, set_d_logo,
				// set_d_name and set_d_no; fewer pieces throw.
				b = t[i].split("-@-");

				obj.set_d_loc(b[0]);
				obj.set_d_logo(b[1]);
				obj.set_d_name(b[2]);
				obj.set_d_no(b[3]);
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
				// A closing marker after every entry leaves a trailing empty piece that split
				// drops on reading.
				sb.append("-<@>-");
			}
			return sb.toString();
		} else {
			return "";
		}
	}
}
