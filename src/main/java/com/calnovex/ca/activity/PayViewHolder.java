/*
 * Holds public references to the repayment page's widgets, so PayHandler and the click listeners
 * reach them through activity.views.
 */
package com.calnovex.ca.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 支付主页面视图引用集合
 */
public final class PayViewHolder {
    public TextView titleText;

    public View divider;

    public RelativeLayout bottomBar;

    public TextView titleLabel;

    public View bottomDivider;

    public LinearLayout contentLayout;

    public LinearLayout headerSection;

    public TextView remainText;

    public TextView couponHint;

    public TextView couponText;

    public ImageView arrowImage;

    public LinearLayout couponSection;

    public LinearLayout debitSection;

    public LinearLayout infoSection;

    public LinearLayout cardSection;

    /**
     * 信用卡字体图标（显示卡品牌图标）
     */
    public TextView bankIcon;

    public TextView cardLabel;

    /**
     * 信用卡号文字
     */
    public TextView cardNumber;

    public LinearLayout loanSection;

    /**
     * 借款卡字体图标（显示借款银行图标）
     */
    public TextView loanIcon;

    public TextView helpText;

    /**
     * 借记卡号文字
     */
    public TextView debitCardNumber;

    public LinearLayout amountSection;

    /**
     * 还款金额输入框
     */
    public EditText amountInput;

    public TextView unitText;

    public LinearLayout feeSection;

    public TextView balanceText;

    /**
     * 到账预估文字
     */
    public TextView tipText;

    public LinearLayout detailSection;

    public TextView noticeText;

    public LinearLayout remarkSection;

    public LinearLayout dateSection;

    public Button payButton;

    public LinearLayout buttonRow;

    public LinearLayout footerSection;

    public TextView hintText;

    /**
     * The constructor stores only the host activity and looks up no views. Each widget field stays
     * null until the host assigns it, and any listener that runs before then would hit a
     * NullPointerException.
     */
    final PmPayThurderActivity activity;

    public PayViewHolder(PmPayThurderActivity host) {
        activity = host;
    }
}
