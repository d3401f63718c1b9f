package com.calnovex.ca.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.calnovex.app.util.AmountDefaults;
import com.calnovex.app.util.DateStringUtils;
import com.calnovex.app.util.FeeBreakdown;
import com.calnovex.app.util.KlPressButton;
import com.calnovex.app.util.PreferenceStore;
import com.calnovex.app.util.RateCalculator;
import com.calnovex.ca.util.KlConstantUtil;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;

/**
 * 未登录
 */
public class KlIndexUnlog extends BaseActivity implements
        View.OnClickListener {
    private RelativeLayout shandianjiePrinciple;
    private LinearLayout loginLayout2;
    private TextView tvFirstLogin1;
    private TextView tvFirstLogin2;
    private TextView tvFirstLogindollors;
    private TextView tvFirstLogincalendar;
    private TextView tvFirstLoginHelp;
    private TextView tvFirstLoginHelpArrow;
    private TextView tvFirstText2;
    private Button applyMoneyButton;
    EditText borrowMoneyEt;
    EditText borrowDaysEt;
    String maxLimit;
    private String minLimit;
    String maxTime;
    private String minTime;
    private TextView linear2_tv1;
    private TextView linear2_tv2;
    private TextView linear3_tv1;
    private TextView linear3_tv2;
    private TextView linear4_tv1;
    private TextView linear4_tv2;
    private RelativeLayout firstLoginIcon_layHeight;
    boolean isTip;
    private View v1;
    private View v2;
    private View v3;
    private View v4;
    private View v5;
    Toast toast;
    private LinearLayout loginLayout2_new;
    private KlPressButton borrowMoney_decrease;
    private KlPressButton borrowMoney_add;
    private KlPressButton borrowDays_decrease;
    private KlPressButton borrowDays_add;
    private RelativeLayout button_relative2;
    private LinearLayout linear_layout4;
    private TextView last_text;
    private RelativeLayout button_relative1;
    private LinearLayout et_linear1;
    private LinearLayout et_linear2;
    private TextView et_linear_tv1;
    private TextView et_linear_tv2;
    private AlertDialog.Builder builder;

    /**
     * 重新还款提示﻿
     *
     * @category重新还款提示﻿
     */
    final void refreshRepayInfo() {
        String[] strings = LoanApi.calculateRepayInfo(borrowMoneyEt.getText()
                .toString(), borrowDaysEt.getText().toString()).split("_");

        linear4_tv1.setText("您需要在 " + strings[0] + " 一次性归还");
        linear4_tv2.setText("￥" + strings[1] + "元");
    }

    /**
     * 增加借款天数﻿
     *
     * @category增加借款天数﻿
     */
    final void addBorrowDays(int days) {
        String resultText;
        if (borrowDaysEt.getText().toString().trim() == null
                || borrowDaysEt.getText().toString().trim().equals("")) {
            borrowDaysEt.setText(AmountDefaults.defaultDays);
            borrowDaysEt.setSelection(AmountDefaults.defaultDays.length());
        }
        int result = Integer.parseInt(borrowDaysEt.getText().toString().trim()) + days;
        if (result > KlConstantUtil.maxDays) {
            resultText = new StringBuilder(String.valueOf(KlConstantUtil.maxDays)).toString();
            toast.setText(maxTime);
            if (isTip) {
                toast.cancel();
                isTip = false;
            } else {
                toast.show();
                isTip = true;
            }
        } else {
            resultText = new StringBuilder(String.valueOf(result)).toString();
        }
        borrowDaysEt.setText(resultText);
        borrowDaysEt.setSelection(resultText.length());
    }

    private void bindTextWatchers() {
        borrowMoneyEt.addTextChangedListener(new UnlogAmountTextWatcher(this));
        borrowDaysEt.addTextChangedListener(new UnlogDaysTextWatcher(this));
    }

    /**
     * 减少借款天数﻿
     *
     * @category减少借款天数﻿
     */
    final void subtractBorrowDays(int days) {
        String resultText;
        if (borrowDaysEt.getText().toString().trim() == null
                || borrowDaysEt.getText().toString().trim().equals("")) {
            borrowDaysEt.setText(AmountDefaults.defaultDays);
            borrowDaysEt.setSelection(AmountDefaults.defaultDays.length());
        }
        int result = Integer.parseInt(borrowDaysEt
                .getText().toString().trim()) - days;
        if (result < KlConstantUtil.minDays) {
            resultText = new StringBuilder(String.valueOf(KlConstantUtil.minDays)).toString();
            toast.setText(minTime);
            if (isTip) {
                toast.cancel();
                isTip = false;
            } else {
                toast.show();
                isTip = true;
            }
        } else {
            resultText = new StringBuilder(String.valueOf(result)).toString();
        }

        borrowDaysEt.setText(resultText);
        borrowDaysEt.setSelection(resultText.length());
    }

    private void bindPressListeners() {
        borrowMoney_decrease.setOnLongPressListener(new DecreaseAmountLongPressListener(this));
        borrowMoney_decrease.setOnTouchListener(new DecreaseAmountTouchListener(this));
        borrowMoney_add.setOnLongPressListener(new AddAmountLongPressListener(this));
        borrowMoney_add.setOnTouchListener(new UnlogTouchListener(this));
        borrowDays_decrease.setOnLongPressListener(new UnlogCallback(this));
        borrowDays_decrease.setOnTouchListener(new UnlogSecondTouchListener(this));
        borrowDays_add.setOnLongPressListener(new AddDaysLongPressListener(this));
        borrowDays_add.setOnTouchListener(new AddDaysTouchListener(this));
    }

    /**
     * 增加借款金额﻿
     *
     * @category增加借款金额﻿
     */
    final void addBorrowAmount(int amount) {

        String resultText;
        if (borrowMoneyEt.getText().toString().trim() == null
                || borrowMoneyEt.getText().toString().trim().equals("")) {
            borrowMoneyEt.setText(AmountDefaults.defaultAmount);
            borrowMoneyEt.setSelection(AmountDefaults.defaultAmount.length());
        }
        int result = Integer.parseInt(borrowMoneyEt.getText().toString().trim()) + amount;
        if (result > KlConstantUtil.maxAmount) {
            resultText = new StringBuilder(String.valueOf(KlConstantUtil.maxAmount)).toString();
            toast.setText(maxLimit);
            if (isTip) {
                toast.cancel();
                isTip = false;
            } else {
                toast.show();
                isTip = true;
            }
        } else {
            resultText = new StringBuilder(String.valueOf(result)).toString();
        }
        borrowMoneyEt.setText(resultText);
        borrowMoneyEt.setSelection(resultText.length());
    }

    private void applyLayoutSizes() {

        v2.getLayoutParams().height = DateStringUtils.toScreenWidth(0.0375);
        v3.getLayoutParams().height = DateStringUtils.toScreenWidth(0.015625);
        v4.getLayoutParams().height = DateStringUtils.toScreenWidth(0.015625);
        v5.getLayoutParams().height = DateStringUtils.toScreenWidth(0.0375);
        v1.getLayoutParams().height = DateStringUtils.toScreenWidth(0.0375);

        firstLoginIcon_layHeight.getLayoutParams().height = DateStringUtils.toScreenWidth(0.171875);
        tvFirstLogin1.setTextSize(0, DateStringUtils.toScreenWidth(0.1));
        ((RelativeLayout.LayoutParams) tvFirstLogin1.getLayoutParams()).leftMargin = DateStringUtils.toScreenWidth(0.05625);

        tvFirstText2.setTextSize(0, DateStringUtils.toScreenWidth(0.0625));
        ((RelativeLayout.LayoutParams) tvFirstText2.getLayoutParams()).leftMargin = DateStringUtils.toScreenWidth(0.0375);
        tvFirstLogin2.setTextSize(0, DateStringUtils.toScreenWidth(0.0875));
        ((RelativeLayout.LayoutParams) tvFirstLogin2.getLayoutParams()).rightMargin = DateStringUtils.toScreenWidth(0.05625);


        loginLayout2.getLayoutParams().height = DateStringUtils.toScreenWidth(0.34375);
        loginLayout2.setPadding(DateStringUtils.toScreenWidth(0.0625), DateStringUtils.toScreenWidth(0.025), DateStringUtils.toScreenWidth(0.0625), DateStringUtils.toScreenWidth(0.03125));

        tvFirstLogindollors.setTextSize(0, DateStringUtils.toScreenWidth(0.078125));
        linear2_tv1.setTextSize(0, DateStringUtils.toScreenWidth(0.0625));
        button_relative1.getLayoutParams().height = DateStringUtils.toScreenWidth(0.09375);
        ((LinearLayout.LayoutParams) button_relative1.getLayoutParams()).topMargin = DateStringUtils.toScreenWidth(0.021875);
        borrowMoney_decrease.getLayoutParams().width = DateStringUtils.toScreenWidth(0.15625);
        borrowMoney_decrease.setTextSize(0, DateStringUtils.toScreenWidth(0.0625));
        borrowMoneyEt.getLayoutParams().width = DateStringUtils.toScreenWidth(0.28125);
        borrowMoneyEt.setTextSize(0, DateStringUtils.toScreenWidth(0.05625));
        borrowMoneyEt.setPadding(0, 0, DateStringUtils.toScreenWidth(0.03125), 0);
        et_linear1.getLayoutParams().width = DateStringUtils.toScreenWidth(0.4375);
        et_linear_tv1.getLayoutParams().width = DateStringUtils.toScreenWidth(0.15625);
        et_linear_tv1.setTextSize(0, DateStringUtils.toScreenWidth(0.05625));
        borrowMoney_add.getLayoutParams().width = DateStringUtils.toScreenWidth(0.15625);
        borrowMoney_add.setTextSize(0, DateStringUtils.toScreenWidth(0.0625));
        linear2_tv2.setTextSize(0, DateStringUtils.toScreenWidth(0.046875));
        ((LinearLayout.LayoutParams) linear2_tv2.getLayoutParams()).topMargin = DateStringUtils.toScreenWidth(0.021875);
        loginLayout2_new.getLayoutParams().height = DateStringUtils.toScreenWidth(0.34375);
        loginLayout2_new.setPadding(DateStringUtils.toScreenWidth(0.0625), DateStringUtils.toScreenWidth(0.025), DateStringUtils.toScreenWidth(0.0625), DateStringUtils.toScreenWidth(0.03125));
        tvFirstLogincalendar.setTextSize(0, DateStringUtils.toScreenWidth(0.078125));
        linear3_tv1.setTextSize(0, DateStringUtils.toScreenWidth(0.0625));
        button_relative2.getLayoutParams().height = DateStringUtils.toScreenWidth(0.09375);
        ((LinearLayout.LayoutParams) button_relative2.getLayoutParams()).topMargin = DateStringUtils.toScreenWidth(0.021875);
        borrowDays_decrease.getLayoutParams().width = DateStringUtils.toScreenWidth(0.15625);
        borrowDays_decrease.setTextSize(0, DateStringUtils.toScreenWidth(0.0625));
        borrowDaysEt.getLayoutParams().width = DateStringUtils.toScreenWidth(0.25);
        borrowDaysEt.setTextSize(0, DateStringUtils.toScreenWidth(0.05625));
        borrowDaysEt.setPadding(0, 0, DateStringUtils.toScreenWidth(0.03125), 0);
        et_linear2.getLayoutParams().width = DateStringUtils.toScreenWidth(0.4375);
        et_linear_tv2.getLayoutParams().width = DateStringUtils.toScreenWidth(0.1875);
        et_linear_tv2.setTextSize(0, DateStringUtils.toScreenWidth(0.05625));
        borrowDays_add.getLayoutParams().width = DateStringUtils.toScreenWidth(0.15625);
        borrowDays_add.setTextSize(0, DateStringUtils.toScreenWidth(0.0625));
        linear3_tv2.setTextSize(0, DateStringUtils.toScreenWidth(0.046875));
        ((LinearLayout.LayoutParams) linear3_tv2.getLayoutParams()).topMargin = DateStringUtils.toScreenWidth(0.021875);
        linear_layout4.getLayoutParams().height = DateStringUtils.toScreenWidth(0.2875);
        linear_layout4.setPadding(DateStringUtils.toScreenWidth(0.0625), DateStringUtils.toScreenWidth(0.025), DateStringUtils.toScreenWidth(0.0625), DateStringUtils.toScreenWidth(0.03125));
        linear4_tv1.setTextSize(0, DateStringUtils.toScreenWidth(0.05625));
        ((LinearLayout.LayoutParams) linear4_tv2.getLayoutParams()).topMargin = DateStringUtils.toScreenWidth(0.021875);
        linear4_tv2.getLayoutParams().height = DateStringUtils.toScreenWidth(0.125);
        linear4_tv2.setTextSize(0, DateStringUtils.toScreenWidth(0.05625));

        applyMoneyButton.getLayoutParams().height = DateStringUtils.toScreenWidth(0.171875);
        applyMoneyButton.setTextSize(0, DateStringUtils.toScreenWidth(0.0625));
        shandianjiePrinciple.getLayoutParams().height = DateStringUtils.toScreenWidth(0.171875);

        tvFirstLoginHelp.setTextSize(0, DateStringUtils.toScreenWidth(0.1));
        ((RelativeLayout.LayoutParams) tvFirstLoginHelp.getLayoutParams()).leftMargin = DateStringUtils.toScreenWidth(0.05625);
        last_text.setTextSize(0, DateStringUtils.toScreenWidth(0.0625));
        ((RelativeLayout.LayoutParams) last_text.getLayoutParams()).leftMargin = DateStringUtils.toScreenWidth(0.0375);
        tvFirstLoginHelpArrow.setTextSize(0, DateStringUtils.toScreenWidth(0.0875));
        ((RelativeLayout.LayoutParams) tvFirstLoginHelpArrow.getLayoutParams()).rightMargin = DateStringUtils.toScreenWidth(0.05625);
        setBomBankIcon();

    }

    /**
     * 减少借款金额﻿
     *
     * @category减少借款金额﻿
     */
    final void subtractBorrowAmount(int amount) {
        String resultText;
        if (borrowMoneyEt.getText().toString().trim() == null
                || borrowMoneyEt.getText().toString().trim().equals("")) {
            borrowMoneyEt.setText(AmountDefaults.defaultAmount);
            borrowMoneyEt.setSelection(AmountDefaults.defaultAmount.length());
        }
        int result = Integer.parseInt(borrowMoneyEt
                .getText().toString().trim()) - amount;
        if (result < KlConstantUtil.minAmount) {
            resultText = new StringBuilder(String.valueOf(KlConstantUtil.minAmount)).toString();
            toast.setText(minLimit);
            if (isTip) {
                toast.cancel();
                isTip = false;
            } else {
                toast.show();
                isTip = true;
            }
        } else {
            resultText = new StringBuilder(String.valueOf(result)).toString();
        }
        borrowMoneyEt.setText(resultText);
        borrowMoneyEt.setSelection(resultText.length());
    }

    private void initViews() {

        applyMoneyButton = (Button) findViewById(R.id.apply_money_btn);
        tvFirstLogin1 = (TextView) this.findViewById(R.id.tv_firstLogin_1);
        tvFirstLogin2 = (TextView) this.findViewById(R.id.tv_firstLogin_2);
        tvFirstLogindollors = (TextView) this.findViewById(R.id.tv_firstLogin_dollors);
        borrowMoney_decrease = (KlPressButton) this.findViewById(R.id.borrow_decrease);
        borrowMoney_add = (KlPressButton) this.findViewById(R.id.borrow_add);
        borrowDays_decrease = (KlPressButton) this.findViewById(R.id.borrowTime_decrease);
        borrowDays_add = (KlPressButton) this.findViewById(R.id.borrowTime_add);
        tvFirstLogincalendar = (TextView) this.findViewById(R.id.tv_firstLogin_calendar);
        tvFirstLoginHelp = (TextView) this.findViewById(R.id.tv_firstLogin_help);
        tvFirstLoginHelpArrow = (TextView) this.findViewById(R.id.tv_firstLogin_help_arrow);
        shandianjiePrinciple = (RelativeLayout) this
                .findViewById(R.id.shandianjie_principle);
        borrowMoneyEt = (EditText) this.findViewById(R.id.borrow_et);
        borrowDaysEt = (EditText) this.findViewById(R.id.borrowTime_et);
        firstLoginIcon_layHeight = (RelativeLayout) this
                .findViewById(R.id.firstLoginIcon_layHeight);
        loginLayout2 = (LinearLayout) this.findViewById(R.id.loginLayout2);
        loginLayout2_new = (LinearLayout) this.findViewById(R.id.loginLayout2_new);
        tvFirstText2 = (TextView) this.findViewById(R.id.first_text2);
        v2 = this.findViewById(R.id.line_view2);
        linear2_tv1 = (TextView) findViewById(R.id.linear2_tv1);
        linear2_tv2 = (TextView) findViewById(R.id.linear2_tv2);
        linear3_tv1 = (TextView) findViewById(R.id.linear3_tv1);
        linear3_tv2 = (TextView) findViewById(R.id.linear3_tv2);
        button_relative1 = (RelativeLayout) findViewById(R.id.button_relative1);
        button_relative2 = (RelativeLayout) findViewById(R.id.button_relative2);
        linear_layout4 = (LinearLayout) findViewById(R.id.linear_layout4);
        linear4_tv1 = (TextView) findViewById(R.id.linear4_tv1);
        linear4_tv2 = (TextView) findViewById(R.id.linear4_tv2);
        last_text = (TextView) findViewById(R.id.last_text);
        v3 = findViewById(R.id.line_view3);
        v4 = findViewById(R.id.line_view4);
        v5 = findViewById(R.id.line_view5);
        v1 = findViewById(R.id.line_view6);
        et_linear1 = (LinearLayout) findViewById(R.id.et_linear1);
        et_linear_tv1 = (TextView) findViewById(R.id.et_linear_tv1);
        et_linear2 = (LinearLayout) findViewById(R.id.et_linear2);
        et_linear_tv2 = (TextView) findViewById(R.id.et_linear_tv2);
        if (PreferenceStore.getEditAmount() != null
                && PreferenceStore.getEditAmount().length() > 0) {
            AmountDefaults.defaultAmount = PreferenceStore.getEditAmount();
            AmountDefaults.defaultDays = PreferenceStore.getEditDays();
        }
        Intent setBorrowIntent=getIntent();
        int borrowMoney=setBorrowIntent.getIntExtra("balance",0);
        int borrowDays=setBorrowIntent.getIntExtra("days",0);
        if(borrowMoney>0){
            borrowMoneyEt.setText(new StringBuilder(String.valueOf(borrowMoney)).toString());
            borrowMoneyEt.setSelection(new StringBuilder(String.valueOf(borrowMoney)).toString().length());
            borrowDaysEt.setText(new StringBuilder(String.valueOf(borrowDays)).toString());
            borrowDaysEt.setSelection(new StringBuilder(String.valueOf(borrowDays)).toString().length());
        }
        else{
            borrowMoneyEt.setText(AmountDefaults.defaultAmount);
            borrowMoneyEt.setSelection(AmountDefaults.defaultAmount.length());
            borrowDaysEt.setText(AmountDefaults.defaultDays);
            borrowDaysEt.setSelection(AmountDefaults.defaultDays.length());
        }

        String[] strings = LoanApi.calculateRepayInfo(borrowMoneyEt.getText()
                .toString(), borrowDaysEt.getText().toString()).split("_");

        linear4_tv1.setText("您需要在" + strings[0] + "一次性归还");
        linear4_tv2.setText("￥" + strings[1] + "元");
    }

    private void applyTypeface() {
        Typeface tf = Typeface.createFromAsset(getAssets(),"fonts/KKIcon.ttf");
        tvFirstLogin1.setTypeface(tf);
        tvFirstLogin2.setTypeface(tf);
        tvFirstLogindollors.setTypeface(tf);
        borrowMoney_decrease.setTypeface(tf);
        borrowMoney_add.setTypeface(tf);
        borrowDays_decrease.setTypeface(tf);
        borrowDays_add.setTypeface(tf);
        tvFirstLogincalendar.setTypeface(tf);
        tvFirstLoginHelp.setTypeface(tf);
        tvFirstLoginHelpArrow.setTypeface(tf);
    }

    @Override
    public int getThisLayout() {
        return R.layout.kl_index_unlog;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.firstLoginIcon_layHeight:
                if (!chkNetWork()) {
                    setNetWorkTip(this);
                    break;
                }
                Intent toLoginIntent = new Intent(this, KlVerifyInfo.class);
                toLoginIntent.putExtra("LOGIN", "OldUser");
                topage(toLoginIntent);
                break;
            case R.id.shandianjie_principle:
                Intent intent2 = new Intent(KlIndexUnlog.this, KlHelp.class);
                intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                topage(intent2);

                break;
            case R.id.apply_money_btn:
                if (!chkNetWork()) {
                    setNetWorkTipAndThisFinish(this);
                } else {
                    String loanAmount = borrowMoneyEt.getText().toString();
                    String loanDays = borrowDaysEt.getText().toString();
                    if (loanAmount == null || loanAmount.length() == 0) {
                        builder.setMessage("请填写贷款金额!").show();

                    } else if (loanDays == null || loanDays.length() == 0) {
                        builder.setMessage("请填写贷款时间!").show();
                    } else {

                        if (Integer.parseInt(loanAmount) > KlConstantUtil.maxAmount) {

                            builder.setMessage("不能超过最高贷款金额!").show();
                        } else if (Integer.parseInt(loanAmount) < KlConstantUtil.minAmount) {

                            builder.setMessage("不能低于最小贷款金额!").show();
                        } else if (Integer.parseInt(loanDays) > KlConstantUtil.maxDays) {
                            builder.setMessage(maxTime).show();
                        } else if (Integer.parseInt(loanDays) < KlConstantUtil.minDays) {
                            builder.setMessage(minTime).show();
                        } else {
                            int bm = Integer.parseInt(loanAmount);
                            int bdays = Integer.parseInt(loanDays);
                            BaseActivity.klData.setLoanAmount(bm * 100);
                            BaseActivity.klData.setLoanDays(bdays);

                            FeeBreakdown feeBreakdown = RateCalculator
                                    .buildFeeBreakdown(
                                            bm * 100,
                                            bdays,
                                            bdays,
                                            BaseActivity.klData
                                                    .getCmFtf(),
                                            BaseActivity.klData
                                                    .getCmAccMgrRate(),
                                            BaseActivity.klData
                                                    .getCmPorRate(),
                                            BaseActivity.klData
                                                    .getCmIRate(),
                                            BaseActivity.klData
                                                    .getCmORate(),
                                            BaseActivity.klData
                                                    .getCmOMRate());

                            SimpleDateFormat df01 = new SimpleDateFormat(
                                    "yyyy-MM-dd");
                            String repaymentdate = df01
                                    .format(new Timestamp(System
                                            .currentTimeMillis() + 86400000L
                                            * bdays));
                            BaseActivity.klData.setLoanRepayAmount(feeBreakdown.getTotal());

                            BaseActivity.klData
                                    .setLoanRepayDate(repaymentdate);

                            PreferenceStore.setEditAmount(loanAmount);
                            PreferenceStore.setEditDays(loanDays);

                            Intent intent1 = new Intent(KlIndexUnlog.this,
                                    KlVerify.class);
                            intent1.putExtra("Amount", loanAmount);
                            topage(intent1);
                        }
                    }
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void setThisView() {
        setTitleBarResize();
        setKl_login_h(new UnlogHandler(this, Looper.myLooper()));
        getWindowSize();
        initViews();
        applyTypeface();
        applyLayoutSizes();
        toast = Toast.makeText(KlIndexUnlog.this, "", Toast.LENGTH_SHORT);
        firstLoginIcon_layHeight.setOnClickListener(this);
        applyMoneyButton.setOnClickListener(this);
        shandianjiePrinciple.setOnClickListener(this);
        bindPressListeners();
        bindTextWatchers();
        linear2_tv2.setText("单笔借款最高可达￥" + KlConstantUtil.maxAmount + "元");
        linear3_tv2.setText("每笔最长可借" + KlConstantUtil.maxDays + "天");
        maxLimit = "借款金额最大不能超过" + KlConstantUtil.maxAmount
                + "元";
        minLimit = "借款金额不能小于" + KlConstantUtil.minAmount + "元！";
        maxTime = "借款天数最长不能超过" + KlConstantUtil.maxDays + "天！";
        minTime = "借款天数不能小于" + KlConstantUtil.minDays + "天！";
        /** 初始化AlertDialog构造器﻿ */
        builder = new AlertDialog.Builder(this);
        builder.setIcon(R.drawable.icon).setTitle("卡小二提示")
                .setPositiveButton("确定", new DialogConfirmListener(this));
    }

}
