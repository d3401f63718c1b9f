/*
 * Keeps the same card-and-bills record and string form as BankCardInfo, but bills stay in the
 * order they were added and each bill's bankString is written and read back unchanged. toString
 * writes five header fields, each followed by "-@-", and then a "<...>" block of bills framed
 * "-<<...>>-" and joined by "@@@", with fields separated by "-_@_-". string2AO reverses that into
 * this object, and the whole record is stored under the key BANK_CARD_INFO.
 */
package com.calnovex.ca.db;

import com.calnovex.ca.BillList;

import java.util.ArrayList;
import java.util.List;

public class BankCardInfoEmail implements IDBCenterAO {

    private String bankpnum;
    private String bankname;// 发行银行名称
    private String bankString;
    private String b_date;
    private String Card_Numbers;
    private String PaymentDueDate;// 信用卡到期日
    private String PaymentDueDate_d;// 信用卡到期日 天 eg.19 of December
    private String PaymentDueDate_m;// 到期日中的月份

    private String bcid;
    /**
     * Null until addBillList or setBl; holds bills in insertion order.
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
     * Appends without sorting, so string2AO keeps the order the bills had in the stored string.
     */
    public void addBillList(BillList b) {
        if (bl == null)
            bl = new ArrayList<BillList>();
        bl.add(b);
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
     * Caches the part of PaymentDueDate before "月", so "12月" followed by anything yields "12";
     * without "月" the last value set is returned.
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
        // Null fields are written as "null"; b_date, Card_Numbers, bcid and PaymentDueDate_m are
        // not written at all.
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
            // Written as is, so bankString must not contain "-@-", "-_@_-" or ">>-@@@-<<", or
            // string2AO would read shifted fields.
            sbtb.append(tb.getBankString());
            sbtb.append(">>-");
            if (i < getBl().size() - 1) {
                sbtb.append("@@@");
            }
        }
        sb.append("<");
        sb.append(sbtb).append(">");
        return sb.toString();
    }

    @Override
    public String getSaveKey() {
        // Same key as BankCardInfo.
        return "BANK_CARD_INFO";
    }

    @Override
    public IDBCenterAO string2AO(String value) {
        // Replaces the header fields and appends the parsed bills after those already held.
        String[] sp = value.split("-@-");
        if (sp.length >= 5) {
            bankpnum = sp[0];
            bankname = sp[1];
            PaymentDueDate = sp[2];// 信用卡到期日
            PaymentDueDate_d = sp[3];// 信用卡到期日 天 eg.19 of December
            bankString = sp[4];

            String temp_sp = sp[5];
            // Four characters come off each end, "<-<<" and ">>->", so "<-<<a>>-@@@-<<b>>->"
            // leaves "a>>-@@@-<<b" and the split gives clean pieces; the empty block "<>" is under
            // eight characters and gives none.
            String[] tsp = temp_sp.length() < 8 ? new String[0]
                    : temp_sp.substring(4, temp_sp.length() - 4).split(">>-@@@-<<");

            for (int i = 0; i < tsp.length; i++) {
                // Splits every piece into fields.
                String[] t_tsp = tsp[i].split("-_@_-", -1);
                // Pieces with fewer than eight fields are skipped.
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
                        // No '>' or '-' stripping is needed here because the four-character cut
                        // leaves no frame characters on the last piece.
                        bl.setBankString(t_tsp[8]);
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
