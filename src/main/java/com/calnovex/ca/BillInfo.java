/*
 * A plain holder for one bill record's fields: bank number and name, the RMB and USD amounts, card
 * numbers and two date strings. Every value is kept as an unparsed String, and nothing here
 * validates or converts it.
 */
package com.calnovex.ca;

public class BillInfo {

    private String bankpnum;

    private String bankname;

    private String rmbamount;

    private String usdamount;

    private String Card_Numbers;

    private String c_date;

    private String t_date;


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

    public String getRmbamount() {
        return rmbamount;
    }

    public void setRmbamount(String rmbamount) {
        this.rmbamount = rmbamount;
    }

    public String getUsdamount() {
        return usdamount;
    }

    public void setUsdamount(String usdamount) {
        this.usdamount = usdamount;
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

    public String getT_date() {
        return t_date;
    }

    public void setT_date(String t_date) {
        this.t_date = t_date;
    }


    /**
     * Appends six of the fields with no separators between them, so the pieces can't be split
     * apart again. A null field shows up as the text "null". c_date is not included.
     */
    @Override
    public String toString() {
        return new StringBuilder().append(rmbamount).append(usdamount).append(Card_Numbers)
                .append(t_date).append(bankpnum).append(bankname).toString();
    }
}
