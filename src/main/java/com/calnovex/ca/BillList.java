/*
 * Holds one credit-card bill and derives display values from its date strings. getMonthcountday
 * and getCurrb_dateString rebuild full dates from c_date (yyyy-MM-dd), billmonth and the
 * Chinese-format PaymentDueDate, then parse them through Util. The getters for bankString,
 * rmbamount, usdamount and PaymentDueDate_m change their own fields when called: they fill
 * defaults or derive the month. So a read can change what toString prints later.
 */
package com.calnovex.ca;

import com.calnovex.ca.util.Util;

import java.util.Calendar;
import java.util.Date;

/**
 * 信用卡信息
 *
 */
public class BillList {

    private String bankpnum;

    private String bankname;

    private String rmbamount;

    private String usdamount;

    private String billmonth;

    /**
     * Expected as month "月" day "日" text, for example "3月15日". getCurrb_dateString and
     * getPaymentDueDate_m split it on those two characters.
     */
    private String PaymentDueDate;

    /**
     * Day of month as digits; getMonthcountday parses it with Integer.valueOf.
     */
    private String PaymentDueDate_d;

    private String PaymentDueDate_m;

    private String NewBalance;

    private String Card_Numbers;

    private String c_date;

    private String b_date;

    private String bankString;

    private String monthcountday;

    private String con;

    public String getCon() {
        return con;
    }

    public void setCon(String con) {
        this.con = con;
    }

    /**
     * Computed on every call; the monthcountday field is not read. Takes the year from the first
     * four characters of c_date, builds "yyyy/MM" with billmonth, and adds that month's day count
     * to the due day. Example: billmonth "02" in a leap year gives 29; with PaymentDueDate_d "5"
     * the result is "34". Any exception is swallowed and "" is returned, for example a c_date
     * shorter than four characters or a null or non-numeric due day.
     */
    public String getMonthcountday() {
        String s = "";

        try {
            String year = getC_date().substring(0, 4);
            Calendar cal = Calendar.getInstance();
            cal.setTime(Util.convertStringToTimeStamp(year + "/" + getBillmonth(), "yyyy/MM"));
            int month_day = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
            int month_day_day = Integer.valueOf(PaymentDueDate_d);
            s = month_day + month_day_day + "";
        } catch (Exception e) {

        }
        return s;
    }

    public void setMonthcountday(String monthcountday) {
        this.monthcountday = monthcountday;
    }

    /**
     * Uses the year of c_date, or the current year when c_date is null or empty, and turns "3月15日"
     * into "yyyy-3-15". Before that date it returns the days left plus "天" (days). On or after it,
     * it returns "每月" + PaymentDueDate_d + "日" (monthly on that day). Nothing is caught, so
     * PaymentDueDate must be non-null.
     */
    public String getCurrb_dateString() {
        String cyear = "";
        if (this.getC_date() != null && this.getC_date().length() > 0) {
            cyear = String.valueOf(Util.getYear(new Date(Util.convertStringToTimeStamp(
                    this.getC_date(), "yyyy-MM-dd").getTime())));
        } else {
            cyear = String.valueOf(Util.getYear(new Date(System.currentTimeMillis())));
        }

        String pdate = cyear + "-"
                + this.getPaymentDueDate().replace("月", "-").replace("日", "");

        Date d_pdate = new Date(Util.convertStringToTimeStamp(pdate, "yyyy-MM-dd")
                .getTime());
        // This local variable holds the current time and shadows the c_date field inside this
        // method.
        Date c_date = new Date(System.currentTimeMillis());

        return c_date.before(d_pdate) ? Util.getIntervalDays(c_date, d_pdate) + "天" : "每月"
                + this.getPaymentDueDate_d() + "日";
    }

    /**
     * Stores the text before "月" into PaymentDueDate_m, so "12月5日" yields "12". If PaymentDueDate
     * is null or has no "月", the value last set is returned unchanged.
     */
    public String getPaymentDueDate_m() {

        if (PaymentDueDate != null) {
            if (PaymentDueDate.indexOf("月") >= 0) {
                PaymentDueDate_m = PaymentDueDate
                        .substring(0, PaymentDueDate.indexOf("月"));
            }
        }

        return PaymentDueDate_m;
    }

    public void setPaymentDueDate_m(String paymentDueDate_m) {
        PaymentDueDate_m = paymentDueDate_m;
    }

    /**
     * Replaces a null field with "", so callers never get null.
     */
    public String getBankString() {
        if (bankString == null) {
            bankString = "";
        }
        return bankString;
    }

    public void setBankString(String bankString) {
        this.bankString = bankString;
    }

    public String getPaymentDueDate_d() {
        return PaymentDueDate_d;
    }

    public void setPaymentDueDate_d(String paymentDueDate_d) {
        PaymentDueDate_d = paymentDueDate_d;
    }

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

    /**
     * When Util.isNotNull rejects the amount, "0.0" is written into the field, not just returned.
     * Later toString calls then print "0.0" too.
     */
    public String getRmbamount() {
        if (!Util.isNotNull(rmbamount)) {
            rmbamount = "0.0";
        }
        return rmbamount;
    }

    public void setRmbamount(String rmbamount) {
        this.rmbamount = rmbamount;
    }

    /**
     * Same default as getRmbamount: a rejected value is overwritten with "0.0".
     */
    public String getUsdamount() {
        if (!Util.isNotNull(usdamount)) {
            usdamount = "0.0";
        }
        return usdamount;
    }

    public void setUsdamount(String usdamount) {
        this.usdamount = usdamount;
    }

    public String getBillmonth() {
        return billmonth;
    }

    public void setBillmonth(String billmonth) {
        this.billmonth = billmonth;
    }

    public String getPaymentDueDate() {
        return PaymentDueDate;
    }

    public void setPaymentDueDate(String paymentDueDate) {
        PaymentDueDate = paymentDueDate;
    }

    public String getNewBalance() {
        return NewBalance;
    }

    public void setNewBalance(String newBalance) {
        NewBalance = newBalance;
    }

    public String getCard_Numbers() {
        return Card_Numbers;
    }

    public void setCard_Numbers(String card_Numbers) {
        Card_Numbers = card_Numbers;
    }

    public String getC_date() {
        return c_date;
    }

    public void setC_date(String c_date) {
        this.c_date = c_date;
    }

    public String getB_date() {
        return b_date;
    }

    public void setB_date(String b_date) {
        this.b_date = b_date;
    }

    /**
     * Reads the fields directly, so amounts not yet read through their getters print as "null",
     * not "0.0". Only billmonth is followed by a " : " separator. bankString, monthcountday, con
     * and PaymentDueDate_m are left out.
     */
    @Override
    public String toString() {
        return new StringBuilder().append(rmbamount).append(usdamount).append(billmonth)
                .append(" : ").append(PaymentDueDate).append(NewBalance)
                .append(Card_Numbers).append(c_date).append(b_date).append(bankpnum)
                .append(bankname).append(PaymentDueDate_d).toString();
    }

}
