/*
 * Persists a list of CDPair objects under "pm_cdpair", one "-<@>-"-terminated entry per pair.
 * string2AO rebuilds each pair from eight "-@-"-separated fields.
 */
package com.calnovex.ca.db;

import com.calnovex.ca.CDPair;

import java.util.ArrayList;
import java.util.List;

public class PmCDPairList implements IDBCenterAO {

	private List<CDPair> groups;

	public List<CDPair> getGroups() {
		return groups;
	}

	public void setGroups(List<CDPair> s) {
		this.groups = s;
	}

	public void addGroups(CDPair b) {
		if (groups == null) {
			groups = new ArrayList<CDPair>();
		}
		groups.add(b);
	}

	public String getSaveKey() {
		return "pm_cdpair";
	}

	public IDBCenterAO string2AO(String value) {
		if (value != null && value.length() > 0) {
			String[] t = value.split("-<@>-");
			String[] b;
			for (int i = 0; i < t.length; i++) {
				CDPair obj = new CDPair();

				// Positions 0 to 3 go to the set_c_ setters and 4 to 7 to the set_d_ ones. The
				// order must match what CDPair.toString writes, and an entry with fewer than eight
				// pieces throws.
				b = t[i].split("-@-");
				obj.set_c_loc(b[0]);
				obj.set_c_logo(b[1]);
				obj.set_c_name(b[2]);
				obj.set_c_no(b[3]);
				obj.set_d_loc(b[4]);
				obj.set_d_logo(b[5]);
				obj.set_d_name(b[6]);
				obj.set_d_no(b[7]);
				// Pairs are added after any already held, so loading twice doubles the list.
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
				sb.append("-<@>-");
			}
			return sb.toString();
		} else {
			return "";
		}
	}
}
