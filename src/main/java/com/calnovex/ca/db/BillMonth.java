/*
 * Holds one monthly statement: nineteen text fields plus a list of BillMonthList entries. toString
 * writes the nineteen fields in a fixed order, each followed by "-_@@@@@@_-", and then a "<...>"
 * block of framed bills. string2obj reads the same order back and hands each bill to
 * BillMonthList.string2obj, and the whole record is stored under the key billmonth. The getters
 * for Adjustment, BalanceBF, Interest and Payment write "0" back into the field when the value is
 * missing or not numeric, and toString goes through them, so the saved text carries the normalized
 * values.
 */
package com.calnovex.ca.db;

import com.calnovex.ca.util.MD5Text;

import java.util.ArrayList;
import java.util.List;

public class BillMonth implements IDBCenterAO {
    private String cid;
    private String b_date;
    private String Card_Numbers;
    private String Amounttype;// 币种
    /**
     * Distinct card-number parts, filled by string2obj from Card_Numbers or through
     * addCard_Numbers; toString does not write this list.
     */
    private List<String> cns;// 账户集
    private String ts;
    private String bankemail; // 邮件来源
    private String email_name;
    /**
     * Starts at "0" and is not part of the saved string.
     */
    private String pmCount = "0";
    MD5Text mt = new MD5Text();

    public String getPmCount() {
        return pmCount;
    }

    public void setPmCount(String pmCount) {
        this.pmCount = pmCount;
    }

    public String getEmail_name() {
        return email_name;
    }

    public void setEmail_name(String email_name) {
        this.email_name = email_name;
    }

    private String StatementCycle;// 信用卡对账日
    private String PaymentDueDate;// 信用卡到期日
    private String NewBalance;// 新账单余额
    private String MinPayment;// 最低还款额

    private String CreditLimit;// 信用额度
    private String CashAdvanceLimit;// 预借现金额度

    private String b_md5;// MD5
    private String c_date;// 创建时间

    public List<BillMonthList> getBml() {
        return bml;
    }

    public void setBml(List<BillMonthList> bml) {
        this.bml = bml;
    }

    /**
     * Null until the first addBillMonthList or setBml; toString then writes an empty "<>" block.
     */
    private List<BillMonthList> bml;// 当前月的所以账单

    private String Adjustment;// 调整金额
    private String Interest;// 利息
    private String Payment;// 付款金额
    private String NewCharges;// 本期账单金额
    private String BalanceBF;// 上期到期余额

    public BillMonth string2obj(String value) {
        if (value != null) {
            String[] sp = value.split("-_@@@@@@_-");
            b_date = sp[0];
            bankemail = sp[1];
            email_name = sp[2];
            Amounttype = sp[3];
            b_md5 = sp[4];
            StatementCycle = sp[5];
            PaymentDueDate = sp[6];
            NewBalance = sp[7];
            MinPayment = sp[8];
            CreditLimit = sp[9];
            CashAdvanceLimit = sp[10];
            BalanceBF = sp[11];
            Payment = sp[12];
            NewCharges = sp[13];
            Adjustment = sp[14];
            Interest = sp[15];
            Card_Numbers = sp[16];
            // Card_Numbers is split on "-" and empty pieces are skipped, so "a-b-a-" adds a and b
            // once each.
            String[] t = Card_Numbers.split("-");
            for (int z = 0; z < t.length; z++) {
                if (t[z] != null && t[z].length() > 0) {
                    this.addCard_Numbers(t[z]);
                }
            }
            c_date = sp[17];
            ts = sp[18];

            String temp_sp = sp[19];
            // Bills are framed "-<<...>>-" and joined by "@@@@@@" inside "<...>", so neighbours
            // meet as ">>-@@@@@@-<<". Four characters are cut from each end before splitting.
            String[] tsp = temp_sp.length() > 7 ? temp_sp.substring(4, temp_sp.length() - 4).split(">>-@@@@@@-<<") : new String[0];
            // The empty block "<>" gives no pieces; each piece of a longer block becomes a new
            // BillMonthList, kept in stored order.
            for (int d = 0; d < tsp.length; d++) {
                BillMonthList bml = new BillMonthList();
                bml.string2obj(tsp[d]);
                this.addBillMonthList(bml);
            }
            return this;
        } else {
            return this;
        }

    }

    /**
     * The field order here must match the indexes string2obj reads, or every later field shifts.
     * Null fields become the text "null", and getB_date throws NullPointerException when b_date is
     * null.
     */
    @Override
    public String toString() {

        StringBuffer sb = new StringBuffer();
        StringBuffer sbbml = new StringBuffer();
        sb.append(getB_date()).append("-_@@@@@@_-");
        sb.append(getBankemail()).append("-_@@@@@@_-");
        sb.append(getEmail_name()).append("-_@@@@@@_-");
        sb.append(getAmounttype()).append("-_@@@@@@_-");
        sb.append(getB_md5()).append("-_@@@@@@_-");
        sb.append(getStatementCycle()).append("-_@@@@@@_-");
        sb.append(getPaymentDueDate()).append("-_@@@@@@_-");
        sb.append(getNewBalance()).append("-_@@@@@@_-");
        sb.append(getMinPayment()).append("-_@@@@@@_-");
        sb.append(getCreditLimit()).append("-_@@@@@@_-");
        sb.append(getCashAdvanceLimit()).append("-_@@@@@@_-");
        sb.append(getBalanceBF()).append("-_@@@@@@_-");
        sb.append(getPayment()).append("-_@@@@@@_-");
        sb.append(getNewCharges()).append("-_@@@@@@_-");
        sb.append(getAdjustment()).append("-_@@@@@@_-");
        sb.append(getInterest()).append("-_@@@@@@_-");
        sb.append(getCard_Numbers()).append("-_@@@@@@_-");
        sb.append(getC_date()).append("-_@@@@@@_-");
        sb.append(getTs()).append("-_@@@@@@_-");

        // The null check in the loop condition lets a missing list write just "<>".
        for (int i = 0; getBml() != null && i < getBml().size(); i++) {
            BillMonthList bml = getBml().get(i);
            sbbml.append("-<<");
            sbbml.append(bml.toString());
            sbbml.append(">>-");
            if (i < getBml().size() - 1) {
                sbbml.append("@@@@@@");
            }
        }
        sb.append("<");
        sb.append(sbbml).append(">");

        return sb.toString();

    }

    /**
     * Appends in call order with no duplicate check.
     */
    public void addBillMonthList(BillMonthList b) {
        if (bml == null)
            bml = new ArrayList<BillMonthList>();
        bml.add(b);
    }

    @Override
    public String getSaveKey() {
        // Storage key for the statement string.
        return "billmonth";
    }

    /**
     * Delegates to string2obj and returns this same object.
     */
    @Override
    public IDBCenterAO string2AO(String value) {
        return this.string2obj(value);
    }

    @Override
    public String ao2String() {

        return this.toString();
    }

    public String getAdjustment() {
        // Null, empty, "null" in any case, or text that Double.valueOf rejects becomes "0" and is
        // stored back, so "1.5" stays while "abc" turns into "0".
        if (Adjustment == null || Adjustment.length() <= 0 || Adjustment.equalsIgnoreCase("null")) {
            Adjustment = "0";
        } else {
            try {
                Double.valueOf(Adjustment);
            } catch (Exception e) {
                Adjustment = "0";
            }
        }

        return Adjustment;
    }

    public void setAdjustment(String adjustment) {
        Adjustment = adjustment;
    }

    public String getAmounttype() {
        return Amounttype;
    }

    public void setAmounttype(String amounttype) {
        Amounttype = amounttype;
    }

    public String getB_date() {
        // Removes every '<' from b_date, so b_date must not be null.
        return b_date.replaceAll("<<", "").replaceAll("<", "");
    }

    public void setB_date(String b_date) {
        this.b_date = b_date;
    }

    public String getB_md5() {
        return b_md5;
    }

    public void setB_md5(String b_md5) {
        this.b_md5 = b_md5;
    }

    /**
     * Uses the same normalization as getAdjustment and writes "0" back into BalanceBF.
     */
    public String getBalanceBF() {
        if (BalanceBF == null || BalanceBF.length() <= 0 || BalanceBF.equalsIgnoreCase("null")) {
            BalanceBF = "0";
        } else {
            try {
                Double.valueOf(BalanceBF);
            } catch (Exception e) {
                BalanceBF = "0";
            }
        }

        return BalanceBF;
    }

    public void setBalanceBF(String balanceBF) {
        BalanceBF = balanceBF;
    }

    public String getBankemail() {
        return bankemail;
    }

    public void setBankemail(String bankemail) {
        this.bankemail = bankemail;
    }

    public String getC_date() {
        return c_date;
    }

    public void setC_date(String c_date) {
        this.c_date = c_date;
    }

    public String getCard_Numbers() {
        return Card_Numbers;
    }

    public void setCard_Numbers(String card_Numbers) {
        Card_Numbers = card_Numbers;
    }

    /**
     * Creates the list on first use and skips values already present, compared with equals.
     */
    public void addCard_Numbers(String card_Numbers) {
        if (cns == null)
            cns = new ArrayList<String>();
        if (!cns.contains(card_Numbers)) {
            cns.add(card_Numbers);
        }
    }

    /**
     * Puts "-" after each entry, so [a, b] gives "a-b-"; with no entries the result is "".
     */
    public String getCns() {
        String res = "";
        if (cns != null) {
            for (String s : cns) {
                res = res + s + "-";
            }
            return res;
        } else {
            return res;
        }

    }

    public String getCashAdvanceLimit() {
        return CashAdvanceLimit;
    }

    public void setCashAdvanceLimit(String cashAdvanceLimit) {
        CashAdvanceLimit = cashAdvanceLimit;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getCreditLimit() {
        return CreditLimit;
    }

    public void setCreditLimit(String creditLimit) {
        CreditLimit = creditLimit;
    }

    /**
     * Stores "0" into Interest when it is missing, "null" or not a number.
     */
    public String getInterest() {
        if (Interest == null || Interest.length() <= 0 || Interest.equalsIgnoreCase("null")) {
            Interest = "0";
        } else {
            try {
                Double.valueOf(Interest);
            } catch (Exception e) {
                Interest = "0";
            }
        }

        return Interest;
    }

    public void setInterest(String interest) {
        Interest = interest;
    }

    public String getMinPayment() {
        return MinPayment;
    }

    public void setMinPayment(String minPayment) {
        MinPayment = minPayment;
    }

    public String getNewBalance() {
        return NewBalance;
    }

    public void setNewBalance(String newBalance) {
        NewBalance = newBalance;
    }

    public String getNewCharges() {
        return NewCharges;
    }

    public void setNewCharges(String newCharges) {
        NewCharges = newCharges;
    }

    /**
     * Stores "0" into Payment when it is missing, "null" or not a number.
     */
    public String getPayment() {
        if (Payment == null || Payment.length() <= 0 || Payment.equalsIgnoreCase("null")) {
            Payment = "0";
        } else {
            try {
                Double.valueOf(Payment);
            } catch (Exception e) {
                Payment = "0";
            }
        }

        return Payment;
    }

    public void setPayment(String payment) {
        Payment = payment;
    }

    public String getPaymentDueDate() {
        return PaymentDueDate;
    }

    public void setPaymentDueDate(String paymentDueDate) {
        PaymentDueDate = paymentDueDate;
    }

    public String getStatementCycle() {
        return StatementCycle;
    }

    public void setStatementCycle(String statementCycle) {
        StatementCycle = statementCycle;
    }

    public String getTs() {
        return ts;
    }

    public void setTs(String ts) {
        this.ts = ts;
    }

}
