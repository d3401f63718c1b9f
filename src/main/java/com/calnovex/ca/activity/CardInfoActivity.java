/*
 * Builds a credit card detail screen by loading the saved bill groups and picking one card by the
 * index passed in the launching intent. The header is filled from that card and its latest bill:
 * name, trimmed card number, credit limit, statement day and due day. A BillQuery receiver is
 * registered with DataManager and handed, with the card's bills, to prefsUtil.generateBills before
 * the bills are sorted with BillDateComparator. Each non-USD monthly bill then becomes an inflated
 * row, and a USD bill with the same total fee, found through findUsdBill, is merged into that
 * row's total and a second summary panel. Sizes are set as fractions through
 * DateStringUtils.toScreenWidth, and only the row for the last list index starts expanded.
 */
package com.calnovex.ca.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.calnovex.ca.billing.BillMonth;
import com.calnovex.ca.billing.BillMonthItem;
import com.calnovex.ca.billing.BillNumber;
import com.calnovex.ca.billing.BillNumberGroup;
import com.calnovex.ca.billing.BillQuery;
import com.calnovex.ca.billing.DataManager;
import com.calnovex.app.util.BillUtil;
import com.calnovex.app.util.DateStringUtils;

import java.text.DecimalFormat;
import java.util.Collections;
import java.util.List;

/**
 * Per-screen state is kept in instance fields that setThisView sets. lastDigits is static, so it
 * is shared by every instance and keeps its value until the next setThisView overwrites it.
 */
public class CardInfoActivity extends BaseActivity {

    DecimalFormat amountFormat = new DecimalFormat(",##0.00");
    /**
     * The selected card, set once in setThisView from the intent's index. Every header value and
     * the bill list are read from it.
     */
    BillNumber bankCard = null;
    /**
     * Created and registered with DataManager before generateBills receives it, so the
     * registration is in place when bill generation is requested.
     */
    BillQuery receiver = null;
    /**
     * Holds the sixth field of the row that DateStringUtils.findRowByName returns for the card's
     * address.
     */
    public static String lastDigits = "";

    /**
     * Scans bills from the last index to the first and returns the first bill whose total fee
     * equals totalFee and whose plan name is USD, both compared ignoring case. With duplicates,
     * the bill latest in list order wins. No match returns null. Any exception during the scan
     * also returns null, for example a bill whose fee or plan name is null.
     */
    public BillMonth findUsdBill(List bills, String totalFee) {
        BillMonth bill;
        try {
            for (int index = bills.size() - 1; index >= 0; --index) {
                bill = (BillMonth) bills.get(index);
                if (bill.getTotalFee().equalsIgnoreCase(totalFee) && bill.getPlanName().equalsIgnoreCase("USD")) {
                    return bill;
                }
            }
        } catch (Exception e) {
            bill = null;
            return bill;
        }

        bill = null;
        return bill;
    }

    /**
     * Returns the cardinfo layout resource. Every findViewById in setThisView expects ids from
     * that layout.
     */
    @Override
    public int getThisLayout() {
        return R.layout.cardinfo;
    }

    /**
     * Builds the whole screen in one pass, so the order of steps matters. The receiver is
     * registered and the card is resolved first, because all header and list code below reads
     * bankCard and latestBill. The intent must carry a banknumberindex string holding a valid
     * decimal index into the loaded numbers; otherwise Integer.valueOf or the list lookup throws.
     */
    @Override
    public void setThisView() {
        this.receiver = new BillQuery();
        DataManager.getInstance(this).register(this.receiver);
        Bundle extras = this.getIntent().getExtras();
        String cardIndex = extras.getString("banknumberindex");
        BillNumberGroup billUtil = BillUtil.loadBills(this.getApplicationContext());
        this.bankCard = (BillNumber) billUtil.getNumbers().get(Integer.valueOf(cardIndex));
        // Stays an empty BillMonth when the card has no bill list. Otherwise it is the last bill
        // in stored order, taken before the later sort, and its remark, clean month key and
        // penalty date feed the header.
        BillMonth latestBill = new BillMonth();
        if (this.bankCard.getBills() != null)
            latestBill = (BillMonth) this.bankCard.getBills().get(this.bankCard.getBills().size() - 1);

        this.setTitleBarResize();
        // findRowByName returns an array that must have at least six elements for this address, or
        // the index 5 access throws.
        lastDigits = DateStringUtils.findRowByName(this.bankCard.getAddress())[5];

        // getLayoutParams returns the view's own params object, so every change in this block is
        // made in place. Several local names point to one object: headerHeightParams,
        // headerWidthParams, headerTopParams and headerLeftParams all edit the params of
        // ll_cardinfo1.
        ViewGroup.LayoutParams cardInfoParams = ((LinearLayout) this.findViewById(R.id.ll_cardinfo)).getLayoutParams();
        cardInfoParams.height = DateStringUtils.toScreenWidth(0.40625D);
        LinearLayout headerLayout = (LinearLayout) this.findViewById(R.id.ll_cardinfo1);
        ViewGroup.LayoutParams headerHeightParams = headerLayout.getLayoutParams();
        headerHeightParams.height = DateStringUtils.toScreenWidth(27.0D / 160.0D);
        ViewGroup.LayoutParams headerWidthParams = headerLayout.getLayoutParams();
        headerWidthParams.width = DateStringUtils.toScreenWidth(29.0D / 32.0D);
        ViewGroup.MarginLayoutParams headerTopParams = (ViewGroup.MarginLayoutParams) headerLayout.getLayoutParams();
        headerTopParams.topMargin = DateStringUtils.toScreenWidth(2.0D / 160.0D);
        ViewGroup.MarginLayoutParams headerLeftParams = (ViewGroup.MarginLayoutParams) headerLayout.getLayoutParams();
        headerLeftParams.leftMargin = DateStringUtils.toScreenWidth(0.04375D);
        ViewGroup.LayoutParams bankIconParams = ((LinearLayout) this.findViewById(R.id.ll_cardinfo1_1)).getLayoutParams();
        bankIconParams.width = DateStringUtils.toScreenWidth(0.125D);
        TextView bankLabel = (TextView) this.findViewById(R.id.cardinfo_ll_t1);
        bankLabel.setTypeface(Typeface.createFromAsset(this.getAssets(), "fonts/KKBankIcon.ttf"));
        bankLabel.setText(this.bankCard.getRegion());
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the size in pixels comes straight from
        // toScreenWidth. Calls later in the file with unit 2 use scaled pixels instead.
        bankLabel.setTextSize(0, DateStringUtils.toScreenWidth(9.0D / 80.0D));
        LinearLayout cardNameContainer = (LinearLayout) this.findViewById(R.id.ll_cardinfo_2);
        ViewGroup.LayoutParams cardNameWidthParams = cardNameContainer.getLayoutParams();
        cardNameWidthParams.width = DateStringUtils.toScreenWidth(0.59375D);
        ViewGroup.MarginLayoutParams cardNameMarginParams = (ViewGroup.MarginLayoutParams) cardNameContainer.getLayoutParams();
        cardNameMarginParams.leftMargin = DateStringUtils.toScreenWidth(0.04375D);
        TextView cardNameLabel = (TextView) this.findViewById(R.id.cardinfo_ll_t2);
        cardNameLabel.setTextSize(0, DateStringUtils.toScreenWidth(0.05D));
        // Shows the card's status code followed by a fixed text suffix.
        cardNameLabel.setText((new StringBuilder(String.valueOf(this.bankCard.getStatusCode()))).append("\u4fe1\u7528\u5361").toString());
        TextView cardNumberLabel = (TextView) this.findViewById(R.id.cardinfo_ll_t3);
        cardNumberLabel.setTextSize(0, DateStringUtils.toScreenWidth(0.04375D));
        // Strips zero-filled groups from the latest bill's remark. For example, "1234-0000" keeps
        // nothing to remove in the first step, loses "-0000" in the second and ends as "1234".
        String cardNumber = latestBill.getRemark().replaceAll("0000-", "");
        String trimmedCardNumber = cardNumber.replaceAll("-0000", "");
        // If a dash still remains after the first character, the last character is dropped. A
        // value with no dash, or one starting with a dash, is shown unchanged.
        if (trimmedCardNumber.indexOf("-") > 0)
            trimmedCardNumber = trimmedCardNumber.substring(0, trimmedCardNumber.length() - 1);

        cardNumberLabel.setText((new StringBuilder(String.valueOf(trimmedCardNumber))).toString());
        LinearLayout phoneContainer = (LinearLayout) this.findViewById(R.id.ll_cardinfo1_3);
        ViewGroup.LayoutParams phoneContainerParams = phoneContainer.getLayoutParams();
        phoneContainerParams.width = DateStringUtils.toScreenWidth(0.15625D);
        TextView phoneIcon = (TextView) this.findViewById(R.id.cardinfo_ll_t4);
        // This one typeface instance is loaded once and reused for the phone icon, the arrow and
        // delete icons, and each row's expand icon.
        Typeface phoneTypeface = Typeface.createFromAsset(this.getAssets(), "fonts/KKIcon.ttf");
        phoneIcon.setTypeface(phoneTypeface);
        phoneIcon.setTextSize(0, DateStringUtils.toScreenWidth(0.1125D));
        // The touch and click behaviour for the phone area comes from these listener classes, each
        // given this activity.
        phoneContainer.setOnTouchListener(new BankCardTouchListener(this));
        phoneContainer.setOnClickListener(new BankCardClickListener(this));
        LinearLayout amountContainer = (LinearLayout) this.findViewById(R.id.ll_cardinfo2);
        ViewGroup.LayoutParams amountHeightParams = amountContainer.getLayoutParams();
        amountHeightParams.height = DateStringUtils.toScreenWidth(29.0D / 160.0D);
        ViewGroup.LayoutParams amountWidthParams = amountContainer.getLayoutParams();
        amountWidthParams.width = DateStringUtils.toScreenWidth(29.0D / 32.0D);
        ViewGroup.MarginLayoutParams amountMarginParams = (ViewGroup.MarginLayoutParams) amountContainer.getLayoutParams();
        amountMarginParams.leftMargin = DateStringUtils.toScreenWidth(0.04375D);
        LinearLayout limitColumn = (LinearLayout) this.findViewById(R.id.ll_cardinfo_2_1);
        ViewGroup.LayoutParams limitHeightParams = limitColumn.getLayoutParams();
        limitHeightParams.height = DateStringUtils.toScreenWidth(29.0D / 160.0D);
        ViewGroup.LayoutParams limitWidthParams = limitColumn.getLayoutParams();
        limitWidthParams.width = DateStringUtils.toScreenWidth(58.0D / 160.0D);
        LinearLayout billDayColumn = (LinearLayout) this.findViewById(R.id.ll_cardinfo_2_2);
        ViewGroup.LayoutParams billDayHeightParams = billDayColumn.getLayoutParams();
        billDayHeightParams.height = DateStringUtils.toScreenWidth(29.0D / 160.0D);
        ViewGroup.LayoutParams billDayWidthParams = billDayColumn.getLayoutParams();
        billDayWidthParams.width = DateStringUtils.toScreenWidth(0.25D);
        LinearLayout dueDateColumn = (LinearLayout) this.findViewById(R.id.ll_cardinfo_2_3);
        ViewGroup.LayoutParams dueDateHeightParams = dueDateColumn.getLayoutParams();
        dueDateHeightParams.height = DateStringUtils.toScreenWidth(29.0D / 160.0D);
        ViewGroup.LayoutParams dueDateWidthParams = dueDateColumn.getLayoutParams();
        dueDateWidthParams.width = DateStringUtils.toScreenWidth(81.0D / 320.0D);
        TextView amountLimitLabel = (TextView) this.findViewById(R.id.cardinfo_ll2_t1);
        amountLimitLabel.setTextSize(0, DateStringUtils.toScreenWidth(0.04375D));
        TextView amountLimitValue = (TextView) this.findViewById(R.id.cardinfo_ll2_t2);
        amountLimitValue.setTextSize(0, DateStringUtils.toScreenWidth(0.05D));
        // The limit is read from getPhone. A value that already contains a comma is shown
        // unchanged; any other value is reformatted or replaced below.
        String creditLimit = this.bankCard.getPhone();
        if (!creditLimit.contains(",")) {
            try {
                // Example: "50000.9" parses to 50000.9, the int cast truncates it to 50000, the
                // ",###" pattern formats it as "50,000", and the currency sign is prefixed. The
                // round trip through a string and Integer.parseInt yields the same int.
                float limitFloat = Float.parseFloat(creditLimit);
                int limitInt = (int) limitFloat;
                String limitText = "" + limitInt;
                int limitValue = Integer.parseInt(limitText);
                DecimalFormat limitFormat = new DecimalFormat(",###");
                // Any currency sign the formatter produced and any spaces are removed, so exactly
                // one sign ends up in front.
                String formattedLimit = limitFormat.format(limitValue).replaceAll("\uffe5", "");
                creditLimit = "\uffe5" + formattedLimit.replaceAll(" ", "");
            } catch (NumberFormatException e) {
                // Non-numeric input, including an empty string, is replaced by a fixed fallback
                // text.
                creditLimit = "\u672a\u77e5";
            }
        }

        amountLimitValue.setText(creditLimit);
        TextView billDayLabel = (TextView) this.findViewById(R.id.cardinfo_ll2_t3);
        billDayLabel.setTextSize(0, DateStringUtils.toScreenWidth(0.04375D));
        TextView billDayValue = (TextView) this.findViewById(R.id.cardinfo_ll2_t4);
        billDayValue.setTextSize(0, DateStringUtils.toScreenWidth(0.05D));
        // The statement day comes from the latest bill's clean month key, parsed as yyyy/MM/dd.
        // Only the day of the month is shown, followed by a fixed suffix; a key whose day part is
        // 15 shows 15.
        String billDate = latestBill.getCleanMonthKey();
        int billDay = DateStringUtils.getDayOfMonth(DateStringUtils.parseTimestamp(billDate, "yyyy/MM/dd"));
        billDayValue.setText((new StringBuilder(String.valueOf(billDay))).append("\u53f7").toString());
        TextView dueDateLabel = (TextView) this.findViewById(R.id.cardinfo_ll2_t5);
        dueDateLabel.setTextSize(0, DateStringUtils.toScreenWidth(0.04375D));
        TextView dueDateValue = (TextView) this.findViewById(R.id.cardinfo_ll2_t6);
        dueDateValue.setTextSize(0, DateStringUtils.toScreenWidth(0.05D));
        // The due day uses the same parse on getPenalty, so that value must also be in yyyy/MM/dd
        // form.
        String dueDate = latestBill.getPenalty();
        int dueDay = DateStringUtils.getDayOfMonth(DateStringUtils.parseTimestamp(dueDate, "yyyy/MM/dd"));
        dueDateValue.setText((new StringBuilder(String.valueOf(dueDay))).append("\u53f7").toString());
        // The right margins for the due date and statement day columns use 0.00625 of the width;
        // the limit column uses twice that.
        ViewGroup.MarginLayoutParams dueDateValueParams = (ViewGroup.MarginLayoutParams) dueDateValue.getLayoutParams();
        dueDateValueParams.rightMargin = DateStringUtils.toScreenWidth(0.00625D);
        ViewGroup.MarginLayoutParams dueDateLabelParams = (ViewGroup.MarginLayoutParams) dueDateLabel.getLayoutParams();
        dueDateLabelParams.rightMargin = DateStringUtils.toScreenWidth(0.00625D);
        ViewGroup.MarginLayoutParams billDayValueParams = (ViewGroup.MarginLayoutParams) billDayValue.getLayoutParams();
        billDayValueParams.rightMargin = DateStringUtils.toScreenWidth(0.00625D);
        ViewGroup.MarginLayoutParams billDayLabelParams = (ViewGroup.MarginLayoutParams) billDayLabel.getLayoutParams();
        billDayLabelParams.rightMargin = DateStringUtils.toScreenWidth(0.00625D);
        ViewGroup.MarginLayoutParams amountLimitValueParams = (ViewGroup.MarginLayoutParams) amountLimitValue.getLayoutParams();
        amountLimitValueParams.rightMargin = DateStringUtils.toScreenWidth(0.0125D);
        ViewGroup.MarginLayoutParams amountLimitLabelParams = (ViewGroup.MarginLayoutParams) amountLimitLabel.getLayoutParams();
        amountLimitLabelParams.rightMargin = DateStringUtils.toScreenWidth(0.0125D);
        // The action row's height is getX() times 0.18 rather than a toScreenWidth fraction. The
        // same factor sizes each list row's clickable area below.
        RelativeLayout viewActionButton = (RelativeLayout) this.findViewById(R.id.rl_btn_1);
        ((ViewGroup.MarginLayoutParams) viewActionButton.getLayoutParams()).height = (int) (this.getX() * 0.18D);
        TextView viewArrowIcon = (TextView) this.findViewById(R.id.rl_btn_btn_3);
        viewArrowIcon.setTypeface(phoneTypeface);
        // Unit 2 is scaled pixels, so these icon sizes follow the user's font scale instead of the
        // width fractions used elsewhere.
        viewArrowIcon.setTextSize(2, 30.0F);
        ((ViewGroup.MarginLayoutParams) viewArrowIcon.getLayoutParams()).leftMargin = DateStringUtils.toScreenWidth(0.04375D);
        TextView viewDetailText = (TextView) this.findViewById(R.id.rl_btn_btn_t_1);
        ((ViewGroup.MarginLayoutParams) viewDetailText.getLayoutParams()).leftMargin = (int) (this.getX() * 0.1875D);
        TextView deleteIcon = (TextView) this.findViewById(R.id.rl_btn_btn_4);
        deleteIcon.setTypeface(phoneTypeface);
        deleteIcon.setTextSize(2, 30.0F);
        ((ViewGroup.MarginLayoutParams) deleteIcon.getLayoutParams()).rightMargin = DateStringUtils.toScreenWidth(0.04375D);
        // The action row gets its own touch and click listener classes, each given this activity.
        viewActionButton.setOnTouchListener(new BillTouchListener(this));
        viewActionButton.setOnClickListener(new BillClickListener(this));
        List billMonths = this.bankCard.getBills();
        // generateBills receives the receiver, the card's city and region, the latest bill's month
        // key and the bill list. The call comes before the sort, so it sees the list in its stored
        // order.
        CardInfoActivity.prefsUtil.generateBills(this.receiver, this.bankCard.getCity(), latestBill.getCleanMonthKey(), this.bankCard.getRegion(), billMonths);
        // Sorts the list that getBills returned, in place. The loop below walks it from the last
        // index down, so rows are added in reverse of the comparator's order.
        if (billMonths != null)
            Collections.sort(billMonths, new BillDateComparator(this));
        LinearLayout billListRoot = (LinearLayout) this.findViewById(R.id.ll_root);
        ScrollView scrollView = (ScrollView) this.findViewById(R.id.sv_1);
        scrollView.setVerticalScrollBarEnabled(false);
        scrollView.setHorizontalScrollBarEnabled(false);

        // A null list sets the start index to -1, so the loop body never runs. Bills whose plan
        // name is null or exactly USD add no row of their own; a USD bill appears only when merged
        // into the row of the non-USD bill with the same total fee.
        for (int monthIndex = billMonths != null ? billMonths.size() - 1 : -1; monthIndex >= 0; --monthIndex) {

            BillMonth bill = (BillMonth) billMonths.get(monthIndex);

            // USD statement belonging to the same billing period, if any
            BillMonth usdBill = this.findUsdBill(billMonths, bill.getTotalFee());
            // The row total is in the main currency. Example: a bill currency of 500 with a
            // matching USD currency of 100 gives 100 * RMB_RATE + 500. If a parse fails, the
            // values parsed before it are kept and the rest stay 0. With no USD bill, a null or
            // unparsable currency leaves the total at 0.
            float totalAmount = 0.0F;
            if (bill.getPlanName() != null && !bill.getPlanName().equals("USD")) {
                View itemView;
                if (usdBill != null) {
                    float rmbAmount = 0.0F;
                    float usdAmount = 0.0F;

                    try {
                        rmbAmount = Float.valueOf(bill.getCurrency());
                        usdAmount = Float.valueOf(usdBill.getCurrency());
                    } catch (Exception e) {
                        ;
                    }

                    totalAmount = usdAmount * RMB_RATE + rmbAmount;
                } else if (bill.getCurrency() != null) {
                    try {
                        totalAmount = Float.valueOf(bill.getCurrency());
                    } catch (Exception e) {
                        ;
                    }
                }

                LayoutInflater itemInflater = LayoutInflater.from(this);
                // Each row is inflated with no parent. It is appended to ll_root only at the end
                // of its iteration, after all of its children have been filled in.
                itemView = itemInflater.inflate(R.layout.cardinfolistitem, null);
                itemView.findViewById(R.id.rl_root_1).getLayoutParams().height = (int) (this.getX() * 0.18D);
                ViewGroup.MarginLayoutParams rowParams = (ViewGroup.MarginLayoutParams) ((LinearLayout) itemView.findViewById(R.id.ll_root_1)).getLayoutParams();
                rowParams.width = DateStringUtils.toScreenWidth(0.890625D);
                rowParams.leftMargin = DateStringUtils.toScreenWidth(0.04375D);
                ViewGroup.MarginLayoutParams firstColumnParams = (ViewGroup.MarginLayoutParams) ((LinearLayout) itemView.findViewById(R.id.ll_root11)).getLayoutParams();
                firstColumnParams.width = DateStringUtils.toScreenWidth(0.21875D);
                ViewGroup.MarginLayoutParams secondColumnParams = (ViewGroup.MarginLayoutParams) ((LinearLayout) itemView.findViewById(R.id.ll_root12)).getLayoutParams();
                secondColumnParams.width = DateStringUtils.toScreenWidth(0.36875D);
                ViewGroup.MarginLayoutParams thirdColumnParams = (ViewGroup.MarginLayoutParams) ((LinearLayout) itemView.findViewById(R.id.ll_root13)).getLayoutParams();
                thirdColumnParams.width = DateStringUtils.toScreenWidth(0.209375D);
                ViewGroup.MarginLayoutParams fourthColumnParams = (ViewGroup.MarginLayoutParams) ((LinearLayout) itemView.findViewById(R.id.ll_root14)).getLayoutParams();
                fourthColumnParams.width = DateStringUtils.toScreenWidth(0.09375D);
                TextView expandIcon = (TextView) itemView.findViewById(R.id.btn_root1_7);
                expandIcon.setTypeface(phoneTypeface);
                expandIcon.setTextSize(2, 30.0F);
                TextView repayHintLabel = (TextView) itemView.findViewById(R.id.btn_root1_6);
                repayHintLabel.setTextSize(2, 12.0F);
                TextView repayDateLabel = (TextView) itemView.findViewById(R.id.btn_root1_5);
                repayDateLabel.setTextSize(2, 18.0F);
                // Shows the due date reformatted from yyyy/MM/dd to MM/dd. The branch below may
                // replace this text.
                repayDateLabel.setText(DateStringUtils.formatDate(DateStringUtils.parseTimestamp(bill.getPenalty(), "yyyy/MM/dd"), "MM/dd"));
                TextView billStatusLabel = (TextView) itemView.findViewById(R.id.btn_root1_4);
                ViewGroup.MarginLayoutParams billStatusParams = (ViewGroup.MarginLayoutParams) billStatusLabel.getLayoutParams();
                billStatusParams.rightMargin = DateStringUtils.toScreenWidth(0.05625D);
                billStatusLabel.setTextSize(2, 12.0F);
                // A sort order other than "0" replaces the repay date text with the sort order
                // value, sets a fixed hint and colours both labels orange. If the bill also has an
                // empty currency, the status label gets a fixed notice in the same colour.
                if (!bill.getSortOrder().equalsIgnoreCase("0")) {
                    repayDateLabel.setText(bill.getSortOrder());
                    repayHintLabel.setText("\u5361\u5c0f\u4e8c\u8fd8\u6b3e");
                    repayHintLabel.setTextColor(Color.rgb(255, 126, 28));
                    repayDateLabel.setTextColor(Color.rgb(255, 126, 28));
                    if (!DateStringUtils.isNotEmpty(bill.getCurrency())) {
                        billStatusLabel.setText("\u8d26\u5355\u672a\u6536\u5230");
                        billStatusLabel.setTextColor(Color.rgb(255, 126, 28));
                    }
                }

                TextView totalAmountLabel = (TextView) itemView.findViewById(R.id.btn_root1_3);
                ViewGroup.MarginLayoutParams totalAmountParams = (ViewGroup.MarginLayoutParams) totalAmountLabel.getLayoutParams();
                totalAmountParams.rightMargin = DateStringUtils.toScreenWidth(0.05625D);
                totalAmountLabel.setTextSize(2, 18.0F);
                // The total is formatted from the float's string form, so a total of 600 is passed
                // to formatMoney as "600.0".
                String totalAmountText = DateStringUtils.formatMoney(totalAmount + "");
                totalAmountLabel.setText(totalAmountText);
                TextView monthLabel = (TextView) itemView.findViewById(R.id.btn_root1_1);
                monthLabel.setTextSize(2, 18.0F);
                String monthKey = bill.getCleanMonthKey();
                // The month label uses only the month of the clean month key, followed by a fixed
                // suffix.
                int month = DateStringUtils.getMonth(DateStringUtils.parseTimestamp(monthKey, "yyyy/MM/dd"));
                monthLabel.setText((new StringBuilder(String.valueOf(month))).append("\u6708").toString());
                TextView periodLabel = (TextView) itemView.findViewById(R.id.btn_root1_2);
                periodLabel.setTextSize(2, 12.0F);
                // For a discount value shaped like yyyy/MM/dd-yyyy/MM/dd, dropping two characters
                // leaves a two-digit start year. Replacing "-20" shortens the end year the same
                // way, slashes become dots, and each half then drops its "yy." prefix, which
                // leaves MM.dd-MM.dd.
                String period = bill.getDiscount().substring(2);
                String shortPeriod = period.replaceAll("-20", "-");
                String dottedPeriod = shortPeriod.replaceAll("/", ".");
                String[] periodParts = dottedPeriod.split("-");
                // A dash must remain after the replacements, and each half must be at least three
                // characters long; otherwise the array index or substring throws.
                String periodStart = periodParts[0].substring(3);
                String periodEnd = periodParts[1].substring(3);
                periodLabel.setText((new StringBuilder(String.valueOf(periodStart))).append("-").append(periodEnd).toString());
                // Tapping a row's header area is handled by these listener classes, each given
                // this activity.
                itemView.findViewById(R.id.rl_root_1).setOnTouchListener(new BillItemTouchListener(this));
                itemView.findViewById(R.id.rl_root_1).setOnClickListener(new BillItemClickListener(this));

                List billItems = bill.getItems();
                LinearLayout detailList = (LinearLayout) itemView.findViewById(R.id.ll_list);
                String summaryText;
                // The main-currency summary panel is added only when the bill has detail items. It
                // fills three slots: new charges, the unpaid balance carried over and the amount
                // due.
                if (DateStringUtils.isNotEmpty(bill.getItems())) {
                    LayoutInflater summaryInflater = LayoutInflater.from(this);
                    View summaryView = summaryInflater.inflate(R.layout.cardinfolistitem_r_item, null);
                    detailList.addView(summaryView);
                    // The params are read after addView, because the container only supplies
                    // layout params for a parentless inflated view once the view is added.
                    ViewGroup.LayoutParams summaryParams = summaryView.getLayoutParams();
                    summaryParams.height = DateStringUtils.toScreenWidth(0.15625D);
                    // Example: principal 1000, interest 200 and payable -300 give 1000 - 200 - 300
                    // = 500. Adding paid 100 then gives previousUnpaid 600.
                    Double netChange = Double.valueOf(Double.valueOf(bill.getPrincipal()).doubleValue() - Double.valueOf(bill.getInterest()).doubleValue() - Math.abs(Double.valueOf(bill.getPayable()).doubleValue()));
                    Double previousUnpaid = Double.valueOf(Double.valueOf(bill.getPaid()).doubleValue() + netChange.doubleValue());
                    TextView newChargesLabel = (TextView) summaryView.findViewById(R.id.ll_list_r_item_1);
                    newChargesLabel.setTextSize(0, DateStringUtils.toScreenWidth(0.04375D));
                    double currentBalance;
                    // A fee that is non-null, not the text "null" and not empty is shown directly.
                    // Otherwise new charges are derived from the balance.
                    if (bill.getFee() != null && !"null".equals(bill.getFee()) && bill.getFee().length() != 0) {
                        summaryText = "\uffe5" + DateStringUtils.formatMoney(bill.getFee()) + "\n\u672c\u671f\u8d26\u5355";
                        newChargesLabel.setText(summaryText);
                    } else {
                        currentBalance = 0.0D;
                        // A lone "-" or an empty value counts as a zero balance. Any other value
                        // must parse as a double.
                        if (DateStringUtils.isNotEmpty(bill.getCurrency()) && !bill.getCurrency().equals("-"))
                            currentBalance = Double.parseDouble(bill.getCurrency());

                        // New charges equal the balance minus previousUnpaid, in hundredths,
                        // truncated toward zero by the int cast. Example: 800.505 and 600 give
                        // 80050.5 - 60000, which truncates to 20050 and ends as 200.5.
                        Double newCharges = Double.valueOf((double) ((int) (currentBalance * 100.0D - 100.0D * previousUnpaid.doubleValue())) / 100.0D);
                        String newChargesText = "\uffe5" + DateStringUtils.formatMoney(newCharges + "");
                        String newChargesLine = newChargesText + "\n\u672c\u671f\u8d26\u5355";
                        newChargesLabel.setText(newChargesLine);
                    }
                    TextView firstSeparator = (TextView) summaryView.findViewById(R.id.ll_list_r_item_2);
                    firstSeparator.setTextSize(0, DateStringUtils.toScreenWidth(0.04375D));
                    TextView previousUnpaidLabel = (TextView) summaryView.findViewById(R.id.ll_list_r_item_3);
                    previousUnpaidLabel.setTextSize(0, DateStringUtils.toScreenWidth(0.04375D));
                    String previousUnpaidText = "\uffe5" + DateStringUtils.formatMoney(previousUnpaid + "");
                    String previousUnpaidLine = previousUnpaidText + "\n\u4e0a\u671f\u672a\u8fd8";
                    previousUnpaidLabel.setText(previousUnpaidLine);
                    TextView secondSeparator = (TextView) summaryView.findViewById(R.id.ll_list_r_item_4);
                    secondSeparator.setTextSize(0, DateStringUtils.toScreenWidth(0.04375D));
                    TextView amountDueLabel = (TextView) summaryView.findViewById(R.id.ll_list_r_item_5);
                    amountDueLabel.setTextSize(0, DateStringUtils.toScreenWidth(0.04375D));
                    // The amount due is the bill's currency, formatted as it is.
                    String amountDue = DateStringUtils.formatMoney(bill.getCurrency());
                    summaryText = "\uffe5" + amountDue + "\n\u672c\u671f\u5e94\u8fd8";
                    amountDueLabel.setText(summaryText);
                    ViewGroup.MarginLayoutParams amountDueParams = (ViewGroup.MarginLayoutParams) amountDueLabel.getLayoutParams();
                    amountDueParams.rightMargin = DateStringUtils.toScreenWidth(0.04375D);
                }

                // A matching USD bill adds a second panel with the same three slots in dollars:
                // new charges from its fee, a brought-forward balance, and its currency as the new
                // balance.
                if (usdBill != null) {
                    LayoutInflater usdInflater = LayoutInflater.from(this);
                    View usdSummaryView = usdInflater.inflate(R.layout.cardinfolistitem_r_item, null);
                    detailList.addView(usdSummaryView);
                    ViewGroup.LayoutParams usdSummaryParams = usdSummaryView.getLayoutParams();
                    usdSummaryParams.height = DateStringUtils.toScreenWidth(0.15625D);
                    // Uses the same formula as the main panel, written as one expression:
                    // principal - interest - |payable| + paid. For example, 300 - 20 - |-50| + 10
                    // = 240.
                    Double balanceForward = Double.valueOf(Double.valueOf(usdBill.getPrincipal()).doubleValue() - Double.valueOf(usdBill.getInterest()).doubleValue() - Math.abs(Double.valueOf(usdBill.getPayable()).doubleValue()) + Double.valueOf(usdBill.getPaid()).doubleValue());
                    TextView usdChargesLabel = (TextView) usdSummaryView.findViewById(R.id.ll_list_r_item_1);
                    usdChargesLabel.setTextSize(0, DateStringUtils.toScreenWidth(0.04375D));
                    summaryText = "$" + DateStringUtils.formatMoney(usdBill.getFee()) + "\nNew Charges";
                    usdChargesLabel.setText(summaryText);
                    TextView usdFirstSeparator = (TextView) usdSummaryView.findViewById(R.id.ll_list_r_item_2);
                    usdFirstSeparator.setTextSize(0, DateStringUtils.toScreenWidth(0.04375D));
                    TextView balanceForwardLabel = (TextView) usdSummaryView.findViewById(R.id.ll_list_r_item_3);
                    balanceForwardLabel.setTextSize(0, DateStringUtils.toScreenWidth(0.04375D));

                    String balanceForwardText = "$" + DateStringUtils.formatMoney(balanceForward + "");
                    String balanceForwardLine = balanceForwardText + "\nBalance B/F";
                    balanceForwardLabel.setText(balanceForwardLine);
                    TextView usdSecondSeparator = (TextView) usdSummaryView.findViewById(R.id.ll_list_r_item_4);
                    usdSecondSeparator.setTextSize(0, DateStringUtils.toScreenWidth(0.04375D));
                    TextView newBalanceLabel = (TextView) usdSummaryView.findViewById(R.id.ll_list_r_item_5);
                    newBalanceLabel.setTextSize(0, DateStringUtils.toScreenWidth(0.04375D));
                    String newBalance = DateStringUtils.formatMoney(usdBill.getCurrency());
                    summaryText = "$" + newBalance + "\nNew Balance";
                    newBalanceLabel.setText(summaryText);
                    ViewGroup.MarginLayoutParams newBalanceParams = (ViewGroup.MarginLayoutParams) newBalanceLabel.getLayoutParams();
                    newBalanceParams.rightMargin = DateStringUtils.toScreenWidth(0.04375D);
                }

                // Each detail item becomes one entry view, added to detailList after the summary
                // panels in list order.
                if (DateStringUtils.isNotEmpty(billItems)) {
                    for (int itemIndex = 0; itemIndex < billItems.size(); ++itemIndex) {
                        BillMonthItem billItem = (BillMonthItem) billItems.get(itemIndex);
                        LayoutInflater entryInflater = LayoutInflater.from(this);
                        View entryView = entryInflater.inflate(R.layout.cardinfolistitem_item, null);
                        detailList.addView(entryView);
                        LinearLayout entryLayout = (LinearLayout) entryView.findViewById(R.id.ll_list_item);
                        ViewGroup.LayoutParams entryParams = entryLayout.getLayoutParams();
                        entryParams.height = DateStringUtils.toScreenWidth(0.15625D);
                        TextView entryAmountLabel = (TextView) entryView.findViewById(R.id.ll_list_item_1);
                        entryAmountLabel.setTextSize(0, DateStringUtils.toScreenWidth(0.05D));
                        String entryAmount;
                        // A unit that is non-empty and not the text "null" is shown as a dollar
                        // amount. Otherwise the rate is shown with the main currency sign.
                        if (DateStringUtils.isNotEmpty(billItem.getUnit()) && !billItem.getUnit().equalsIgnoreCase("null")) {
                            entryAmount = "$" + DateStringUtils.formatMoney(billItem.getUnit());
                            entryAmountLabel.setText(entryAmount);
                        } else {
                            entryAmount = "\uffe5" + DateStringUtils.formatMoney(billItem.getRate());
                            entryAmountLabel.setText(entryAmount);
                        }

                        ViewGroup.MarginLayoutParams entryAmountMarginParams = (ViewGroup.MarginLayoutParams) entryAmountLabel.getLayoutParams();
                        entryAmountMarginParams.leftMargin = DateStringUtils.toScreenWidth(0.04375D);
                        ViewGroup.MarginLayoutParams entryAmountWidthParams = (ViewGroup.MarginLayoutParams) entryAmountLabel.getLayoutParams();
                        entryAmountWidthParams.width = DateStringUtils.toScreenWidth(0.46875D);
                        TextView entryDateLabel = (TextView) entryView.findViewById(R.id.ll_list_item_2);
                        entryDateLabel.setTextSize(0, DateStringUtils.toScreenWidth(0.0375D));
                        String entryDate = "";
                        // A start date of eight or more characters loses its first four, so an
                        // eight-character yyyyMMdd value shows as MMdd. Shorter values are shown
                        // whole, and an empty one leaves only the prefix text.
                        if (DateStringUtils.isNotEmpty(billItem.getStartDate())) {
                            entryDate = billItem.getStartDate();
                            if (entryDate.length() >= 8)
                                entryDate = billItem.getStartDate().substring(4);
                        }

                        String entryDateText = "\u65e5\u671f: " + entryDate;
                        entryDateLabel.setText(entryDateText);
                        ViewGroup.MarginLayoutParams entryDateParams = (ViewGroup.MarginLayoutParams) entryDateLabel.getLayoutParams();
                        entryDateParams.width = DateStringUtils.toScreenWidth(0.21875D);
                        TextView entryCardLabel = (TextView) entryView.findViewById(R.id.ll_list_item_3);
                        entryCardLabel.setTextSize(0, DateStringUtils.toScreenWidth(0.0375D));
                        // The charge value is shown after a fixed prefix label, and the usage
                        // value below is shown as it is.
                        String entryCard = billItem.getCharge();
                        String entryCardText = "\u5361\u53f7: " + entryCard;
                        entryCardLabel.setText(entryCardText);
                        ViewGroup.MarginLayoutParams entryCardMarginParams = (ViewGroup.MarginLayoutParams) entryCardLabel.getLayoutParams();
                        entryCardMarginParams.rightMargin = DateStringUtils.toScreenWidth(0.04375D);
                        ViewGroup.MarginLayoutParams entryCardWidthParams = (ViewGroup.MarginLayoutParams) entryCardLabel.getLayoutParams();
                        entryCardWidthParams.width = DateStringUtils.toScreenWidth(0.21875D);
                        TextView entryUsageLabel = (TextView) entryView.findViewById(R.id.ll_list_item_4);
                        String entryUsage = billItem.getUsage();
                        entryUsageLabel.setText(entryUsage);
                        ViewGroup.MarginLayoutParams entryUsageParams = (ViewGroup.MarginLayoutParams) entryUsageLabel.getLayoutParams();
                        entryUsageParams.leftMargin = DateStringUtils.toScreenWidth(0.04375D);
                        entryUsageLabel.setTextSize(0, DateStringUtils.toScreenWidth(0.03125D));
                    }
                }

                // Only the bill at the last list index starts expanded, with the glyph "n" from
                // the icon font. Every other row starts collapsed with "M". If the bill at that
                // index has a null or USD plan name, it adds no row, and every row starts
                // collapsed.
                if (monthIndex == billMonths.size() - 1) {
                    detailList.setVisibility(View.VISIBLE);
                    expandIcon.setText("n");
                } else {
                    detailList.setVisibility(View.GONE);
                    expandIcon.setText("M");
                }

                // The finished row is appended to ll_root, so on-screen order follows the loop's
                // downward index order.
                billListRoot.addView(itemView);
            }
        }

    }
}
