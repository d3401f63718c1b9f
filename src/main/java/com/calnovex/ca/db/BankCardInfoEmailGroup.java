/*
 * Holds a list of BankCardInfoEmail records and stores them as one string under the key
 * BankCardInfoGroup, with each record's toString output joined by "-<@>-". string2AO splits on
 * that marker, parses each part into a new record, numbers it through bcid from "0" and appends
 * it. getBillCount totals the bills across all records.
 */
package com.calnovex.ca.db;

import java.util.ArrayList;
import java.util.List;

public class BankCardInfoEmailGroup implements IDBCenterAO {
    private List<BankCardInfoEmail> groupemails;

    public List<BankCardInfoEmail> getGroups() {
        return groupemails;
    }

    /**
     * A record with no bill list adds zero, and a null group list gives 0.
     */
    public int getBillCount() {
        int count = 0;
        if (groupemails != null) {
            for (BankCardInfoEmail b : groupemails) {
                if (b.getBl() != null) {
                    count = count + b.getBl().size();
                }
            }
            return count;
        } else {
            return count;
        }

    }

    public void setGroups(List<BankCardInfoEmail> groups) {
        this.groupemails = groups;
    }

    public void addGroups(BankCardInfoEmail b) {
        if (groupemails == null)
            groupemails = new ArrayList<BankCardInfoEmail>();
        groupemails.add(b);
    }

    @Override
    public String getSaveKey() {
        return "BankCardInfoGroup";
    }

    @Override
    public IDBCenterAO string2AO(String value) {
        // Null or empty input leaves the group unchanged; otherwise new records are appended after
        // existing ones.
        if (value != null && value.length() > 0) {
            String[] t = value.split("-<@>-");
            for (int i = 0; i < t.length; i++) {
                BankCardInfoEmail bci = new BankCardInfoEmail();
                bci.string2AO(t[i]);
                // bcid is the record's position within this input string, counting from "0".
                bci.setBcid(i + "");
                this.addGroups(bci);
            }
            return this;
        } else {
            return this;
        }
    }

    @Override
    public String ao2String() {
        // A null list yields ""; the marker goes only between records, never after the last.
        StringBuffer sb = new StringBuffer();
        if (groupemails != null) {
            for (int i = 0; i < groupemails.size(); i++) {
                sb.append(groupemails.get(i).toString());
                if (i < groupemails.size() - 1) {
                    sb.append("-<@>-");
                }
            }
        }
        return sb.toString();
    }

}
