/*
 * Keeps the mail accounts to collect from and stores them under "ReceiveEmailGroup" as
 * ReceiveEmail records joined by "-<@>-". Two accounts count as the same when username, password
 * and port are equal ignoring case. isHasRE tests for this, and addGroups adds only new accounts
 * under a lock on this. addGroupsThread, used when loading, also stamps a matched entry with the
 * current time.
 */
package com.calnovex.ca.db;

import com.calnovex.ca.util.ReceiveEmail;
import com.calnovex.ca.util.Util;

import java.sql.Date;
import java.util.ArrayList;
import java.util.List;

public class ReceiveEmailGroup implements IDBCenterAO {

	private List<ReceiveEmail> reg_res;

	public ReceiveEmailGroup() {
		// Starting with an empty list lets the getters and add methods find a list unless a setter
		// passes null.
		reg_res = new ArrayList<ReceiveEmail>();
	}

	public void setGroups(List<ReceiveEmail> groups) {
		this.reg_res = groups;
	}

	public List<ReceiveEmail> getRes() {
		return reg_res;
	}

	/**
	 * Linear scan; returns true on the first stored entry matching r on the three values.
	 */
	public boolean isHasRE(ReceiveEmail r) {
		for (int i = 0; i < reg_res.size(); i++) {
			ReceiveEmail b = reg_res.get(i);
			if (r.getUsername().equalsIgnoreCase(b.getUsername())
					&& r.getPassword().equalsIgnoreCase(b.getPassword())
					&& r.getPort().equalsIgnoreCase(b.getPort())) {
				return true;
			}
		}
		return false;
	}

	public void setRes(List<ReceiveEmail> res) {
		this.reg_res = res;
	}

	public void addGroups(ReceiveEmail b) {
		// The check and the add run under the lock on this, so two addGroups calls for the same
		// account cannot both pass the check.
		synchronized (this) {
			if (getRes() == null) {
				reg_res = new ArrayList<ReceiveEmail>();
				reg_res.add(b);
			} else {
				if (getRes().size() > 0) {
					boolean exists = false;
					ReceiveEmail r;
					for (int i = 0; i < getRes().size(); i++) {
						r = getRes().get(i);
						if (r.getUsername().equalsIgnoreCase(b.getUsername())
								&& r.getPassword().equalsIgnoreCase(
										b.getPassword())
								&& r.getPort().equalsIgnoreCase(b.getPort())) {
							exists = true;
							break;
						}
					}
					// add only when no entry with the same account is present
					if (!exists) {
						reg_res.add(b);
					}
				} else {
					reg_res.add(b);
				}

			}
		}
	}

	/**
	 * Same matching as addGroups but with no lock. On a match the new object is dropped and the
	 * stored entry's lastupdate is set to the current time in "yyyy-MM-dd HH:mm:ss" form.
	 */
	public void addGroupsThread(ReceiveEmail b) {
		if (getRes() == null) {
			reg_res = new ArrayList<ReceiveEmail>();
			reg_res.add(b);
		} else {
			if (getRes().size() > 0) {
				boolean isaddgroup = false;
				ReceiveEmail r;
				for (int i = 0; i < getRes().size(); i++) {
					r = getRes().get(i);
					if (r.getUsername().equalsIgnoreCase(b.getUsername())
							&& r.getPassword().equalsIgnoreCase(b.getPassword())
							&& r.getPort().equalsIgnoreCase(b.getPort())) {
						isaddgroup = true;
						r.setLastupdate(Util.GetFormattedDate(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss"));
						break;
					}
				}

				if (!isaddgroup) {
					reg_res.add(b);
				}

			} else {
				reg_res.add(b);
			}

		}
	}

	public String getSaveKey() {
		return "ReceiveEmailGroup";
	}

	public IDBCenterAO string2AO(String value) {
		if (value != null && value.length() > 0) {
			String[] t = value.split("-<@>-");
			ReceiveEmail bci;
			for (int i = 0; i < t.length; i++) {
				bci = new ReceiveEmail();
				bci.string2AO(t[i]);
				// Loading goes through addGroupsThread, so an account repeated in the stored text
				// keeps its first entry, which gets the load time as lastupdate.
				addGroupsThread(bci);
			}
		}

		return this;

	}

	public String ao2String() {
		StringBuffer sb = new StringBuffer();
		if (getRes() != null) {
			for (int i = 0; i < getRes().size(); i++) {
				sb.append(getRes().get(i).toString());
				// No marker follows the last account. ReceiveEmail.toString and
				// ReceiveEmail.string2AO must be inverses for a save and load to give back the
				// same accounts.
				if (i < getRes().size() - 1) {
					sb.append("-<@>-");
				}
			}
		}
		return sb.toString();
	}

}
