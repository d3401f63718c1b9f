/*
 * Holds one card's header values and its bills, and converts both to and from one delimited string
 * stored under the key BANK_CARD_INFO. toString writes five header fields, each followed by "-@-",
 * and then a block in "<...>". In that block each bill is framed "-<<...>>-", its nine fields are
 * separated by "-_@_-", and bills are joined by "@@@". string2AO reads that shape back into this
 * same object. Bills added through addBillList stay ordered by billmonth, largest first, and
 * getMonthcountday relies on that order when it reads the first bill.
 */
package com.calnovex.ca.db;

import com.calnovex.ca.BillList;
import com.calnovex.ca.util.Util;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class BankCardInfo implements IDBCenterAO {

    private String bankpnum;
    private String bankname;// 发行银行名称
    private String bankString;
    private String b_date;
    private String Card_Numbers;
    private String PaymentDueDate;// 信用卡到期日
    private String PaymentDueDate_d;// 信用卡到期日 天 eg.19 of December
    private String PaymentDueDate_m;// 到期日中的月份
    private String monthcountday;

    private String bcid;
    /**
     * Bills for this card, null until the first addBillList or setBl; only addBillList keeps the
     * list sorted.
     */
    private List<BillList> bl;

    public String getBankpnum() {
        return bankpnum;
    }

    public void setBankpnum(String bankpnum) {
        this.bankpnum = bankpnum;
    }

    public String getBankname() {
        return bankname;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }

    public String getCard_Numbers() {
        return Card_Numbers;
    }

    public void setCard_Numbers(String card_Numbers) {
        Card_Numbers = card_Numbers;
    }

    public String getPaymentDueDate() {
        return PaymentDueDate;
    }

    public void setPaymentDueDate(String paymentDueDate) {
        PaymentDueDate = paymentDueDate;
    }

    public String getB_date() {
        return b_date;
    }

    public void setB_date(String b_date) {
        this.b_date = b_date;
    }

    public List<BillList> getBl() {
        return bl;
    }

    public void setBl(List<BillList> bl) {
        this.bl = bl;
    }

    /**
     * Re-sorts the whole list after each add, so index 0 holds the largest billmonth; a billmonth
     * that is not a whole number makes Long.parseLong throw out of this call.
     */
    public void addBillList(BillList b) {
        if (bl == null)
            bl = new ArrayList<BillList>();
        bl.add(b);
        // 按账单月倒序排列
        Collections.sort(bl, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                String t1 = ((BillList) o1).getBillmonth();
                String t2 = ((BillList) o2).getBillmonth();
                // Larger month comes first, so months 12 and 5 end up in the order 12, 5.
                return Long.parseLong(t1) > Long.parseLong(t2) ? -1 : 1;
            }
        });
    }

    public String getBcid() {
        return bcid;
    }

    public void setBcid(String bcid) {
        this.bcid = bcid;
    }

    public String getPaymentDueDate_d() {
        return PaymentDueDate_d;
    }

    public void setPaymentDueDate_d(String paymentDueDate_d) {
        PaymentDueDate_d = paymentDueDate_d;
    }

    /**
     * Takes the year from the first four characters of the first bill's c_date, builds a date from
     * that year and PaymentDueDate_m, steps it back one month and adds that month's length to the
     * due day. Any exception yields "". It reads the field PaymentDueDate_m directly, so
     * getPaymentDueDate_m or setPaymentDueDate_m must run first.
     */
    public String getMonthcountday() {
        if (Util.isNotNull(bl)) {
            try {
                BillList t_bl = bl.get(0);
                String year = t_bl.getC_date().substring(0, 4);
                Calendar cal = Calendar.getInstance();
                cal.setTime(Util.convertStringToTimeStamp(year + "/" + PaymentDueDate_m, "yyyy/MM"));
                cal.add(Calendar.MONTH, -1);
                int month_day = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
                int month_day_day = Integer.valueOf(PaymentDueDate_d);
                // Both values are ints, so they are added before the string join: due month 3 in a
                // non-leap year gives February's 28 days, and due day 19 makes "47", not "2819".
                return month_day + month_day_day + "";
            } catch (Exception e) {
                return "";
            }

        } else {
            return "";
        }
    }

    public void setMonthcountday(String monthcountday) {
        this.monthcountday = monthcountday;
    }

    /**
     * Caches the text before "月" from PaymentDueDate into PaymentDueDate_m, so "12月" followed by
     * anything yields "12"; without "月" the value last set is returned unchanged.
     */
    public String getPaymentDueDate_m() {
        if (PaymentDueDate != null && PaymentDueDate.indexOf("月") >= 0)
            PaymentDueDate_m = PaymentDueDate.substring(0, PaymentDueDate.indexOf("月"));
        return PaymentDueDate_m;
    }

    public void setPaymentDueDate_m(String paymentDueDate_m) {
        PaymentDueDate_m = paymentDueDate_m;
    }

    public String getBankString() {
        return bankString;
    }

    public void setBankString(String bankString) {
        this.bankString = bankString;
    }

    @Override
    public String toString() {
        // Only bankpnum, bankname, PaymentDueDate, PaymentDueDate_d, bankString and the bills are
        // written, so b_date, Card_Numbers and bcid do not come back through string2AO; null
        // fields are written as the text "null".
        StringBuffer sb = new StringBuffer();
        StringBuffer sbtb = new StringBuffer();

        sb.append(getBankpnum()).append("-@-");
        sb.append(bankname).append("-@-");
        sb.append(PaymentDueDate).append("-@-");
        sb.append(PaymentDueDate_d).append("-@-");
        sb.append(bankString).append("-@-");

        for (int i = 0; i < getBl().size(); i++) {
            BillList tb = getBl().get(i);

            sbtb.append("-<<");
            sbtb.append(tb.getRmbamount()).append("-_@_-");
            sbtb.append(tb.getUsdamount()).append("-_@_-");
            sbtb.append(tb.getBillmonth()).append("-_@_-");
            sbtb.append(tb.getPaymentDueDate()).append("-_@_-");
            sbtb.append(tb.getPaymentDueDate_d()).append("-_@_-");
            sbtb.append(tb.getC_date()).append("-_@_-");
            sbtb.append(tb.getBankpnum()).append("-_@_-");
            sbtb.append(tb.getBankname()).append("-_@_-");
            // Removing every '>' and '-' keeps a bill's bankString from forming the "-_@_-" or
            // ">>-@@@-<<" markers that string2AO splits on.
            sbtb.append(tb.getBankString().replaceAll(">", "").replaceAll("-", "")
                    .replaceAll(">>-", ""));
            sbtb.append(">>-");
            if (i < getBl().size() - 1) {
                sbtb.append("@@@");
            }
        }
        // With no bills the block is just "<>", which string2AO reads as empty because it is
        // shorter than six characters.
        sb.append("<");
        sb.append(sbtb).append(">");
        return sb.toString();
    }

    /**
     * BankCardInfoEmail uses this same key.
     */
    @Override
    public String getSaveKey() {
        return "BANK_CARD_INFO";
    }

    @Override
    public IDBCenterAO string2AO(String value) {
        // Overwrites the five header fields and appends the parsed bills to any already held,
        // re-sorting them through addBillList.
        String[] sp = value.split("-@-");

        if (sp.length >= 5) {
            bankpnum = sp[0];
            bankname = sp[1];
            PaymentDueDate = sp[2];// 信用卡到期日
            PaymentDueDate_d = sp[3];// 信用卡到期日 天 eg.19 of December
            bankString = sp[4];

            String temp_sp = sp[5];
            // Cutting three characters from each end of "<-<<a>>-@@@-<<b>>->" leaves
            // "<a>>-@@@-<<b>", so after the split the first piece still starts with '<' and the
            // last still ends with '>'.
            String[] tsp = temp_sp.length() < 6 ? new String[0]
                    : temp_sp.substring(3, temp_sp.length() - 3).split(">>-@@@-<<");

            for (int i = 0; i < tsp.length; i++) {
                // The first piece loses its leading '<'; the last piece's trailing '>' stays in
                // field eight until setBankString strips it. The -1 limit keeps an empty trailing
                // bankString, so a bill still yields nine fields.
                String[] t_tsp = tsp[i].substring(i == 0 ? 1 : 0, tsp[i].length()).split("-_@_-", -1);
                // Pieces with fewer than eight fields are skipped without error.
                if (t_tsp.length > 7) {
                    BillList bl = new BillList();
                    bl.setRmbamount(t_tsp[0]);
                    bl.setUsdamount(t_tsp[1]);
                    bl.setBillmonth(t_tsp[2]);
                    bl.setPaymentDueDate(t_tsp[3]);
                    bl.setPaymentDueDate_d(t_tsp[4]);
                    bl.setC_date(t_tsp[5]);
                    bl.setBankpnum(t_tsp[6]);
                    bl.setBankname(t_tsp[7]);
                    // Without a ninth field the catch keeps the bill with bankString unset.
                    try {
                        bl.setBankString(t_tsp[8].replaceAll(">", "").replaceAll("-", ""));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    this.addBillList(bl);
                }
            }
            return this;
        } else {
            return this;
        }
    }

    @Override
    public String ao2String() {
        return this.toString();
    }

}
