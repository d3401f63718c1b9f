/*
 * Keeps the list of BillNumber accounts and stores them as one text under "BillNumberGroup",
 * joining each account's own record with "<@@@@@@@@>". string2AO splits on that marker and
 * rebuilds each account through BillNumber.string2AO.
 */
package com.calnovex.ca.db;

import java.util.ArrayList;
import java.util.List;

public class BillNumberGroup implements IDBCenterAO {

	/**
	 * 清除应用数据时置 true，表示本地账单要重新收取。
	 */
	public static boolean ISUPDATE = false;

	private List<BillNumber> groupemails;
	/**
	 * -1 means no count set. getNewcount turns any value of zero or below into empty text, so 3
	 * gives "3" while 0 and -1 give "".
	 */
	private int newcount = -1;

	public String getNewcount() {
		return (newcount > 0 ? (newcount + "") : "");
	}

	public void setNewcount(int newcount) {
		this.newcount = newcount;
	}

	public String getSaveKey() {
		return "BillNumberGroup";
	}

	public List<BillNumber> getGroups() {
		return groupemails;
	}

	public void setGroupemails(List<BillNumber> g) {
		this.groupemails = g;
	}

	public void addGroups(BillNumber b) {
		if (groupemails == null) {
			groupemails = new ArrayList<BillNumber>();
		}
		groupemails.add(b);
	}

	public IDBCenterAO string2AO(String value) {
		if (value != null && value.length() > 0) {
			String[] t = value.split("<@@@@@@@@>");
			for (int i = 0; i < t.length; i++) {
				// Empty pieces are skipped, and accounts are appended to any list already held.
				if (t[i] != null && t[i].length() > 0) {
					BillNumber bci = new BillNumber();
					bci.string2AO(t[i]);
					addGroups(bci);
				}
			}
		}

		return this;

	}

	public String ao2String() {
		StringBuffer sb = new StringBuffer();
		if (groupemails != null) {
			for (int i = 0; i < groupemails.size(); i++) {
				sb.append(groupemails.get(i).toString());
				// The marker goes only between accounts, so two accounts give "A<@@@@@@@@>B", and
				// a null or empty list gives empty text.
				if (i < groupemails.size() - 1) {
					sb.append("<@@@@@@@@>");
				}
			}
		}
		return sb.toString();
	}

}
