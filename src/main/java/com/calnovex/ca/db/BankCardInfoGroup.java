/*
 * Groups BankCardInfo records the way BankCardInfoEmailGroup groups email records, so the bills in
 * each parsed record come back sorted by billmonth, largest first. Records are joined by "-<@>-"
 * and saved under the same key, BankCardInfoGroup.
 */
package com.calnovex.ca.db;

import java.util.ArrayList;
import java.util.List;

public class BankCardInfoGroup implements IDBCenterAO {
    private List<BankCardInfo> groups;

    public List<BankCardInfo> getGroups() {
        return groups;
    }

    /**
     * Sums the bill counts and treats a record without a bill list as zero.
     */
    public int getBillCount() {
        int count = 0;
        if (groups != null) {
            for (BankCardInfo b : groups) {
                if (b.getBl() != null) {
                    count = count + b.getBl().size();
                }
            }
            return count;
        } else {
            return count;
        }

    }

    public void setGroups(List<BankCardInfo> groups) {
        this.groups = groups;
    }

    public void addGroups(BankCardInfo b) {
        if (groups == null)
            groups = new ArrayList<BankCardInfo>();
        groups.add(b);
    }

    @Override
    public String getSaveKey() {
        return "BankCardInfoGroup";
    }

    @Override
    public IDBCenterAO string2AO(String value) {
        // Null or empty input leaves the group as is; otherwise the parsed records are appended to
        // the existing ones.
        if (value != null && value.length() > 0) {
            String[] t = value.split("-<@>-");
            for (int i = 0; i < t.length; i++) {
                BankCardInfo bci = new BankCardInfo();
                bci.string2AO(t[i]);
                // Numbers records by their position in the input, starting at "0".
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
        // Gives an empty string for a null list and puts the separator only between records.
        StringBuffer sb = new StringBuffer();
        if (groups != null) {
            for (int i = 0; i < groups.size(); i++) {
                sb.append(groups.get(i).toString());
                if (i < groups.size() - 1) {
                    sb.append("-<@>-");
                }
            }
        }
        return sb.toString();
    }

}
